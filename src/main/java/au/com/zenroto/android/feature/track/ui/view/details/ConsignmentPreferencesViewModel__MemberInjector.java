/*
 * Fills six fields on an existing ConsignmentPreferencesViewModel from the given scope: a Context,
 * AppPreferences, a TrackManager, a RoomLocalRepository and two StateLiveData holders.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import android.content.Context;

import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences;
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData;
import au.com.zenroto.android.feature.track.data.TrackManager;
import au.com.zenroto.android.feature.track.data.database.RoomLocalRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsignmentPreferencesViewModel__MemberInjector implements MemberInjector<ConsignmentPreferencesViewModel> {
  @Override
  public void inject(ConsignmentPreferencesViewModel target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.appPreferences = scope.getInstance(AppPreferences.class);
    // This field and viewState are both requested by the raw StateLiveData class, so one binding
    // serves both. Whether they end up as the same object depends on how that binding is scoped.
    target.consignmentPreferencesUpdateResult = scope.getInstance(StateLiveData.class);
    target.trackManager = scope.getInstance(TrackManager.class);
    target.localTrackRepo = scope.getInstance(RoomLocalRepository.class);
    // Resolved last, so if any earlier binding is missing, viewState stays unset.
    target.viewState = scope.getInstance(StateLiveData.class);
  }
}
