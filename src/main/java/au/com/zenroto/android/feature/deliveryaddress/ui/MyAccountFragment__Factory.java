/*
 * Toothpick factory that builds MyAccountFragment with its no-argument constructor and then
 * injects its fields. getTargetScope returns the scope it is given, so injection draws from the
 * caller's own scope. Every annotation query answers false, so the fragment is declared neither
 * scoped, singleton nor releasable.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountFragment__Factory implements Factory<MyAccountFragment> {
  /**
   * One member injector per factory, reused for every fragment it creates.
   */
  private MemberInjector<MyAccountFragment> memberInjector = new MyAccountFragment__MemberInjector();

  @Override
  public MyAccountFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MyAccountFragment myAccountFragment = new MyAccountFragment();
    memberInjector.inject(myAccountFragment, targetScope);
    return myAccountFragment;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
