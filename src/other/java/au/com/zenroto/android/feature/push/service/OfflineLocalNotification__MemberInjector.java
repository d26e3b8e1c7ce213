package au.com.zenroto.android.feature.push.service;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Facilitates field injection into a specific class. This is used
 * internally.
 */
public final class OfflineLocalNotification__MemberInjector
    implements MemberInjector<OfflineLocalNotification> {

  @Override
  public void inject(OfflineLocalNotification target, Scope scope) {
    // The instance is shared, so the Context bound in the root scope is the one held for its whole
    // life.
    target.context = scope.getInstance(android.content.Context.class);
  }
}
