/*
 * Provides DBMigrationV0toV1 as a root-scoped singleton: getTargetScope returns the root scope,
 * and the scope and singleton flags are true.
 */
package au.com.zenroto.android.feature.track.migrate;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DBMigrationV0toV1__Factory implements Factory<DBMigrationV0toV1> {

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  @SuppressWarnings("unchecked")
  public DBMigrationV0toV1 createInstance(Scope scope) {
    // The object needs no injected fields, so createInstance neither resolves the target scope nor
    // runs a member injector; it only calls the constructor.
    DBMigrationV0toV1 dBMigrationV0toV1 = new DBMigrationV0toV1();

    return dBMigrationV0toV1;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
