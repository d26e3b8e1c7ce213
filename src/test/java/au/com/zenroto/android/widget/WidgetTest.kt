/*
 * Robolectric tests that compose the app's Glance widget directly and read it back as visible
 * text. widgetText composes the widget's remote views at a given size, applies them into a frame,
 * and measures and lays them out at that size in pixels. It then walks the view tree and collects
 * the text of each visible text view, one per line. The signed-in tests first pass the welcome
 * screen, then compare that text with the app's string resources; the list test also reads the
 * widget state from its data store through the dependency scopes.
 */
package au.com.zenroto.android.widget

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.compose
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.widget.ui.APWidget
import au.com.zenroto.android.host.Host
import com.google.gson.JsonArray
import au.com.zenroto.android.feature.widget.data.WidgetRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import toothpick.Toothpick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home-screen widget as the launcher draws it (the receiver hands Robolectric an
 * empty widget of its own, so the app's widget is composed here at its large size).
 */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The default size is the large widget; the small-size test passes its own.
     */
    private fun widgetText(size: DpSize = DpSize(330.dp, 310.dp)): String {
        // Glance's compose renders the widget to remote views without an app widget host.
        val views = runBlocking { APWidget().compose(app, size = size) }
        val out = StringBuilder()
        fun walk(v: View) {
            // Views that are not visible are skipped, so text that the widget hides or removes is
            // not reported.
            if (v is TextView && v.visibility == View.VISIBLE) out.append(v.text).append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Laid out at the widget's size, so that its list creates its rows.
        val widget = views.apply(app, FrameLayout(app))
        // Dp are turned into pixels with the screen density: at a density of 2, 330 dp gives 660
        // px.
        val density = app.resources.displayMetrics.density
        widget.measure(View.MeasureSpec.makeMeasureSpec((size.width.value * density).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((size.height.value * density).toInt(), View.MeasureSpec.EXACTLY))
        widget.layout(0, 0, widget.measuredWidth, widget.measuredHeight)
        walk(widget)
        return out.toString()
    }

    @Test
    fun listsTrackedParcels() {
        Host.signedIn("alex.citizen@example.com")
        val welcome = Host.launch()
        welcome.findViewById<View>(welcome.resources.getIdentifier("continueBtn", "id", app.packageName)).performClick()
        Host.follow()
        // Robolectric does not fill a widget's list from its remote items, so the rows are read
        // from the state the widget composes.
        val state = runBlocking {
            // The repository comes from the same scopes the app injects from, and the first value
            // of its data store's flow is the state as stored.
            Toothpick.openScopes("rootscope", "appscope").getInstance(WidgetRepository::class.java)
                .widgetStateDefinition.getDataStore(app, "").data.first()
        }
        assertTrue(state.isLoggedIn)
        // Null ids are dropped and the rest sorted before comparing, so the stored order does not
        // matter.
        assertEquals(listOf("ZR1000001", "ZR1000002", "ZR1000003"), state.consignments.mapNotNull { it.id }.sorted())
        assertEquals("New shoes", state.consignments.single { it.id == "ZR1000001" }.nickname)
        val text = widgetText()
        // The last-updated label stands for the signed-in layout, and the log-in prompt must be
        // absent.
        assertTrue(text, text.contains(app.getString(R.string.widget_last_updated)))
        assertFalse(text, text.contains(app.getString(R.string.app_widget_login_to)))
    }

    /** At the small size, which shows one parcel, a signed-in customer tracking none gets the list. */
    @Test
    fun smallSizeWithNoParcels() {
        val user = Host.backend().user("alex.citizen@example.com")
        // Keeps the stored watchlist and puts an empty array in its place; the finally block
        // restores it even when an assertion fails.
        val watchlist = user.get("watchlist")
        user.add("watchlist", JsonArray())
        try {
            Host.signedIn("alex.citizen@example.com")
            val welcome = Host.launch()
            welcome.findViewById<View>(welcome.resources.getIdentifier("continueBtn", "id", app.packageName)).performClick()
            Host.follow()
            // Even with no parcels, the small size must show the signed-in layout and not the
            // log-in panel.
            val text = widgetText(DpSize(140.dp, 110.dp))
            assertTrue(text, text.contains(app.getString(R.string.widget_last_updated)))
            assertFalse(text, text.contains(app.getString(R.string.app_widget_login_to)))
        } finally {
            user.add("watchlist", watchlist)
        }
    }

    @Test
    fun loggedOutShowsTheLogInPanel() {
        // Only launches the app, without signing in.
        Host.launch()
        val text = widgetText()
        assertTrue(text, text.contains(app.getString(R.string.app_widget_login_to)))
    }
}
