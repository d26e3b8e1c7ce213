/*
 * Builds the card that hosts the authentication steps. It inflates one layout, finds the email
 * capture, log in, sign up and loading children, and wraps them in a single binding. Focus changes
 * of the email and password fields are republished on focusChanges, and the keyboard's next or
 * done key presses the matching button. Callers drive the card through showState, which shows at
 * most one of the four children and focuses or fills the one it shows.
 */
package au.com.zenroto.android.feature.onereg.authentication.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.onereg.databinding.ViewAuthenticationContentBinding
import au.com.zenroto.android.feature.onereg.databinding.ViewAuthenticationEmailCaptureBinding
import au.com.zenroto.android.feature.onereg.databinding.ViewAuthenticationLoginBinding
import au.com.zenroto.android.feature.onereg.databinding.ViewAuthenticationSignUpBinding
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.view.visibility
import com.jakewharton.rxbinding4.widget.editorActions
import io.reactivex.rxjava3.subjects.PublishSubject

class AuthenticationContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.cardViewStyle
) :
    CardView(context, attrs, defStyleAttr), AuthenticationTransitionView {
    val binding: ViewAuthenticationContentBinding

    /**
     * Emits (field, hasFocus) pairs for the email and password fields. A PublishSubject does not
     * replay, so the initial focus value that RxBinding emits while init subscribes reaches no
     * one, since no outside subscriber can exist before construction ends.
     */
    val focusChanges = PublishSubject.create<Pair<EditText, Boolean>>()

    init {
        // Inflates into this card itself, so the children below sit directly under it and can only
        // be looked up after this call.
        LayoutInflater.from(context).inflate(R.layout.view_authentication_content, this)
        val viewAuthenticationEmailCapture =
            ViewAuthenticationEmailCaptureBinding.bind(requireChild(this, R.id.emailCaptureView))
        val loadingView = requireChild<LinearLayout>(this, R.id.loadingView)
        val viewAuthenticationLogin =
            ViewAuthenticationLoginBinding.bind(requireChild(this, R.id.loginView))
        val viewAuthenticationSignUp =
            ViewAuthenticationSignUpBinding.bind(requireChild(this, R.id.signUpView))

        binding = ViewAuthenticationContentBinding(
            this, viewAuthenticationEmailCapture, loadingView, viewAuthenticationLogin,
            viewAuthenticationSignUp
        )

        // forward the focus changes of both input fields
        binding.emailCaptureView.emailEditText.focusChanges()
            .subscribe { focusChanges.onNext(binding.emailCaptureView.emailEditText to it) }
        // Pressing next on the keyboard in the email field acts like tapping the verify button,
        // because the filter treats only IME_ACTION_NEXT as handled.
        binding.emailCaptureView.emailEditText.editorActions(nextActionFilter)
            .subscribe { binding.emailCaptureView.verifyEmailBtn.callOnClick() }
        binding.loginView.passwordEditText.focusChanges()
            .subscribe { focusChanges.onNext(binding.loginView.passwordEditText to it) }
        // Pressing done in the password field taps the login button in the same way.
        binding.loginView.passwordEditText.editorActions(doneActionFilter)
            .subscribe { binding.loginView.loginBtn.callOnClick() }

        // A tap on the sign-up animation calls f() only while t.i() returns false, and showState
        // also goes through this path with callOnClick.
        binding.signUpView.emailAnimation.clicks()
            .filter { !binding.signUpView.emailAnimation.t.i() }
            .subscribe { binding.signUpView.emailAnimation.f() }
    }

    /**
     * Looks up a child by ID and casts it to the reified type T. A missing view and a view of
     * another type, such as a TextView requested as a LinearLayout, both end in a
     * NullPointerException that names the resource.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : View> requireChild(parent: View, id: Int): T =
        ViewBindings.a(id, parent) as? T
            ?: throw NullPointerException("Missing required view with ID: ${parent.resources.getResourceName(id)}")

    /**
     * Shows or hides the view through RxBinding's visibility consumer and runs onVisible only for
     * the step being shown, so focus requests and text updates happen just there.
     */
    private fun setViewVisible(view: LinearLayout, visible: Boolean, onVisible: () -> Unit) {
        view.visibility().accept(visible)
        if (visible) onVisible()
    }

    /**
     * Shows the view for [state]: 1 email capture, 2 log in, 3 sign up, 4 loading.
     */
    fun showState(state: Int, reset: Boolean) {
        // Removing and re-adding appends the divider and then the callouts, which leaves them as
        // the container's last two children in that order.
        if (reset) binding.emailCaptureView.emailCaptureContainer.apply {
            // put the divider and the info callouts back at the end of the form
            removeView(binding.emailCaptureView.infoCallouts)
            removeView(binding.emailCaptureView.viewDivider)
            addView(binding.emailCaptureView.viewDivider)
            addView(binding.emailCaptureView.infoCallouts)
        }

        // A state outside 1 to 4 hides every child. For example, showState(2, false) hides email
        // capture, loading and sign up, shows log in and focuses the password field.
        setViewVisible(binding.emailCaptureView.root, state == 1) {
            binding.emailCaptureView.emailEditText.requestFocus()
        }
        setViewVisible(binding.loginView.root, state == 2) {
            binding.loginView.passwordEditText.requestFocus()
        }
        binding.loadingView.visibility().accept(state == 4)
        setViewVisible(binding.signUpView.root, state == 3) {
            // Reads the address still held by the hidden email field, so the sign-up text shows
            // whatever was last entered there.
            binding.signUpView.emailSentText.setText(
                Html.fromHtml(
                    context.getString(
                        R.string.authentication_email_sent,
                        binding.emailCaptureView.emailEditText.text.toString()
                    )
                )
            )
            // The click runs through the subscription set up in init, so f() runs only when t.i()
            // is false.
            binding.signUpView.emailAnimation.callOnClick()
        }
    }

    companion object {
        /**
         * Predicates passed to editorActions: an action counts as handled, and is emitted, only
         * when it matches.
         */
        private val nextActionFilter = { action: Int -> action == EditorInfo.IME_ACTION_NEXT }
        private val doneActionFilter = { action: Int -> action == EditorInfo.IME_ACTION_DONE }
    }
}
