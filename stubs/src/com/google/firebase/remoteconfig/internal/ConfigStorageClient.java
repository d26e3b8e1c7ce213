// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// The file a config container is stored in.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public class ConfigStorageClient {

  /** The app. */
  public final Context context;
  /** The file name, in the app's files. */
  public final String fileName;

  public ConfigStorageClient(Context context, String fileName) {
    this.context = context;
    this.fileName = fileName;
  }
}
