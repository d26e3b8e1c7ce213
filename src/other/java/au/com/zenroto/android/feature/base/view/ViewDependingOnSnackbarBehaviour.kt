/*
 * A CoordinatorLayout behavior that lifts its view above any Snackbar in the same coordinator,
 * following the Snackbar as it slides, and starts an animation on the view when the Snackbar is
 * removed.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.snackbar.Snackbar

import kotlin.math.min

class ViewDependingOnSnackbarBehaviour(context: Context, attributeSet: AttributeSet) :
    CoordinatorLayout.Behavior<View>(context, attributeSet) {

    override fun layoutDependsOn(parent: CoordinatorLayout, view: View, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        view: View,
        dependency: View
    ): Boolean {
        // The view is raised by the part of the Snackbar that is on screen, and never pushed down.
        // For a 150px Snackbar, translation 0 gives -150, translation 100 gives -50, and
        // translation 200 is capped at 0.
        val translationY = min(0.0f, dependency.translationY - dependency.height)
        view.translationY = translationY
        return true
    }

    override fun onDependentViewRemoved(
        parent: CoordinatorLayout,
        view: View,
        dependency: View
    ) {
        ViewCompat.animate(view)
            .e(0.0f)
        view.animate().start()
    }
}
