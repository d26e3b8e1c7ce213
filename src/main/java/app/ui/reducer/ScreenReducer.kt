package app.ui.reducer

import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import au.com.zenroto.android.feature.accountdetails.model.Email
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.base.ui.span.SpannableStringUtil
import au.com.zenroto.android.feature.base.ui.view.OptionView
import au.com.zenroto.android.feature.solriria.bootstrap.ui.screen.SolriRiaBootstrapUiContract
import au.com.zenroto.android.feature.ev.ui.validators.DocumentFormValidator
import au.com.zenroto.android.feature.homeaddress.ui.flow.HomeAddressFlow
import au.com.zenroto.android.feature.homeaddress.ui.validators.ValidatedInputField
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinContract
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import toothpick.config.Module

/**
 * selector picks a branch, and any selector not listed takes the last one. value must have the
 * type that branch casts to, or the cast throws.
 */
class ScreenReducer(
    val selector: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (selector) {
        0 -> {
            val state = value as TopAppBarUiContract.State
            state.copy(hasBackButton = false)
        }
        // Branches 2 to 4 are identical: each dismisses the dialog and returns Unit.
        2 -> {
            val dialog = value as AlertDialog
            dialog.dismiss()
        }
        3 -> {
            val dialog = value as AlertDialog
            dialog.dismiss()
        }
        4 -> {
            val dialog = value as AlertDialog
            dialog.dismiss()
        }
        5 -> {
            val field = value as ValidatedInputField
            field.validator is DocumentFormValidator.DriversLicenseCardNumberValidator
        }
        // A View that is not an OptionView gives null, but a null value still throws at the
        // View cast.
        7 -> value as View as? OptionView
        // Branches 8, 9 and 14 only check the type and return Unit.
        8 -> {
            value as SpannableStringUtil.Builder
            Unit
        }
        9 -> {
            value as SpannableStringUtil.Builder
            Unit
        }
        12 -> {
            val state = value as ParcelLockerPinContract.State
            state.copy(commonState = CommonState.Loading)
        }
        14 -> {
            value as SemanticsPropertyReceiver
            Unit
        }
        15 -> {
            val module = value as Module
            module.bind(HomeAddressFlow::class.java).toInstance(HomeAddressFlow(FlowOptions(true)))
            Unit
        }
        16 -> (value as Sequence<*>).iterator()
        17 -> value
        // value is not cast here, so any value is accepted.
        18 -> value == null
        19 -> {
            // The array searched here is always null, so this always fails.
            throw NullPointerException()
        }
        20 -> {
            // Indents non-blank text; blank text shorter than two characters becomes two spaces.
            var text = value as String
            // For example "ab" becomes "  ab", while "" and " " become "  ", and three spaces stay
            // unchanged.
            if (text.isBlank()) {
                if (text.length < 2) {
                    text = "  "
                }
            } else {
                text = "  $text"
            }
            text
        }
        21 -> (value as FragmentScreenDispatcher).finish()
        // A null or non-Int value throws instead of giving false.
        22 -> (value as Int) == 5
        // The nullable casts give null for a missing element or another element type.
        23 -> (value as CoroutineContext.Element?) as? CoroutineDispatcher
        24 -> (value as CoroutineContext.Element?) as? ExecutorCoroutineDispatcher
        25 -> (value as Consignment).milestoneStatus.isNullOrEmpty().not()
        26 -> {
            val builder = value as SpannableStringUtil.Builder
            builder.addSpan(UnderlineSpan())
            Unit
        }
        27 -> (value as Email).email
        else -> (value as SolriRiaBootstrapUiContract.State).copy(commonState = CommonState.Loading)
    }
}
