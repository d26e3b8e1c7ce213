/*
 * A WidgetUpdater that does nothing: update is a no-op and updateAsync returns an
 * already-completed Completable, so subscribers finish at once.
 */
package au.com.zenroto.android.feature.widget.ui

import au.com.zenroto.android.feature.base.data.WidgetUpdater

import io.reactivex.rxjava3.core.Completable

class FakeWidgetUpdater : WidgetUpdater {
    override fun update() {}
    override fun updateAsync(): Completable {
        return Completable.complete()
    }
}
