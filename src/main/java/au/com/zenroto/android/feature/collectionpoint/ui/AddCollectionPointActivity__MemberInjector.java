/*
 * Injects AddCollectionPointActivity. The BaseActivity injector runs first on the same scope. Then
 * the dispatch manager, address book manager, EV manager and address book cache manager are each
 * fetched from that scope. Because the base step runs first, inherited fields are set before this
 * class's own.
 */
package au.com.zenroto.android.feature.collectionpoint.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager;
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookCacheManager;
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager;
import au.com.zenroto.android.feature.ev.data.EVManager;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for AddCollectionPointActivity
public final class AddCollectionPointActivity__MemberInjector implements MemberInjector<AddCollectionPointActivity> {
  /**
   * A single base injector is held per instance and reused on every inject call.
   */
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override 
  public void inject(AddCollectionPointActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
    target.addressBookManager = scope.getInstance(AddressBookManager.class);
    target.evManager = scope.getInstance(EVManager.class);
    target.addressBookCacheManager = scope.getInstance(AddressBookCacheManager.class);
  }
}
