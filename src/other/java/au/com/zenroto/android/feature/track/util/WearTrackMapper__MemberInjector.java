/*
 * Sets the qrCodeUtil and credentialStore fields of a WearTrackMapper from the scope it is given.
 * Its factory passes the root scope, so both come from root bindings.
 */
package au.com.zenroto.android.feature.track.util;

import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class WearTrackMapper__MemberInjector implements MemberInjector<WearTrackMapper> {
  @Override
  public void inject(WearTrackMapper target, Scope registry) {
    target.qrCodeUtil = registry.getInstance(QRCodeUtil.class);
    target.credentialStore = registry.getInstance(APCredentialStore.class);
  }
}
