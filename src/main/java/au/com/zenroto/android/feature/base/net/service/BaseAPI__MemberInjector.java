/*
 * Fills the fields shared by BaseAPI subclasses, including context, endpoint adapter, network
 * checker, analytics, Gson, API preferences, cache transformer, DataDome SDK builder, logger and
 * app-config manager. The PostAPI and ExternalAPI injectors call it before setting their own
 * members.
 */
package au.com.zenroto.android.feature.base.net.service;

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.cache.Cacheable;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseAPI__MemberInjector implements MemberInjector<BaseAPI> {
  @Override
  public void inject(BaseAPI target, Scope scope) {
    // Here context is requested as Application, not as the plain Context other injectors use, so
    // the scope needs an Application binding.
    target.context = scope.getInstance(android.app.Application.class);
    target.endpointAdapter = scope.getInstance(EndpointAdapter.class);
    target.networkMonitor = scope.getInstance(au.com.zenroto.android.feature.base.helper.NetworkChecker.class);
    target.analyticsManager = scope.getInstance(au.com.zenroto.android.feature.analytics.data.IAnalyticsManager.class);
    target.gson = scope.getInstance(com.google.gson.Gson.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    target.cacheResultTransformer = scope.getInstance(Cacheable.CacheResultTransformer.class);
    // The field receives the SDK's Builder, not a built SDK object.
    target.dataDomeSDK = scope.getInstance(co.datadome.sdk.DataDomeSDK.Builder.class);
    target.logger = scope.getInstance(au.com.zenroto.android.feature.logging.data.ILogger.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
  }
}
