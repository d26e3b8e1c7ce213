/*
 * Sets eight fields of an existing NPSSurveyViewModel from the given scope, with one getInstance
 * call per field. These fields are filled only after construction.
 */
package au.com.zenroto.android.feature.nps.ui;

import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer;
import au.com.zenroto.android.feature.base.ui.livedata.EventLiveData;
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData;
import au.com.zenroto.android.feature.logging.data.ILogger;
import au.com.zenroto.android.feature.nps.data.NPSManager;
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContainer;
import au.com.zenroto.android.feature.track.data.ITrackManager;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NPSSurveyViewModel__MemberInjector implements MemberInjector<NPSSurveyViewModel> {
  @Override
  public void inject(NPSSurveyViewModel target, Scope scope) {
    target.npsManager = scope.getInstance(NPSManager.class);
    // StateLiveData and EventLiveData are looked up by raw class with no name. Whatever binding
    // each class has in the scope is used, with no check on the value type it carries.
    target.npsSurveyLiveData = scope.getInstance(StateLiveData.class);
    target.npsStartSurveyPromptLiveData = scope.getInstance(EventLiveData.class);
    target.trackManager = scope.getInstance(ITrackManager.class);
    // The dispatcher is the one bound under the name "default".
    target.defaultDispatcher = scope.getInstance(CoroutineDispatcher.class, "default");
    target.logger = scope.getInstance(ILogger.class);
    target.uiContainer = scope.getInstance(NPSUiContainer.class);
    target.topAppBarUiContainer = scope.getInstance(TopAppBarUiContainer.class);
  }
}
