/*
 * Runs a caller's action only after the delivery registration check passes. checkMDRegStatus runs
 * the callback at once when the "auth0" feature flag is on. Otherwise it asks the registration
 * service for the current status. A success status runs the callback. Any other status opens a
 * terms dialog, and agreeing sends a registration request whose success runs the callback. Both
 * requests share the same loading transformer and auto-dispose converter, and any failure goes to
 * uiHandler.showError.
 */
package au.com.zenroto.android.feature.collectionpoint.helper

import android.app.Activity
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.activity.errorhandling.UIHandler
import au.com.zenroto.android.feature.base.activity.rxjava.AsyncLoadingTransformerProvider
import au.com.zenroto.android.feature.base.activity.rxjava.AutoDisposeConverterProvider
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.deliveryaddress.model.mydeliveries.MyDeliveriesRegRequest
import au.com.zenroto.android.feature.deliveryaddress.model.mydeliveries.MyDeliveriesRegResult
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager

import autodispose2.ObservableSubscribeProxy

import io.reactivex.rxjava3.core.ObservableConverter

import toothpick.InjectConstructor
import toothpick.Toothpick

@InjectConstructor
class MDRegChecker(
        val observableTransformer: AsyncLoadingTransformerProvider,
        val localAppConfigManager: ILocalAppConfigManager,
        val converter: AutoDisposeConverterProvider<ObservableConverter<Any, ObservableSubscribeProxy<Any>>>,
        val uiHandler: UIHandler,
        val context: Activity
    ) {

    /**
     * Resolved from the "rootscope" Toothpick scope when the object is built, not through the
     * constructor, so that scope needs an AddressBookManager binding before this class is created.
     */
    var addressBookManager: AddressBookManager = Toothpick.openScopes("rootscope").getInstance(AddressBookManager::class.java)

    /**
     * onAccepted runs only on a success path; on error or decline it is not invoked.
     */
    fun checkMDRegStatus(onAccepted: () -> Unit) {
        if(localAppConfigManager.isFeatureEnabled("auth0")) {
            onAccepted.invoke()
        } else {
            // The converter's type parameters make results arrive as Any, which is why the
            // callbacks cast to MyDeliveriesRegResult.
            addressBookManager.myDeliveriesRegistrationService
                .checkRegStatus()
                .compose(observableTransformer.getTransformer())
                .to(converter.getConverter())
                .subscribe(
                    { result ->
                        handleMDRegistrationResult(result as MyDeliveriesRegResult, onAccepted)
                    },
                    {
                        uiHandler.showError()
                    })
        }
    }

    /**
     * The opt-out flag is the negation of the status result's opt-in, e.g. isMarketingOptIn() true
     * gives marketingOptOut false in the later registration request.
     */
    private fun handleMDRegistrationResult(result: MyDeliveriesRegResult, onAccepted: () -> Unit) {
        if (result.isSuccessResponse())
            onAccepted.invoke()
        else
            showRegistrationTermsConditions(!result.isMarketingOptIn(), onAccepted)
    }

    private fun showRegistrationTermsConditions(marketingOptOut: Boolean, onAccepted: () -> Unit) {
        val builder = CustomDialogBuilder(context)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_base_dialog_message, null)
        view
            .findViewById<TextView>(R.id.dialogMessage)
            .apply {
                // Without LinkMovementMethod the links in the HTML text would show but not respond
                // to taps.
                this.movementMethod = LinkMovementMethod.getInstance()
                this.text = Html.fromHtml(this.context.getString(R.string.mypost_terms_conditions))
                this.setLinkTextColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.AP_Color_textColorSecondaryLabel
                    )
                )
            }

        builder.setTitleRes(R.string.mypost_terms_conditions_terms_of_use)
        builder.setView(view)
        // Not cancelable, so the user must choose agree or decline rather than dismiss it.
        builder.setCancelable(false)

        val acceptText = context.getString(R.string.mypost_terms_conditions_agree)
        builder.setPositiveButton(acceptText) { _ ->

            addressBookManager.myDeliveriesRegistrationService
                .registerMyDeliveries(MyDeliveriesRegRequest(marketingOptOut))
                .compose(observableTransformer.getTransformer())
                .to(converter.getConverter())
                .subscribe(
                    {
                        // A non-success registration result is treated like a failed request and
                        // shows the error.
                        if ((it as MyDeliveriesRegResult).isSuccessResponse())
                            onAccepted.invoke()
                        else
                            uiHandler.showError()
                    },
                    {
                        uiHandler.showError()
                    }
                )
        }
        val declineText = context.getString(R.string.mypost_terms_conditions_decline)
        // No listener, so declining sends no request and never calls onAccepted.
        builder.setNegativeButton(declineText, null)
        builder.show()
    }
}
