/*
 * Builds an AccountDetailsUiContainer for the Toothpick injection library by pulling each of its
 * six constructor arguments from the given scope. getTargetScope returns the scope unchanged and
 * all five flag methods return false. Nothing here ties the result to one scope or marks it as a
 * singleton, so each call builds a new container in the caller's scope.
 */
package au.com.zenroto.android.feature.accountdetails.ui.screen;

import android.app.Application;

import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager;
import au.com.zenroto.android.feature.accountdetails.ui.AccountCredentialsHelper;
import au.com.zenroto.android.feature.accountdetails.ui.AccountLogoutHandler;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountDetailsUiContainer__Factory implements Factory<AccountDetailsUiContainer> {
    @Override
    public AccountDetailsUiContainer createInstance(Scope scope) {
        // getTargetScope returns its argument here, so this reassignment keeps the caller's scope.
        scope = getTargetScope(scope);
        // Arguments are fetched in constructor order. The CoroutineScope is requested under the
        // name ViewModelCoroutineScope, so only a binding registered with that exact name matches
        // it, and an unnamed CoroutineScope binding is not used.
        return new AccountDetailsUiContainer(scope.getInstance(Application.class),
                scope.getInstance(ConsumerDetailsManager.class),
                scope.getInstance(AccountLogoutHandler.class),
                scope.getInstance(AccountCredentialsHelper.class),
                scope.getInstance(ErrorToStateResolver.class),
                scope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope"));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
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

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
}
