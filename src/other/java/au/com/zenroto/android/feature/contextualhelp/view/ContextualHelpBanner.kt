/*
 * Shows a help banner whose help button reveals a full help view with a circular animation and
 * whose close button hides it again. bind sets up the banner and wires both buttons. showHelp and
 * hideHelp share helpAnimator, so while either animation runs, a new request is dropped. Both act
 * only while the help view is attached to a window, and the listener hears when help starts
 * showing and after it is hidden.
 */
package au.com.zenroto.android.feature.contextualhelp.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewAnimationUtils
import android.widget.RelativeLayout

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.contextualhelp.databinding.BannerContextualHelpBinding
import au.com.zenroto.android.feature.contextualhelp.uimodel.ContextualHelpUiModel

class ContextualHelpBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = BannerContextualHelpBinding.inflate(LayoutInflater.from(context), this)
    private val helpView = ContextualHelpView(context)
    /**
     * Holds the animator last started. It is checked before each new one, so a tap during the 300
     * ms of a running reveal does nothing.
     */
    private var helpAnimator: Animator? = null
    var listener: ContextualHelpAnimationListener? = null

    private fun getHelpButtonCoordinates(): Pair<Int, Int> {
        // Finds the centre of the help button relative to this banner. For example, x=100 and
        // width=40 give 120, while y=10 and height=41 give 10+20=30 through integer division.
        val x = (binding.btnHelp.x + (binding.btnHelp.width / 2)).toInt()
        val y = binding.btnHelp.y.toInt() + (binding.btnHelp.height / 2)
        return Pair(x, y)
    }

    private fun getHelpViewAnimationStartPoint(): Pair<Int, Int> {
        // Moves the centre down by the status bar dimension plus the action bar height, which is 0
        // without an AppCompat action bar; for example, 30 + 24 + 56 = 110.
        val actionBarHeight = (context as? AppCompatActivity)?.supportActionBar?.height ?: 0
      return Pair(
            getHelpButtonCoordinates().first,
            getHelpButtonCoordinates().second + resources.getDimension(
                R.dimen.height_status_bar
            ).toInt() + actionBarHeight)

    }

    private fun setOnHelpButtonClickListener(onClickListener: OnClickListener) {
        binding.btnHelp.setOnClickListener(onClickListener)
    }

    /**
     * Shows the banner with the help view invisible. The title and tips are always the parcel
     * locker ones, whatever model is passed.
     */
    fun bind(contextualHelp: ContextualHelpUiModel) {
        this.visibility = VISIBLE
        helpView.visibility = INVISIBLE

        // UI (title)
        binding.txtHelpTitle.setText(R.string.tips_add_parcel_locker_title)


        helpView.showParcelLockerTips()

        // on help button click
        setOnHelpButtonClickListener(OnClickListener {
            showHelp(contextualHelp)
        })
        // on close button click
        helpView.setOnCloseButtonClickListener(OnClickListener {
            hideHelp()
        })

    }

    private fun showHelp(contextualHelp: ContextualHelpUiModel) {
        if (helpView.isAttachedToWindow) {
            // The listener is told before the running-animation check, so it fires on each tap
            // while the view is attached.
            listener?.onHelpShowing(helpView.titleTextRes)
            val mActivity = this.context as? Activity
            if (mActivity != null) {
                if (helpAnimator != null && (helpAnimator?.isRunning == true)) return
                mActivity.window?.statusBarColor = 0
                mActivity.window?.decorView?.rootView?.setBackgroundResource(R.color.AP_Color_Primary_Dark)

                // The reveal grows from radius 0 to the larger side of the view, for example 1920
                // for a 1080x1920 view. The view turns VISIBLE only as the animation starts.
                val maxRadius: Int = Math.max(helpView.width, helpView.height)
                val startPoint = getHelpViewAnimationStartPoint()
                helpAnimator = ViewAnimationUtils.createCircularReveal(
                    helpView, startPoint.first, startPoint.second, 0f, maxRadius.toFloat()
                )

                helpAnimator?.duration = 300

                helpAnimator?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        helpView.visibility = VISIBLE
                        super.onAnimationStart(animation)
                    }
                })
                helpAnimator?.start()
            }
        }
    }

    fun hideHelp() {
        if (helpView.isAttachedToWindow) {
            if (helpAnimator != null && (helpAnimator?.isRunning == true)) return
            // Runs the reverse reveal from the full radius down to 0 around the same point. The
            // view goes INVISIBLE, and the listener is told, only after it ends.
            val maxRadius: Int = Math.max(helpView.width, helpView.height)
            val startPoint = getHelpViewAnimationStartPoint()
            helpAnimator = ViewAnimationUtils.createCircularReveal(
                helpView, startPoint.first, startPoint.second, maxRadius.toFloat(), 0f
            )
            helpAnimator?.duration = 300

            helpAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    helpView.visibility = INVISIBLE
                    listener?.onHelpHidden()
                }
            })
            helpAnimator?.start()
        }
    }

    interface ContextualHelpAnimationListener {
        fun onHelpShowing(@StringRes titleTextRes: Int)
        fun onHelpHidden()
    }


    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
