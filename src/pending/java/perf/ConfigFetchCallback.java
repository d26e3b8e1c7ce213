/*
 * Acts as both the success and failure listener for a Play services Task of Boolean. Success
 * passes the held manager and the result to the static RemoteConfigManager.b. Failure passes the
 * manager and the exception to RemoteConfigManager.a.
 */
package perf;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class ConfigFetchCallback implements OnSuccessListener<Boolean>, OnFailureListener {
    public final RemoteConfigManager manager;

    public ConfigFetchCallback(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        RemoteConfigManager.a(this.manager, e);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Boolean bool) {
        // The boxed Boolean is handed over as received, so a null task result reaches b as null.
        RemoteConfigManager.b(this.manager, bool);
    }
}
