/*
 * Fills a HeightRequirementFragment from a Toothpick scope. The BaseFragment injector sets the
 * inherited fields first, then the DeliveryPreferencesManager is assigned directly to a
 * package-visible field. An exception in the base step leaves that manager unset.
 */
package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class HeightRequirementFragment__MemberInjector implements MemberInjector<HeightRequirementFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(HeightRequirementFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.deliveryPreferencesManager = (DeliveryPreferencesManager) scope.getInstance(DeliveryPreferencesManager.class);
  }
}
