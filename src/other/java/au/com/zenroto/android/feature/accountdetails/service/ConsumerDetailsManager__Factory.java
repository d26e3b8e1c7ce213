/*
 * Builds ConsumerDetailsManager instances for Toothpick. createInstance first swaps the requesting
 * scope for its root scope, then calls the no-argument constructor. It then fills the new object's
 * fields through ConsumerDetailsManager__MemberInjector using that same root scope. The flag
 * methods report a scope annotation and a singleton annotation, which Toothpick reads when
 * deciding whether to reuse one instance.
 */
package au.com.zenroto.android.feature.accountdetails.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsumerDetailsManager__Factory implements Factory<au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager> {

  private MemberInjector<au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager> memberInjector = new au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager__MemberInjector();

  @Override public au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager instance = new au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  /**
   * Ignores which scope asked and always answers with its root, so the instance and its
   * dependencies are tied to the root scope.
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
