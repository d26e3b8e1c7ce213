/*
 * Fills a WidgetWorker's track manager, its I/O dispatcher and the Application from the given
 * scope. The dispatcher is fetched under the name "io", so the scope must bind a
 * CoroutineDispatcher under that name.
 */
package au.com.zenroto.android.widget;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WidgetWorker__MemberInjector implements MemberInjector<WidgetWorker> {
  @Override
  public void inject(WidgetWorker target, Scope scope) {
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.service.ITrackManager.class);
    target.ioDispatcher = scope.getInstance(kotlinx.coroutines.CoroutineDispatcher.class, "io");
    target.application = scope.getInstance(android.app.Application.class);
  }
}
