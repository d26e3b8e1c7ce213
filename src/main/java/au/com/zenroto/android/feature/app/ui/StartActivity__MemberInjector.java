/*
 * Fills StartActivity's seven dependency fields from the scope, one lookup per field in the order
 * shown, stopping at the first lookup that throws.
 */
package au.com.zenroto.android.feature.app.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StartActivity__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.app.ui.StartActivity> {
  @Override
  public void inject(au.com.zenroto.android.feature.app.ui.StartActivity target, Scope scope) {
    // The branch manager is requested under the IBranchManager interface key, so the activity gets
    // whatever that interface is bound to in the scope.
    target.branchManager = scope.getInstance(au.com.zenroto.android.feature.base.data.IBranchManager.class);
    target.apPermissionHelper = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper.class);
    target.auth0SessionManager = scope.getInstance(au.com.zenroto.android.feature.auth0.data.Auth0SessionManager.class);
    target.screenLogicPrefs = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs.class);
    target.apCredentialStore = scope.getInstance(au.com.zenroto.android.feature.base.data.APCredentialStore.class);
    target.postAPI = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    // NotificationManager is also taken from the scope, so the scope must carry a binding for it.
    target.notificationManager = scope.getInstance(android.app.NotificationManager.class);
  }
}
