package au.com.zenroto.android.feature.pobox.service;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import com.google.gson.Gson;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector dedicated to class au.com.zenroto.android.feature.pobox.service.POBoxManager.
 * It allows to inject members of an already created instance of
 * class au.com.zenroto.android.feature.pobox.service.POBoxManager.
 */
public final class POBoxManager__MemberInjector implements MemberInjector<POBoxManager> {

  @Override
  public void inject(POBoxManager target, Scope scope) {
    // Fields are set only after the constructor returns, so they are still null inside
    // POBoxManager's constructor. The scope here is the root scope chosen by the factory.
    target.api = scope.getInstance(PostAPI.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.gson = scope.getInstance(Gson.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
