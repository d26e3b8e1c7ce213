/*
 * Toothpick injector that fills an EpoxyListGap's credentialStore and trackManager fields by
 * asking the given scope for an APCredentialStore and a TrackManager instance.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.track.data.TrackManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EpoxyListGap__MemberInjector implements MemberInjector<EpoxyListGap> {
  @Override
  public void inject(EpoxyListGap target, Scope scope) {
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.trackManager = scope.getInstance(TrackManager.class);
  }
}
