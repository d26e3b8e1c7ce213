/*
 * Sets a WearTrackMapper's qrCodeUtil and credentialStore by looking up each type in the scope
 * passed to inject. The fields are written directly, so they cannot be private.
 */
package au.com.zenroto.android.feature.track.data.util;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WearTrackMapper__MemberInjector implements MemberInjector<WearTrackMapper> {
	@Override
	public void inject(WearTrackMapper target, Scope scope) {
		target.qrCodeUtil = scope.getInstance(QRCodeUtil.class);
		target.credentialStore = scope.getInstance(APCredentialStore.class);
	}
}
