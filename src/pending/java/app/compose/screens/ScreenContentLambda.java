/*
 * A two-argument composable lambda that takes a Composer and renders one of two screens, passing
 * the stored content and state as that screen's two inputs. Before each call it ORs 1 into the
 * stored flags and passes them through updateChangedFlags to get the changed-flags argument.
 */
package app.compose.screens;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.atl.ui.screen.VelveRixScreenKt;
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixUiContainer;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer;
import au.com.zenroto.android.feature.nps.ui.view.NPSSurveyViewPagerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind picks the composable. The types of content and state must match it: for kind 0, a Modifier
 * and a PagerState. For any other kind, a VelveRixUiContainer and a TopAppBarUiContainer.
 */
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final Object state;
    /**
     * Changed-flags bits captured when the lambda was built; the lowest bit is forced on at each
     * invoke.
     */
    public final int flags;

    public ScreenContentLambda(Object content, int flags, int kind, Object state) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.flags = flags;
    }

    /**
     * changedObj is not read; only the captured flags feed the composable call.
     */
    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0: {
                // flags | 1 sets the lowest bit; for example, flags 0b0110 become 0b0111 before
                // updateChangedFlags adjusts them.
                int newFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The casts throw ClassCastException if the constructor got types that do not
                // match kind 0.
                NPSSurveyViewPagerKt.NPSSurveyViewPager(
                        (Modifier) content,
                        (PagerState) state,
                        composer,
                        newFlags);
                return Unit.INSTANCE;
            }
            // Every kind other than 0, negative values included, renders VelveRixScreen.
            default: {
                int newFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                VelveRixScreenKt.VelveRixScreen(
                        (VelveRixUiContainer) content,
                        (TopAppBarUiContainer) state,
                        composer,
                        newFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
