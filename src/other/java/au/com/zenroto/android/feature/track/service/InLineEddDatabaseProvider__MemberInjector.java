/*
 * Sets the provider's context field from the Context instance that the given Toothpick scope
 * resolves; the matching factory calls it right after constructing the provider.
 */
package au.com.zenroto.android.feature.track.service;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects members of {@code au.com.zenroto.android.feature.track.service.InLineEddDatabaseProvider}.
 */
public final class InLineEddDatabaseProvider__MemberInjector implements MemberInjector<InLineEddDatabaseProvider> {
  @Override public void inject(InLineEddDatabaseProvider target, Scope scope) {
    target.context = scope.getInstance(android.content.Context.class);
  }
}
