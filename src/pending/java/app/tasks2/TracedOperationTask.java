/*
 * Runs a block as a traced work operation and reports the outcome twice: to a MutableLiveData as
 * an Operation state and to a CallbackToFutureAdapter completer. LiveData observers and whatever
 * waits on the completer's future therefore see the same result. Tracing depends on Trace.d().
 */
package app.tasks2;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.tracing.Trace;
import androidx.work.ConfigurationKt$createDefaultTracer$tracer$1;
import androidx.work.Operation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TracedOperationTask implements Runnable {
    public final ConfigurationKt$createDefaultTracer$tracer$1 tracer;
    public final String traceName;
    public final Function0 block;
    public final MutableLiveData liveData;
    public final CallbackToFutureAdapter.Completer completer;

    public TracedOperationTask(ConfigurationKt$createDefaultTracer$tracer$1 tracer, String str, Function0 function0, MutableLiveData mutableLiveData, CallbackToFutureAdapter.Completer completer) {
        this.tracer = tracer;
        this.traceName = str;
        this.block = function0;
        this.liveData = mutableLiveData;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.traceName;
        Function0 function0 = this.block;
        LiveData liveData = this.liveData;
        CallbackToFutureAdapter.Completer completer = this.completer;
        ConfigurationKt$createDefaultTracer$tracer$1 tracer = this.tracer;
        tracer.getClass();
        // Read once and reused in the finally, so endSection runs only when tracer.a ran before
        // it, even if the result of d() changes in the meantime.
        boolean d = Trace.d();
        try {
            if (d) {
                tracer.a(str);
            }
            // Any Throwable from the block becomes a FAILURE state and a failed completer instead
            // of leaving run; a block throwing IllegalStateException puts FAILURE with that
            // exception in the LiveData and the same exception in the future.
            try {
                function0.invoke();
                Operation.State.SUCCESS success = Operation.SUCCESS;
                liveData.i(success);
                completer.set(success);
            } catch (Throwable th) {
                liveData.i(new Operation.State.FAILURE(th));
                completer.setException(th);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            if (d) {
                android.os.Trace.endSection();
            }
        }
    }
}
