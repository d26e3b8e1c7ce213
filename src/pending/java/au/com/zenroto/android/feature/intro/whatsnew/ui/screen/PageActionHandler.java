/*
 * A no-argument callback for the What's New pager's action. Each invoke reports an OnPageAction
 * built from the pager state, sets actionInProgress to true, and then passes the coroutine scope,
 * together with a new WhatsNewScreenKt.ActionsRow$1$1$1$1 holding the pager state, to
 * BuildersKt.c. All four fields are fixed at construction, so repeated invokes share the same
 * callback, MutableState and scope.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui.screen;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PageActionHandler implements Function0<Unit> {
    public final Function1<? super WhatsNewContract.UiEvent.OnPageAction, Unit> onAction;
    public final PagerState pagerState;
    public final MutableState<Boolean> actionInProgress;
    public final CoroutineScope coroutineScope;

    public PageActionHandler(Function1<? super WhatsNewContract.UiEvent.OnPageAction, Unit> onAction, PagerState pagerState, MutableState<Boolean> actionInProgress, CoroutineScope coroutineScope) {
        this.onAction = onAction;
        this.pagerState = pagerState;
        this.actionInProgress = actionInProgress;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Unit invoke() {
        PagerState pageState = this.pagerState;
        // reports the action for the current page, then launches the pager coroutine
        WhatsNewContract.UiEvent.OnPageAction action = new WhatsNewContract.UiEvent.OnPageAction(pageState.j(),
                new int[]{2132017250, 2132017402});
        // onAction runs synchronously before the flag changes, so its handler still sees the
        // previous actionInProgress value.
        this.onAction.invoke(action);
        // This class only ever sets the flag to true; nothing here clears it.
        this.actionInProgress.setValue(Boolean.TRUE);
        BuildersKt.c(this.coroutineScope, null, null, new WhatsNewScreenKt.ActionsRow$1$1$1$1(pageState, null), 3);
        return Unit.INSTANCE;
    }
}
