// Stand-in for Google Play services Awareness (play-services-awareness, not served here). The
// device's context sensing is not rebuilt:
// fences to add and remove.
package com.google.android.gms.awareness.fence;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FenceUpdateRequest {

  /** Fences to add: key to the intent sent when its state changes. */
  public final Map<String, PendingIntent> additions;
  /** Keys of fences to remove. */
  public final List<String> removals;

  private FenceUpdateRequest(Map<String, PendingIntent> additions, List<String> removals) {
    this.additions = additions;
    this.removals = removals;
  }

  public static final class Builder {
    private final Map<String, PendingIntent> additions = new HashMap<>();
    private final List<String> removals = new ArrayList<>();

    public Builder addFence(String fenceKey, AwarenessFence fence, PendingIntent intent) {
      // The fence is dropped; Awareness keeps it as the condition that decides when the intent is
      // sent.
      additions.put(fenceKey, intent);
      return this;
    }

    public Builder removeFence(String fenceKey) {
      removals.add(fenceKey);
      return this;
    }

    public FenceUpdateRequest build() {
      return new FenceUpdateRequest(new HashMap<>(additions), new ArrayList<>(removals));
    }
  }
}
