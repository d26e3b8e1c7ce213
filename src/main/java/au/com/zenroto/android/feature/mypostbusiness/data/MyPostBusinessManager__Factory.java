/*
 * Creates a MyPostBusinessManager for Toothpick by calling its no-argument constructor and then
 * filling its fields through MyPostBusinessManager__MemberInjector. Dependencies always come from
 * the root scope, and the scope and singleton flags report true, which marks the manager as a
 * singleton.
 */
package au.com.zenroto.android.feature.mypostbusiness.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
  "unchecked",
  "deprecation"
})
public final class MyPostBusinessManager__Factory implements Factory<MyPostBusinessManager> {
  private MemberInjector<MyPostBusinessManager> memberInjector = new MyPostBusinessManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // The root scope is used whatever scope asked, so the manager's dependencies come from the
    // application-wide scope rather than from a child scope.
    return scope.getRootScope();
  }

  @Override
  @SuppressWarnings("unchecked")
  public MyPostBusinessManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MyPostBusinessManager myPostBusinessManager = new MyPostBusinessManager();
    // Field injection has to follow construction; returning the object without this step would
    // leave api and credentialStore unset.
    memberInjector.inject(myPostBusinessManager, targetScope);
    return myPostBusinessManager;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
