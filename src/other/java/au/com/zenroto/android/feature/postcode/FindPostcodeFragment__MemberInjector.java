/*
 * Fills a FindPostcodeFragment's injected fields from a Toothpick scope.
 * BaseFragment__MemberInjector handles the inherited fields first, then this injector sets the
 * input method manager and the BranchLocationManager.
 */
package au.com.zenroto.android.feature.postcode;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.postcode.service.BranchLocationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector dedicated to class au.com.zenroto.android.feature.postcode.FindPostcodeFragment.
 * It allows to inject members of an already created instance of
 * class au.com.zenroto.android.feature.postcode.FindPostcodeFragment.
 */
public final class FindPostcodeFragment__MemberInjector implements MemberInjector<FindPostcodeFragment> {

  /**
   * One base injector is created per instance of this injector and reused on every inject call.
   */
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(FindPostcodeFragment target, Scope scope) {
    // Skipping this call would leave every field that BaseFragment__MemberInjector sets unset on
    // the fragment.
    superMemberInjector.inject(target, scope);
    target.imm = scope.getInstance(InputMethodManager.class);
    target.mgr = scope.getInstance(BranchLocationManager.class);
  }
}
