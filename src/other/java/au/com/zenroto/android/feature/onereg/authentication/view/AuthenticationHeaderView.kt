/*
 * Builds the authentication header from its layout and exposes its image, title and subtitle
 * through a binding and shortcut getters. Two maps link the numbers 1 to 3 to header strings, one
 * set for logging in and one for signing up, and the view itself never reads them.
 */
package au.com.zenroto.android.feature.onereg.authentication.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.onereg.databinding.ViewAuthenticationHeaderBinding

class AuthenticationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Map.get returns null for any key other than 1, 2 or 3, so callers must handle that case.
     */
    val loginHeaderTexts = mapOf(
        1 to R.string.authentication_log_in_mypost,
        2 to R.string.authentication_enter_password,
        3 to R.string.authentication_create_account
    )

    val signUpHeaderTexts = mapOf(
        1 to R.string.authentication_sign_up_mypost,
        2 to R.string.authentication_account_exist,
        3 to R.string.authentication_verify_email
    )

    val binding: ViewAuthenticationHeaderBinding

    /**
     * These getters read through binding on each call; init always assigns binding before the
     * constructor returns.
     */
    val headerImg: ImageView
        get() = binding.headerImg

    val headerSubtitle: TextView
        get() = binding.headerSubtitle

    val headerTitle: TextView
        get() = binding.headerTitle

    init {
        LayoutInflater.from(context).inflate(R.layout.view_authentication_header, this)
        // The type for headerImg is inferred from the binding constructor's parameter, while the
        // text views state TextView explicitly. A mismatch in either throws in requireChild.
        binding = ViewAuthenticationHeaderBinding(
            this,
            requireChild(this, R.id.headerImg),
            requireChild<TextView>(this, R.id.headerSubtitle),
            requireChild<TextView>(this, R.id.headerTitle)
        )
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : View> requireChild(parent: View, id: Int): T =
        ViewBindings.a(id, parent) as? T
            ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(id)}")
}
