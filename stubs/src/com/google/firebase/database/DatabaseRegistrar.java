// Stand-in for the component registrar of Firebase Realtime Database (firebase-database, not
// served here), plain: there is no Realtime Database here.
package com.google.firebase.database;

import com.google.firebase.components.ComponentContainer;

public final class DatabaseRegistrar {

  private DatabaseRegistrar() {
  }

  /** Makes the database component: a bare object, as there is no database. */
  public static Object a(ComponentContainer container) {
    return new Object();
  }
}
