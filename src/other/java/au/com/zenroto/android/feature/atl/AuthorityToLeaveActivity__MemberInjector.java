/*
 * Injects an AuthorityToLeaveActivity in two stages. First BaseActivity__MemberInjector sets the
 * fields inherited from BaseActivity. Then this class sets four fields of its own:
 * authorityToLeaveManager, deliveryPreferencesManager, trackManager and webBrowserLauncher. Each
 * is looked up by class in the given scope.
 */
package au.com.zenroto.android.feature.atl;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthorityToLeaveActivity__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity> {

  /**
   * Reused on every inject call to fill the fields declared in BaseActivity.
   */
  private MemberInjector<au.com.zenroto.android.feature.base.activity.BaseActivity> superMemberInjector = new au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector();

  @Override public void inject(au.com.zenroto.android.feature.atl.AuthorityToLeaveActivity target, Scope scope) {
    // Base fields are set before the subclass fields, matching the class hierarchy.
    superMemberInjector.inject(target, scope);
    target.authorityToLeaveManager = (au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager) scope.getInstance(au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager.class);
    target.deliveryPreferencesManager = (au.com.zenroto.android.feature.deliverypreferences.service.DeliveryPreferencesManager) scope.getInstance(au.com.zenroto.android.feature.deliverypreferences.service.DeliveryPreferencesManager.class);
    // This is looked up by the ITrackManager interface, so the scope needs a binding for that
    // interface.
    target.trackManager = (au.com.zenroto.android.feature.track.service.ITrackManager) scope.getInstance(au.com.zenroto.android.feature.track.service.ITrackManager.class);
    target.webBrowserLauncher = (au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher) scope.getInstance(au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher.class);
  }
}
