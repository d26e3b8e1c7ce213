/*
 * Shows the terms and conditions for a product sign-up as one sentence with a tappable link for
 * each recognised term, and reports the user's choice to the host activity. onViewCreated reads
 * the ProductSignUp argument and builds that text. The accept button sends the accepted term ids
 * through termsAndConditionsManager, and a successful response calls CallBack.onAccepted. The
 * decline button asks for confirmation in a dialog before calling onDeclined. A failed accept goes
 * to the generic error consumer, and a matching activity result sends the request again, so
 * productSignUp must be set by onViewCreated before acceptTerms runs.
 */
package au.com.zenroto.android.feature.termsandconditions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.errorhandling.GenericErrorConsumer
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.span.SpannableStringUtil
import au.com.zenroto.android.feature.termsandconditions.databinding.TermsAndConditionsBinding
import au.com.zenroto.android.feature.termsandconditions.service.TermsAndConditionsManager
import au.com.zenroto.android.feature.tsandcs.model.AcceptedTerms
import au.com.zenroto.android.feature.tsandcs.model.ProductSignUp
import com.jakewharton.rxbinding4.view.RxView
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import unnamed.BindingLifecycles

class TermsAndConditionsFragment : KBaseFragment() {

    @Inject
    lateinit var termsAndConditionsManager: TermsAndConditionsManager

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    /**
     * Set only in onViewCreated from the "product_signup" argument, and read later by acceptTerms.
     */
    private lateinit var productSignUp: ProductSignUp

    /**
     * Stays null unless the host context implements CallBack, in which case accept and decline
     * outcomes are silently dropped.
     */
    private var callBack: CallBack? = null

    private var binding: TermsAndConditionsBinding by BindingLifecycles.bindingLifecycle<TermsAndConditionsBinding>(this)

    /**
     * Keys are matched against each term's downstreamId. A term whose id is not listed gets no
     * link text and no click action.
     */
    private val termsTitleRes =
        mapOf(
            "MYPST" to R.string.global_terms_and_conditions_mypost_terms,
            "MYDEL" to R.string.global_terms_and_conditions_mydeliveries_terms,
        )

    /**
     * Endpoint names passed to the web browser launcher, keyed by the same downstreamIds as
     * termsTitleRes.
     */
    private val termsNames =
        mapOf(
            "MYPST" to "MyPost Account",
            "MYDEL" to "MyPost Deliveries",
        )

    private val analyticsTermsRes = R.string.analytics_terms_and_conditions

    /**
     * Tells the loop in onViewCreated whether a title has already been appended, so only later
     * titles get the joining phrase.
     */
    private var hasAddedTerm = false

    override fun getAnalyticsTrackRes(): Int {
        return analyticsTermsRes
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        RxView.a(binding.acceptBtn).subscribe {
            acceptTerms()
        }
        RxView.a(binding.declineBtn).subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_terms_and_conditions_disagree)
            trackState(R.string.analytics_terms_and_conditions_info_dialog_displayed)
            // Declining is not final until the user confirms. The back button only records an
            // analytics action and leaves the screen as it is.
            CustomDialogBuilder(requireContext())
                .setMessageRes(R.string.global_terms_and_conditions_dialog)
                .positiveButtonRes(R.string.global_terms_and_conditions_yes_log_out) {
                    callBack?.onDeclined()
                }
                .setNegativeButtonRes(R.string.global_terms_and_conditions_back) {
                    trackAction(R.string.analytics_terms_and_conditions_info_dialog_cancel)
                }
                .create()
                .show()
        }
    }

    fun acceptTerms() {
        trackAction(R.string.analytics_button, R.string.analytics_terms_and_conditions_agree)
        // Only terms with a non-null downstreamId are sent. For example, ids [MYPST, null, MYDEL]
        // become ["MYPST", "MYDEL"].
        val termsKeys = productSignUp.termsAndConditions.filter { it.downstreamId != null }
            .map { it.downstreamId.toString() }
        autoDisposable(
            termsAndConditionsManager.service
                .updateProductSignUpTermsAndConditions("TRACK", AcceptedTerms(termsKeys))
                .k(defaultOptions())
        ).c(
            Consumer<Throwable> { throwable ->
                val errorConsumer: GenericErrorConsumer = genericErrorConsumer
                // Tags the failure with the same API type that onActivityResult checks, and allows
                // a retry.
                errorConsumer.apiType = APConstants.ZenroToAPIType.REQ_TERMS_CONDITIONS_ACCEPT
                errorConsumer.retryEnabled = true
                errorConsumer.accept(throwable)
            },
            {
                callBack?.onAccepted()
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Re-sends the acceptance only for request code 1000 with RESULT_OK and data whose
        // "ApiType" extra is REQ_TERMS_CONDITIONS_ACCEPT. Any other result is ignored.
        if (requestCode == 1000 &&
            resultCode == Activity.RESULT_OK &&
            data != null &&
            (data.getSerializableExtra("ApiType") as? APConstants.ZenroToAPIType) == APConstants.ZenroToAPIType.REQ_TERMS_CONDITIONS_ACCEPT
        ) {
            acceptTerms()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CallBack) {
            callBack = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TermsAndConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the argument the method returns early, leaving productSignUp unset and the terms
        // text as inflated.
        productSignUp = arguments?.getParcelable<ProductSignUp>("product_signup") ?: return
        context?.let {
            // Starts from the layout's own text, and each recognised title is appended to it.
            var termsConditions = binding.terms.text.toString()

            val spanString = SpannableStringUtil.Builder(it)
            for (term in productSignUp.termsAndConditions) {
                // For terms MYPST then MYDEL, the text becomes the base text, then the MyPost
                // title, then the "and the" string, then the Deliveries title.
                val titleRes = termsTitleRes.get(term.downstreamId) ?: continue
                if (hasAddedTerm) {
                    termsConditions += getString(R.string.global_terms_and_conditions_and_the) + it.getString(titleRes)
                } else {
                    hasAddedTerm = true
                    termsConditions += it.getString(titleRes)
                }
                // The click action is registered against the title's string, which matches the
                // text appended above.
                spanString.addClickAction(it.getString(titleRes)) {
                    when (titleRes) {
                            R.string.global_terms_and_conditions_mypost_terms -> trackAction(
                                R.string.analytics_link,
                                R.string.analytics_terms_and_conditions_mypost_terms
                            )

                            R.string.global_terms_and_conditions_mydeliveries_terms -> trackAction(
                                R.string.analytics_link,
                                R.string.analytics_terms_and_conditions_deliveries_terms
                            )
                    }
                    val endpointName = termsNames.get(term.downstreamId) ?: return@addClickAction
                    // The click can happen after the fragment detaches, so the launch is skipped
                    // when context is null.
                    val context = context ?: return@addClickAction
                    webBrowserLauncher.WebBrowserConfig()
                        .setEndpointName(endpointName)
                        .setTrack(titleRes)
                        .setCancelOption(getString(analyticsTermsRes))
                        .setTitle(getString(titleRes))
                        .setSlideTransition()
                        .launch(context)
                }
            }
            val spannableText = spanString.setText(termsConditions)
                .addTypefaceSpan(R.font.ap_sans_text_medium)
                .addColorSpan(R.color.AP_Color_textColorLabel)
                .addSpan(UnderlineSpan())
                .build()
            with(binding.terms) {
                // LinkMovementMethod is needed for the click actions in the text to receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                setText(spannableText, TextView.BufferType.SPANNABLE)
            }
        }
    }

    interface CallBack {
        fun onAccepted()

        fun onDeclined()
    }
}
