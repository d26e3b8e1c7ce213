package app.analytics.queue;

import app.callbacks.MultiTaskDispatcher;

import com.adobe.marketing.mobile.services.DataEntity;
import com.adobe.marketing.mobile.services.PersistentHitQueue;

public final class PersistentHitQueueRunnable implements Runnable {
    public final int kind;
    public final PersistentHitQueue queue;

    public PersistentHitQueueRunnable(PersistentHitQueue queue, int kind) {
        this.kind = kind;
        this.queue = queue;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the default branch.
        switch (kind) {
            case 0:
                DataEntity dataEntity = queue.a.peek();

                // When queue.a gives no entry, queue.e is cleared and nothing is passed to
                // queue.b.
                if (dataEntity == null) {
                    queue.e.set(false);
                    return;
                }

                MultiTaskDispatcher multiTaskDispatcher = new MultiTaskDispatcher(9, queue, dataEntity);
                queue.b.a(dataEntity, multiTaskDispatcher);
                return;
            default:
                queue.e.set(false);
                queue.g();
                return;
        }
    }
}
