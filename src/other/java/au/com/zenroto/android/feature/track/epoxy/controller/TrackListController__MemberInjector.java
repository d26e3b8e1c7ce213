/*
 * Injects a TrackListController's six collaborators from a Toothpick scope, each found by its
 * class and cast to the field's type, and then calls init on the controller. The fields are
 * assigned directly, so they must be reachable from this package.
 */
package au.com.zenroto.android.feature.track.epoxy.controller;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked","all"})
public final class TrackListController__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.track.epoxy.controller.TrackListController> {
  @Override public void inject(au.com.zenroto.android.feature.track.epoxy.controller.TrackListController target, Scope scope) {
    target.credentialStore = (au.com.zenroto.android.feature.base.APCredentialStore) scope.getInstance(au.com.zenroto.android.feature.base.APCredentialStore.class);
    target.context = (android.content.Context) scope.getInstance(android.content.Context.class);
    target.callback = (au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback) scope.getInstance(au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback.class);
    target.trackItemListener = (au.com.zenroto.android.feature.track.view.list.ActionableTrackItemListener) scope.getInstance(au.com.zenroto.android.feature.track.view.list.ActionableTrackItemListener.class);
    target.epoxyListGap = (au.com.zenroto.android.feature.track.epoxy.model.EpoxyListGap) scope.getInstance(au.com.zenroto.android.feature.track.epoxy.model.EpoxyListGap.class);
    target.navigationHelper = (au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper) scope.getInstance(au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper.class);
    // init runs only after all six fields are assigned, so it may use any of them; moving it above
    // an assignment would let it see that field still null.
    target.init();
  }
}
