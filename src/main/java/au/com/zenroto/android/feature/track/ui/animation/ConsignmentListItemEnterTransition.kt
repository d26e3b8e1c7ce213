/*
 * Shifts the captured start bounds of TrackItemRowView rows down by a dimension offset before
 * ChangeBounds animates them, so those rows move up into their final place; every animator it
 * creates runs for 300 ms with CustomInterpolator.
 */
package au.com.zenroto.android.feature.track.ui.animation

import android.animation.Animator
import android.graphics.Rect
import android.transition.ChangeBounds
import android.transition.TransitionValues
import android.view.ViewGroup
import au.com.zenroto.android.feature.base.ui.animation.CustomInterpolator
import au.com.zenroto.android.feature.track.ui.view.list.TrackItemRowView

class ConsignmentListItemEnterTransition : ChangeBounds() {

    override fun captureStartValues(transitionValues: TransitionValues?) {
        super.captureStartValues(transitionValues)

        if (transitionValues != null) {
            if (transitionValues.view is TrackItemRowView) {
                // ChangeBounds stores the view's bounds under this key, and the offset is added to
                // top and bottom alike so the height stays the same, e.g. top 100 and bottom 180
                // with an offset of 40 become 140 and 220.
                val value = transitionValues.values.get("android:changeBounds:bounds") as Rect?
                if (value != null) {
                    value.top =
                        value.top + transitionValues.view.resources.getDimensionPixelOffset(R.dimen.track_consignment_transition_translate_offset)
                    value.bottom =
                        value.bottom + transitionValues.view.resources.getDimensionPixelOffset(R.dimen.track_consignment_transition_translate_offset)
                    transitionValues.values.put("android:changeBounds:bounds", value)
                }
            }
        }
    }


    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {

        // The super call returns null when it has nothing to animate, and the safe calls pass that
        // null through.
        return super.createAnimator(sceneRoot, startValues, endValues)?.also {
            it.duration = 300L
        }?.also {
            it.interpolator = CustomInterpolator()
        }
    }


}
