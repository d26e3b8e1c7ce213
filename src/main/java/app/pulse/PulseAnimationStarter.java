/*
 * A Kotlin Function0 callback that, when invoked, starts the progress bar's pulse animator unless
 * the captured fraction is exactly 1.0, then returns Unit. Both values are fixed at construction,
 * so each instance always makes the same decision.
 */
package app.pulse;

import android.animation.Animator;

import au.com.zenroto.android.feature.base.ui.view.pulseprogressbar.PulseProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PulseAnimationStarter implements Function0 {
    public final float fraction;
    public final PulseProgressBar progressBar;

    public PulseAnimationStarter(float fraction, PulseProgressBar progressBar) {
        this.fraction = fraction;
        this.progressBar = progressBar;
    }

    @Override
    public final Object invoke() {
        // At full progress the pulse animation is not restarted.
        if (fraction == 1.0f) {
            int i = PulseProgressBar.ZERO;
        } else {
            Animator animator = this.progressBar.getPulseAnimatorSet();
            // The animator set can be absent, and then nothing starts.
            if (animator != null) {
                animator.start();
            }
        }
        return Unit.INSTANCE;
    }
}
