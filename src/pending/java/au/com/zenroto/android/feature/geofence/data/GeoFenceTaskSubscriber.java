/*
 * Adapts a Google Play services Task to an RxJava Completable. On subscription, it attaches a
 * success listener and a failure listener to the task and gives both the emitter. The operation
 * code decides whether those listeners belong to removing a geofence by id or to adding a
 * GeoFenceEntity, and the manager is passed to the success callback.
 */
package au.com.zenroto.android.feature.geofence.data;

import app.callbacks.MultiTaskDispatcher;

import listeners.TaskSuccessListener;

import au.com.zenroto.android.feature.geofence.data.database.entity.GeoFenceEntity;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class GeoFenceTaskSubscriber implements CompletableOnSubscribe {
    // 0 removes the geofence with the given id, any other value adds the given entity
    public final int operation;
    public final Object argument;
    public final GeoFenceManager manager;
    public final Task task;

    public GeoFenceTaskSubscriber(Task task, Object obj, GeoFenceManager geoFenceManager, int operation) {
        this.operation = operation;
        this.task = task;
        this.argument = obj;
        this.manager = geoFenceManager;
    }

    @Override
    public final void d(CompletableEmitter emitter) {
        switch (this.operation) {
            case 0:
                final GeoFenceManager manager = this.manager;
                // The argument must be a String id for operation 0 and a GeoFenceEntity otherwise;
                // a mismatched argument fails this cast with ClassCastException before any
                // listener is attached.
                final String id = (String) this.argument;
                GeoFenceManager$removeItem$1$1 removeCallback = new GeoFenceManager$removeItem$1$1(id, manager, emitter);
                Task task = this.task;
                // Each subscription adds a new listener pair to the same task, so subscribing
                // twice registers the callbacks twice.
                task.addOnSuccessListener(new TaskSuccessListener(6, removeCallback));
                task.addOnFailureListener(new MultiTaskDispatcher(22, id, emitter));
                return;
            default:
                final GeoFenceManager manager2 = this.manager;
                final GeoFenceEntity geoFence = (GeoFenceEntity) this.argument;
                GeoFenceManager$addItem$3$1 addCallback = new GeoFenceManager$addItem$3$1(geoFence, manager2, emitter);
                Task task2 = this.task;
                task2.addOnSuccessListener(new TaskSuccessListener(7, addCallback));
                // The failure listener gets the entity and the emitter but not the manager, unlike
                // the success callback.
                task2.addOnFailureListener(new MultiTaskDispatcher(23, geoFence, emitter));
                return;
        }
    }
}
