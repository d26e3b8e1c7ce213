package au.com.zenroto.android.track

import android.Manifest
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
import au.com.zenroto.android.feature.track.ui.view.list.TrackItemRowView
import au.com.zenroto.android.host.Host
import au.com.zenroto.android.host.Ui
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Jobs 29 and 30: the NPS survey and the in-app review prompt on a parcel's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class FeedbackPromptTest {
    private val email = "alex.citizen@example.com"

    @Before fun signedIn() {
        ShadowChoreographer.setPaused(true)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Host.signedIn(email)
    }

    private fun details(sender: String) {
        Host.open("zenroto://tracklist")
        var row = Ui.find("Sent by $sender")!!
        while (row !is TrackItemRowView) row = row.parent as View
        row.binding.view.performClick()
        Host.follow()
    }

    /** The Compose node tagged so on the screen on top (the survey's fields carry no label). */
    private fun tagged(tag: String): SemanticsNode {
        fun search(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.TestTag) == tag) n else n.children.firstNotNullOfOrNull(::search)
        fun roots(v: View): List<RootForTest> =
            if (v is RootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else listOf()
        return roots(Host.top()!!.window.decorView).firstNotNullOf { search(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun tap(tag: String) {
        var n: SemanticsNode? = tagged(tag)
        while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n.config[SemanticsActions.OnClick].action!!()
        Host.follow()
    }

    private fun type(tag: String, text: String) {
        tagged(tag).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        Host.follow()
    }

    @Test fun npsSurveyFromDeliveredParcelPostsScoreAndComments() {
        details("Garden Supplies")
        assertTrue(Host.screenText().contains("No feedback prompt title"))
        Ui.click("No feedback prompt button")
        assertTrue(Host.top() is NPSActivity)
        Ui.click("7")
        type("feedback_input_area", "Easy to follow")
        tap("next_button")
        tap("emoji_view_4")
        type("nps_survey_improvement_feedback", "More photos")
        tap("nps_submit_button")
        assertTrue(Host.top() is TrackActivity)
        val surveys = Host.backend().store().getAsJsonArray("surveys")
        val answers = surveys.last().asJsonObject["surveyRespondent"].asJsonObject["responses"].asJsonObject
        assertEquals(7, answers["likelihoodToRecommend"].asInt)
        assertEquals("Easy to follow", answers["scoreReason"].asString)
        assertEquals(4, answers["effortScore"].asInt)
        assertEquals("More photos", answers["effortScoreReason"].asString)
        assertEquals("ZR1000003A01", answers["articleId"].asString)
    }

    @Test fun noPromptWithinNinetyDaysOfACompletedSurvey() {
        RuntimeEnvironment.getApplication().getSharedPreferences("NPS_PREFS", 0).edit()
            .putLong("PREF_SURVEY_COMPLETION", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(89)).commit()
        details("Garden Supplies")
        assertTrue(Host.screenText().contains("Delivered"))
        assertFalse(Host.screenText().contains("No feedback prompt title"))
    }
}
