/*
 * Supplies a new EndpointAdapter for each request in the asking scope, built with its no-argument
 * constructor and with nothing injected.
 */
package au.com.zenroto.android.feature.base.net.service;

import toothpick.Factory;
import toothpick.Scope;

public final class EndpointAdapter__Factory implements Factory<EndpointAdapter> {
  @Override
  public EndpointAdapter createInstance(Scope scope) {
    return
        new EndpointAdapter()
    ;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Not a singleton, so each BaseAPI injection receives its own adapter.
    return false;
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
    return false;
  }
}
