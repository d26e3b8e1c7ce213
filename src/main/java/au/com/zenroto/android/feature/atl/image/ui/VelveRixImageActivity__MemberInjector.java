/*
 * Fills the activity's webBrowserLauncher and apPermissionHelper fields with one scope lookup
 * each, so both bindings must be reachable from the scope passed in.
 */
package au.com.zenroto.android.feature.atl.image.ui;

import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VelveRixImageActivity__MemberInjector implements MemberInjector<VelveRixImageActivity> {
  @Override
  public void inject(VelveRixImageActivity target, Scope scope) {
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
    target.apPermissionHelper = scope.getInstance(APPermissionHelper.class);
  }
}
