/*
 * Fills a WidgetWorker's track manager, dispatcher and Application from the scope. The dispatcher
 * lookup adds the name "io", so only that named CoroutineDispatcher binding matches.
 */
package au.com.zenroto.android.feature.widget.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WidgetWorker__MemberInjector implements MemberInjector<WidgetWorker> {
  @Override
  public void inject(WidgetWorker target, Scope scope) {
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.data.ITrackManager.class);
    target.ioDispatcher = scope.getInstance(kotlinx.coroutines.CoroutineDispatcher.class, "io");
    target.application = scope.getInstance(android.app.Application.class);
  }
}
