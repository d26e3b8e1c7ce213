/*
 * Sets the Context field of an OfflineLocalNotification from the given scope; it is the only
 * injected dependency.
 */
package au.com.zenroto.android.feature.app.ui.push;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OfflineLocalNotification__MemberInjector implements MemberInjector<OfflineLocalNotification> {
  @Override public void inject(OfflineLocalNotification target, Scope scope) {
    target.context = scope.getInstance(android.content.Context.class);
  }
}
