/*
 * Supplies PlayServicesUtil as a root-scope singleton, made with its no-argument constructor and
 * given no injected fields.
 */
package au.com.zenroto.android.feature.base.helper.play;

import toothpick.Factory;
import toothpick.Scope;

public final class PlayServicesUtil__Factory implements Factory<PlayServicesUtil> {
  @Override
  public PlayServicesUtil createInstance(Scope scope) {
    return
        new PlayServicesUtil()
    ;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With getTargetScope returning the root, every scope that asks receives the same instance.
    return true;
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
}
