package au.com.zenroto.android.feature.base.ui.view.postiecard;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument Kotlin function that yields the PostieDefaultOverlay singleton each time it is
 * invoked.
 */
public final class PostieDefaultOverlayProvider implements Function0<Object> {

    @Override
    public final Object invoke() {
        ProvidableCompositionLocal localPostieOverlay = PostieSeasonalOverlayKt.getLocalPostieOverlay();
        // The same shared INSTANCE is returned on every call.
        return PostieDefaultOverlay.INSTANCE;
    }
}
