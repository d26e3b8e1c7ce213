/*
 * Lets Compose rerun the progress indicator with the padding it was first drawn with: invoke takes
 * the Composer, sets bit 0 of the saved change flags and passes both to
 * SolriRiaCardKt.ProgressIndicator.
 */
package ui.solriria.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import au.com.zenroto.android.feature.solriria.ui.view.SolriRiaCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for the customer setup card progress indicator.
 */
public final class SolriRiaCardLambda implements Function2 {
   public final float horizontalPadding;
   public final int changed;

   /**
    * The parameter order is flags then padding, the reverse of the field order.
    */
   public SolriRiaCardLambda( int changed, float horizontalPadding ) {
      this.horizontalPadding = horizontalPadding;
      this.changed = changed;
   }

   @Override
   public final Object invoke( Object composerArg, Object changedArg ) {
      Composer composer = (Composer)composerArg;
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags( this.changed | 1 );
      SolriRiaCardKt.ProgressIndicator( this.horizontalPadding, composer, updatedChanged );
      return Unit.INSTANCE;
   }
}
