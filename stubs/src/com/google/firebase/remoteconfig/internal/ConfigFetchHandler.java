// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// Fetches config from the Remote Config server: there is none here, so a fetch finds nothing new.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {

  /** The HTTP status codes after which a fetch is throttled. */
  public static final int[] k = {429, 502, 503, 504};

  /** Runs fetches. */
  public final Executor executor;
  /** Where fetched containers go. */
  public final ConfigCacheClient fetchedConfigsCache;
  /** The fetch status preferences. */
  public final ConfigSharedPrefsClient frcSharedPrefs;

  public ConfigFetchHandler(Executor executor, ConfigCacheClient cache, ConfigSharedPrefsClient prefs) {
    this.executor = executor;
    fetchedConfigsCache = cache;
    frcSharedPrefs = prefs;
  }

  /** Fetches from the server: nothing changed on the server, as there is none. */
  public FetchResponse fetchFromBackend(String installationId, String authToken, Date fetchTime,
      Map<String, String> customSignals) throws FirebaseRemoteConfigException {
    return new FetchResponse(FetchResponse.BACKEND_HAS_NO_UPDATES, null);
  }

  /** Fetches when the cache is older than minimumAge seconds: it answers the same way. */
  public Task<FetchResponse> fetchIfCacheExpiredAndNotThrottled(Task<?> cached, long minimumAge, Map<String, String> customSignals) {
    // Every argument is ignored and the task is already complete: the real handler first checks
    // the cache age and throttling, while here the answer is always no updates.
    return Tasks.forResult(new FetchResponse(FetchResponse.BACKEND_HAS_NO_UPDATES, null));
  }

  public static class FetchResponse {
    static final int BACKEND_HAS_NO_UPDATES = 1;

    /** 0 when new configs were fetched. */
    public final int status;
    /** The fetched configs. */
    public final ConfigContainer fetchedConfigs;

    public FetchResponse(int status, ConfigContainer configs) {
      this.status = status;
      fetchedConfigs = configs;
    }
  }
}
