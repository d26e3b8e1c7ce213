/*
 * Injects a LocationAutoCompleteFragment. BaseFragment's injector fills the inherited fields
 * first. The fragment then gets three fields from the same scope: an address auto-complete
 * manager, the system InputMethodManager and a NetworkChecker.
 */
package au.com.zenroto.android.feature.locations;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.helper.NetworkChecker;
import au.com.zenroto.android.feature.locations.service.GooglePlacesAddressAutoCompleteManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAutoCompleteFragment__MemberInjector implements MemberInjector<LocationAutoCompleteFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(LocationAutoCompleteFragment target, Scope scope) {
    // Base fields come first, so the inherited state is in place before the three fragment fields
    // are set.
    this.superMemberInjector.inject(target, scope);
    target.addressAutoCompleteManager = scope.getInstance(GooglePlacesAddressAutoCompleteManager.class);
    // The InputMethodManager is obtained from the scope rather than from the system, so the scope
    // must have a binding for it or this lookup fails.
    target.imm = scope.getInstance(InputMethodManager.class);
    target.networkMonitor = scope.getInstance(NetworkChecker.class);
  }
}
