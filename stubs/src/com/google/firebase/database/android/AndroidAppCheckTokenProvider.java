// Stand-in for Firebase Realtime Database's App Check token provider (firebase-database, not
// served here): holds the App Check provider once it is available.
package com.google.firebase.database.android;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;

import java.util.concurrent.atomic.AtomicReference;

public class AndroidAppCheckTokenProvider {

  /** The App Check provider, once available. */
  public final AtomicReference<InteropAppCheckTokenProvider> internalAppCheck = new AtomicReference<>();
}
