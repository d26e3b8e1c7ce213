/*
 * Runs one of two steps for a PersistentHitQueue, chosen by kind. Kind 0 takes the head entry of
 * queue.queue and hands it to queue.processor, with a MultiTaskDispatcher (9) built from the queue
 * and that entry as the callback. Any other kind clears isTaskScheduled and calls processNextHit.
 * An empty queue also clears isTaskScheduled, so the flag is not left set when there is no hit.
 */
package app.analytics.queue;

import app.callbacks.MultiTaskDispatcher;

import com.adobe.marketing.mobile.services.DataEntity;
import com.adobe.marketing.mobile.services.PersistentHitQueue;

public final class PersistentHitQueueRunnable implements Runnable {
    /**
     * Fixed at construction: 0 processes the head entry, and every other value clears the flag and
     * moves on to processNextHit.
     */
    public final int kind;
    public final PersistentHitQueue queue;

    public PersistentHitQueueRunnable(PersistentHitQueue queue, int kind) {
        this.kind = kind;
        this.queue = queue;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DataEntity dataEntity = queue.queue.peek();

                // When queue.queue gives no entry, queue.isTaskScheduled is cleared and nothing is passed to
                // queue.processor.
                if (dataEntity == null) {
                    queue.isTaskScheduled.set(false);
                    return;
                }

                MultiTaskDispatcher multiTaskDispatcher = new MultiTaskDispatcher(9, queue, dataEntity);
                queue.processor.processHit(dataEntity, multiTaskDispatcher);
                return;
            default:
                queue.isTaskScheduled.set(false);
                queue.processNextHit();
                return;
        }
    }
}
