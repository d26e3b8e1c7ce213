/*
 * Hands GeoFenceDatabaseProvider the Context bound in the given scope, which
 * GeoFenceDatabaseProvider__Factory sets to the root scope.
 */
package au.com.zenroto.android.feature.geofence.data.database;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceDatabaseProvider__MemberInjector implements MemberInjector<GeoFenceDatabaseProvider> {
  @Override
  public void inject(GeoFenceDatabaseProvider target, Scope scope) {
    target.context = scope.getInstance(Context.class);
  }
}
