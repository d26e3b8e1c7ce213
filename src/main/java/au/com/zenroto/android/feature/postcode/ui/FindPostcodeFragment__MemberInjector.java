/*
 * Injects a FindPostcodeFragment by first running BaseFragment's injector on it, then setting imm
 * and mgr from the scope.
 */
package au.com.zenroto.android.feature.postcode.ui;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.postcode.data.BranchLocationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FindPostcodeFragment__MemberInjector implements MemberInjector<FindPostcodeFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(FindPostcodeFragment target, Scope scope) {
    // The base injector runs first, so inherited fields are set before this class's own fields.
    this.superMemberInjector.inject(target, scope);
    target.imm = scope.getInstance(InputMethodManager.class);
    // BranchLocationManager goes through its own factory, which targets the root scope, so the
    // fragment gets the manager held there.
    target.mgr = scope.getInstance(BranchLocationManager.class);
  }

}
