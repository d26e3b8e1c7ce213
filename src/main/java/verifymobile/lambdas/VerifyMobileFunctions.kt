package verifymobile.lambdas

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.f
import androidx.compose.animation.h
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.f
import androidx.compose.ui.semantics.g
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.setDrawableId
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract
import au.com.zenroto.android.feature.postlogin.ui.flow.OnBoardingMultiFlowManager
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.OfflineDeleteConsignment
import au.com.zenroto.android.feature.track.model.Operation
import com.google.android.material.snackbar.Snackbar

/** Small functions shared by several screens, picked by [branch]. */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> verifyMobileFunction(branch: Int): (T) -> R = when (branch) {
    // The closing cast is unchecked, so T and R must suit the branch, or the error surfaces where
    // the result is used. Branches 0 to 5 need a VerifyMobileUiContract.State; 3 sets Loading, the
    // others set their flag and reset commonState to None.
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
    6 -> { info: Any? ->
        (info as AccessibilityNodeInfoCompat).q(true)
        Unit
    }
    7 -> { receiver: Any? ->
        (receiver as SemanticsPropertyReceiver)[SemanticsProperties.n] = Unit
        Unit
    }
    8 -> { receiver: Any? ->
        (receiver as SemanticsPropertyReceiver)[SemanticsProperties.n] = Unit
        Unit
    }
    9 -> { snackbar: Any? ->
        (snackbar as Snackbar).c(3)
        Unit
    }
    10 -> { actionId: Any? -> (actionId as Int) == 3 }
    11 -> { actionId: Any? -> (actionId as Int) == 6 }
    12 -> { dispatcher: Any? ->
        OnBoardingMultiFlowManager.createFirstScreen(dispatcher as FragmentScreenDispatcher)
    }
    13 -> { dispatcher: Any? ->
        OnBoardingMultiFlowManager.createSecondScreen(dispatcher as FragmentScreenDispatcher)
    }
    14 -> { receiver: Any? ->
        f(receiver as SemanticsPropertyReceiver, " ")
        Unit
    }
    // Branches 15 to 17 only check the scope type; they build on branches 20, 18 and 19.
    15 -> { scope: Any? ->
        scope as AnimatedContentTransitionScope<*>
        f(verifyMobileFunction(20), 1)
    }
    16 -> { scope: Any? ->
        scope as AnimatedContentTransitionScope<*>
        // With a width of 1080, branch 18 gives an offset of (-1080, 0) and branch 19 one of
        // (1080, 0).
        h(verifyMobileFunction(18))
    }
    17 -> { scope: Any? ->
        scope as AnimatedContentTransitionScope<*>
        h(verifyMobileFunction(19))
    }
    // Offset of the full width to the left
    18 -> { size: Any? -> IntOffset(-(size as IntSize).width, 0) }
    // Offset of the full width to the right
    19 -> { size: Any? -> IntOffset((size as IntSize).width, 0) }
    // Integer division rounds toward zero, so 7 gives 3 and -7 gives -3.
    20 -> { value: Any? -> (value as Int) / 2 }
    21 -> { receiver: Any? ->
        (receiver as SemanticsPropertyReceiver)[SemanticsProperties.n] = Unit
        Unit
    }
    22 -> { receiver: Any? ->
        setDrawableId(receiver as SemanticsPropertyReceiver, 2131231202)
        Unit
    }
    23 -> { receiver: Any? ->
        g(receiver as SemanticsPropertyReceiver)
        Unit
    }
    24 -> { receiver: Any? ->
        (receiver as SemanticsPropertyReceiver)[SemanticsProperties.n] = Unit
        Unit
    }
    // Branches 25 and 27 only cast, so an operation of the other type throws ClassCastException.
    25 -> { operation: Any? -> operation as OfflineDeleteConsignment }
    26 -> { value: Any? ->
        val operation = value as Operation
        // Only an add operation whose status is not "UNTRACKABLE" passes; every other Operation
        // subtype gives false.
        operation is OfflineAddConsignment && operation.executionStatus != "UNTRACKABLE"
    }
    27 -> { operation: Any? -> operation as OfflineAddConsignment }
    // The else branch casts the id to String and throws on null, so this check can drop such
    // operations first.
    28 -> { operation: Any? -> (operation as Operation).id != null }
    else -> { operation: Any? -> (operation as Operation).id as String }
} as (T) -> R
