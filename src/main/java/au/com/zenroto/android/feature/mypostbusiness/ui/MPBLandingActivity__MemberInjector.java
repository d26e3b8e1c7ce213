/*
 * Injects an MPBLandingActivity's fields from a Toothpick scope. The BaseActivity injector fills
 * the inherited fields first, and then the image loader, MyPostBusinessManager and web browser
 * launcher are looked up in that same scope.
 */
package au.com.zenroto.android.feature.mypostbusiness.ui;

import au.com.zenroto.android.feature.base.helper.ui.IImageLoader;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.mypostbusiness.data.MyPostBusinessManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({   
  "unchecked",
  "deprecation"
})
public final class MPBLandingActivity__MemberInjector
    implements MemberInjector<MPBLandingActivity> {

  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(MPBLandingActivity target, Scope scope) {
    // Base fields are injected first, so the shared members are set before this screen's own; the
    // manager is a root-scope singleton, so every landing screen receives the same instance.
    superMemberInjector.inject(target, scope);
    target.imageLoader = (IImageLoader) scope.getInstance(IImageLoader.class);
    target.myPostBusinessManager = (MyPostBusinessManager) scope.getInstance(MyPostBusinessManager.class);
    target.webBrowserLauncher = (WebBrowserLauncher) scope.getInstance(WebBrowserLauncher.class);
  }
}
