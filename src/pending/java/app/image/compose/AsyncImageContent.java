/*
 * Calls AsyncImageKt.a with a fixed set of image arguments each time this two-argument function is
 * invoked with a Composer. Every image argument is captured at construction, and only the composer
 * comes from the call. The integer argument is only null-checked. Both bit fields pass through
 * RecomposeScopeImplKt.a before the call, and changedBits first gets bit 0 set.
 */
package app.image.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImageKt;
import coil.compose.AsyncImageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncImageContent implements Function2 {

    public final AsyncImageState state;

    public final Modifier modifier;

    public final Function1 onStateChange;

    public final BranchingFunction1 transform;

    public final Alignment alignment;

    public final ContentScale contentScale;

    public final float alpha;

    public final ColorFilter colorFilter;

    public final int filterQuality;

    public final boolean clip;

    /**
     * Stored once and read on every invoke. The adjusted copy is built fresh each time, so this
     * field never changes.
     */
    public final int changedBits;

    public final int defaultBits;

    public AsyncImageContent(AsyncImageState asyncImageState, Modifier modifier, Function1 function1, BranchingFunction1 branchingFunction1, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean clip, int changedBits, int defaultBits) {
        this.state = asyncImageState;
        this.modifier = modifier;
        this.onStateChange = function1;
        this.transform = branchingFunction1;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.clip = clip;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();

        // The cast and getClass() above throw if the second argument is null. Its value is not
        // used anywhere else.
        int anInt = this.changedBits;
        // OR-ing 1 works on a local copy: a stored 6 is passed in as 7, and the field still holds
        // 6.
        int updateChangedFlags = RecomposeScopeImplKt.a(anInt | 1);
        // defaultBits gets no bit-0 adjustment and goes through RecomposeScopeImplKt.a as stored.
        int updateChangedFlags2 = RecomposeScopeImplKt.a(this.defaultBits);

        AsyncImageKt.a(
                this.state, this.modifier, this.onStateChange, this.transform, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.clip, composer1, updateChangedFlags, updateChangedFlags2
        );

        // Unit is returned because the function produces no value of its own.
        return Unit.INSTANCE;
    }
}
