/*
 * A CoordinatorLayout behaviour that keeps a view clear of a Snackbar. It depends on any
 * SnackbarLayout sibling, shifts the view up as the snackbar moves, and animates it back to zero
 * translation when the snackbar goes away.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import kotlin.math.min

class ViewDependingOnSnackbarBehaviour(context: Context, attributeSet: AttributeSet) :
        CoordinatorLayout.Behavior<View>(context, attributeSet) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) =
        dependency is Snackbar.SnackbarLayout


    /**
     * Example: a 150 px snackbar at translationY 150 gives min(0, 0) = 0, and fully shown at 0
     * gives -150.
     */
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Move child up 1:1 with snack bar, until we reach 0f - original position
        child.translationY = min(0f, (dependency.translationY - dependency.height))
        // Returning true tells the parent that the child's position changed.
        return true
    }

    override fun onDependentViewRemoved(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ) {
        // Uses ViewCompat's default duration to return the view to its resting position.
        ViewCompat.animate(child).apply {
            translationY(0f)
            start()
        }
    }
}
