/*
 * Fills a PlacesClientProvider's apiPrefs and context fields from the given scope. Context is
 * looked up under the Context type, not Application, so the scope must bind that exact key.
 */
package au.com.zenroto.android.feature.locations.data.di;

import android.content.Context;

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PlacesClientProvider__MemberInjector implements MemberInjector<PlacesClientProvider> {
  @Override
  public void inject(PlacesClientProvider target, Scope scope) {
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    target.context = scope.getInstance(Context.class);
  }
}
