/*
 * Re-renders every placed APWidget on demand. updateWidget subscribes to the Rx form on the io
 * scheduler and ignores the outcome. updateWidgetsRx wraps the suspending loop in a Completable
 * that callers can subscribe to themselves.
 */
package au.com.zenroto.android.widget

import android.app.Application
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import au.com.zenroto.android.feature.base.WidgetUpdater
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxCompletable

class APWidgetUpdater(private val application: Application) : WidgetUpdater {

    override fun updateWidget() {
        // Fire and forget: errors are only printed and the subscription is not kept.
        updateWidgetsRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { error -> error.printStackTrace() }
            .subscribe({}, {})
    }

    /**
     * The Completable is cold: rxCompletable runs updateWidgets only when subscribed, once per
     * subscription, and an exception thrown there arrives as onError.
     */
    override fun updateWidgetsRx(): Completable {
        return rxCompletable {
            updateWidgets(application)
        }
    }

    private suspend fun updateWidgets(context: Context) {
        val glanceManager = GlanceAppWidgetManager(context)
        // One instance re-renders every placed widget; with none placed, the loop does nothing.
        val appWidget = APWidget()
        // The widgets are updated one after another, because each update call suspends until it
        // returns.
        glanceManager.getGlanceIds(APWidget::class.java)
            .forEach { glanceId ->
                appWidget.update(
                    context = context,
                    id = glanceId,
                )
            }
    }
}
