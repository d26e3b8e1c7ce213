/*
 * Provides DBMigrationV0toV1 from the root scope. It builds the object with a plain constructor
 * and runs no member injection. The flags mark the type as scope- and singleton-annotated.
 */
package au.com.zenroto.android.feature.track.migrate.data.database;

import toothpick.Factory;
import toothpick.Scope;

public final class DBMigrationV0toV1__Factory implements Factory<DBMigrationV0toV1> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public DBMigrationV0toV1 createInstance(Scope scope) {
    return new DBMigrationV0toV1();
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
