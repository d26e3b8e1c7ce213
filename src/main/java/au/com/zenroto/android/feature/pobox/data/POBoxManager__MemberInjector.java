package au.com.zenroto.android.feature.pobox.data;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import com.google.gson.Gson;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector class used by Toothpick to inject members into instances of {@link
 * au.com.zenroto.android.feature.pobox.data.POBoxManager}.
 * This injector does not inject members on super classes.
 */
public final class POBoxManager__MemberInjector implements MemberInjector<POBoxManager> {

  @Override
  public void inject(POBoxManager target, Scope scope) {
    // Fields are set one at a time from the given scope; if a lookup throws, fields set before it
    // stay assigned. Superclass fields are not injected here.
    target.api = scope.getInstance(PostAPI.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.gson = scope.getInstance(Gson.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }

}
