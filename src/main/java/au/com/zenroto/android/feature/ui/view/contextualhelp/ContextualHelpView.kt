package au.com.zenroto.android.feature.ui.view.contextualhelp

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.annotation.StringRes

import au.com.zenroto.android.feature.ui.view.contextualhelp.databinding.ViewContextualHelpBinding

/**
 * Full-screen help overlay; show() fills it from a string array and adds it on top of the current
 * activity's window.
 */
class ContextualHelpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    val binding: ViewContextualHelpBinding

    @StringRes
    var titleTextRes: Int = 0
        private set

    /**
     * Throws IllegalStateException when the view was inflated with a non-Activity context, such as
     * a ContextThemeWrapper; only show() reads it.
     */
    private val activity: Activity
        get() {
            check(context is Activity) { "The ContextualHelpView's Context is not an Activity." }
            return context as Activity
        }

    init {
        // Inflated with attachToRoot false so the layout is added once, explicitly, by addView
        // below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_contextual_help, this, false)

        addView(view)
        binding = bindViews(view)
    }

    // Private Functions
    private fun bindViews(view: View): ViewContextualHelpBinding {
        val binding = ViewContextualHelpBinding.bind(view)

        // Lets the single child stretch to the scroll view's height when its content is shorter.
        isFillViewport = true
        return binding
    }

    // Public Functions
    fun show() {
        binding.apply {
            with(imgHeader) {
                setImageResource(R.drawable.contextual_help_headerbar_logo)
            }
            with(txtHelpTitle) {
                setText(R.string.common_screen_help_title)
                titleTextRes = R.string.common_screen_help_title
            }
            //Get the container for the items added dynamically.
            val rootContainer = viewItemContainer
            // Clears items from an earlier show() so repeated calls don't duplicate the list.
            rootContainer.removeAllViews()

            //Get the string array list items.
            val stringArrayList = resources.getStringArray(R.array.contextual_help_items)

            //Serial numbers of the items start at 1.
            var count = 1

            // Items are numbered from 1 in array order; an empty array leaves the list empty.
            stringArrayList.asSequence().forEach { itemText ->
                //Inflate the custom item view inside the container.
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_contextual_help, null, false)
                with(itemView as ContextualHelpItemView) {
                    contextHelptItemView(
                        count.toString(),
                        itemText,
                        rootContainer
                    )
                }

                //Increment the count
                count++
            }


            //Attach this view to the activity's root view.
            val rootView = activity.window.decorView.rootView
            // Only a ViewGroup decor view can host this view; otherwise show() attaches nothing.
            val activityViewGroup = when (rootView) {
                is ViewGroup -> rootView
                else -> null
            }
            activityViewGroup?.let { aViewGroup ->
                //This view may have previously been added to a ViewGroup in a previous iteration of this function.
                //In which case, that old parent needs to forget about this view before we add it to the new one.
                if (parent != null) (parent as ViewGroup).removeView(this@ContextualHelpView)

                // Index 1 places it after the decor view's first child, so the decor view needs at
                // least one child or addView throws.
                aViewGroup.addView(
                    this@ContextualHelpView, 1, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    fun setOnCloseButtonClickListener(onClickListener: View.OnClickListener?) {
        binding.btnClose.setOnClickListener(onClickListener)
    }
}
