/*
 * Robolectric tests of adding a tracking number through the track list's add dialog. The helpers
 * are static and package-private, so other tests in the package can reuse them. add opens the
 * dialog from the top screen, types the number and searches; open reaches the list past the start
 * screen; addOffline signs in, opens the list and adds while Host reports no network, and asserts
 * that the store's watchlist has not changed yet. The before and after hooks snapshot the whole
 * backend store and write its top-level keys back, so a test that queues or replays an add leaves
 * the same seed for the next one.
 */
package au.com.zenroto.android.track;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.app.ui.StartActivity;
import au.com.zenroto.android.feature.track.ui.view.list.TrackItemRowView;
import au.com.zenroto.android.host.Host;
import au.com.zenroto.android.host.Ui;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Adding a parcel from the track list, offline adds queued and replayed. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    /** Types a number into the add dialog of the track list and searches it. */
    static Dialog add(String number) {
        // Works on whatever screen is on top, so the track list must already be showing.
        Host.top().findViewById(R.id.addButton).performClick();
        Host.follow();
        // The latest dialog is taken to be the add dialog, so no other dialog may open between the
        // click and this line.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.inputTrackingNumber)).setText(number);
        // The dialog is returned even when the search has closed it, so callers can check whether
        // it is still showing.
        d.findViewById(R.id.btnSearch).performClick();
        Host.follow();
        return d;
    }

    /** Taps the list row that shows this text and returns the screen that stays (the parcel's details). */
    static Activity openRow(String text) {
        View row = Ui.find(text);
        while (!(row instanceof TrackItemRowView)) row = (View) row.getParent();
        ((TrackItemRowView) row).getBinding().view.performClick();
        return Host.follow();
    }

    /** Opens the track list as its link does, past the start screen. */
    static void open() {
        Activity top = Host.open("zenroto://tracklist");
        // Follows at most ten times while the start screen is on top, so a start screen that never
        // moves on ends the loop instead of hanging the test.
        for (int i = 0; i < 10 && top instanceof StartActivity; i++) top = Host.follow();
        // A prompt offering Not now may cover the list; it is dismissed only when its text is on
        // the screen.
        if (Host.screenText().contains("Not now")) Ui.click("Not now");
    }

    @Test
    public void unknownAndEmptyNumbersAddNothing() {
        open();
        add("ZZ404404");
        // An unknown number keeps the dialog open and shows the error text, so the dialog is
        // cancelled by hand before the next add.
        assertTrue(Host.screenText(), Host.screenText().contains("This item can't be tracked."));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        Host.follow();
        // With an empty number the dialog does not stay showing; the assertion is on the dialog
        // that add returned.
        assertFalse(add("").isShowing());
        // Neither attempt may leave a row with the unknown number.
        assertFalse(Host.screenText(), Host.screenText().contains("ZZ404404"));
    }

    private static final String ALEX = "alex.citizen@example.com";
    /**
     * A deep copy of the store, taken before each test, so later edits to the live store don't
     * change it.
     */
    private JsonObject store;

    @Before
    public void keepStore() {
        store = Host.backend().store().deepCopy();
    }

    @After
    public void restoreStore() {
        // Each top-level key of the snapshot replaces the live value whole, so nested edits such
        // as a user's watchlist are undone as well.
        for (String key : store.keySet()) Host.backend().store().add(key, store.get(key));
    }

    /** Signed in, adds a number while the device has no network, then brings the network back. */
    static void addOffline(String number) {
        // Signs in before the list opens, so the queued add belongs to this user.
        Host.signedIn(ALEX);
        open();
        Host.offline(() -> {
            add(number);
            // Read while still offline: the number must not reach the watchlist before the network
            // is back.
            String watchlist = Host.backend().user(ALEX).get("watchlist").toString();
            assertFalse(watchlist, watchlist.contains(number));
        });
    }

    /** A number added without a network is queued, and replayed to the watchlist once back online. */
    @Test
    public void offlineAddIsQueuedAndReplayed() {
        addOffline("ZR1000004");
        // The list is opened again once back online, and the assertion that follows expects the
        // queued add to be in the store by then.
        open();
        String watchlist = Host.backend().user(ALEX).get("watchlist").toString();
        assertTrue(watchlist, watchlist.contains("ZR1000004"));
    }

    /** With an offline add queued, the app going to the background schedules the reminder worker; it replays the add and tells so in a local notification. */
    @Test
    public void offlineReminderWorkerNotifies() {
        // The local-notification hours in the stored config are set to 0 and 23 before the add, so
        // the reminder is not held back by the hour at which the test runs.
        JsonObject hours = Host.backend().store().getAsJsonObject("config").getAsJsonObject("android")
                .getAsJsonObject("properties").getAsJsonObject("localNotification");
        hours.addProperty("startHour", 0);
        hours.addProperty("endHour", 23);
        addOffline("ZR1000004");
        // Finishing the top screen is how the test sends the app to the background.
        Host.top().finish();
        Host.follow();
        // Moves the main looper's clock on by a day, so any work delayed on it comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        Host.follow();
        StringBuilder shown = new StringBuilder();
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Collects both the big text and the plain text of every posted notification, so the
        // number may appear in either; a missing extra appends the word null, which does not
        // affect the search.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            shown.append(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)).append(n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        assertTrue(shown.toString(), shown.toString().contains("ZR1000004"));
    }
}

