/*
 * Composable callback that draws one of two photo-view buttons with a stored modifier and click
 * handler, and picks the button by the variant fixed at construction. It is invoked with a
 * Composer and a boxed Integer. It unboxes the Integer but does not use it, and builds the flags
 * it passes on from the stored changed value.
 */
package app.compose.photo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhotoViewWrapper implements Function2 {
    public final int variant;
    public final int changed;
    public final Function0<Unit> onAction;
    public final Modifier modifier;

    public PhotoViewWrapper(Modifier modifier, Function0 onAction, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                ((Integer) changedFlags).intValue();
                // ORing in 1 sets the lowest bit of the stored flags before updateChangedFlags
                // adjusts them, so a stored 6 goes in as 7; the download branch does the same.
                int rotateFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PhotoViewKt.RotateButton(this.modifier, this.onAction, (Composer) composer, rotateFlags);
                return Unit.INSTANCE;
            // Every variant except 0 draws the download button.
            default:
                ((Integer) changedFlags).intValue();
                int downloadFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PhotoViewKt.DownloadButton(this.modifier, this.onAction, (Composer) composer, downloadFlags);
                return Unit.INSTANCE;
        }
    }
}
