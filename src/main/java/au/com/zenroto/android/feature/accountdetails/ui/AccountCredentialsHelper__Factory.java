/*
 * Creates an AccountCredentialsHelper by constructor injection, taking the credential store and
 * the QR code helper from the scope that made the request. Every annotation flag is false and the
 * target scope is the incoming one. So the container builds a fresh helper on each request and
 * shares none between callers.
 */
package au.com.zenroto.android.feature.accountdetails.ui;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.helper.ui.QRCodeUtil;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountCredentialsHelper__Factory implements Factory<AccountCredentialsHelper> {
  @Override
  public AccountCredentialsHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are fetched and passed in the constructor's order: credential store first, then QR
    // code helper.
    APCredentialStore arg0 = targetScope.getInstance(APCredentialStore.class);
    QRCodeUtil arg1 = targetScope.getInstance(QRCodeUtil.class);
    AccountCredentialsHelper accountCredentialsHelper = new AccountCredentialsHelper(arg0, arg1);
    return accountCredentialsHelper;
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
