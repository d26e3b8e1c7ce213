package au.com.zenroto.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import au.com.zenroto.android.feature.base.ui.view.pin.PinView;
import au.com.zenroto.android.host.Host;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My account and its screens, signed in as the seed user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class AccountTest {

    private static final String ALEX = "alex.citizen@example.com";

    @Before
    public void signIn() {
        Host.signedIn(ALEX);
    }

    /** Job 34: the bottom navigation's account tab shows the header and the addresses of the stand-in. */
    @Test
    public void addressBookFromTheBottomNavigation() {
        Ui.launch();
        Ui.click("Continue");
        Ui.click("More account");
        String screen = Host.screenText();
        assertTrue(screen, screen.contains("Alex"));
        assertTrue(screen, screen.contains("PO Box 501"));
        assertTrue(screen, screen.contains("Parcel Locker 10042 Collingwood"));
        assertTrue(screen, screen.contains("12 Example Street"));
    }

    /** Job 38: the account row opens the details the stand-in holds for the customer. */
    @Test
    public void accountDetailsFromTheAddressBook() {
        Host.open("zenroto://shortcut_delivery_addresses_activity");
        Ui.click("Alex");
        String screen = Host.screenText();
        assertTrue(screen, screen.contains("1004567890"));
        assertTrue(screen, screen.contains("12/04/1990"));
        assertTrue(screen, screen.contains("0412345678"));
        assertTrue(screen, screen.contains("12 Example Street Fitzroy VIC 3065"));
    }

    /** Job 39: the code the stand-in sent verifies the number; a wrong one is refused first. */
    @Test
    public void verifyMobileWithTheSentCode() {
        Host.open("zenroto://verifymobile");
        Ui.type("Mobile number", "0412 999 888");
        Ui.click("Send code");
        JsonArray sms = Host.backend().store().getAsJsonArray("sms");
        JsonObject sent = sms.get(sms.size() - 1).getAsJsonObject();
        assertEquals("0412999888", sent.get("to").getAsString());

        enterPin("000000");
        assertTrue(Host.screenText().contains("That code is not right"));
        assertFalse(verified("0412999888"));

        enterPin(sent.get("code").getAsString());
        assertTrue(Host.screenText().contains("Your mobile number is verified"));
        assertTrue(verified("0412999888"));
    }

    /** An empty mobile number is refused on the spot: no code is sent. */
    @Test
    public void emptyMobileNumberIsRefused() {
        Host.open("zenroto://verifymobile");
        int sent = Host.backend().store().getAsJsonArray("sms").size();
        Ui.click("Send code");
        assertTrue(Host.screenText().contains("Invalid mobile number"));
        assertEquals(sent, Host.backend().store().getAsJsonArray("sms").size());
    }

    private static boolean verified(String phone) {
        for (var m : Host.backend().user(ALEX).getAsJsonArray("mobiles")) {
            JsonObject o = m.getAsJsonObject();
            if (phone.equals(o.get("phone").getAsString())) return o.get("verified").getAsBoolean();
        }
        return false;
    }

    private static void enterPin(String code) {
        pinView(Host.top().getWindow().getDecorView()).getBinding().editText.setText(code);
        Host.follow();
    }

    private static PinView pinView(View v) {
        if (v instanceof PinView) return (PinView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                PinView p = pinView(g.getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
