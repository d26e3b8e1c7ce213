/*
 * Receives a loaded Lottie composition and shows it on the holder's animation view.
 */
package education.ui;

import au.com.zenroto.android.feature.education.ui.EducationActivity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class CompositionListener implements LottieListener<LottieComposition> {
    public final EducationActivity.EducationSlideHolder holder;
    @Override // com.airbnb.lottie.LottieListener
    public void onResult(LottieComposition lottieComposition) {
        // A null result is ignored, leaving whatever composition the view already has.
        if (lottieComposition != null) {
            this.holder.getAnimationView().setComposition(lottieComposition);
        }
    }
    public CompositionListener(EducationActivity.EducationSlideHolder holder) {
        this.holder = holder;
    }
}
