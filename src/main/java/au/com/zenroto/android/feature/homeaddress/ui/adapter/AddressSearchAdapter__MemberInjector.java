/*
 * Sets an AddressSearchAdapter's three injected fields from one Toothpick scope: the address
 * search manager, ApiPrefs and the context. There is no superclass injector, so only these fields
 * are filled.
 */
package au.com.zenroto.android.feature.homeaddress.ui.adapter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * This class is responsible for injecting members marked with @Inject annotation.
 */
public final class AddressSearchAdapter__MemberInjector implements MemberInjector<AddressSearchAdapter> {
  @Override
  public void inject(AddressSearchAdapter target, Scope scope) {
    target.ameManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.data.AddressSearchManager.class);
    target.apiPrefs = scope.getInstance(au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs.class);
    // The context field receives the Application instance bound in the scope.
    target.context = scope.getInstance(android.app.Application.class);
  }
}
