package au.com.zenroto.android.feature.ui.view.contextualhelp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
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
}
