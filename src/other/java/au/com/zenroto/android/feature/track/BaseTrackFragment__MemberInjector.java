/*
 * Fills a BaseTrackFragment's dependency fields from a Toothpick scope. The BaseFragment injector
 * runs first for the inherited fields, then each track-related field is looked up by its type in
 * the same scope.
 */
package au.com.zenroto.android.feature.track;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public  final class BaseTrackFragment__MemberInjector implements MemberInjector<BaseTrackFragment> {
  /**
   * Covers the fields declared on BaseFragment, so this class only sets the fields that
   * BaseTrackFragment adds.
   */
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(BaseTrackFragment target, Scope scope) {
    // Inherited fields are set first, so one inject call fills the whole fragment; without this
    // line the BaseFragment fields would stay unset.
    this.superMemberInjector.inject(target, scope);

    // Each field is resolved by class from the scope passed in, so that scope's binding for the
    // type decides which instance the fragment receives.
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.service.TrackManager.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
    target.consignmentTracker = scope.getInstance(au.com.zenroto.android.feature.track.helper.ConsignmentTracker.class);
    target.locationSearchManager = scope.getInstance(au.com.zenroto.android.feature.locations.service.LocationSearchManager.class);
    target.cachedResponseSharePreference = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference.class);
    target.appReviewManager = scope.getInstance(au.com.zenroto.android.feature.base.activity.feedback.AppReviewManager.class);
    target.webBrowserLauncher = scope.getInstance(au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher.class);
    target.dateUtil = scope.getInstance(au.com.zenroto.android.feature.base.helper.format.DateUtil.class);
      }
}
