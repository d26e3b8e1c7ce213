/*
 * Injects TrackListViewFragment's fields from one scope. The BaseFragment injector fills the
 * inherited fields first. Then nine fields of this class are resolved one after another: the list
 * controller, the session manager, both smart-message managers, the consignment tracker, the local
 * app-config manager, the dark-mode preference, the logger and the web browser launcher.
 */
package au.com.zenroto.android.feature.track.ui.view.list;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.authentication.data.ISessionManager;
import au.com.zenroto.android.feature.base.data.sharedprefs.DarkModeSharePreference;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.logging.data.ILogger;
import au.com.zenroto.android.feature.smartmessage.data.SmartMessageDelegateManager;
import au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager;
import au.com.zenroto.android.feature.track.ui.epoxy.controller.TrackListController;
import au.com.zenroto.android.feature.track.ui.helper.ConsignmentTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackListViewFragment__MemberInjector implements MemberInjector<TrackListViewFragment> {
  /**
   * One superclass injector is kept per instance and reused on every inject call.
   */
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(TrackListViewFragment target, Scope scope) {
    // This runs before the subclass fields are set, so the BaseFragment members are in place
    // first. Both sets resolve from the same scope.
    this.superMemberInjector.inject(target, scope);
    target.trackListController = scope.getInstance(TrackListController.class);
    target.sessionManager = scope.getInstance(ISessionManager.class);
    target.smartMessageManager = scope.getInstance(SmartMessageManager.class);
    target.smartMessageDelegateManager = scope.getInstance(SmartMessageDelegateManager.class);
    target.consignmentTracker = scope.getInstance(ConsignmentTracker.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.darkModeSharePreference = scope.getInstance(DarkModeSharePreference.class);
    target.logger = scope.getInstance(ILogger.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
