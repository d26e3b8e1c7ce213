/*
 * Builds an AccountCredentialsHelper for Toothpick by taking its two constructor dependencies, a
 * credential store and a QR code utility, from the given scope and passing them in that order.
 * Every annotation flag returns false, so the factory declares no singleton, releasable or scope
 * rule for the helper.
 */
package au.com.zenroto.android.feature.accountdetails;

import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountCredentialsHelper__Factory implements Factory<AccountCredentialsHelper> {

  @Override
  public AccountCredentialsHelper createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    APCredentialStore credentialStore = targetScope.getInstance(APCredentialStore.class);
    QRCodeUtil qrCodeUtil = targetScope.getInstance(QRCodeUtil.class);
    return new AccountCredentialsHelper(credentialStore, qrCodeUtil);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies are resolved in the caller's own scope rather than a parent or named scope.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
