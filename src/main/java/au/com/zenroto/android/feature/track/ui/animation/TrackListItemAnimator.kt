/*
 * Extends DefaultItemAnimator for an Epoxy list. A smart-message row being added or removed skips
 * the default animation and is parked as the single pending holder, which is later slid down from
 * above its place or slid up out of view, with the add or remove dispatches and the optional
 * listener notified. The pending holder starts when the first move begins, in runPendingAnimations
 * when no move was queued, or when another smart-message holder replaces it. Moved EpoxyListGap
 * rows that pass the filter also get an OffsetUpdateListener on their view animation. Moves and
 * slides both use the 500 ms moveDuration.
 */
package au.com.zenroto.android.feature.track.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import animation.OffsetUpdateListener
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListGap
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxySmartMessageModel
import com.airbnb.epoxy.EpoxyViewHolder

class TrackListItemAnimator(
    internal val listener: TrackListItemAnimator.TrackListAnimatorListener?,
    private val filter: (item: EpoxyViewHolder) -> Boolean
) :
    DefaultItemAnimator() {

    /**
     * At most one holder waits here, and animatePendingHolder always clears it after starting it.
     */
    private var pendingHolder : RecyclerView.ViewHolder? = null
    /**
     * Records whether the last animateMove queued a move, which decides whether the pending slide
     * starts at once or waits for onMoveStarting.
     */
    private var movePending = false

    /**
     * Receives the start and end callbacks of the smart-message slides.
     */
    abstract class TrackListAnimatorListener() : AnimatorListenerAdapter() {

    }

    init {
        moveDuration = 500L
    }


    override fun animateAdd(viewHolder: RecyclerView.ViewHolder): Boolean {

        // Both the view id and the model type must match; any other add gets the default fade.
        if (viewHolder.itemView.id == R.id.smartMessage &&
            ((viewHolder as? EpoxyViewHolder)?.model as? EpoxySmartMessageModel) != null
        ) {
            // Setting y to minus the height puts the row just above its parent's top, e.g. a 120
            // px row sits at y -120, and that negative y later selects the slide-in branch.
            viewHolder.itemView.y = -viewHolder.itemView.height.toFloat()
            animatePendingHolder()
            pendingHolder = viewHolder
            // Returning true asks RecyclerView to call runPendingAnimations.
            return true
        }

        return super.animateAdd(viewHolder)

    }


    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {

        // The super call returns false when the holder has no distance to travel, so movePending
        // is only true for a real queued move.
        movePending = super.animateMove(holder, fromX, fromY, toX, toY)

        (holder as? EpoxyViewHolder)?.let {

            if (filter(it)) {
                if (it.model is EpoxyListGap) {

                    // The distance the row travels, e.g. fromY 200 and toY 350 give 150.
                    val translateValue = toY - fromY

                    it.itemView.animate().setUpdateListener(
                        OffsetUpdateListener(
                            translateValue,
                            it,
                            fromY,
                            this
                        )
                    )

                }
            }
        }

        return movePending
    }


    override fun animateRemove(viewHolder: RecyclerView.ViewHolder): Boolean {

        // Unlike animateAdd, only the id is checked here.
        if (viewHolder.itemView.id == R.id.smartMessage) {

            // Only one holder is kept; an earlier one is started before a later add or remove
            // replaces it.
            animatePendingHolder()
            pendingHolder = viewHolder
            return true

        }

        return super.animateRemove(viewHolder)

    }

    /**
     * Starting the slide together with the first move keeps it in step with the rows moving around
     * it.
     */
    override fun onMoveStarting(item: RecyclerView.ViewHolder) {
        animatePendingHolder()
        movePending = false
    }


    override fun runPendingAnimations() {

        super.runPendingAnimations()

        // With no move queued, onMoveStarting will not be called, so the slide must start here or
        // it would wait until the next add, remove or move.
        if (movePending.not()) {
            animatePendingHolder()
        }

    }

    // Slides the pending holder into view if it is above the list, otherwise slides it out.
    private fun animatePendingHolder() {

        pendingHolder?.let {

            // A negative y means the row was placed above the list by animateAdd, so it slides in;
            // otherwise it slides out.
            if (it.itemView.y < 0f) {

                it.itemView.animate().translationY(0f).setDuration(moveDuration)
                    .setInterpolator(ValueAnimator().interpolator)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Clearing the listener stops a later animate() call on the same view
                            // from firing these dispatches again.
                            it.itemView.animate().setListener(null)
                            dispatchAddFinished(it)
                            listener?.onAnimationEnd(animation)
                        }

                        override fun onAnimationStart(animation: Animator) {
                            listener?.onAnimationStart(animation)
                            dispatchAddStarting(it)
                        }
                    }).start()


            } else {

                it.itemView.animate().y(-it.itemView.height.toFloat()).setDuration(moveDuration)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            it.itemView.animate().setListener(null)
                            dispatchRemoveFinished(it)
                            listener?.onAnimationEnd(animation)
                            // Translation is reset after the slide-out so a reused view is not
                            // left shifted.
                            it.itemView.translationY = 0f
                        }

                        override fun onAnimationStart(animation: Animator) {
                            listener?.onAnimationStart(animation)
                            dispatchRemoveStarting(it)
                        }
                    }).start()
            }

        }

        // Cleared in every case, so each holder is animated at most once.
        pendingHolder = null

    }

}
