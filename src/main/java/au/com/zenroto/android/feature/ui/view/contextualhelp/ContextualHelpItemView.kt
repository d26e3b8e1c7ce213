package au.com.zenroto.android.feature.ui.view.contextualhelp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import au.com.zenroto.android.feature.ui.view.contextualhelp.databinding.ContentContextualHelpItemBinding

/**
 * Inflates its layout straight into this LinearLayout when it is constructed.
 */
class ContextualHelpItemView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  LinearLayout(context, attrs, defStyleAttr) {

  private val binding = ContentContextualHelpItemBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Shows the item's serial number and text, and adds the item to the end of the container.
   */
  fun contextHelptItemView(itemNumber: String, itemText: String, container: ViewGroup) {
    binding.itemNumber.text = itemNumber
    binding.itemText.text = itemText
    container.addView(this)
  }
}
