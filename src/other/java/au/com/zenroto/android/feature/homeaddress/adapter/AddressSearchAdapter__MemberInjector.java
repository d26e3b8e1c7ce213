/*
 * Fills an AddressSearchAdapter's search manager, API preferences and context fields from the
 * given scope. The context field receives the scope's Application binding, so it holds the
 * application context rather than an activity.
 */
package au.com.zenroto.android.feature.homeaddress.adapter;

import android.app.Application;

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.deliveryaddress.service.AddressSearchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressSearchAdapter__MemberInjector implements MemberInjector<AddressSearchAdapter> {
  @Override
  public void inject(AddressSearchAdapter target, Scope scope) {
    target.ameManager = scope.getInstance(AddressSearchManager.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    target.context = scope.getInstance(Application.class);
  }
}
