/*
 * A placement callback that puts the held Placeable at offset (0, 0) in the given PlacementScope.
 * Kind 0 uses PlacementScope.e, and any other kind uses PlacementScope.g. Both pass zero for x and
 * y.
 */
package app.image.compose;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceableAtOrigin implements Function1 {

    /**
     * Fixed for each instance, so a given callback always makes the same placement call.
     */
    public final int kind;

    public final Placeable placeable;

    public PlaceableAtOrigin(Placeable placeable, int kind) {
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                Placeable.PlacementScope.e(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            }
            default:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                Placeable.PlacementScope.g(placementScope2, placeable, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
