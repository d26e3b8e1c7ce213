/*
 * Injects a TrackListViewFragment. It runs the BaseFragment injector first, then pulls nine
 * collaborators from the same scope, including the epoxy TrackListController, the smart message
 * services and the logger. Every field is assigned by a separate getInstance call, so a field left
 * out of this method stays unset on the fragment.
 */
package au.com.zenroto.android.feature.track.view.list;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackListViewFragment__MemberInjector implements MemberInjector<TrackListViewFragment> {
  /**
   * Delegates to the BaseFragment injector so that inherited fields are filled by the same code
   * that other BaseFragment subclasses use.
   */
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(TrackListViewFragment target, Scope scope) {
    // Runs before the subclass fields are set, so the inherited fields are in place first.
    superMemberInjector.inject(target, scope);
    target.trackListController = scope.getInstance(au.com.zenroto.android.feature.track.epoxy.controller.TrackListController.class);
    target.sessionManager = scope.getInstance(au.com.zenroto.android.feature.authentication.service.ISessionManager.class);
    target.smartMessageManager = scope.getInstance(au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager.class);
    target.smartMessageDelegateManager = scope.getInstance(au.com.zenroto.android.feature.smartmessage.service.SmartMessageDelegateManager.class);
    target.consignmentTracker = scope.getInstance(au.com.zenroto.android.feature.track.helper.ConsignmentTracker.class);
    // Requests ILocalAppConfigManager, whereas VerifyDocumentFragment asks for IAppConfigManager,
    // so the two fragments may receive different config objects.
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
    target.darkModeSharePreference = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.DarkModeSharePreference.class);
    target.logger = scope.getInstance(au.com.zenroto.android.feature.logging.service.ILogger.class);
    target.webBrowserLauncher = scope.getInstance(au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher.class);
  }
}
