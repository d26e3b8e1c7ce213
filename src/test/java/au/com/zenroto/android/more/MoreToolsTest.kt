/*
 * Drives the More tab's tools end to end under Robolectric, checking both what appears on screen
 * and what the in-process backend stored. Each test starts the app through Host, acts on a screen,
 * then calls Host.follow so pending work settles and the activity now on top is returned. The
 * helpers openMore, tap and enterBill bundle that act-then-follow step. Compose screens are
 * reached by visible text through the compose rule, older View screens by clicking views directly,
 * and dialogs through ShadowDialog's latest one. The payment redirect and the camera scan are fed
 * by interface proxies for WebResourceRequest and BarcodeSource rather than a real browser or
 * camera.
 */
package au.com.zenroto.android.more

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.more.ui.MoreListActivity
import au.com.zenroto.android.feature.paybill.ui.PayBillFragment
import au.com.zenroto.android.feature.scan.ui.MlKitScanActivity
import au.com.zenroto.android.feature.verifydocument.ui.RenderDocumentFragment
import au.com.zenroto.android.host.Host
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import scan.ui.listeners.BarcodeResultHandler

/** The More hub, pay a bill, verify a document, help pages, the web browser, feedback. */
@RunWith(RobolectricTestRunner::class)
class MoreToolsTest {
    /**
     * An empty compose rule owns no activity of its own, so Host can launch the activities and the
     * rule still finds the Compose nodes in whichever one is showing.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /** A new user: the welcome screen's Skip, then the bottom navigation's More. */
    private fun openMore(): Activity {
        // The !! after each follow makes a screen that failed to appear fail the test at that
        // step, rather than later with an unrelated error.
        Host.launch().findViewById<View>(R.id.skipBtn).performClick()
        Host.follow()!!.findViewById<View>(R.id.moreBottomNavigation).performClick()
        return Host.follow()!!
    }

    /**
     * Scrolls before clicking because the More list is a scrolling column and an item outside the
     * viewport cannot be clicked.
     */
    private fun tap(text: String): Activity {
        compose.onNodeWithText(text).performScrollTo().performClick()
        return Host.follow()!!
    }

    /**
     * Fails the test when the latest dialog is not an appcompat AlertDialog, for example when no
     * dialog has been shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Resolves the WebView id by name at run time instead of through the R class imported here.
     */
    private fun page(a: Activity) = a.findViewById<WebView>(a.resources.getIdentifier("secondaryWebView", "id", a.packageName))

    /**
     * Goes down two levels: the activity's primary navigation fragment is a host, and its own
     * child manager holds the destination on screen, which is what the assertions need to check.
     */
    private fun navFragment(a: Activity): Fragment =
        (a as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    @Test fun moreHubSwitchesDarkMode() {
        val more = openMore()
        assertTrue(more is MoreListActivity)
        tap("More dark mode")
        // Position 2 with id 2 is the third row of the choice list; the assertion below shows that
        // this row selects MODE_NIGHT_YES.
        dialog().listView.performItemClick(null, 2, 2)
        // Lets the chosen mode be applied and the confirming text render before either is read.
        Host.follow()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(Host.screenText().contains("Setting darkmode enabled"))
    }

    /**
     * The DONE action on the reference field is what submits the check, so no button is pressed;
     * the returned activity is the screen after the lookup settles.
     */
    private fun enterBill(code: String, reference: String): Activity {
        val a = Host.open("zenroto://billpay")
        a.findViewById<EditText>(R.id.editTextBillerCode).setText(code)
        a.findViewById<EditText>(R.id.editTextBillRef).apply { setText(reference) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        return Host.follow()!!
    }

    @Test fun payBillSavedThenSwipedAway() {
        var a = enterBill("0123", "55501234")
        // screenText joins the result card's biller name, code and reference with newlines, so
        // this checks all three and their order in one call.
        assertTrue(Host.screenText().contains("City Water\n0123\n55501234"))
        a.findViewById<View>(R.id.saveAction).performClick()
        a.findViewById<EditText>(R.id.referenceInput).setText("Water at home")
        // The first payment-method row moves the flow on to the payment page, which follow
        // returns.
        a.findViewById<RecyclerView>(R.id.paymentMethods).getChildAt(0).performClick()
        a = Host.follow()!!
        // The payment page: the WebView posts the query to the bill pay server, which redirects when done.
        val url = navFragment(a).requireArguments().getString("url")!!.split("?")
        val post = URL(url[0]).openConnection() as HttpURLConnection
        post.doOutput = true
        post.outputStream.use { it.write(url[1].toByteArray()) }
        // A 200 response means the backend accepted the posted form, and the first payment of the
        // first stored bill then holds 12550 cents.
        assertEquals(200, post.responseCode)
        val bill = Host.backend().store().getAsJsonArray("bills")[0].asJsonObject
        assertEquals(12550, bill.getAsJsonArray("payments")[0].asJsonObject["cents"].asInt)
        val done = Uri.parse(Host.backend().baseUrl() + "redirects/complete")
        val webView = a.findViewById<WebView>(R.id.webView)
        // The proxy answers only getUrl and returns null for every other method, so the client
        // decides from the URL alone; handing it the completion URL is what moves the app on to
        // the saved billers.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, m, _ ->
                if (m.name == "getUrl") done else null } as WebResourceRequest)
        a = Host.follow()!!
        assertTrue(Host.screenText().contains("Water at home"))
        // Swiped left, and the undo snackbar left to time out.
        val list = a.findViewById<RecyclerView>(R.id.savedBillersList)
        // ItemTouchHelper keeps its callback in the private mCallback field, reached by reflection
        // so onSwiped can be called without simulating a drag; the helper is found among the
        // list's item decorations because attaching one adds it there.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get((0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.first { it is ItemTouchHelper }) as ItemTouchHelper.Callback
        // LEFT is the swipe direction the comment above describes for removing a saved biller.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        Host.follow()
        // Ten seconds of idle main-looper time runs out the undo snackbar, so the removal still
        // stands when billpay is opened again below.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        Host.follow()
        Host.open("zenroto://billpay")
        assertFalse(Host.screenText().contains("Water at home"))
    }

    /**
     * Two rejections in one screen: an empty code is refused first, then an unknown code, and the
     * app must stay on the bill entry fragment after both.
     */
    @Test fun billCheckRefusesEmptyAndUnknownCodes() {
        val a = enterBill("", "55501234")
        assertTrue(Host.screenText().contains("Error biller code empty"))
        // Only the code changes; the reference field still holds what enterBill typed, so DONE
        // resubmits with it.
        a.findViewById<EditText>(R.id.editTextBillerCode).setText("9999")
        a.findViewById<EditText>(R.id.editTextBillRef).onEditorAction(EditorInfo.IME_ACTION_DONE)
        Host.follow()
        assertTrue(Host.screenText().contains("The biller code is not valid."))
        assertTrue(navFragment(a) is PayBillFragment)
    }

    /** The camera's analyser hands the scanner this code, as ML Kit reads it. */
    private fun scan(value: String) {
        // Host.top is the screen showing the capture button; the cast on the next step fails the
        // test if the button opened anything other than the scanner.
        Host.top()!!.findViewById<View>(R.id.btnCaptureQrCode).performClick()
        val scanner = Host.follow() as MlKitScanActivity
        // The proxy returns the given text as both raw and display value, reports a QR code of
        // text type, and returns null for any other method, as a decoded barcode would look to the
        // handler.
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
            when (m.name) { "getRawValue", "getDisplayValue" -> value; "getFormat" -> Barcode.FORMAT_QR_CODE; "getValueType" -> Barcode.TYPE_TEXT; else -> null }
        } as BarcodeSource
        // Calls the result handler directly with a Barcode built on that source, in place of the
        // camera analyser delivering it.
        BarcodeResultHandler(scanner, 0).invoke(Barcode(source))
        Host.follow()
    }

    @Test fun verifyDocumentFetchesTheContent() {
        openMore()
        tap("More email unconfirmed")
        scan("ZENROTO000000002DOC-VALID-0001")
        // A valid code ends on the document rendering fragment inside the navigation host.
        assertTrue(navFragment(Host.top()!!) is RenderDocumentFragment)
    }

    @Test fun verifyDocumentRefusesRevokedAndForeignCodes() {
        openMore()
        tap("More email unconfirmed")
        scan("ZENROTO000000002DOC-REVOKED-0003")
        assertTrue(Host.screenText().contains("This document was withdrawn."))
        // Dismisses the withdrawal dialog with its positive button so the second scan starts from
        // the verification screen again.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        scan("OTHER00000000001DOC-VALID-0001")
        assertTrue(Host.screenText().contains("Doc verification failed result"))
        // The failed scan must not have reached the document page.
        assertFalse(navFragment(Host.top()!!) is RenderDocumentFragment)
    }

    @Test fun helpPagesOpenFromInformation() {
        openMore()
        val info = tap("More app version")
        // The three information rows appear in this order, one per line of screenText.
        assertTrue(Host.screenText().contains("About\nTerms and conditions\nMyPost Privacy Notice"))
        // The second navigation item is the terms page, which opens a web screen titled after it.
        info.findViewById<View>(R.id.secondNavigationItem).performClick()
        val web = Host.follow()!!
        assertEquals("Terms and conditions", web.title)
        // Only the prefix is checked, so the page must come from the backend while its path is
        // left free.
        assertTrue(shadowOf(page(web)).lastLoadedUrl.startsWith(Host.backend().baseUrl()))
    }

    @Test fun webBrowserLoadsTheConfigEndpoint() {
        openMore()
        val web = tap("More help heading")
        // The browser loads exactly this backend path, so the comparison covers the whole URL.
        assertEquals(Host.backend().baseUrl() + "web/postage-calculator", shadowOf(page(web)).lastLoadedUrl)
    }

    @Test fun feedbackMailCarriesTheReport() {
        val app = RuntimeEnvironment.getApplication()
        // Registers a mail app that accepts SENDTO with a mailto scheme and the default category,
        // so the feedback intent resolves to it; Host.outside then returns the intent sent there.
        val mail = ComponentName("host.mail", "host.mail.Mail")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
        openMore()
        tap("More app permissions")
        // The feedback sheet is a dialog whose submit button is found by id on its views, so it is
        // not cast to AlertDialog like the confirmation that follows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmitFeedback).performClick()
        Host.follow()
        // Confirms the second dialog, which sends the mail intent.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.follow()
        val sent = Host.outside()!!
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        // The report travels as a content URI in EXTRA_STREAM and is read back through the content
        // resolver; the typed getParcelableExtra overload needs API 33 or newer.
        val report = app.contentResolver.openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)!!.reader().readText()
        // Passing the report as the message prints its full text when either field is missing.
        assertTrue(report, report.contains("App Version: 9.1.1") && report.contains("IP Address: 127.0.0.1"))
    }
}
