/*
 * Sets the context field of a LocationResultController from the given scope. The scope, or one of
 * its parents, must hold a Context binding for this lookup to succeed.
 */
package au.com.zenroto.android.feature.locations.ui.epoxy;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})

public final class LocationResultController__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController> {
  @Override
  public void inject(au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController target, Scope scope) {
    target.context = scope.getInstance(Context.class);
  }
}
