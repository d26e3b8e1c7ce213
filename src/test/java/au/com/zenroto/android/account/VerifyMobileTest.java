/*
 * Tests the mobile verification screen, which is opened by a deep link. sendCode asks for a code
 * and then reads the last message the backend recorded in its sms list. The tests type that code
 * into the PinView that pinView finds. verified reads the user's mobiles in the backend JSON to
 * see whether the number was marked verified.
 */
package au.com.zenroto.android.account;

import au.com.zenroto.android.host.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import au.com.zenroto.android.feature.base.ui.view.pin.PinView;
import au.com.zenroto.android.host.Host;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Verifying a mobile number from its link, signed in as the seed user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerifyMobileTest {

    private static final String ALEX = "alex.citizen@example.com";

    @Before
    public void signIn() {
        Host.signedIn(ALEX);
    }

    /** The code the stand-in sent verifies the number; a wrong one is refused first. */
    @Test
    public void verifyMobileWithTheSentCode() {
        JsonObject sent = sendCode("0412 999 888");
        // The number is typed with spaces but arrives without them.
        assertEquals("0412999888", sent.get("to").getAsString());

        // A fixed wrong code; the test checks it is refused both on screen and in the backend.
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
        // The count of sent messages is taken before the tap, so an unchanged size shows no code
        // was sent.
        int sent = Host.backend().store().getAsJsonArray("sms").size();
        Ui.click("Send code");
        assertTrue(Host.screenText().contains("Invalid mobile number"));
        assertEquals(sent, Host.backend().store().getAsJsonArray("sms").size());
    }

    /** A digit typed wrong is taken back with the keyboard's delete key, then the sent code verifies. */
    @Test
    public void deleteKeyTakesBackAMistypedDigit() {
        String code = sendCode("0412 777 666").get("code").getAsString();

        EditText field = pinView(Host.top().getWindow().getDecorView()).getBinding().editText;
        field.setText(code.substring(0, 4));
        // Types a digit that is sure to differ from the fifth one. For example, with code 123456
        // the field gets 1234 and then 0 instead of 5.
        field.setText(code.charAt(4) == '0' ? "1" : "0");
        // the keyboard sends delete as a key press, the field itself being empty
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // Re-enters the right fifth digit and then the last one, for example 5 and then 6 for
        // 123456.
        field.setText(code.substring(4, 5));
        field.setText(code.substring(5));
        Host.follow();
        assertTrue(Host.screenText().contains("Your mobile number is verified"));
        assertTrue(verified("0412777666"));
    }

    /** Asks for a code for the typed number on the verify mobile screen; gives the message the stand-in sent. */
    private static JsonObject sendCode(String mobile) {
        Host.open("zenroto://verifymobile");
        Ui.type("Mobile number", mobile);
        Ui.click("Send code");
        JsonArray sms = Host.backend().store().getAsJsonArray("sms");
        // The newest message is the last entry, which is the one this call caused.
        return sms.get(sms.size() - 1).getAsJsonObject();
    }

    private static boolean verified(String phone) {
        for (var m : Host.backend().user(ALEX).getAsJsonArray("mobiles")) {
            JsonObject o = m.getAsJsonObject();
            // The first entry with this phone decides the result. The method returns false when
            // the number is not on the user's list.
            if (phone.equals(o.get("phone").getAsString())) return o.get("verified").getAsBoolean();
        }
        return false;
    }

    private static void enterPin(String code) {
        pinView(Host.top().getWindow().getDecorView()).getBinding().editText.setText(code);
        // Lets the verify request finish before the screen text is read.
        Host.follow();
    }

    /**
     * Depth-first search. Returns null when no PinView is on screen.
     */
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
