/*
 * Fills the six dependency fields of an NPSSurveyViewModel from a Toothpick scope after
 * construction.
 */
package au.com.zenroto.android.feature.nps.compose.screen;

import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData;
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData;
import au.com.zenroto.android.feature.logging.service.ILogger;
import au.com.zenroto.android.feature.nps.service.NPSManager;
import au.com.zenroto.android.feature.track.service.ITrackManager;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NPSSurveyViewModel__MemberInjector implements MemberInjector<NPSSurveyViewModel> {
  @Override
  public void inject(NPSSurveyViewModel target, Scope scope) {
    target.npsManager = scope.getInstance(NPSManager.class);
    // StateLiveData and EventLiveData are requested by raw class, so whatever the scope binds for
    // each class is what lands in these fields.
    target.npsSurveyLiveData = scope.getInstance(StateLiveData.class);
    target.npsStartSurveyPromptLiveData = scope.getInstance(EventLiveData.class);
    target.trackManager = scope.getInstance(ITrackManager.class);
    // The dispatcher is looked up by the name 'default'; a CoroutineDispatcher binding that lacks
    // this name does not satisfy the call.
    target.defaultDispatcher = scope.getInstance(CoroutineDispatcher.class, "default");
    target.logger = scope.getInstance(ILogger.class);
  }
}
