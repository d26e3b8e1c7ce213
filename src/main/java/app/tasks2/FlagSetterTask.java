/*
 * Runnable that sets a shared AtomicBoolean to true when it runs, whatever the mode, so another
 * thread can see that this task has executed.
 */
package app.tasks2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetterTask implements Runnable {
    public final int mode;
    public final AtomicBoolean flag;

    public FlagSetterTask(AtomicBoolean flag, int mode) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
        flag.set(true);
    }
}
