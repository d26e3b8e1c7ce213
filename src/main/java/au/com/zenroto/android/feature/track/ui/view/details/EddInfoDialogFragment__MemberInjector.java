/*
 * Sets the dialog's webBrowserLauncher from the scope, its only injected field.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EddInfoDialogFragment__MemberInjector implements MemberInjector<EddInfoDialogFragment> {
  @Override
  public void inject(EddInfoDialogFragment target, Scope scope) {
    // Inject must run before anything in the dialog reads this field.
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
