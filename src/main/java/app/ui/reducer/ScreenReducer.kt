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
 * intValue selects a branch, and any value not listed takes the last one. callback must have the
 * type that branch casts to, or the cast throws.
 */
class ScreenReducer(
    val intValue: Int,
) : Function1<Any?, Any?> {
    override fun invoke(callback: Any?): Any? = when (intValue) {
        0 -> {
            val state = callback as TopAppBarUiContract.State
            state.copy(hasBackButton = false)
        }
        // Branches 2 to 4 are identical: each dismisses the dialog and returns Unit.
        2 -> {
            val dialog = callback as AlertDialog
            dialog.dismiss()
        }
        3 -> {
            val dialog = callback as AlertDialog
            dialog.dismiss()
        }
        4 -> {
            val dialog = callback as AlertDialog
            dialog.dismiss()
        }
        5 -> {
            val field = callback as ValidatedInputField
            field.validator is DocumentFormValidator.DriversLicenseCardNumberValidator
        }
        // A View that is not an OptionView gives null, but a null callback still throws at the
        // View cast.
        7 -> callback as View as? OptionView
        // Branches 8, 9 and 14 only check the type and return Unit.
        8 -> {
            callback as SpannableStringUtil.Builder
            Unit
        }
        9 -> {
            callback as SpannableStringUtil.Builder
            Unit
        }
        12 -> {
            val state = callback as ParcelLockerPinContract.State
            state.copy(commonState = CommonState.Loading)
        }
        14 -> {
            callback as SemanticsPropertyReceiver
            Unit
        }
        15 -> {
            val module = callback as Module
            module.bind(HomeAddressFlow::class.java).toInstance(HomeAddressFlow(FlowOptions(true)))
            Unit
        }
        16 -> (callback as Sequence<*>).iterator()
        17 -> callback
        // callback is not cast here, so any value is accepted.
        18 -> callback == null
        19 -> {
            // The array searched here is always null, so this always fails.
            throw NullPointerException()
        }
        20 -> {
            // Indents non-blank text; blank text shorter than two characters becomes two spaces.
            var str = callback as String
            // For example "ab" becomes "  ab", while "" and " " become "  ", and three spaces stay
            // unchanged.
            if (str.isBlank()) {
                if (str.length < 2) {
                    str = "  "
                }
            } else {
                str = "  $str"
            }
            str
        }
        21 -> (callback as FragmentScreenDispatcher).finish()
        // A null or non-Int callback throws instead of giving false.
        22 -> (callback as Int) == 5
        // The nullable casts give null for a missing element or another element type.
        23 -> (callback as CoroutineContext.Element?) as? CoroutineDispatcher
        24 -> (callback as CoroutineContext.Element?) as? ExecutorCoroutineDispatcher
        25 -> (callback as Consignment).milestoneStatus.isNullOrEmpty().not()
        26 -> {
            val builder = callback as SpannableStringUtil.Builder
            builder.addSpan(UnderlineSpan())
            Unit
        }
        27 -> (callback as Email).email
        else -> (callback as SolriRiaBootstrapUiContract.State).copy(commonState = CommonState.Loading)
    }
}
