/*
 * Assembles a GoogleTimeZoneManager from three dependencies looked up in the requesting scope:
 * ApiPrefs, ExternalAPI and SystemWrapper. getTargetScope returns the scope unchanged and all five
 * annotation flags are false, so the manager is not pinned to a particular scope and each
 * createInstance call constructs a new one.
 */
package au.com.zenroto.android.feature.locations.data;

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.helper.system.SystemWrapper;
import au.com.zenroto.android.feature.base.net.service.ExternalAPI;

import toothpick.Factory;
import toothpick.Scope;

public final class GoogleTimeZoneManager__Factory implements Factory<GoogleTimeZoneManager> {
  @Override
  @SuppressWarnings("unchecked")
  public GoogleTimeZoneManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ApiPrefs apiPrefs = targetScope.getInstance(ApiPrefs.class);
    ExternalAPI externalAPI = targetScope.getInstance(ExternalAPI.class);
    SystemWrapper systemWrapper = targetScope.getInstance(SystemWrapper.class);
    // The argument order must match the constructor, prefs then external API then system wrapper;
    // the three types differ, so a swap fails to compile.
    GoogleTimeZoneManager googleTimeZoneManager = new GoogleTimeZoneManager(apiPrefs, externalAPI, systemWrapper);
    return googleTimeZoneManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
