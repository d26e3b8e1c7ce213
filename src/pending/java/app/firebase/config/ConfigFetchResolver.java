/*
 * Serves two unrelated callbacks through the same five Object fields, and each method casts them
 * to different types. As a Task Continuation, then checks the installation ID and auth token tasks
 * and fetches from the backend. When the status is 0 it writes the fetched configs through the
 * cache client before passing on the response, and failures come back as failed tasks. As a
 * CallbackToFutureAdapter resolver, attachCompleter wraps the fields into a TracedOperationTask
 * and queues it on a SerialExecutor.
 */
package app.firebase.config;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.ConfigurationKt$createDefaultTracer$tracer$1;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import app.callbacks.SwitchingCallback;
import app.callbacks.MultiTaskDispatcher;
import app.tasks2.TracedOperationTask;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigFetchResolver implements Continuation, CallbackToFutureAdapter.Resolver {
    /**
     * Holds a ConfigFetchHandler when used by then and a SerialExecutor when used by
     * attachCompleter; the other four fields are likewise read as different types by each method.
     */
    public final Object fetchHandler;
    public final Object installationIdTask;
    public final Object authTokenTask;
    public final Object fetchTime;
    public final Object customSignals;

    public ConfigFetchResolver(Object fetchHandler, Object installationIdTask, Object authTokenTask, Object fetchTime, Object customSignals) {
        this.fetchHandler = fetchHandler;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
        this.customSignals = customSignals;
    }

    @Override
    public Object then(Task task) {
        Date fetchTime = (Date) this.fetchTime;
        HashMap customSignals = (HashMap) this.customSignals;
        int[] constants = ConfigFetchHandler.k;
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.fetchHandler;
        fetchHandler.getClass();
        Task installationIdTask = (Task) this.installationIdTask;

        // The ID task is checked before the token task, so when both failed only the installation
        // ID failure is reported.
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        }

        Task authTokenTask = (Task) this.authTokenTask;

        if (!authTokenTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", authTokenTask.getException()));
        }

        // Reached only once both tasks succeeded, so getResult returns their values here rather
        // than throwing.
        String installationId = (String) installationIdTask.getResult();
        String authToken = ((InstallationTokenResult) authTokenTask.getResult()).getToken();

        try {
            // A FirebaseRemoteConfigException from the backend call is caught below and returned
            // as a failed task instead of escaping then.
            ConfigFetchHandler.FetchResponse fetchResponse = fetchHandler.fetchFromBackend(installationId, authToken, fetchTime, customSignals);

            // Any status other than 0 is returned as is, without writing to the cache.
            if (fetchResponse.status != 0) {
                return Tasks.forResult(fetchResponse);
            }

            ConfigCacheClient cacheClient = fetchHandler.fetchedConfigsCache;
            ConfigContainer fetchedConfigs = fetchResponse.fetchedConfigs;
            cacheClient.getClass();
            // The first two steps run on cacheClient.executor and the last on fetchHandler.executor.
            // onSuccessTask skips later steps once one fails, and the failure is passed on.
            CacheClientCallable cacheCallable = new CacheClientCallable(0, cacheClient, fetchedConfigs);
            Executor executor = cacheClient.executor;
            return Tasks.call(executor, cacheCallable)
                    .onSuccessTask(executor, new MultiTaskDispatcher(10, cacheClient, fetchedConfigs))
                    .onSuccessTask(fetchHandler.executor, new SwitchingCallback(fetchResponse, 16));
        } catch (FirebaseRemoteConfigException exception) {
            return Tasks.forException(exception);
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // In this path fetchTime holds the operation, customSignals the LiveData,
        // installationIdTask the tracer and authTokenTask the label, so the field names do not
        // describe these values.
        Function0 operation = (Function0) fetchTime;
        MutableLiveData liveData = (MutableLiveData) customSignals;
        ConfigurationKt$createDefaultTracer$tracer$1 tracer = (ConfigurationKt$createDefaultTracer$tracer$1) installationIdTask;
        String label = (String) authTokenTask;
        TracedOperationTask tracedOperationTask = new TracedOperationTask(tracer, label, operation, liveData, completer);
        ((SerialExecutor) fetchHandler).execute(tracedOperationTask);
        // Unit.INSTANCE is returned as the adapter's tag object; the completer itself has already
        // been handed to TracedOperationTask.
        return Unit.INSTANCE;
    }
}
