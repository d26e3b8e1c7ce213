// Stand-in for Firebase App Check's interop provider type (firebase-appcheck-interop, not served
// here): there is no App Check here, so nothing provides one.
package com.google.firebase.appcheck.interop;

public interface InteropAppCheckTokenProvider {
}
