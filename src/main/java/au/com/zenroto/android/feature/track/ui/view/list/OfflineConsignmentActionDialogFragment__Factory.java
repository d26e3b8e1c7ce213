/*
 * Toothpick factory for OfflineConsignmentActionDialogFragment. createInstance builds the dialog
 * fragment with its no-argument constructor and passes it to the paired member injector. Every
 * annotation flag returns false, so the fragment is tied to no scope and is not a singleton.
 */
package au.com.zenroto.android.feature.track.ui.view.list;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OfflineConsignmentActionDialogFragment__Factory implements Factory<OfflineConsignmentActionDialogFragment> {
  private MemberInjector<OfflineConsignmentActionDialogFragment> memberInjector = new OfflineConsignmentActionDialogFragment__MemberInjector();

  @Override
  public OfflineConsignmentActionDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OfflineConsignmentActionDialogFragment offlineConsignmentActionDialogFragment = new OfflineConsignmentActionDialogFragment();
    // Injection runs before the fragment is returned, so its webBrowserLauncher and
    // analyticsManager fields are already set when the caller receives it.
    memberInjector.inject(offlineConsignmentActionDialogFragment, targetScope);
    return offlineConsignmentActionDialogFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
