/*
 * Decides whether an auto-fetch produced a config at least as new as timestamp and, if so, tells
 * each registered ConfigUpdateListener which keys changed. then fails if either the fetch task or
 * the activated-config task failed. When the fetch is not new enough it asks configAutoFetch.a to
 * retry; otherwise it diffs the activated config against the fetched one. Every successful result
 * carries null, so the outcome shows only through listeners, the retry call or a failure.
 */
package app.firebase.config;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.internal.ConfigAutoFetch;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigUpdateContinuation implements Continuation {
    public final Task activatedTask;
    public final ConfigAutoFetch configAutoFetch;
    public final Task fetchTask;
    /**
     * The lowest fetchedConfigs.f value that counts as new; it is also passed back with retryCount
     * to configAutoFetch.a when the fetch is too old.
     */
    public final long timestamp;
    public final int retryCount;
    public ConfigUpdateContinuation(ConfigAutoFetch configAutoFetch, Task fetchTask, Task activatedTask, long timestamp, int retryCount) {
        this.configAutoFetch = configAutoFetch;
        this.fetchTask = fetchTask;
        this.activatedTask = activatedTask;
        this.timestamp = timestamp;
        this.retryCount = retryCount;
    }

    @Override
    public final Object then(Task task) throws JSONException {
        ConfigAutoFetch configAutoFetch = this.configAutoFetch;
        Task fetchTask = this.fetchTask;
        Task activatedTask = this.activatedTask;
        long timestamp = this.timestamp;
        int retryCount = this.retryCount;
        configAutoFetch.getClass();

        // The fetch task is checked before the activated task, so when both failed only the
        // auto-fetch error is reported.
        if (!fetchTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to auto-fetch config update.", fetchTask.getException()));
        }

        if (!activatedTask.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to get activated config for auto-fetch", activatedTask.getException()));
        }

        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) fetchTask.getResult();
        ConfigContainer configContainer = (ConfigContainer) activatedTask.getResult();
        boolean status = false;

        // The fetch counts when fetchResponse.fetchedConfigs.f is at least timestamp. For example, f = 1000
        // with timestamp = 1000 passes, and 999 does not. Without fetchedConfigs, only status == 1 counts.
        if (fetchResponse.fetchedConfigs != null) {
            status = fetchResponse.fetchedConfigs.f >= timestamp;
        } else if (fetchResponse.status == 1) {
            status = true;
        }

        if (!status) {
            configAutoFetch.a(retryCount, timestamp);
            return Tasks.forResult(null);
        }

        // This is reached only when status == 1 and there is no fetchedConfigs, so there is nothing to compare and
        // no update is raised.
        if (fetchResponse.fetchedConfigs == null) {
            return Tasks.forResult(null);
        }

        // When no config has been activated, a container built from the fields of
        // ConfigContainer.c()'s builder is diffed instead, so the reads of b, e and b() below do
        // not hit null.
        if (configContainer == null) {
            ConfigContainer.Builder emptyBuilder = ConfigContainer.c();
            configContainer = new ConfigContainer(emptyBuilder.a, emptyBuilder.b, emptyBuilder.c, emptyBuilder.d, emptyBuilder.e, emptyBuilder.f);
        }

        ConfigContainer configContainer1 = fetchResponse.fetchedConfigs;
        JSONObject configContainer1FetchedConfigs = configContainer1.a;
        // The copy is rebuilt from JSON text so that removing keys from it leaves fetchResponse.fetchedConfigs
        // untouched.
        ConfigContainer builder = ConfigContainer.copyOf(new JSONObject(configContainer1FetchedConfigs.toString()));

        // map1 and map2 hold per-key Map values from the activated and fetched containers; a key
        // counts as changed if only one side has an entry or the two entries are not equal.
        HashMap map1 = configContainer.b();
        HashMap map2 = configContainer1.b();

        // Collect keys whose values or metadata differ between the activated and the fetched config
        HashSet hashSet = new HashSet();
        JSONObject builderContainerFetchedConfigs = configContainer.b;
        Iterator iterator1 = builderContainerFetchedConfigs.keys();

        while (iterator1.hasNext()) {
            String key = (String) iterator1.next();

            boolean hasKey = configContainer1.b.has(key);

            if (!hasKey) {
                hashSet.add(key);
                continue;
            }

            // A key present on both sides is flagged as soon as its values differ; the checks
            // after this run only for keys whose values are equal.
            if (!builderContainerFetchedConfigs.get(key).equals(configContainer1.b.get(key))) {
                hashSet.add(key);
                continue;
            }

            JSONObject builderContainerInstanceConfigs = configContainer.e;

            // A key with an entry in e on only one side is flagged; when both sides have one, the
            // two are compared as JSON text.
            if (builderContainerInstanceConfigs.has(key) && !configContainer1.e.has(key)
                    || !builderContainerInstanceConfigs.has(key) && configContainer1.e.has(key)) {
                hashSet.add(key);
                continue;
            }

            if (builderContainerInstanceConfigs.has(key) && configContainer1.e.has(key)
                    && !builderContainerInstanceConfigs.getJSONObject(key).toString().equals(configContainer1.e.getJSONObject(key).toString())) {
                hashSet.add(key);
                continue;
            }

            if (map1.containsKey(key) != map2.containsKey(key)) {
                hashSet.add(key);
                continue;
            }

            if (map1.containsKey(key) && map2.containsKey(key)) {
                if (!((Map) map1.get(key)).equals(map2.get(key))) {
                    hashSet.add(key);
                    continue;
                }
            }

            // A key that reaches this line passed every check, so it is dropped from the copy;
            // fetched keys the activated config lacks are never visited by this loop and stay in
            // the copy.
            JSONObject builderContainerConfigs = builder.b;
            builderContainerConfigs.remove(key);
        }

        // Keys left in the copy exist only in the fetched config
        JSONObject builderContainer = builder.b;
        Iterator iterator2 = builderContainer.keys();

        while (iterator2.hasNext()) {
            String addedKeysToSet = (String) iterator2.next();
            hashSet.add(addedKeysToSet);
        }

        // An empty set means the fetched config matched the activated one in every check, so
        // listeners are not called with an empty update.
        if (hashSet.isEmpty()) {
            return Tasks.forResult(null);
        }

        ConfigUpdate configUpdate = ConfigUpdate.create(hashSet);

        // Listeners run while this thread holds configAutoFetch's monitor, so configAutoFetch.a is
        // iterated under the same lock as any other code synchronizing on that object, and each
        // onUpdate call happens inside the lock.
        synchronized (configAutoFetch) {
            Iterator listeners = configAutoFetch.a.iterator();
            while (listeners.hasNext()) {
                ((ConfigUpdateListener) listeners.next()).onUpdate(configUpdate);
            }
        }

        return Tasks.forResult(null);
    }
}
