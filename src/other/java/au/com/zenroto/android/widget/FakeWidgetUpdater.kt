/*
 * Implements WidgetUpdater with no effect: updateWidget does nothing and updateWidgetsRx completes
 * immediately.
 */
package au.com.zenroto.android.widget

import au.com.zenroto.android.feature.base.WidgetUpdater
import io.reactivex.rxjava3.core.Completable

class FakeWidgetUpdater : WidgetUpdater {
    override fun updateWidget() {
    }

    override fun updateWidgetsRx(): Completable {
        return Completable.complete()
    }
}
