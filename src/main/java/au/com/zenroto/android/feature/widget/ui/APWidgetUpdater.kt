/*
 * Re-renders every placed APWidget instance by fetching its Glance ids and calling update on each.
 * update() starts this on an IO thread and ignores the outcome. updateAsync() returns the same
 * work as a Completable that callers can chain or wait on.
 */
package au.com.zenroto.android.feature.widget.ui

import android.app.Application
import android.content.Context

import androidx.glance.appwidget.GlanceAppWidgetManager

import au.com.zenroto.android.feature.base.data.WidgetUpdater

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.rx3.rxCompletable

class APWidgetUpdater(
    private val application: Application
) : WidgetUpdater {
    override fun update() {
        updateAsync()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                it.printStackTrace()
            }
            .subscribe({}, {})
    }

    override fun updateAsync(): Completable {
        // rxCompletable runs the suspend function in a coroutine only once subscribed, and
        // completes after the last widget id is updated.
        return rxCompletable { updateWidgets(application) }
    }

    suspend fun updateWidgets(context: Context) {
        val glanceManager = GlanceAppWidgetManager(context)
        val widget = APWidget()
        val glanceIds = glanceManager.getGlanceIds(APWidget::class.java)
        glanceIds.forEach { glanceId ->
            widget.update(context, glanceId)
        }
    }
}
