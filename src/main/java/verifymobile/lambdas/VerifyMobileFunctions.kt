/*
 * Returns small state transforms, predicates and casts chosen by an Int, typed through an
 * unchecked cast to whatever (T) -> R the caller requests. Branches 0 to 5 copy a
 * VerifyMobileUiContract.State with one flag set and commonState reset. A mismatch between the
 * requested types and the branch fails only when the lambda runs or its result is used.
 */
package verifymobile.lambdas

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.OfflineDeleteConsignment
import au.com.zenroto.android.feature.track.model.Operation

/** Small functions shared by several screens, picked by [branch]. */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> verifyMobileFunction(branch: Int): (T) -> R = when (branch) {
    0 -> { state: Any? ->
        (state as VerifyMobileUiContract.State).copy(
            isAlreadyVerified = true,
            isPinInvalid = false,
            commonState = CommonState.None,
        )
    }
    1 -> { state: Any? ->
        (state as VerifyMobileUiContract.State).copy(
            isMaxedAttempts = true,
            commonState = CommonState.None,
        )
    }
    2 -> { state: Any? ->
        (state as VerifyMobileUiContract.State).copy(
            isGenericError = true,
            commonState = CommonState.None,
        )
    }
    3 -> { state: Any? ->
        (state as VerifyMobileUiContract.State).copy(commonState = CommonState.Loading)
    }
    4 -> { state: Any? ->
        (state as VerifyMobileUiContract.State).copy(
            isGenericError = true,
            commonState = CommonState.None,
        )
    }
    5 -> { state: Any? ->
        (state as VerifyMobileUiContract.State).copy(
            isCompleted = true,
            commonState = CommonState.None,
        )
    }
    // Only an Int equal to 3 gives true here, and only 6 in branch 11.
    10 -> { actionId: Any? -> (actionId as Int) == 3 }
    11 -> { actionId: Any? -> (actionId as Int) == 6 }
    // Offset of the full width to the left
    18 -> { size: Any? -> IntOffset(-(size as IntSize).width, 0) }
    // Offset of the full width to the right
    19 -> { size: Any? -> IntOffset((size as IntSize).width, 0) }
    // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
    20 -> { value: Any? -> (value as Int) / 2 }
    25 -> { operation: Any? -> operation as OfflineDeleteConsignment }
    26 -> { value: Any? ->
        val operation = value as Operation<*>
        // Delete operations, and adds whose executionStatus is UNTRACKABLE, give false.
        operation is OfflineAddConsignment && operation.executionStatus != "UNTRACKABLE"
    }
    27 -> { operation: Any? -> operation as OfflineAddConsignment }
    // Reports whether the id is set. Every unlisted number, such as 6 to 9 or 12 to 17, reaches
    // the else arm below, which casts the id to String and throws when it is null.
    28 -> { operation: Any? -> (operation as Operation<*>).id != null }
    else -> { operation: Any? -> (operation as Operation<*>).id as String }
} as (T) -> R
