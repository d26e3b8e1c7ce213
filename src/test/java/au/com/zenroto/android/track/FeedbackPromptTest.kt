/*
 * Drives two feedback paths from a parcel's details under Robolectric: the NPS prompt that opens a
 * Compose survey, and the in-app review request after adding parcels. Before each test the
 * backend's whole store is deep-copied, the choreographer is paused, location permissions are
 * granted and the user signs in. Afterwards every saved top-level key is put back, so posted
 * surveys and toggled features don't reach the next test. The survey's Compose fields are found by
 * test tag through tagged, and tap and type fire their semantics actions directly, each followed
 * by Host.follow. The review tests read PlayCore log lines and the review counters kept in
 * SharedPreferences.
 */
package au.com.zenroto.android.track

import android.Manifest
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import au.com.zenroto.android.feature.nps.ui.NPSActivity
import au.com.zenroto.android.feature.track.ui.TrackActivity
import au.com.zenroto.android.host.Host
import au.com.zenroto.android.host.Ui
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The NPS survey and the in-app review prompt on a parcel's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
// The survey's Compose screens draw only in the JVM's first test (Compose's process-wide state
// stays with the first app), so the NPS job runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class FeedbackPromptTest {
    private val email = "alex.citizen@example.com"

    private lateinit var store: JsonObject

    @Before fun signedIn() {
        // A deep copy, so nested arrays such as surveys aren't shared with the live store the test
        // goes on to change.
        store = Host.backend().store().deepCopy()
        // Frames arrive only as the clock moves, so endless animations on the details can't keep
        // the screen from settling.
        ShadowChoreographer.setPaused(true)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Host.signedIn(email)
    }

    @After fun restoreStore() {
        // Only keys present before the test are written back, each replacing whatever the test
        // left under it.
        for (key in store.keySet()) Host.backend().store().add(key, store[key])
    }

    private fun details(sender: String) {
        Host.open("zenroto://tracklist")
        TrackTest.openRow("Sent by $sender")
    }

    /** The Compose node tagged so on the screen on top (the survey's fields carry no label). */
    private fun tagged(tag: String): SemanticsNode {
        // Depth-first search: it returns the node itself when its TestTag matches, else the first
        // match among its children in order.
        fun search(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.TestTag) == tag) n else n.children.firstNotNullOfOrNull(::search)
        // Collects every Compose root in the view tree, since a screen can host several
        // ComposeViews inside ordinary layouts.
        fun roots(v: View): List<RootForTest> =
            if (v is RootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else listOf()
        // firstNotNullOf throws when no root holds the tag, so a missing field fails the test at
        // once.
        return roots(Host.top()!!.window.decorView).firstNotNullOf { search(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun tap(tag: String) {
        var n: SemanticsNode? = tagged(tag)
        // The tagged node may not be clickable itself, so this climbs to the nearest ancestor with
        // an OnClick action. It fails with a null error if none has one.
        while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        // The action is invoked directly, with no touch event, and follow then lets the screen
        // react.
        n.config[SemanticsActions.OnClick].action!!()
        Host.follow()
    }

    private fun type(tag: String, text: String) {
        // SetText replaces the field's whole text in one action, as if the user had typed it.
        tagged(tag).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        Host.follow()
    }

    @Test fun job29NpsSurveyFromDeliveredParcelPostsScoreAndComments() {
        details("Garden Supplies")
        Host.follow() // the prompt comes after the configured delay (2 s)
        assertTrue(Host.screenText().contains("No feedback prompt title"))
        Ui.click("No feedback prompt button")
        assertTrue(Host.top() is NPSActivity)
        // The score is picked by its visible label, and the posted likelihoodToRecommend must
        // match it.
        Ui.click("7")
        type("feedback_input_area", "Easy to follow")
        tap("next_button")
        // The fourth emoji is the effort answer that posts as effortScore 4.
        tap("emoji_view_4")
        type("nps_survey_improvement_feedback", "More photos")
        tap("nps_submit_button")
        assertTrue(Host.top() is TrackActivity)
        val surveys = Host.backend().store().getAsJsonArray("surveys")
        // The last survey in the store is the one just submitted. Its responses carry both scores,
        // both comments and the parcel's article id.
        val answers = surveys.last().asJsonObject["surveyRespondent"].asJsonObject["responses"].asJsonObject
        assertEquals(7, answers["likelihoodToRecommend"].asInt)
        assertEquals("Easy to follow", answers["scoreReason"].asString)
        assertEquals(4, answers["effortScore"].asInt)
        assertEquals("More photos", answers["effortScoreReason"].asString)
        assertEquals("ZR1000003A01", answers["articleId"].asString)
    }

    @Test fun noPromptWithinNinetyDaysOfACompletedSurvey() {
        // A survey completed 89 days ago is still within the quiet period, so the prompt's sheet
        // must stay hidden.
        RuntimeEnvironment.getApplication().getSharedPreferences("NPS_PREFS", 0).edit()
            .putLong("PREF_SURVEY_COMPLETION", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(89)).commit()
        details("Garden Supplies")
        Host.follow()
        assertTrue(Host.screenText().contains("Delivered"))
        val a = Host.top()!!
        // The sheet's id is looked up by name at run time, not through R.
        val sheet = a.findViewById<View>(a.resources.getIdentifier("npsBottomSheet", "id", a.packageName))
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(sheet).state)
    }

    /**
     * Adds a parcel with in-app review on (the seed has it off) and cancels the dialog that follows
     * the add, a positive event; true when the app then asked Play for the review flow. The device has no
     * Play Store, so the served Play library logs the request and fails it, which the app ignores.
     */
    private fun addAndCancelTheDialogAfter(): Boolean {
        // Turns the in_app_review toggle on in the live config; first throws if the seed has no
        // such toggle.
        val toggles = Host.backend().store()["config"].asJsonObject["android"].asJsonObject.getAsJsonArray("featureToggles")
        toggles.map { it.asJsonObject }.first { it["name"].asString == "in_app_review" }.addProperty("enabled", true)
        // Makes Log.isLoggable true for the PlayCore tag at INFO, so a library that checks it
        // before logging writes its request line.
        ShadowLog.setLoggable("PlayCore", Log.INFO)
        Host.open("zenroto://tracklist")
        TrackTest.add("ZR1000004")
        ShadowDialog.getLatestDialog().cancel()
        Host.follow()
        // Only the request line naming the app's package counts; other PlayCore lines are ignored.
        return ShadowLog.getLogsForTag("PlayCore").any { it.msg.contains("requestInAppReview (au.com.zenroto.android)") }
    }

    private fun reviewPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("APP_REVIEW_PREFS", 0)

    @Test fun job30ReviewAskedForAfterTheThirdAdd() {
        reviewPrefs().edit().putInt("PREF_ADD_ARTICLE_COUNT", 2).commit() // two parcels added before
        assertTrue(addAndCancelTheDialogAfter())
        // The third add both asks Play for the review and sets the flag recording that it was
        // shown.
        assertTrue(reviewPrefs().getBoolean("PREF_SHOW_APP_REVIEW", false))
    }

    @Test fun noReviewAfterTheFirstAdd() {
        assertFalse(addAndCancelTheDialogAfter())
        // One add only raises the counter from 0 to 1; the review waits for the third.
        assertEquals(1, reviewPrefs().getInt("PREF_ADD_ARTICLE_COUNT", 0))
    }
}
