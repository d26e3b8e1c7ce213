/*
 * Fills the dependency fields of a FindLocationDetailsActivity from a Toothpick scope. inject
 * first runs the BaseActivity injector on the same target and scope, so inherited fields are set
 * before this activity's own seven fields. Each of the seven is then looked up in the scope by its
 * class and assigned in turn.
 */
package au.com.zenroto.android.feature.locations.ui;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.helper.format.DateUtil;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager;
import au.com.zenroto.android.feature.deliveryaddress.data.CollectionPointSearchManager;
import au.com.zenroto.android.feature.locations.data.GoogleTimeZoneManager;
import au.com.zenroto.android.feature.locations.data.LocationSearchManager;
import au.com.zenroto.android.feature.locations.ui.util.LocationPointHoursUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member Injector that injects the dependencies for FindLocationDetailsActivity
 */
public final class FindLocationDetailsActivity__MemberInjector implements MemberInjector<FindLocationDetailsActivity> {
  /**
   * One BaseActivity injector is created with each instance of this class and reused on every
   * call. It covers the fields BaseActivity declares, so this class only assigns the subclass's
   * fields.
   */
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(FindLocationDetailsActivity target, Scope scope) {
    // If the base injector throws, no subclass field is set.
    superMemberInjector.inject(target, scope);

    // Each lookup is keyed by class alone, with no name qualifier, and each cast matches the class
    // requested.
    target.timeZoneManager = (GoogleTimeZoneManager) scope.getInstance(GoogleTimeZoneManager.class);
    target.collectionPointSearchManager = (CollectionPointSearchManager) scope.getInstance(CollectionPointSearchManager.class);
    target.addressBookManager = (AddressBookManager) scope.getInstance(AddressBookManager.class);
    target.locationSearchManager = (LocationSearchManager) scope.getInstance(LocationSearchManager.class);
    target.locationPointHoursUtil = (LocationPointHoursUtil) scope.getInstance(LocationPointHoursUtil.class);
    target.credentialStore = (APCredentialStore) scope.getInstance(APCredentialStore.class);
    target.dateUtil = (DateUtil) scope.getInstance(DateUtil.class);
  }
}
