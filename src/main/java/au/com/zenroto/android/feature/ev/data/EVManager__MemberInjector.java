/*
 * Assigns EVManager's four collaborators from the scope: PostAPI, a DigitalIdResponseHelper,
 * ApiPrefs and the local app config manager. Each is looked up by its class in the scope given,
 * which is the root scope when EVManager__Factory calls this injector.
 */
package au.com.zenroto.android.feature.ev.data;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EVManager__MemberInjector implements MemberInjector<EVManager> {

  @Override
  public void inject(EVManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
    target.digitalIdResponseHelper = scope.getInstance(DigitalIdResponseHelper.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    target.localAppConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
