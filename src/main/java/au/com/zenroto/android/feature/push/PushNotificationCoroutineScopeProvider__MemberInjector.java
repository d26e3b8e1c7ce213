/*
 * Sets the provider's context and its defaultDispatcher, the latter taken from the
 * CoroutineDispatcher binding named "default" in the root scope.
 */
package au.com.zenroto.android.feature.push;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PushNotificationCoroutineScopeProvider__MemberInjector implements MemberInjector<PushNotificationCoroutineScopeProvider> {
  @Override
  public void inject(PushNotificationCoroutineScopeProvider target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    // The name must match the binding's name exactly, or another dispatcher binding is chosen.
    target.defaultDispatcher = scope.getInstance(CoroutineDispatcher.class, "default");
  }
}
