/*
 * Fills five fields of an AddArticleDialogFragment by looking up each type in the given Toothpick
 * scope, in the order written; the factory calls this right after constructing the fragment.
 */
package au.com.zenroto.android.feature.track.ui.dialog;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddArticleDialogFragment__MemberInjector implements MemberInjector<AddArticleDialogFragment> {

  @Override
  public void inject(AddArticleDialogFragment target, Scope scope) {
    target.analyticsManager = scope.getInstance(au.com.zenroto.android.feature.analytics.data.IAnalyticsManager.class);
    target.clipboardManager = scope.getInstance(au.com.zenroto.android.feature.track.data.TrackNumberClipboardManager.class);
    target.webBrowserLauncher = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher.class);
    // The Android InputMethodManager also comes from the scope instead of from a Context lookup.
    target.inputManager = scope.getInstance(android.view.inputmethod.InputMethodManager.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
  }
}
