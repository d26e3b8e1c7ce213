/*
 * Builds an AccountDetailsUiContainer for Toothpick by resolving six constructor dependencies from
 * the given scope: the Application, the consumer details manager, the logout handler, the
 * credentials helper, the error-to-state resolver and a coroutine scope. They are passed in that
 * order. The logout handler and credentials helper have factories of their own in this package. No
 * flag declares a singleton, releasable or scope rule.
 */
package au.com.zenroto.android.feature.accountdetails;

import android.app.Application;

import au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager;
import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountDetailsUiContainer__Factory implements Factory<AccountDetailsUiContainer> {

  @Override
  public AccountDetailsUiContainer createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    Application app = targetScope.getInstance(Application.class);
    ConsumerDetailsManager consumerDetailsManager = targetScope.getInstance(ConsumerDetailsManager.class);
    AccountLogoutHandler accountLogoutHandler = targetScope.getInstance(AccountLogoutHandler.class);
    AccountCredentialsHelper accountCredentialsHelper = targetScope.getInstance(AccountCredentialsHelper.class);
    ErrorToStateResolver errorToStateResolver = targetScope.getInstance(ErrorToStateResolver.class);
    // The coroutine scope is requested under the name "ViewModelCoroutineScope". The scope must
    // therefore hold a CoroutineScope binding with exactly that name, because an unnamed
    // CoroutineScope binding does not satisfy this lookup.
    CoroutineScope vmScope = targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    return new AccountDetailsUiContainer(app, consumerDetailsManager, accountLogoutHandler, accountCredentialsHelper, errorToStateResolver, vmScope);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
