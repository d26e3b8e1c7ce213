package app.track.dialog;

/**
 * Picks its work by variant; every variant does nothing. (Variant 1 opened a condition variable
 * inside the DataDome SDK, a member of its obfuscated internals that the app cannot reach; nothing
 * here creates it.)
 */
public final class DeferredAction implements Runnable {
    public final int variant;

    public DeferredAction(int variant) {
        this.variant = variant;
    }

    private final void noOp() {
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // The data transport alarm receiver's empty completion callback.
                return;
            default:
                return;
        }
    }
}
