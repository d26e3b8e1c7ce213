/*
 * Applies a bounds-change transition to tracking list rows. It shifts the captured start rectangle
 * of each TrackItemRowView down by one dimension unit and leaves the end bounds as they are, so
 * these rows slide up into place. The animator is given 300 ms and a custom interpolator.
 */
package au.com.zenroto.android.feature.track.animation

import android.animation.Animator
import android.graphics.Rect
import android.transition.ChangeBounds
import android.transition.TransitionValues
import android.view.ViewGroup
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.animation.animation.CustomInterpolator
import au.com.zenroto.android.feature.track.view.list.TrackItemRowView

class ConsignmentListItemEnterTransition : ChangeBounds() {

    override fun captureStartValues(transitionValues: TransitionValues?) {
        super.captureStartValues(transitionValues)

        if (transitionValues != null && transitionValues.view is TrackItemRowView) {

            // This is the key ChangeBounds stores its bounds under, so editing this Rect moves
            // where the animation starts.
            val rect =
                transitionValues.values["android:changeBounds:bounds"] as Rect?
            if (rect != null) {
                // Top and bottom move by the same offset, so the height is kept; if the dimension
                // resolves to 8 px, a 0..100 start becomes 8..108.
                rect.top = with(rect.top) {
                    this + transitionValues.view.resources.getDimensionPixelOffset(R.dimen.AP_8_unit)
                }

                rect.bottom = with(rect.bottom) {
                    this + transitionValues.view.resources.getDimensionPixelOffset(R.dimen.AP_8_unit)
                }

                transitionValues.values["android:changeBounds:bounds"] = rect
            }
        }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup, startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {

        return super.createAnimator(
            sceneRoot,
            startValues,
            endValues
        ).apply {
            // super.createAnimator can return null when nothing changed, hence the safe calls.
            this?.duration = 300
        }.apply {
            this?.interpolator = CustomInterpolator()
        }
    }
}
