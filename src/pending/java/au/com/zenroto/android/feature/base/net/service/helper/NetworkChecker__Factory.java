package au.com.zenroto.android.feature.base.net.service.helper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NetworkChecker__Factory implements Factory<au.com.zenroto.android.feature.base.net.service.helper.NetworkChecker> {
  private MemberInjector<au.com.zenroto.android.feature.base.net.service.helper.NetworkChecker> memberInjector = new au.com.zenroto.android.feature.base.net.service.helper.NetworkChecker__MemberInjector();

  @Override public au.com.zenroto.android.feature.base.net.service.helper.NetworkChecker createInstance(Scope scope) {
    // Root scope is used whichever scope asked, so one checker serves the whole application.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.net.service.helper.NetworkChecker networkChecker = new au.com.zenroto.android.feature.base.net.service.helper.NetworkChecker();
    // Fields are set after construction, so the constructor must not use the system managers.
    memberInjector.inject(networkChecker, targetScope);
    return networkChecker;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasSingletonAnnotation() {
    // With root targeting, the same instance is returned on every request.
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
