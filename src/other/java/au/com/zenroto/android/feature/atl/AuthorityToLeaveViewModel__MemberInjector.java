/*
 * Sets four fields on an AuthorityToLeaveViewModel from the given scope: two managers, a
 * StateLiveData and an EventLiveData, each looked up by class.
 */
package au.com.zenroto.android.feature.atl;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthorityToLeaveViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.atl.AuthorityToLeaveViewModel> {

  @Override public void inject(au.com.zenroto.android.feature.atl.AuthorityToLeaveViewModel target, Scope scope) {
    target.trackManager = (au.com.zenroto.android.feature.track.service.ITrackManager) scope.getInstance(au.com.zenroto.android.feature.track.service.ITrackManager.class);
    target.authorityToLeaveManager = (au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager) scope.getInstance(au.com.zenroto.android.feature.atl.service.AuthorityToLeaveManager.class);
    // The LiveData fields are requested by raw class with no qualifier, so each one receives
    // whatever the scope binds for StateLiveData or EventLiveData.
    target.authorityToLeaveResponse = (au.com.zenroto.android.feature.base.activity.livedata.StateLiveData) scope.getInstance(au.com.zenroto.android.feature.base.activity.livedata.StateLiveData.class);
    target.noArticleError = (au.com.zenroto.android.feature.base.activity.livedata.EventLiveData) scope.getInstance(au.com.zenroto.android.feature.base.activity.livedata.EventLiveData.class);
  }
}
