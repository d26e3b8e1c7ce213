/*
 * Fills the dependency fields of an AddArticleDialogFragment after construction. It looks each one
 * up in the given Toothpick scope by its class and casts the result to the field's type. The
 * fields are written directly, so they must stay visible to this package, and no setup method is
 * called once they are set.
 */
package au.com.zenroto.android.feature.track.dialog;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked","all"})
public final class AddArticleDialogFragment__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.track.dialog.AddArticleDialogFragment> {
  @Override public void inject(au.com.zenroto.android.feature.track.dialog.AddArticleDialogFragment target, Scope scope) {
    // Lookups run in this order, one per field; if any lookup throws, the fields after it stay
    // unset on the fragment.
    target.analyticsManager = (au.com.zenroto.android.feature.analytics.service.IAnalyticsManager) scope.getInstance(au.com.zenroto.android.feature.analytics.service.IAnalyticsManager.class);
    target.clipboardManager = (au.com.zenroto.android.feature.track.service.TrackNumberClipboardManager) scope.getInstance(au.com.zenroto.android.feature.track.service.TrackNumberClipboardManager.class);
    target.webBrowserLauncher = (au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher) scope.getInstance(au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher.class);
    target.inputManager = (android.view.inputmethod.InputMethodManager) scope.getInstance(android.view.inputmethod.InputMethodManager.class);
    target.appConfigManager = (au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager) scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
  }
}
