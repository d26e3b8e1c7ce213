/*
 * Creates a new ExternalAPI for each request in the asking scope and fills it through
 * ExternalAPI__MemberInjector. That injector sets the BaseAPI fields, then the signature verifier,
 * and ends by building the HTTP client.
 */
package au.com.zenroto.android.feature.base.net.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ExternalAPI__Factory implements Factory<ExternalAPI> {
  private MemberInjector<ExternalAPI> memberInjector = new ExternalAPI__MemberInjector();

  @Override
  public ExternalAPI createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ExternalAPI externalAPI = new ExternalAPI();
    // After this call the instance already has its HTTP client, because the injector calls
    // createHttpClient.
    memberInjector.inject(externalAPI, targetScope);
    return externalAPI;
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
