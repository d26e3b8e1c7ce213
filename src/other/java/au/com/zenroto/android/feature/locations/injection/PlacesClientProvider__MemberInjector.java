/*
 * Fills the apiPrefs and context fields of a PlacesClientProvider that already exists by looking
 * up ApiPrefs and Context in the given scope.
 */
package au.com.zenroto.android.feature.locations.injection;

import android.content.Context;

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PlacesClientProvider__MemberInjector implements MemberInjector<PlacesClientProvider> {
  @Override
  public void inject(PlacesClientProvider target, Scope scope) {
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    target.context = scope.getInstance(Context.class);
  }
}
