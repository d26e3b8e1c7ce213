/*
 * A ScrollView that inflates and adds its own content layout, stretches to fill the viewport and,
 * when showParcelLockerTips runs, fills an item container with numbered tips from a string array
 * and then attaches itself over the hosting activity's window. Closing is left to the caller
 * through setOnCloseButtonClickListener. The view must be created with an Activity context,
 * because the activity getter throws otherwise.
 */
package au.com.zenroto.android.feature.contextualhelp.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.contextualhelp.databinding.ViewContextualHelpBinding

class ContextualHelpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false and added to this ScrollView in init.
     */
    val binding: ViewContextualHelpBinding = ViewContextualHelpBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    /**
     * Stays 0 until showParcelLockerTips records the title it displayed.
     */
    var titleTextRes = 0
        private set

    init {
        addView(binding.root)
        isFillViewport = true
    }

    fun setOnCloseButtonClickListener(onClickListener: OnClickListener?) {
        binding.btnClose.setOnClickListener(onClickListener)
    }

    fun showParcelLockerTips() {
        binding.imgHeader.setImageResource(R.drawable.ic_tips_add_pacrcel_locker)
        binding.txtHelpTitle.setText(R.string.tips_add_parcel_locker_title)
        titleTextRes = R.string.tips_add_parcel_locker_title

        val containerView = binding.viewItemContainer
        // Clearing first keeps repeated calls from stacking duplicate tip items.
        containerView.removeAllViews()

        val tips = resources.getStringArray(R.array.tips_add_parcel_locker_content)

        var index = 1
        tips.forEach {
            val itemView: ContextualHelpItemView = LayoutInflater.from(context)
                .inflate(R.layout.view_contextual_help_item, null, false) as ContextualHelpItemView

            // The post-increment starts numbering at 1, so three tips read "1", "2", "3".
            val indexTxt = index++.toString()

            // Numbered item: hide the bullet and show the serial number instead
            itemView.binding.apply {
                bullet.visibility = View.GONE
                txtSerialNumber.visibility = View.VISIBLE
                txtSerialNumber.text = indexTxt
                txtContent.text = it
            }

            containerView.addView(itemView)
        }


        // Throws IllegalStateException here if the view's context is not an Activity.
        val potentialRootView = activity.window.decorView.rootView

        // Show this view on top of the activity's content
        (potentialRootView as? ViewGroup)?.let { rootViewGroup: ViewGroup ->
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
            // The view is detached from any earlier parent first, because addView rejects a child
            // that already has one; -1 is MATCH_PARENT for both dimensions, and index 1 sets its
            // position among the root's children.
            rootViewGroup.addView(this, 1, ViewGroup.LayoutParams(-1, -1))
        }
    }

    /**
     * Resolves the view's context as an Activity and fails loudly instead of returning null.
     */
    private val activity: Activity
        get() {
            val context = context

            if (context !is Activity) {
                throw IllegalStateException("The ContextualHelpView's Context is not an Activity.")
            }

            return context
        }
}
