// Stand-in for Google Play services Awareness (play-services-awareness, not served here). The
// device's context sensing is not rebuilt:
// the client keeps the app's registered fences (per application) and sends a fence's
// PendingIntent when it is told that the fence's state changed, as the device would.
package com.google.android.gms.awareness;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class FenceClient {

  /**
   * Fences are kept only in this process's memory, per application context; Awareness registers
   * them with Google Play services, which sends their intents even when the app is not running.
   */
  private static final Map<Context, Map<String, PendingIntent>> FENCES = new WeakHashMap<>();

  private final Context app;

  FenceClient(Context context) {
    app = context.getApplicationContext();
  }

  /** Adds and removes the request's fences; always succeeds. */
  public Task<Void> updateFences(FenceUpdateRequest request) {
    synchronized (FENCES) {
      Map<String, PendingIntent> fences = fences();
      fences.keySet().removeAll(request.removals);
      fences.putAll(request.additions);
    }
    return Tasks.forResult(null);
  }

  /**
   * The device's side: the registered fence's state became state (FenceState.TRUE, FALSE or
   * UNKNOWN); its PendingIntent is sent with that state. False when no such fence is registered.
   */
  public boolean reportFenceState(String fenceKey, int state) throws PendingIntent.CanceledException {
    PendingIntent intent;
    synchronized (FENCES) {
      intent = fences().get(fenceKey);
    }
    if (intent == null) {
      return false;
    }
    Intent fillIn = new Intent();
    FenceState.put(fillIn, fenceKey, state);
    intent.send(app, 0, fillIn);
    return true;
  }

  private Map<String, PendingIntent> fences() {
    Map<String, PendingIntent> fences = FENCES.get(app);
    if (fences == null) {
      fences = new HashMap<>();
      FENCES.put(app, fences);
    }
    return fences;
  }
}
