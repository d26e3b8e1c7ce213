/*
 * Writes into a caller-supplied AtomicBoolean whether bit value 8 is set in the type mask each
 * time the controller reports a change in controllable insets.
 */
package app.insets;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    /**
     * The caller keeps this same instance to read the flag that the listener writes.
     */
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean imeVisible) {
        this.imeVisible = imeVisible;
    }

    @Override
    public void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        imeVisible.set((typeMask & 8) != 0);
    }
}
