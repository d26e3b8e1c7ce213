/*
 * Injects AddCollectionPointConfirmationFragment. It runs the BaseFragment injector on the same
 * scope, then sets consumerDetailsManager from that scope, so base fields are set before this
 * class's field.
 */
package au.com.zenroto.android.feature.collectionpoint.ui;

import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for AddCollectionPointConfirmationFragment
public final class AddCollectionPointConfirmationFragment__MemberInjector implements MemberInjector<AddCollectionPointConfirmationFragment> {
  /**
   * Built once with this injector and reused on every inject call.
   */
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override 
  public void inject(AddCollectionPointConfirmationFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.consumerDetailsManager = scope.getInstance(ConsumerDetailsManager.class);
  }
}
