/*
 * Fills six fields of a ConsignmentPreferencesViewModel from one scope, in the order shown.
 */
package au.com.zenroto.android.feature.track.view.details;

import android.content.Context;

import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData;
import au.com.zenroto.android.feature.base.sharedprefs.AppPreferences;
import au.com.zenroto.android.feature.track.database.RoomLocalRepository;
import au.com.zenroto.android.feature.track.service.TrackManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ConsignmentPreferencesViewModel__MemberInjector implements MemberInjector<ConsignmentPreferencesViewModel> {
  @Override
  public void inject(ConsignmentPreferencesViewModel target, Scope registry) {
    target.context = registry.getInstance(Context.class);
    target.appPreferences = registry.getInstance(AppPreferences.class);
    // consignmentPreferencesUpdateResult and viewState are both fetched with the raw StateLiveData
    // class, and the type argument plays no part in the lookup. Whether they receive one shared
    // object or two separate ones depends on how StateLiveData is bound in this scope.
    target.consignmentPreferencesUpdateResult = registry.getInstance(StateLiveData.class);
    target.trackManager = registry.getInstance(TrackManager.class);
    target.localTrackRepo = registry.getInstance(RoomLocalRepository.class);
    target.viewState = registry.getInstance(StateLiveData.class);
  }
}
