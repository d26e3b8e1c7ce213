/*
 * Builds the registration terms step. The checkbox label becomes a styled spannable in which three
 * phrases each open the in-app web browser on a named endpoint. Pressing next either shows an
 * inline error or passes the user's choices to the current registration flow and submits it. The
 * view binding is set in onCreateView, then read in onViewCreated and in every listener. The error
 * view is shown only by an unchecked next press, and is hidden by checking the box or by a
 * successful next press.
 */
package au.com.zenroto.android.feature.onereg.registration.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.annotation.StringRes
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.span.SpannableStringUtil
import au.com.zenroto.android.feature.onereg.databinding.FragmentRegistrationTermsAndConditionsBinding
import au.com.zenroto.android.feature.onereg.registration.flow.RegistrationFlow
import co.datadome.sdk.DataDomeSDK
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import unnamed.BindingLifecycles

class TermsAndConditionsRegistrationFragment : BaseDispatchFragment() {

    private val bindingDelegate = BindingLifecycles.bindingLifecycle(this)

    @Inject
    internal lateinit var webBrowserLauncher: WebBrowserLauncher

    @Inject
    internal lateinit var dataDomeSDK: DataDomeSDK.Builder

    private var binding: FragmentRegistrationTermsAndConditionsBinding by bindingDelegate

    override val analyticsTrackRes: Int = R.string.analytics_registration_terms_and_conditions

    companion object {
        fun openWebBrowser(fragment: TermsAndConditionsRegistrationFragment, endpoint: String, @StringRes title: Int) {
            // If the fragment is not attached, context is null and nothing is launched.
            fragment.context?.let { context ->
                fragment.webBrowserLauncher.WebBrowserConfig().apply {
                    this.endpointName = endpoint
                    this.track = title
                    // The same string resource serves two purposes: the raw id goes to track, and
                    // the resolved text becomes the title.
                    this.title = fragment.getString(title)
                    this.allowTitleChanged = false
                }.launch(context)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRegistrationTermsAndConditionsBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val termsAndCondition: String = getString(R.string.registration_terms_and_condition)
        val termsAndConditionMyDeliveries: String = getString(R.string.registration_terms_and_condition_my_deliveries)
        val termsAndConditionMyAccount: String = getString(R.string.registration_terms_and_condition_my_account)
        val termsAndConditionPrivacy: String = getString((R.string.registration_terms_and_condition_privacy))

        // Without a context, the span setup and the checkbox listener are skipped, but the next
        // button below is still wired.
        context?.let { context ->
            SpannableStringUtil.Builder().apply {
                this.context = context
                setText(termsAndCondition)

                // Each key is the phrase text from the same resource that supplies the browser
                // title, so the tapped phrase and the page title match.
                clickActions[termsAndConditionMyAccount] = {
                    openWebBrowser(this@TermsAndConditionsRegistrationFragment,
                            "MyPost Account",
                            R.string.registration_terms_and_condition_my_account)
                }

                clickActions[termsAndConditionMyDeliveries] = {
                    openWebBrowser(this@TermsAndConditionsRegistrationFragment,
                            "MyPost Deliveries",
                            R.string.registration_terms_and_condition_my_deliveries)
                }

                clickActions[termsAndConditionPrivacy] = {
                    openWebBrowser(this@TermsAndConditionsRegistrationFragment,
                            "MyPost Privacy Notice",
                            R.string.registration_terms_and_condition_privacy)
                }

                addTypefaceSpan(R.font.ap_sans_text_medium)
                addColorSpan(R.color.AP_Color_textColorLabel)
                addSpan(UnderlineSpan())
            }.build().also {
                // SPANNABLE buffer type keeps the click, font, colour and underline spans on the
                // checkbox text.
                binding.checkboxTermsAndConditions.setText(it, TextView.BufferType.SPANNABLE)
            }

            // Accepting the terms clears the validation error
            binding.checkboxTermsAndConditions.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) binding.errorTermsAndConditions.visibility = View.GONE
            }
        }

        // Returning false leaves the touch unconsumed, so the normal click handling and the
        // clicks() stream below still receive it.
        binding.nextBtn.setOnTouchListener { _, _ -> false }

        // Every press is checked against the checkbox, so the terms must be accepted before
        // anything reaches the flow.
        binding.nextBtn?.clicks()?.subscribe { _ ->
            if (!binding.checkboxTermsAndConditions.isChecked) {
                binding.errorTermsAndConditions.visibility = View.VISIBLE
                // A focus accessibility event is sent so assistive services move to the newly
                // shown error.
                binding.errorTermsAndConditions.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            } else {
                // The submit is tracked only when the terms are checked, so rejected presses are
                // not recorded.
                trackAction(R.string.analytics_button, R.string.analytics_submit)
                // The terms argument below is always true because this branch runs only when the
                // box is checked. The cast assumes the current flow is a RegistrationFlow, and any
                // other flow would throw ClassCastException. Acceptance and the marketing choice
                // are passed to the flow before submitRegistration is called.
                binding.errorTermsAndConditions.visibility = View.GONE
                (dispatchManager.obtainCurrentFlow() as RegistrationFlow).acceptTermsAndMarketing(
                        true,
                        binding.checkboxMarketing.isChecked)

                (dispatchManager.obtainCurrentFlow() as RegistrationFlow).submitRegistration()
            }
        }
    }
}
