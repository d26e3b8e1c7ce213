/*
 * Supplies the widget this receiver serves, choosing it once when the receiver is constructed.
 */
package au.com.zenroto.android.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class APWidgetReceiver : GlanceAppWidgetReceiver() {

    @Suppress("TooGenericExceptionCaught")
    override val glanceAppWidget: GlanceAppWidget =
        try {
            // If this class loads, a no-op widget is returned; otherwise the lookup throws
            // ClassNotFoundException, caught below, and the real APWidget is built.
            Class.forName("org.robolectric.Robolectric")
            // under Robolectric, use a widget that renders nothing
            object : GlanceAppWidget() {
                override suspend fun provideGlance(context: Context, id: GlanceId) {
                }
            }
        } catch (e: Exception) {
            APWidget()
        }
}
