package au.com.zenroto.android.feature.authentication.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.authentication.service.AuthManager> {
  @Override public void inject(au.com.zenroto.android.feature.authentication.service.AuthManager target, Scope scope) {
    // Each field is assigned straight from the scope, so all five must stay non-private in
    // AuthManager and are unset until this method returns.
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    target.wearCommunicationHelper = scope.getInstance(au.com.zenroto.android.feature.wear.base.service.WearSyncHelper.class);
    target.cssoCredentialStore = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore.class);
    target.cachedResponseSharePreference = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference.class);
    target.appPreferences = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.AppPreferences.class);
  }
}
