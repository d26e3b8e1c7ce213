package au.com.zenroto.android.feature.appconfig.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates AppConfigManager through Toothpick. It resolves the root scope and calls the no-argument
 * constructor. It then lets AppConfigManager__MemberInjector set all six dependencies from that
 * root scope. The scope and singleton flags mark the result for reuse within the root scope.
 */
public final class AppConfigManager__Factory implements Factory<au.com.zenroto.android.feature.appconfig.service.AppConfigManager> {

  private MemberInjector<au.com.zenroto.android.feature.appconfig.service.AppConfigManager> memberInjector = new au.com.zenroto.android.feature.appconfig.service.AppConfigManager__MemberInjector();

  @Override public au.com.zenroto.android.feature.appconfig.service.AppConfigManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.appconfig.service.AppConfigManager instance = new au.com.zenroto.android.feature.appconfig.service.AppConfigManager();
    // Field injection runs only after the constructor, so the constructor itself cannot rely on
    // the fields set here.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  /**
   * Returns the root scope, so a request from any child scope lands at the root.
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
