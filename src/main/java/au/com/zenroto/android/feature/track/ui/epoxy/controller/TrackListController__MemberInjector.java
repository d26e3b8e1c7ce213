/*
 * Fills six dependencies of a TrackListController from the Toothpick scope and then calls init on
 * it.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.controller;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackListController__MemberInjector implements MemberInjector<TrackListController> {

  @Override
  public void inject(TrackListController target, Scope scope) {
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.data.APCredentialStore.class);
    target.context = scope.getInstance(android.content.Context.class);
    target.callback = scope.getInstance(au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback.class);
    target.trackItemListener = scope.getInstance(au.com.zenroto.android.feature.track.ui.view.list.ActionableTrackItemListener.class);
    target.epoxyListGap = scope.getInstance(au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxyListGap.class);
    target.navigationHelper = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper.class);
    // init runs last, after all six fields above have been assigned, so it can rely on them;
    // moving the call earlier would hand it fields still at their defaults.
    target.init();
  }
}
