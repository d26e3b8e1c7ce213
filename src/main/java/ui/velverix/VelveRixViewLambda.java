/*
 * One restart callback serves three composables that take the same state, event handler and back
 * action. The variant fixed at construction picks which of VelveRixManageView, VelveRixPendingView
 * or VelveRixRequestView invoke calls. Each branch sets bit 0 of the saved change flags through
 * updateChangedFlags before the call and returns Unit.
 */
package ui.velverix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract;
import au.com.zenroto.android.feature.atl.ui.view.VelveRixManageViewKt;
import au.com.zenroto.android.feature.atl.ui.view.VelveRixPendingViewKt;
import au.com.zenroto.android.feature.atl.ui.view.VelveRixRequestViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the safe drop views; the variant selects
 * the manage (0), pending (1) or request (other) view.
 */
public final class VelveRixViewLambda implements Function2 {
   public final int variant;
   public final VelveRixContract.State state;
   public final Function1 onEvent;
   public final Function0 onBack;
   public final int changed;

   /**
    * The variant comes last in the argument list; any value other than 0 or 1, including a
    * negative one, lands in the request view branch.
    */
   public VelveRixViewLambda( VelveRixContract.State state, Function1 onEvent, Function0 onBack, int changed, int variant ) {
      this.variant = variant;
      this.state = state;
      this.onEvent = onEvent;
      this.onBack = onBack;
      this.changed = changed;
   }

   @Override
   public final Object invoke( Object composerArg, Object changedArg ) {
      int variant = this.variant;
      Composer composer = (Composer)composerArg;
      switch( variant ) {
         case 0: {
            // The flags are recomputed in each branch from the captured value and the second
            // invoke argument is ignored, so every rerun starts from the caller's original flags
            // with the force bit added.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags( this.changed | 1 );
            VelveRixManageViewKt.VelveRixManageView( this.state, this.onEvent, this.onBack, composer, updatedChanged );
            return Unit.INSTANCE;
         }
         case 1: {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags( this.changed | 1 );
            VelveRixPendingViewKt.VelveRixPendingView( this.state, this.onEvent, this.onBack, composer, updatedChanged );
            return Unit.INSTANCE;
         }
         default: {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags( this.changed | 1 );
            VelveRixRequestViewKt.VelveRixRequestView( this.state, this.onEvent, this.onBack, composer, updatedChanged );
            return Unit.INSTANCE;
         }
      }
   }
}
