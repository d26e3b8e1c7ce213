package au.com.zenroto.android.feature.deliveryaddress.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class QacManager__Factory implements Factory<au.com.zenroto.android.feature.deliveryaddress.service.QacManager> {
  private MemberInjector<au.com.zenroto.android.feature.deliveryaddress.service.QacManager> memberInjector = new au.com.zenroto.android.feature.deliveryaddress.service.QacManager__MemberInjector();

  @Override public au.com.zenroto.android.feature.deliveryaddress.service.QacManager createInstance(Scope scope) {
    // Root scope is used whichever scope asked, so one QacManager is shared application-wide.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.deliveryaddress.service.QacManager qacManager = new au.com.zenroto.android.feature.deliveryaddress.service.QacManager();
    // Fields are set after the no-arg constructor, so the constructor must not use api or
    // apiPrefs.
    memberInjector.inject(qacManager, targetScope);
    return qacManager;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasSingletonAnnotation() {
    // With root targeting, repeated requests return the same instance.
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
