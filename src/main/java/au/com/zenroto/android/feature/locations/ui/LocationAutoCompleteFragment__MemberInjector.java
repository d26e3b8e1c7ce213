/*
 * Injects a LocationAutoCompleteFragment. BaseFragment's injector fills the inherited fields
 * first, then the autocomplete manager, the InputMethodManager and the NetworkChecker are each
 * looked up by class in the same scope and assigned.
 */
package au.com.zenroto.android.feature.locations.ui;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.base.helper.NetworkChecker;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.locations.data.GooglePlacesAddressAutoCompleteManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member Injector that injects the dependencies for LocationAutoCompleteFragment
 */
public final class LocationAutoCompleteFragment__MemberInjector implements MemberInjector<LocationAutoCompleteFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(LocationAutoCompleteFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);

    target.addressAutoCompleteManager = (GooglePlacesAddressAutoCompleteManager) scope.getInstance(GooglePlacesAddressAutoCompleteManager.class);
    // The InputMethodManager is taken from the scope like the other fields, so the instance the
    // fragment uses is whatever the scope binds for that class.
    target.imm = (InputMethodManager) scope.getInstance(InputMethodManager.class);
    target.networkMonitor = (NetworkChecker) scope.getInstance(NetworkChecker.class);
  }
}
