/*
 * Sets the single webBrowserLauncher field of an EddInfoDialogFragment from the scope it is given,
 * which may resolve the launcher from a parent scope.
 */
package au.com.zenroto.android.feature.track.view.details;

import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class EddInfoDialogFragment__MemberInjector implements MemberInjector<EddInfoDialogFragment> {
  @Override
  public void inject(EddInfoDialogFragment target, Scope registry) {
    target.webBrowserLauncher = registry.getInstance(WebBrowserLauncher.class);
  }
}
