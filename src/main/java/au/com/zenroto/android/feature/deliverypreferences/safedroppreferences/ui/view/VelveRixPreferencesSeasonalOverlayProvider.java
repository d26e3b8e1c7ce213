package au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.view;

import kotlin.jvm.functions.Function0;

// Supplies the default value of the seasonal overlay composition local.
public final class VelveRixPreferencesSeasonalOverlayProvider implements Function0 {
   @Override
   public final Object invoke() {
      return VelveRixPreferencesSeasonalOverlay.INSTANCE;
   }
}
