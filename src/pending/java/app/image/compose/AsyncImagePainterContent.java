/*
 * Holds the arguments for one AsyncImageKt.b call and forwards them, together with the supplied
 * Composer and a flags value built from changedBits, each time invoke runs. All fields are final
 * and set once, so every invocation passes the same painter, modifier and layout settings.
 */
package app.image.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImageKt;
import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one AsyncImageKt.b call from captured arguments. The only input that varies between
 * calls is the composer.
 */
public final class AsyncImagePainterContent implements Function2 {

    public final Modifier modifier;

    public final AsyncImagePainter painter;

    public final Alignment alignment;

    public final ContentScale contentScale;

    public final float alpha;

    public final ColorFilter colorFilter;

    public final boolean clip;

    /**
     * The only flags mask here; unlike AsyncImageContent there is no second defaults mask to pass.
     */
    public final int changedBits;

    /**
     * Stores each reference as given, with no null checks.
     */
    public AsyncImagePainterContent(Modifier modifier, AsyncImagePainter asyncImagePainter, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, boolean clip, int changedBits) {
        this.modifier = modifier;
        this.painter = asyncImagePainter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.clip = clip;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();

        AsyncImagePainter painter2 = this.painter;
        // Bit 0 is set on a copy, e.g. changedBits 2 is passed to RecomposeScopeImplKt.a as 3. The
        // field stays unchanged for later calls.
        int updateChangedFlags = RecomposeScopeImplKt.a(this.changedBits | 1);

        // Arguments follow the constructor order, with composer1 and the flags value appended
        // last.
        AsyncImageKt.b(this.modifier, painter2, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.clip, composer1, updateChangedFlags);

        // Always Unit, since the call's effect is the composition itself.
        return Unit.INSTANCE;
    }
}
