// Stand-in for Firebase Realtime Database's auth token provider (firebase-database, not served
// here): holds the auth provider once it is available.
package com.google.firebase.database.android;

import com.google.firebase.auth.internal.InternalAuthProvider;

import java.util.concurrent.atomic.AtomicReference;

public class AndroidAuthTokenProvider {

  /** The auth provider, once available. */
  public final AtomicReference<InternalAuthProvider> internalAuth = new AtomicReference<>();
}
