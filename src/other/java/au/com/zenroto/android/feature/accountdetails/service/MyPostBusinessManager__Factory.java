/*
 * Creates MyPostBusinessManager objects for Toothpick. It resolves the root scope, builds the
 * manager with its no-argument constructor, and then hands it to
 * MyPostBusinessManager__MemberInjector to fill its fields. Construction and injection both use
 * the root scope. Because the scope and singleton flags are true, Toothpick may keep the resulting
 * object for reuse instead of building a new one per request.
 */
package au.com.zenroto.android.feature.accountdetails.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyPostBusinessManager__Factory implements Factory<au.com.zenroto.android.feature.accountdetails.service.MyPostBusinessManager> {

  private MemberInjector<au.com.zenroto.android.feature.accountdetails.service.MyPostBusinessManager> memberInjector = new au.com.zenroto.android.feature.accountdetails.service.MyPostBusinessManager__MemberInjector();

  @Override public au.com.zenroto.android.feature.accountdetails.service.MyPostBusinessManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.accountdetails.service.MyPostBusinessManager instance = new au.com.zenroto.android.feature.accountdetails.service.MyPostBusinessManager();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  /**
   * Every request is redirected to the root scope, regardless of the child scope it came from.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
