/*
 * Creates LocalAppConfigManager for Toothpick. It resolves the root scope and constructs the
 * manager with no arguments. It then fills the fields through
 * LocalAppConfigManager__MemberInjector from that root scope. The scope and singleton flags are
 * both true, so AppConfigManager__MemberInjector and any other requester can receive one shared
 * root-level instance rather than separate copies.
 */
package au.com.zenroto.android.feature.appconfig.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocalAppConfigManager__Factory implements Factory<au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager> {

  private MemberInjector<au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager> memberInjector = new au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager__MemberInjector();

  @Override public au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager instance = new au.com.zenroto.android.feature.appconfig.service.LocalAppConfigManager();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  /**
   * Every request is answered from the root scope.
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
