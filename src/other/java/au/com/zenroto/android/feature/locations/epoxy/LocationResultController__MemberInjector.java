/*
 * Sets a LocationResultController's context field to the Context instance that the given Toothpick
 * scope supplies; the factory calls inject right after construction.
 */
package au.com.zenroto.android.feature.locations.epoxy;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationResultController__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.locations.epoxy.LocationResultController> {

  @Override
  public void inject(au.com.zenroto.android.feature.locations.epoxy.LocationResultController target, Scope scope) {
    target.context = scope.getInstance(Context.class);
  }

}
