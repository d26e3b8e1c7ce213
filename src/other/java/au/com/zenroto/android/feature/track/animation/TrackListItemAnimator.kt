/*
 * Gives the tracking list's smart message card its own slide in and out, and reports a list gap's
 * movement to a listener. A card that is added or removed waits in pendingHolder.
 * animatePendingCard plays it either when a move starts or, if no move was queued, after the
 * default pending animations run. moveRunning links these paths: animateMove sets it from
 * DefaultItemAnimator's result, and onMoveStarting clears it after playing the card. For moves of
 * an EpoxyListGap holder that the predicate accepts, the listener receives the interpolated Y
 * position and an end flag.
 */
package au.com.zenroto.android.feature.track.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.epoxy.model.EpoxyListGap
import au.com.zenroto.android.feature.track.epoxy.model.EpoxySmartMessageModel
import com.airbnb.epoxy.EpoxyViewHolder

class TrackListItemAnimator(val listener: TrackListAnimatorListener?, val predicate: (EpoxyViewHolder) -> Boolean) : DefaultItemAnimator() {

    /**
     * Holds at most one card waiting to animate. animateAdd and animateRemove flush any earlier
     * card before they store a new one.
     */
    var pendingHolder: RecyclerView.ViewHolder? = null
    /**
     * True when the latest animateMove queued a move, in which case runPendingAnimations leaves
     * the card for onMoveStarting.
     */
    var moveRunning: Boolean = false

    init {
        // The card slides use this same duration.
        moveDuration = 500
    }

    /**
     * Adds a progress callback to the framework listener. Start and end come from the card slides,
     * and progress comes from gap moves.
     */
    abstract class TrackListAnimatorListener : AnimatorListenerAdapter() {
        abstract fun onAnimationProgress(progress: Float, isEnd: Boolean)
    }

    override fun onMoveStarting(item: RecyclerView.ViewHolder) {
        animatePendingCard()
        moveRunning = false
    }

    override fun runPendingAnimations() {
        super.runPendingAnimations()
        if (!moveRunning) {
            animatePendingCard()
        }
    }

    fun animatePendingCard() {
        pendingHolder?.let { holder ->

            // This is the case when the 'Smart Message Card' is displayed
            if (holder.itemView.y < 0) {

                // Animates translation back to zero, which brings the card down from above the
                // top. Add-starting and add-finished are dispatched around the slide so
                // RecyclerView knows when the add is done.
                holder.itemView.animate()
                    .translationY(.0f)
                    .setDuration(moveDuration)
                    .setInterpolator(ValueAnimator().interpolator)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            listener?.onAnimationStart(animation)
                            dispatchAddStarting(holder)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // The view's ViewPropertyAnimator is shared, so the listener is
                            // cleared here to stop it firing on later animations of this view.
                            holder.itemView.animate().setListener(null)

                            dispatchAddFinished(holder)
                            listener?.onAnimationEnd(animation)
                        }
                    })
                    .start()
            } else { // This is the case when the 'Smart Message Card' is removed

                // Moves the card until its top sits one height above the parent, out of view.
                // Translation is reset at the end so a reused view is not left offset.
                holder.itemView.animate()
                    .y(-holder.itemView.height.toFloat())
                    .setDuration(moveDuration)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            listener?.onAnimationStart(animation)
                            dispatchRemoveStarting(holder)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            holder.itemView.animate().setListener(null)

                            dispatchRemoveFinished(holder)
                            listener?.onAnimationEnd(animation)
                            holder.itemView.translationY = .0f
                        }
                    })
                    .start()
            }
        }

        // Cleared even when nothing was pending, so each stored card plays at most once.
        pendingHolder = null
    }

    override fun animateAdd(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Only an Epoxy holder bound to EpoxySmartMessageModel gets the custom add; other items
        // fall back to the default fade.
        if (viewHolder.itemView.id == R.id.smartMessageCard  && viewHolder is EpoxyViewHolder) {
            val model = viewHolder as EpoxyViewHolder?
            val epoxyModel = model?.model as? EpoxySmartMessageModel
            if (epoxyModel != null) {
                // Places the card just above the top, so the later translation to zero brings it
                // down; a 120 px card starts at y = -120.
                viewHolder.itemView.y = -viewHolder.itemView.height.toFloat()
                animatePendingCard()
                // Returning true makes RecyclerView call runPendingAnimations, where this holder
                // gets played.
                pendingHolder = viewHolder
                return true
            }

        }

        return super.animateAdd(viewHolder)
    }

    override fun animateMove(holder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {

        val result = super.animateMove(holder, fromX, fromY, toX, toY)
        // A false result means no move was queued, so runPendingAnimations plays the card itself.
        moveRunning = result

        val model = holder as? EpoxyViewHolder

        if (model != null && predicate.invoke(model)) {
            val epoxyModel = model.model as? EpoxyListGap
            // Progress is fromY plus the covered fraction of the distance. With fromY 0 and toY
            // 200, fraction 0.25 reports 50, and isEnd turns true at fraction 1.
            if (epoxyModel != null) {
                // Report the gap's current position while it moves
                model.itemView.animate().setUpdateListener { animation ->
                    listener?.onAnimationProgress(
                        fromY + (toY - fromY) * animation.animatedFraction,
                        animation.animatedFraction >= 1f
                    )
                }
            }
        }

        return moveRunning
    }

    override fun animateRemove(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Removals are matched by view id alone, while animateAdd also checks the Epoxy model.
        return if (viewHolder.itemView.id == R.id.smartMessageCard) {
            animatePendingCard()
            pendingHolder = viewHolder
            true
        } else {
            super.animateRemove(viewHolder)
        }
    }
}
