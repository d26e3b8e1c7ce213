/*
 * Adapts one Callable to two async APIs: an RxJava Single source that emits its result, and a Play
 * services Continuation that returns its result as the next Task.
 */
package app.rx.tasks;

import androidx.room.rxjava3.EmptyResultSetException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.concurrent.Callable;

public final class CallableSingleSubscriber implements Continuation<Object, Object>, SingleOnSubscribe<Object> {
    public final Callable callable;

    public CallableSingleSubscriber(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(SingleEmitter<Object> singleEmitter) throws Exception {
        try {
            // The callable runs again on every subscription.
            singleEmitter.onSuccess(this.callable.call());
        } catch (EmptyResultSetException e) {
            // tryOnError does not throw if the subscriber is already gone. Only
            // EmptyResultSetException is caught here, so other exceptions leave subscribe.
            singleEmitter.tryOnError(e);
        }
    }

    @Override
    public Object then(Task<Object> task) throws Exception {
        // The incoming task is ignored. The cast throws ClassCastException if the callable returns
        // anything but a Task.
        return (Task) this.callable.call();
    }
}
