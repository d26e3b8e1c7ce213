/*
 * Creates an AuthorityToLeaveViewModel in the requesting scope. The view model is constructed with
 * no arguments, and AuthorityToLeaveViewModel__MemberInjector then fills its fields from that same
 * scope. Scope and singleton flags are false, so each call returns a new view model rather than a
 * shared one.
 */
package au.com.zenroto.android.feature.atl;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthorityToLeaveViewModel__Factory implements Factory<au.com.zenroto.android.feature.atl.AuthorityToLeaveViewModel> {

  private MemberInjector<au.com.zenroto.android.feature.atl.AuthorityToLeaveViewModel> memberInjector = new au.com.zenroto.android.feature.atl.AuthorityToLeaveViewModel__MemberInjector();

  @Override public au.com.zenroto.android.feature.atl.AuthorityToLeaveViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.atl.AuthorityToLeaveViewModel instance = new au.com.zenroto.android.feature.atl.AuthorityToLeaveViewModel();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  /**
   * Returns the caller's scope, not the root, so lookups start from the screen's scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
