/*
 * Creates AuthorityToLeaveActivity objects in the scope that asked for them. Unlike the
 * root-scoped managers, the scope is not redirected. The scope and singleton flags are false, so
 * every call builds a fresh activity object. AuthorityToLeaveActivity__MemberInjector then fills
 * that object from the caller's scope.
 */
package au.com.zenroto.android.feature.atl;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthorityToLeaveActivity__Factory implements Factory<au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity> {

  private MemberInjector<au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity> memberInjector = new au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity__MemberInjector();

  @Override public au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity instance = new au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  /**
   * Returns the scope passed in unchanged, so dependencies come from the activity's own scope
   * chain rather than straight from the root.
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
