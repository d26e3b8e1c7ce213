/*
 * Gives a GenericErrorConsumer its only dependency, an ErrorResolver fetched from the passed
 * scope. ErrorResolver is unscoped, so each consumer gets its own resolver.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class GenericErrorConsumer__MemberInjector implements MemberInjector<GenericErrorConsumer> {
  @Override public void inject(GenericErrorConsumer target, Scope scope) {    target.errorResolver = scope.getInstance(au.com.zenroto.android.feature.base.activity.errorhandling.ErrorResolver.class);
  }
}
