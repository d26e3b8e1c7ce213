/*
 * Toothpick factory for MyAccountFragment: createInstance builds a fragment with the no-argument
 * constructor and fills its fields through MyAccountFragment__MemberInjector in the scope it was
 * given.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyAccountFragment__Factory implements Factory<MyAccountFragment> {

  private MemberInjector<MyAccountFragment> memberInjector = new MyAccountFragment__MemberInjector();

  @Override public MyAccountFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MyAccountFragment myAccountFragment = new MyAccountFragment();
    memberInjector.inject(myAccountFragment, targetScope);
    return myAccountFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag here returns false, so Toothpick sees no scope, singleton or releasable annotation,
   * and each createInstance call yields a new fragment.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
