/*
 * Injects a PasswordRegistrationFragment in two steps. The BaseFragment injector fills the
 * inherited fields first, and then the fragment's own focus-change listener is set from the same
 * scope.
 */
package au.com.zenroto.android.feature.onereg.registration.view;

import android.view.View;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordRegistrationFragment__MemberInjector implements MemberInjector<PasswordRegistrationFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(PasswordRegistrationFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // The lookup uses the platform interface type, so the fragment receives whatever the scope
    // binds to View.OnFocusChangeListener.
    target.onFocusChangeListener = scope.getInstance(View.OnFocusChangeListener.class);
  }
}
