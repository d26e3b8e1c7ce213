package au.com.zenroto.android.login;

import au.com.zenroto.android.host.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore;
import au.com.zenroto.android.feature.auth0.data.AuthenticationRepository;
import au.com.zenroto.android.feature.intro.ui.WelcomeActivity;
import au.com.zenroto.android.feature.intro.whatsnew.ui.WhatsNewActivity;
import au.com.zenroto.android.feature.postlogin.permissions.ui.PermissionActivity;
import au.com.zenroto.android.feature.postlogin.ui.DispatchActivity;
import au.com.zenroto.android.feature.solriria.ui.SolriRiaActivity;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.VerifyEmailActivity;
import au.com.zenroto.android.feature.track.ui.TrackActivity;
import au.com.zenroto.android.host.Host;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import toothpick.Toothpick;

/** Welcome, What's new, push permission, Auth0 log in / sign up, customer set-up, verify e-mail, dispatch. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String ALEX = "alex.citizen@example.com";
    private static final String SAM = "sam.newcomer@example.com";

    private static void on(Class<? extends Activity> screen) {
        assertTrue("on " + Host.top() + ":\n" + Host.screenText(), screen.isInstance(Host.top()));
    }

    private static void shows(String text) {
        assertTrue("no \"" + text + "\" on\n" + Host.screenText(), Host.screenText().contains(text));
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static JsonArray store(String name) {
        return Host.backend().store().getAsJsonArray(name);
    }

    private static String last(String outbox, String field) {
        JsonArray sent = store(outbox);
        return sent.get(sent.size() - 1).getAsJsonObject().get(field).getAsString();
    }

    /** A user the stand-in tenant knows who has no customer account yet. */
    private static void newUser(String email, boolean emailVerified) {
        store("users").add(JsonParser.parseString("{\"email\":\"" + email + "\",\"emailVerified\":" + emailVerified
                + ",\"mobiles\":[],\"acceptedTerms\":[],\"products\":[]}"));
    }

    private static boolean loggedIn() {
        return Toothpick.openScope("rootscope").getInstance(AuthenticationRepository.class)
                .getAuth0CredentialStore().isLoggedIn();
    }

    // Logged out: the three choices; Skip goes to the track list and the welcome is passed.
    @Test
    public void welcomeSkipOpensTrackList() {
        Ui.launch();
        on(WelcomeActivity.class);
        shows("Sign up");
        shows("Log in");
        Ui.click("Skip");
        on(TrackActivity.class);
        assertTrue(app().getSharedPreferences("splashScreen", 0).getBoolean("splashShown2", false));
    }

    // Logged in: the e-mail and Continue instead of the sign-in choices.
    @Test
    public void welcomeSignedInShowsEmailAndContinue() {
        Host.signedIn(ALEX);
        Ui.launch();
        on(WelcomeActivity.class);
        shows(ALEX);
        assertFalse(Host.screenText().contains("Log in"));
        Ui.click("Continue");
        on(TrackActivity.class);
    }

    // After an update the carousel shows once; its button stores the version seen and goes on.
    @Test
    public void whatsNewShowsOnceAfterAnUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.lastUpdateTime = info.firstInstallTime + 60_000;
        app.getSharedPreferences("splashScreen", 0).edit().putBoolean("splashShown2", true).commit();
        Ui.launch();
        on(WhatsNewActivity.class);
        shows("What's new");
        Ui.click("Get started");
        on(TrackActivity.class);
        assertEquals(2, app.getSharedPreferences("splashScreen", 0).getInt("whats_new_version_key", 0));
        Ui.launch();
        on(TrackActivity.class);
    }

    // Notifications denied but askable again: the explanation, then the start goes on.
    @Test
    public void pushPermissionExplainedThenStartGoesOn() {
        Host.grantPermissions = false;
        shadowOf(app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        Ui.launch();
        on(PermissionActivity.class);
        shows("Turn on notifications");
        // The start begins again and asks once more; Android offers the explanation after the
        // first denial only.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false);
        Ui.click("Not now");
        on(WelcomeActivity.class);
    }

    // Log in through the Auth0 page; the credentials are kept and the onboarding
    // runs before the track list; "Never" is remembered.
    @Test
    public void logInRunsOnboardingThenTrackList() {
        Ui.launch();
        Ui.click("Log in");
        assertNotNull("the Auth0 page opens", Host.outside());
        Host.browserSignIn(ALEX);
        on(DispatchActivity.class);
        assertTrue(loggedIn());
        Auth0CredentialStore kept = Toothpick.openScope("rootscope").getInstance(AuthenticationRepository.class)
                .getAuth0CredentialStore();
        assertEquals("1004567890", kept.getApcn());
        assertEquals("Alex", kept.getDisplayName());
        shows("Allow location");
        Ui.click("Never");
        on(TrackActivity.class);
        assertTrue(app().getSharedPreferences("splashScreen", 0)
                .getBoolean("postlogin_onboarding_never_location_permission", false));
    }

    // At the start of a signed-in customer without collection points, dispatch shows the
    // collection point onboarding (lockers and Parcel Collect).
    @Test
    public void dispatchOnboardsCollectionPoints() {
        store("users").add(JsonParser.parseString("{\"apcn\":\"1009998887\",\"email\":\"lee.owner@example.com\","
                + "\"emailVerified\":true,\"firstName\":\"Lee\",\"lastName\":\"Owner\",\"mobiles\":[],"
                + "\"acceptedTerms\":[\"TNC-ACCOUNT-3\",\"TNC-DELIVERIES-2\"],\"products\":[\"Track\"]}"));
        Host.signedIn("lee.owner@example.com");
        app().getSharedPreferences("splashScreen", 0).edit().putBoolean("splashShown2", true).commit();
        Ui.launch();
        on(DispatchActivity.class);
        shows("Parcel Lockers");
        shows("Parcel Collect");
    }

    // The sign-up of an unverified e-mail asks for the link; the link verifies it and
    // customer set-up starts.
    @Test
    public void signUpVerifiesEmailFromItsLink() {
        Ui.launch();
        Ui.click("Sign up");
        Host.browserSignIn(SAM);
        on(VerifyEmailActivity.class);
        shows("We’ve sent a link to " + SAM);
        Host.open("https://courier.example/solriria/signup/verify?token=" + last("emails", "token")
                + "&caller=ANDROID_APP&iedm=x");
        on(SolriRiaActivity.class);
        assertTrue(Host.backend().user(SAM).get("emailVerified").getAsBoolean());
    }

    // A link the backend no longer knows shows the expired-link state.
    @Test
    public void unknownEmailLinkShowsExpired() {
        Host.open("https://courier.example/solriria/signup/verify?token=no-such-link&caller=ANDROID_APP&iedm=x");
        on(VerifyEmailActivity.class);
        shows("This link has expired");
    }

    // Name, mobile and SMS code, terms; the customer is made and the track list opens.
    @Test
    public void customerSetupMakesTheAccount() {
        signUpToTheCode("robin.new@example.com", "Robin", "0400111333");
        Ui.click("Continue");
        Ui.click("I accept the terms and conditions");
        Ui.click("Next");
        on(TrackActivity.class);
        JsonObject user = Host.backend().user("robin.new@example.com");
        assertEquals("Robin", user.get("firstName").getAsString());
        assertTrue(user.getAsJsonArray("mobiles").get(0).getAsJsonObject().get("verified").getAsBoolean());
        assertEquals(2, user.getAsJsonArray("acceptedTerms").size());
        assertNotNull(user.get("apcn"));
        assertTrue(loggedIn());
    }

    // Terms that fail to load (no network as the terms step opens) offer a retry, which loads them.
    @Test
    public void customerSetupRetriesTermsThatFailedToLoad() {
        signUpToTheCode("jo.new@example.com", "Jo", "0400111555");
        Host.offline(() -> Ui.click("Continue"));
        shows("Something went wrong");
        Ui.click("Retry");
        shows("Account terms of use");
    }

    // A new user signs up, gives a name and a mobile, and types the SMS code sent to it.
    private static void signUpToTheCode(String email, String firstName, String mobile) {
        newUser(email, true);
        Ui.launch();
        Ui.click("Sign up");
        Host.browserSignIn(email);
        on(SolriRiaActivity.class);
        Ui.type("First name", firstName);
        Ui.type("Last name", "New");
        Ui.click("Next");
        Ui.type("Mobile number", mobile);
        Ui.click("Send code");
        Ui.type("Verification code", last("sms", "code"));
    }

    // Its rules: an empty first name is refused; a wrong SMS code is refused and the number
    // stays unverified.
    @Test
    public void customerSetupRefusesEmptyNameAndWrongCode() {
        newUser("kim.new@example.com", true);
        Ui.launch();
        Ui.click("Sign up");
        Host.browserSignIn("kim.new@example.com");
        Ui.type("Last name", "New");
        Ui.click("Next");
        shows("Enter your first name");
        Ui.type("First name", "Kim");
        Ui.click("Next");
        Ui.type("Mobile number", "0400111444");
        Ui.click("Send code");
        String code = last("sms", "code");
        Ui.type("Verification code", code.equals("000000") ? "111111" : "000000");
        shows("That code is not right. Check it and try again.");
        assertFalse(Host.backend().user("kim.new@example.com").getAsJsonArray("mobiles").toString().contains("\"verified\":true"));
    }
}
