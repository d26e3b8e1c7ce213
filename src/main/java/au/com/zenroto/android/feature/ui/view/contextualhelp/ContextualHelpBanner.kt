/*
 * Shows a banner whose help button reveals a full contextual help view with a circular animation,
 * and whose close button hides it again. bind must be called first, because it shows the banner
 * and wires both buttons. showHelp and hideHelp both animate from the help button's on-screen
 * centre. Both share revealAnimator and refuse to start while it is running, so a reveal and a
 * hide never overlap.
 */
package au.com.zenroto.android.feature.ui.view.contextualhelp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.ui.view.contextualhelp.databinding.BannerContextualHelpBinding
import au.com.zenroto.android.feature.ui.view.contextualhelp.uimodel.ContextualHelpUiModel

import kotlin.math.max

class ContextualHelpBanner
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  RelativeLayout(context, attrs, defStyleAttr) {

  internal val helpView = ContextualHelpView(context)
  private val binding = BannerContextualHelpBinding.inflate(LayoutInflater.from(context), this)

  // Holds the last reveal or hide animation. It is checked by both directions to block a new
  // animation while one runs.
  private var revealAnimator: Animator? = null
  var listener: ContextualHelpAnimationListener? = null

  // The centre of the help button, in this banner's coordinate space.
  private fun getHelpButtonCoordinates() =
    Pair(
      (binding.helpButton.x + binding.helpButton.width / 2).toInt(),
      (binding.helpButton.y.toInt() + binding.helpButton.height / 2)
    )

  // This converts the button centre into window terms for the reveal. For example, a centre y of
  // 40 with a 24 px status bar dimension and a 56 px action bar gives 120. The action bar term is
  // 0 when the context has none.
  private fun getHelpViewAnimationStartPoint(): Pair<Int, Int> {
    // Offset by the help button top margin and the app bar height.
    val actionBarHeight = (context as? AppCompatActivity)?.supportActionBar?.height ?: 0
    return Pair(
      getHelpButtonCoordinates().first,
      getHelpButtonCoordinates().second + resources.getDimension(R.dimen.height_status_bar).toInt() + actionBarHeight
    )
  }

  // The help view starts INVISIBLE so the reveal in showHelp can make it appear. The help button
  // and the close button then drive showHelp and hideHelp.
  fun bind(contextualHelp: ContextualHelpUiModel) {
    visibility = View.VISIBLE
    with(helpView) {
      visibility = View.INVISIBLE
      this@ContextualHelpBanner.binding.helpText.setText(R.string.tooltip_contextual_help)
      show()
      setOnHelpButtonClickListener { showHelp(this@ContextualHelpBanner, contextualHelp) }
      setOnCloseButtonClickListener { this@ContextualHelpBanner.hideHelp() }
    }
  }

  fun hideHelp() {
    with(helpView) {
      // A detached view cannot be animated, and a running animation must finish first.
      if (!isAttachedToWindow || revealAnimator?.isRunning == true) return@hideHelp

      val finalRadius = max(width, height)
      val (xHelpBtn, yHelpBtn) = getHelpViewAnimationStartPoint()

      // The animation shrinks a circle from the view's larger side down to 0 at the help button.
      revealAnimator =
        ViewAnimationUtils.createCircularReveal(helpView, xHelpBtn, yHelpBtn, finalRadius.toFloat(), 0f)
          .apply {
            duration = 300L

            addListener(
              object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                  super.onAnimationEnd(animation)
                  // The view is hidden once the circle reaches 0; it stays visible until then. The
                  // listener is told only after the animation ends.
                  helpView.visibility = View.INVISIBLE
                  listener?.onHelpHidden()
                }
              }
            )
          }
      revealAnimator?.start()
    }
  }

  private fun setOnHelpButtonClickListener(onClickListener: OnClickListener) {
    binding.helpButton.setOnClickListener(onClickListener)
  }

  companion object {
    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun showHelp(view: ContextualHelpBanner, item: ContextualHelpUiModel) {
      with(view.helpView) {
        if (!isAttachedToWindow) return@showHelp

        // The title is reported before the activity and animation checks, so this call happens
        // even when no reveal follows.
        view.listener?.onTitleShown(titleTextRes)

        val activity = view.context as? Activity ?: return@showHelp
        if (view.revealAnimator?.isRunning == true) return@showHelp

        // The status bar is made transparent and the window root is tinted with the primary dark
        // colour while help is shown.
        activity.window?.setStatusBarColor(Color.TRANSPARENT)
        activity.window?.decorView?.rootView?.setBackgroundResource(R.color.AP_Color_Primary_Dark)

        // The circle grows to the view's larger side. For example, 1080 by 1920 gives a radius of
        // 1920.
        val finalRadius = max(width, height)
        val (xHelpBtn, yHelpBtn) = view.getHelpViewAnimationStartPoint()

        view.revealAnimator =
          ViewAnimationUtils.createCircularReveal(this, xHelpBtn, yHelpBtn, 0f, finalRadius.toFloat())
            .apply {
              duration = 300L
              addListener(
                object : AnimatorListenerAdapter() {
                  override fun onAnimationStart(animation: Animator) {
                    // The view is made visible as soon as the clip starts, so the view appears
                    // only inside the growing circle.
                    view.helpView.visibility = View.VISIBLE
                    super.onAnimationStart(animation)
                  }
                }
              )
            }
        view.revealAnimator?.start()
      }
    }
  }

  // Receives the shown help title's resource, and a signal once the hide animation has finished.
  interface ContextualHelpAnimationListener {
    fun onTitleShown(titleTextRes: Int)
    fun onHelpHidden()
  }
}
