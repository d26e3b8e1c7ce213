/*
 * Injects ViewAddressFragment from a Toothpick scope. The BaseFragment injector runs first, then
 * the consumer details manager is fetched by type.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ViewAddressFragment__MemberInjector implements MemberInjector<ViewAddressFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(ViewAddressFragment target, Scope scope) {
    // The superclass injector runs first so inherited fields are filled before this class's single
    // lookup.
    this.superMemberInjector.inject(target, scope);
    target.consumerDetailsManager = scope.getInstance(ConsumerDetailsManager.class);
  }
}
