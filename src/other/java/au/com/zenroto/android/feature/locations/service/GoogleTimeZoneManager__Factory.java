/*
 * Creates GoogleTimeZoneManager through its constructor: createInstance looks up ApiPrefs,
 * ExternalAPI and SystemWrapper in the target scope and passes them in that order.
 */
package au.com.zenroto.android.feature.locations.service;

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.helper.system.SystemWrapper;
import au.com.zenroto.android.feature.base.net.service.ExternalAPI;

import toothpick.Factory;
import toothpick.Scope;

public final class GoogleTimeZoneManager__Factory implements Factory<GoogleTimeZoneManager> {
  @Override
  public GoogleTimeZoneManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ApiPrefs apiPrefs = targetScope.getInstance(au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs.class);
    ExternalAPI externalAPI = targetScope.getInstance(au.com.zenroto.android.feature.base.net.service.ExternalAPI.class);
    SystemWrapper systemWrapper = targetScope.getInstance(au.com.zenroto.android.feature.base.helper.system.SystemWrapper.class);
    return new GoogleTimeZoneManager(apiPrefs, externalAPI, systemWrapper);
  }

  /**
   * The target scope is the requesting scope, so all three bindings must be reachable from
   * whichever scope asks.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * All flags are false, so the manager is neither singleton nor scoped; each request builds a new
   * one and repeats the three lookups.
   */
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
