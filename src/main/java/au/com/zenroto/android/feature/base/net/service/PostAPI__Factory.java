/*
 * Creates the PostAPI singleton in the root scope by calling its no-argument constructor and then
 * PostAPI__MemberInjector. Because the singleton resolves everything from the root scope, its
 * dependencies, including the unscoped Auth0HeadersInterceptor, are the ones the root scope
 * supplies.
 */
package au.com.zenroto.android.feature.base.net.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PostAPI__Factory implements Factory<PostAPI> {
  private MemberInjector<PostAPI> memberInjector = new PostAPI__MemberInjector();

  @Override
  public PostAPI createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PostAPI postAPI = new PostAPI();
    // Resolved from the root scope, so the one PostAPI keeps the single interceptor created there
    // when it was built.
    memberInjector.inject(postAPI, targetScope);
    return postAPI;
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
