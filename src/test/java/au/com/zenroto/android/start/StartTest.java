package au.com.zenroto.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.app.ui.StartActivity;
import au.com.zenroto.android.feature.intro.ui.WelcomeActivity;
import au.com.zenroto.android.feature.track.data.ConsignmentOperationManager;
import au.com.zenroto.android.feature.track.ui.TrackActivity;
import au.com.zenroto.android.host.Host;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import toothpick.Toothpick;

/** The start jobs from the launcher: bootstrap, routing, the config gate and exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private JsonObject config;

    @Before
    public void keepConfig() {
        config = Host.backend().store().getAsJsonObject("config").deepCopy();
    }

    @After
    public void restoreConfig() {
        Host.backend().store().add("config", config);
    }

    private static JsonObject android() {
        return Host.backend().store().getAsJsonObject("config").getAsJsonObject("android");
    }

    private static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void firstRunOpensWelcome() {
        assertTrue(Host.launch() instanceof WelcomeActivity);
        assertTrue(Host.screenText(), Host.screenText().contains("Track your parcels"));
    }

    @Test
    public void launchWithLinkOpensItsRoute() {
        assertTrue(Host.launch(launcher().setData(Uri.parse("zenroto://tracklist"))) instanceof TrackActivity);
    }

    @Test
    public void versionInForceUpgradeRangeShowsUpdateDialog() {
        android().getAsJsonObject("forceUpgrade").addProperty("to", "*");
        assertTrue(Host.launch() instanceof StartActivity);
        assertTrue(Host.screenText().contains("This version is no longer supported. Please update the app."));
    }

    /** An update message whose link is a phone number: its button opens the dialer with that number. */
    @Test
    public void updateDialogPhoneLinkOpensTheDialer() {
        android().getAsJsonObject("forceUpgrade").addProperty("to", "*");
        android().getAsJsonObject("forceUpgrade").addProperty("link", "131318");
        assertTrue(Host.launch() instanceof StartActivity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.follow();
        assertEquals(Intent.ACTION_DIAL, Host.outside().getAction());
        assertEquals("tel:131318", Host.outside().getDataString());
    }

    @Test
    public void deprecatedOsAndGlobalMessagesShowUntilDismissed() {
        JsonArray messages = android().getAsJsonArray("messages");
        messages.get(0).getAsJsonObject().addProperty("deprecatedOsVersion", 35);
        messages.get(1).getAsJsonObject().addProperty("enabled", true);
        assertTrue(Host.launch() instanceof StartActivity);
        String text = Host.screenText();
        assertTrue(text, text.contains("Soon this app will need a newer Android version.") && text.contains("Deliveries may be delayed this week."));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            AlertDialog dialog = (AlertDialog) d;
            (dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown() ? dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    : dialog.getButton(AlertDialog.BUTTON_POSITIVE)).performClick();
        }
        assertTrue(Host.follow() instanceof WelcomeActivity);
    }

    /** The config request fails (the server answers 404 under another base address). */
    private static void serverFails() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ApiPrefs-CoreApp", Context.MODE_PRIVATE).edit()
                .putString("BASE_URL", Host.backend().baseUrl() + "unavailable/").commit();
    }

    @Test
    public void serverFailureFallsBackToStoredConfig() {
        serverFails();
        RuntimeEnvironment.getApplication().getSharedPreferences("AP_CONFIG_PREF", Context.MODE_PRIVATE).edit()
                .putString("AP_APP_CONFIG", "{\"android\":{\"info\":{\"version\":99},\"forceUpgrade\":{\"from\":\"*\",\"to\":\"*\",\"msg\":\"Stored config\"}}}")
                .commit();
        Activity top = Host.launch();
        assertTrue(top + ": " + Host.screenText(), Host.screenText().contains("Stored config"));
    }

    @Test
    public void serverFailureWithoutStoredConfigUsesBundledConfig() {
        serverFails();
        Host.launch();
        // The bundled config gives Branch 3 s, longer than one quiet spell of the host.
        Activity top = Host.follow();
        assertTrue(top + ": " + Host.screenText(), top instanceof WelcomeActivity);
    }

    @Test
    public void noConfigAnywhereShowsTheErrorWhoseRetryCloses() {
        serverFails();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ApiPrefs-CoreApp", Context.MODE_PRIVATE).edit().putString("APP_CONFIG_FILE", "none.json").commit();
        assertTrue(Host.launch() instanceof StartActivity);
        assertTrue(Host.screenText(), Host.screenText().contains(app.getString(R.string.error_whoops_something_went_wrong)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(Host.follow());
    }

    @Test
    public void oldPostcodeDataIsReplacedFromTheBundledDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        try (SQLiteDatabase db = app.openOrCreateDatabase("zenroto_db", 0, null)) {
            db.execSQL("CREATE TABLE branch_location (name TEXT)");
            db.execSQL("INSERT INTO branch_location VALUES ('old')");
            db.execSQL("CREATE TABLE saved_notes (note TEXT)");
            db.execSQL("INSERT INTO saved_notes VALUES ('kept')");
        }
        assertTrue(Host.launch() instanceof WelcomeActivity);
        assertEquals(3, app.getSharedPreferences("ZENROTO", Context.MODE_PRIVATE).getInt("POSTCODE_DATA_VERSION", 0));
        try (SQLiteDatabase db = app.openOrCreateDatabase("zenroto_db", 0, null)) {
            assertEquals(12, DatabaseUtils.queryNumEntries(db, "branch_location"));
            assertEquals(1, DatabaseUtils.queryNumEntries(db, "saved_notes"));
        }
    }

    @Test
    public void darkModeFromPreferencesAppliesFromTheFirstScreen() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("DARK_THEME_PREFS", Context.MODE_PRIVATE).edit().putInt("PREF_DARK_MODE", 1).commit();
        app.onCreate(); // the next start of the process
        Activity top = Host.launch();
        assertTrue(top instanceof WelcomeActivity);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, top.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void backgroundSchedulesOfflineWorkerUntilAppReturns() throws Exception {
        Activity top = Host.launch();
        Toothpick.openScope("rootscope").getInstance(ConsignmentOperationManager.class).addOfflineConsignment("33LPT0000001", true);
        top.finish();
        Host.follow();
        assertEquals(WorkInfo.State.ENQUEUED, offlineWorker());
        Host.launch();
        assertEquals(WorkInfo.State.CANCELLED, offlineWorker());
    }

    private static WorkInfo.State offlineWorker() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("CONSIGNMENT_OFFLINE_WORKER").get().get(0).getState();
    }

    @Test
    public void backFromHomeExitsTheApp() {
        Host.launch().findViewById(R.id.skipBtn).performClick();
        Activity home = Host.follow();
        assertTrue(home instanceof TrackActivity);
        home.onBackPressed();
        assertNull(Host.follow());
    }
}
