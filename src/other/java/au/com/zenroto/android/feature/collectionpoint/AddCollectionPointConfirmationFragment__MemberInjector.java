/*
 * Injects an AddCollectionPointConfirmationFragment. It runs the BaseFragment member injector
 * first, then sets consumerDetailsManager from the same scope.
 */
package au.com.zenroto.android.feature.collectionpoint;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCollectionPointConfirmationFragment__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.collectionpoint.AddCollectionPointConfirmationFragment> {

  private MemberInjector<au.com.zenroto.android.feature.base.activity.BaseFragment> superMemberInjector = new au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.collectionpoint.AddCollectionPointConfirmationFragment target, Scope scope) {
    // This runs after the base injection, so inherited fields are already set by this point.
    this.superMemberInjector.inject(target, scope);
    target.consumerDetailsManager = scope.getInstance(au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager.class);
  }

}
