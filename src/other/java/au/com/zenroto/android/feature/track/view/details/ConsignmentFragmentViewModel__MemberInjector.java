/*
 * Sets the credential store and local app config manager fields of an already built
 * ConsignmentFragmentViewModel. Both are looked up in the scope the caller passes in, with
 * Toothpick falling back to parent scopes.
 */
package au.com.zenroto.android.feature.track.view.details;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ConsignmentFragmentViewModel__MemberInjector implements MemberInjector<ConsignmentFragmentViewModel> {
  @Override
  public void inject(ConsignmentFragmentViewModel target, Scope registry) {
    target.credentialStore = registry.getInstance(APCredentialStore.class);
    target.appConfigManager = registry.getInstance(ILocalAppConfigManager.class);
  }
}
