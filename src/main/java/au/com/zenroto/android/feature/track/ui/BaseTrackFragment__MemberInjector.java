/*
 * Fills the dependency fields of a BaseTrackFragment from a Toothpick scope. The parent
 * BaseFragment injector runs first. Each track-related collaborator is then looked up by class in
 * the same scope and assigned straight to the fragment's field.
 */
package au.com.zenroto.android.feature.track.ui;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference;
import au.com.zenroto.android.feature.base.helper.format.DateUtil;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.feedback.AppReviewManager;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.locations.data.LocationSearchManager;
import au.com.zenroto.android.feature.track.data.TrackManager;
import au.com.zenroto.android.feature.track.ui.helper.ConsignmentTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseTrackFragment__MemberInjector implements MemberInjector<BaseTrackFragment> {
  /**
   * Covers the fields declared on BaseFragment, so this class only sets the eight that
   * BaseTrackFragment adds.
   */
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(BaseTrackFragment target, Scope scope) {
    // Inherited fields are set before the subclass fields, and both passes use the same scope
    // object unchanged.
    this.superMemberInjector.inject(target, scope);
    target.trackManager = scope.getInstance(TrackManager.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.consignmentTracker = scope.getInstance(ConsignmentTracker.class);
    target.locationSearchManager = scope.getInstance(LocationSearchManager.class);
    target.cachedResponseSharePreference = scope.getInstance(CachedResponseSharePreference.class);
    target.appReviewManager = scope.getInstance(AppReviewManager.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
    target.dateUtil = scope.getInstance(DateUtil.class);
  }
}
