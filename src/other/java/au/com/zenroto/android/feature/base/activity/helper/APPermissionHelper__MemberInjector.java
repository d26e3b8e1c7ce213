/*
 * Assigns the helper's activity and notification manager fields from the scope. Both are read
 * once, at injection time.
 */
package au.com.zenroto.android.feature.base.activity.helper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class APPermissionHelper__MemberInjector implements MemberInjector<APPermissionHelper> {

  @Override
  public void inject(APPermissionHelper target, Scope scope) {
    target.activity = scope.getInstance(android.app.Activity.class);
    target.notificationManagerCompat = scope.getInstance(androidx.core.app.NotificationManagerCompat.class);
  }
}
