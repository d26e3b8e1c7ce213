/*
 * Inflates the authentication footer layout into this frame and wraps it, together with the bound
 * email resend child, in one binding for callers. If the resend child is missing or has the wrong
 * type, construction fails at once with a NullPointerException that names its ID.
 */
package au.com.zenroto.android.feature.onereg.authentication.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.onereg.databinding.ViewAuthenticationEmailResendBinding
import au.com.zenroto.android.feature.onereg.databinding.ViewAuthenticationFooterBinding

class AuthenticationFooterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), AuthenticationTransitionView {
    val binding: ViewAuthenticationFooterBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_authentication_footer, this)
        val viewAuthenticationEmailResend =
            ViewAuthenticationEmailResendBinding.bind(requireChild(this, R.id.resendView))
        binding = ViewAuthenticationFooterBinding(this, viewAuthenticationEmailResend)
    }

    /**
     * Does the same lookup as the content view: the cast to T turns a missing or mistyped child
     * into a NullPointerException.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : View> requireChild(parent: View, id: Int): T =
        ViewBindings.a(id, parent) as? T
            ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(id)}")
}
