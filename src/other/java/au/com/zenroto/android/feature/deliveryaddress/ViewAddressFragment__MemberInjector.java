/*
 * Injects ViewAddressFragment: the BaseFragment injector fills inherited fields first, then
 * ConsumerDetailsManager is taken from the same Toothpick scope by its class.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager;
import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ViewAddressFragment__MemberInjector implements MemberInjector<ViewAddressFragment> {

  /**
   * Created once with this injector and reused for every inject call.
   */
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(ViewAddressFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.consumerDetailsManager = scope.getInstance(ConsumerDetailsManager.class);
  }
}
