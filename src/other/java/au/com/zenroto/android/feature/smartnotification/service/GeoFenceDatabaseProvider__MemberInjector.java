package au.com.zenroto.android.feature.smartnotification.service;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * The provider's only dependency is the Context from the scope.
 */
public final class GeoFenceDatabaseProvider__MemberInjector implements MemberInjector<GeoFenceDatabaseProvider> {
  @Override public void inject(GeoFenceDatabaseProvider target, Scope scope) {
    target.context = scope.getInstance(Context.class);
  }
}
