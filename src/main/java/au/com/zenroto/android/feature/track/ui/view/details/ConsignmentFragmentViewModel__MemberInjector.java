/*
 * Sets the credential store and the local app-config manager on an existing
 * ConsignmentFragmentViewModel, taking both from the given scope.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsignmentFragmentViewModel__MemberInjector implements MemberInjector<ConsignmentFragmentViewModel> {
  @Override
  public void inject(ConsignmentFragmentViewModel target, Scope scope) {
    // The view model is not constructed here, so whoever creates it must call inject before
    // reading these fields.
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
