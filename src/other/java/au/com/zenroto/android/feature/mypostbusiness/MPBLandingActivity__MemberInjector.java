/*
 * Injects an MPBLandingActivity. It first runs the BaseActivity member injector, then sets an
 * image loader, a MyPostBusinessManager and a WebBrowserLauncher, each resolved by class from the
 * same scope.
 */
package au.com.zenroto.android.feature.mypostbusiness;

import au.com.zenroto.android.feature.base.activity.BaseActivity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity
 */
public final class MPBLandingActivity__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity> {
  /**
   * Handles the fields declared on BaseActivity, so this class only has to deal with the
   * subclass's own fields.
   */
  private MemberInjector<BaseActivity> superMemberInjector = new au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector();

  @Override public void inject(au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity target, Scope scope) {
    // Base fields are injected first, so all inherited dependencies are present by the time the
    // subclass fields are set.
    superMemberInjector.inject(target, scope);
    // IImageLoader is an interface type, so the scope must bind an implementation for it.
    target.imageLoader = scope.getInstance(au.com.zenroto.android.feature.base.helper.ui.IImageLoader.class);
    target.myPostBusinessManager = scope.getInstance(au.com.zenroto.android.feature.accountdetails.service.MyPostBusinessManager.class);
    target.webBrowserLauncher = scope.getInstance(au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher.class);
  }
}
