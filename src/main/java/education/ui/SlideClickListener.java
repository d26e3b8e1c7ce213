/*
 * Handles clicks on an education slide. Mode 0 toggles the slide's Lottie animation between
 * playing and paused, and any other mode moves the activity's pager on by one page. The holder and
 * activity are captured at construction and read again on each click, so the adapter position used
 * is the one current at click time.
 */
package education.ui;

import android.view.View;

import au.com.zenroto.android.feature.education.ui.EducationActivity;
import au.com.zenroto.android.feature.education.ui.databinding.ActivityEducationBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class SlideClickListener implements View.OnClickListener {
    public final int mode;
    public final EducationActivity.EducationSlideHolder holder;
    public final EducationActivity activity;
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EducationActivity activity = this.activity;
        EducationActivity.EducationSlideHolder holder = this.holder;
        switch(this.mode) {
            case 0:
                // When animating it is dimmed to 0.4 and paused; otherwise it is shown at full
                // alpha and resumed.
                LottieAnimationView animationView = holder.getAnimationView();
                if (animationView.isAnimating()) {
                    animationView.setAlpha(0.4f);
                    animationView.pauseAnimation();
                } else {
                    animationView.setAlpha(1f);
                    animationView.resumeAnimation();
                }
                break;
            default:
                // Advances only while the position is below the text count; with 4 texts, a click
                // at position 2 smoothly scrolls to page 3, and at position 4 or more nothing
                // happens.
                if (holder.getAdapterPosition() < activity.getEducationText().length) {
                    ActivityEducationBinding binding = activity.getBinding();
                    binding.pager.setCurrentItem(holder.getAdapterPosition() + 1, true);
                }
        }
    }
    public SlideClickListener(EducationActivity.EducationSlideHolder holder, EducationActivity activity, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.activity = activity;
    }
}
