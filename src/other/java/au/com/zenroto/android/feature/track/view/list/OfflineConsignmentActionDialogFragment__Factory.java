/*
 * Supplies OfflineConsignmentActionDialogFragment objects to Toothpick. It constructs each one
 * with the no-argument constructor and runs the paired member injector on it in the resolved scope
 * before returning it, so webBrowserLauncher and analyticsManager are set by the time the caller
 * sees it.
 */
package au.com.zenroto.android.feature.track.view.list;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OfflineConsignmentActionDialogFragment__Factory implements Factory<OfflineConsignmentActionDialogFragment> {
  private MemberInjector<OfflineConsignmentActionDialogFragment> memberInjector = new OfflineConsignmentActionDialogFragment__MemberInjector();

  @Override public OfflineConsignmentActionDialogFragment createInstance(Scope scope) {
    // getTargetScope hands back the caller's scope unchanged, so dependencies resolve from the
    // scope the request came from.
    Scope targetScope = getTargetScope(scope);
    OfflineConsignmentActionDialogFragment offlineConsignmentActionDialogFragment = new OfflineConsignmentActionDialogFragment();
    memberInjector.inject(offlineConsignmentActionDialogFragment, targetScope);
    return offlineConsignmentActionDialogFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so each request yields a new, unscoped instance.
   */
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
