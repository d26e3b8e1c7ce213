/*
 * Fills a HeightRequirementFragment's injected fields from a Toothpick scope. The BaseFragment
 * injector runs first for the inherited fields, then deliveryPreferencesManager is set.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.deliverypreferences.service.DeliveryPreferencesManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HeightRequirementFragment__MemberInjector implements MemberInjector<HeightRequirementFragment> {

  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(HeightRequirementFragment target, Scope scope) {
    // Inherited fields are injected before the fragment's own field, and both use the same scope.
    this.superMemberInjector.inject(target, scope);
    target.deliveryPreferencesManager = scope.getInstance(DeliveryPreferencesManager.class);
  }

}
