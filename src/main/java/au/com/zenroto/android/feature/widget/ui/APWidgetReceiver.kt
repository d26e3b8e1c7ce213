package au.com.zenroto.android.feature.widget.ui

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class APWidgetReceiver : GlanceAppWidgetReceiver() {

    // Under Robolectric an empty widget is used instead of the real one
    override val glanceAppWidget: GlanceAppWidget =
        try {
            // Throws when the Robolectric class is not on the classpath, which selects the real
            // widget. The stub skips the Toothpick injection done in APWidget's init.
            Class.forName("org.robolectric.Robolectric")
            object : GlanceAppWidget() {
                override suspend fun provideGlance(context: Context, id: GlanceId) {
                    // Not required
                }
            }
        } catch (e: Exception) {
            APWidget()
        }
}
