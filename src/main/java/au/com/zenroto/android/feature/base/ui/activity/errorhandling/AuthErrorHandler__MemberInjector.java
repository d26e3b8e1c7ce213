/*
 * Fills the eight collaborators of an AuthErrorHandler from one scope, assigning each to a
 * package-visible field in a fixed order. If any lookup fails, the fields set before it stay set
 * and the rest stay unset.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.helper.system.SystemWrapper;
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "PMD"})
public final class AuthErrorHandler__MemberInjector implements MemberInjector<AuthErrorHandler> {

    @Override
    public void inject(AuthErrorHandler target, Scope scope) {
        target.context = scope.getInstance(Context.class);
        target.uiHandler = scope.getInstance(UIHandler.class);
        target.navigationHelper = scope.getInstance(INavigationHelper.class);
        target.credentialStore = scope.getInstance(APCredentialStore.class);
        target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
        target.system = scope.getInstance(SystemWrapper.class);
        // If this is built by LogoutUIProvider__Factory, it needs its own dependencies: a
        // LifecycleOwner, an ISessionManager and an AsyncLoadingTransformerProvider. The same
        // scope must be able to supply those as well.
        target.logoutProvider = scope.getInstance(LogoutUIProvider.class);
        target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
    }
}
