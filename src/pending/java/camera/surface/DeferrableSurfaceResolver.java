/*
 * Supplies the resolvers for a DeferrableSurface's termination and close futures. Each stores its
 * future's completer on the surface, so the surface can complete that future later.
 */
package camera.surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DeferrableSurfaceResolver implements CallbackToFutureAdapter.Resolver {
    // 0 stores the termination completer, any other value the close completer
    public final int kind;
    public final DeferrableSurface surface;

    public DeferrableSurfaceResolver(DeferrableSurface deferrableSurface, int kind) {
        this.kind = kind;
        this.surface = deferrableSurface;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object f(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                DeferrableSurface deferrableSurface = this.surface;
                // The write is made under the surface's lock object a, so code that holds the same
                // lock sees the completer.
                synchronized (deferrableSurface.a) {
                    deferrableSurface.d = completer;
                }
                // The label embeds the surface's toString, which tells futures for different
                // surfaces apart.
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
            default:
                DeferrableSurface deferrableSurface2 = this.surface;
                synchronized (deferrableSurface2.a) {
                    deferrableSurface2.f = completer;
                }
                return "DeferrableSurface-close(" + deferrableSurface2 + ")";
        }
    }
}
