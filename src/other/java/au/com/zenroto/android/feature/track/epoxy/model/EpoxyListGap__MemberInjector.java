/*
 * Fills the gap model's two injected fields from a Toothpick scope. Both lookups are by class, so
 * the scope must be able to supply a credential store and a track manager.
 */
package au.com.zenroto.android.feature.track.epoxy.model;

import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.track.service.TrackManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EpoxyListGap__MemberInjector implements MemberInjector<EpoxyListGap> {
  @Override
  public void inject(final EpoxyListGap target, final Scope scope) {
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.trackManager = scope.getInstance(TrackManager.class);
  }
}
