/*
 * Builds the terms-and-conditions manager for the Toothpick injector in the root scope, from an
 * API service, a local app-config manager and a Context. It reports the class as a singleton, so
 * one instance is shared.
 */
package au.com.zenroto.android.feature.solriria.termsofuse.data;

import android.content.Context;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.Factory;
import toothpick.Scope;

public final class TermsAndConditionsManager__Factory implements Factory<TermsAndConditionsManager> {

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving against the root scope means every dependency below must be obtainable there;
    // bindings made only in child scopes are not visible from it.
    return scope.getRootScope();
  }

  @Override
  public TermsAndConditionsManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PostAPI postAPI = targetScope.getInstance(PostAPI.class);
    ILocalAppConfigManager iLocalAppConfigManager = targetScope.getInstance(ILocalAppConfigManager.class);
    Context context = targetScope.getInstance(Context.class);
    return new TermsAndConditionsManager(postAPI, iLocalAppConfigManager, context);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
