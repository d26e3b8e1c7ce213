/*
 * Holds the arguments of one SolriRiaScreen call so the Compose runtime can run that call again
 * when its scope is invalidated. The constructor captures the screen arguments and the caller's
 * change flags. invoke takes only the Composer, adjusts the saved flags and forwards everything to
 * SolriRiaScreenKt.SolriRiaScreen, returning Unit.
 */
package ui.solriria;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import au.com.zenroto.android.feature.base.ui.compose.CommonState;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer;
import au.com.zenroto.android.feature.solriria.ui.screen.SolriRiaScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls the customer setup screen again with the captured arguments.
 */
public final class SolriRiaScreenLambda implements Function2 {
   public final int titleResId;
   public final Integer appBarIconResId;
   public final TopAppBarUiContainer topAppBarUiContainer;
   public final CommonState commonState;
   public final Function1 onEvent;
   /**
    * Stored as ComposableLambdaImpl but cast to Function2 at the call, because the screen takes
    * its content slot as a two-argument composable function.
    */
   public final ComposableLambdaImpl content;
   public final int changed;

   public SolriRiaScreenLambda( int titleResId, Integer appBarIconResId, TopAppBarUiContainer topAppBarUiContainer, CommonState commonState, Function1 onEvent, ComposableLambdaImpl content, int changed ) {
      this.titleResId = titleResId;
      this.appBarIconResId = appBarIconResId;
      this.topAppBarUiContainer = topAppBarUiContainer;
      this.commonState = commonState;
      this.onEvent = onEvent;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke( Object composerArg, Object changedArg ) {
      Composer composer = (Composer)composerArg;
      // The flags come from the captured value, not from the second argument; ORing in 1 sets bit
      // 0, which Compose reads as a forced rerun.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags( this.changed | 1 );
      SolriRiaScreenKt.SolriRiaScreen( this.titleResId, this.appBarIconResId, this.topAppBarUiContainer, this.commonState, this.onEvent, (Function2) this.content, composer, updatedChanged );
      return Unit.INSTANCE;
   }
}
