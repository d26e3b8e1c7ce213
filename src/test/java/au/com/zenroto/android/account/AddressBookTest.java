package au.com.zenroto.android.account;

import au.com.zenroto.android.host.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.auth0.data.AuthenticationRepository;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.track.ui.TrackActivity;
import au.com.zenroto.android.host.Host;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import toothpick.Toothpick;
import static org.robolectric.Shadows.shadowOf;

/**
 * My account and the account details, signed in as the seed user, against the backend stand-in.
 * Native graphics: the legacy shapes of the address cards take tens of seconds to lay out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressBookTest {

    private static final String ALEX = "alex.citizen@example.com";

    @Before
    public void signIn() {
        Host.signedIn(ALEX);
    }

    /** The bottom navigation's account tab shows the header and the addresses of the stand-in. */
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

    /** The account row opens the details the stand-in holds for the customer. */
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

    /** Delete account opens the delete page, and the update link the details page, in the browser. */
    @Test
    public void accountDetailsLinks() {
        Host.open("zenroto://shortcut_delivery_addresses_activity");
        Ui.click("Alex");
        Ui.click("Delete account");
        assertTrue(String.valueOf(Host.outside()), Host.outside().getDataString().contains("delete-account"));
        Ui.click("Update my details");
        assertTrue(String.valueOf(Host.outside()), Host.outside().getDataString().contains("account/update"));
    }

    /** Log out from the account details: the Auth0 logout page, then the track list, logged out. */
    @Test
    public void logOutFromAccountDetails() {
        ShadowChoreographer.setPaused(true); // the logout's progress spinner is endless: frames as the clock moves
        Host.open("zenroto://shortcut_delivery_addresses_activity");
        Ui.click("Alex");
        Ui.click("Log out");
        Host.browserSignIn(null);
        assertTrue(String.valueOf(Host.top()), Host.top() instanceof TrackActivity);
        assertFalse(Toothpick.openScope("rootscope").getInstance(AuthenticationRepository.class)
                .getAuth0CredentialStore().isLoggedIn());
    }

    /** The header's "Add address" opens the delivery address form; an empty form is refused on the spot. */
    @Test
    public void emptyDeliveryAddressIsRefused() {
        Host.open("zenroto://shortcut_delivery_addresses_activity");
        int stored = addresses().size();
        Ui.click("Add address");
        Ui.click("Add a delivery address");
        Ui.click("Add address");
        String screen = Host.screenText();
        assertTrue(screen, screen.contains("Address search validation address required"));
        assertTrue(screen, screen.contains("Address validation nickname"));
        assertTrue(screen, screen.contains("Address validation contact name"));
        assertEquals(stored, addresses().size());
    }

    /**
     * A delivery address added through the address search, then edited: a search that finds nothing
     * lists only the "not listed" row, which opens the fields for typing the address by hand.
     */
    @Test
    public void deliveryAddressAddedAndEditedThroughTheSearch() {
        Host.open("zenroto://shortcut_delivery_addresses_activity");
        addDeliveryAddress("Studio");
        JsonObject added = addresses().get(addresses().size() - 1).getAsJsonObject();
        String id = added.get("id").getAsString();
        assertEquals(JsonParser.parseString("{'id': '" + id + "', 'type': 'ADDITIONAL', 'description': 'Studio', 'deliveryAddressee': 'Alex Citizen',"
                + " 'line1': 'Unit 4', 'line2': '90 Smith Street', 'suburb': 'COLLINGWOOD', 'state': 'VIC', 'postcode': '3066',"
                + " 'countryCode': 'AU', 'dpid': '70000201'}"), added);

        Ui.click("Studio");
        Activity edit = Ui.click("Track edit");
        assertEquals(1, Ui.pick(edit.findViewById(R.id.autoComplete), "99 Nowhere Road", "No address found"));
        ((TextView) edit.findViewById(R.id.addressLineOne)).setText("5 Lane Way");
        ((TextView) edit.findViewById(R.id.addressSuburb)).setText("RICHMOND");
        ((TextView) edit.findViewById(R.id.addressState)).setText("VIC");
        ((TextView) edit.findViewById(R.id.addressPostcode)).setText("3121");
        Ui.click("Save");
        assertEquals(JsonParser.parseString("{'id': '" + id + "', 'type': 'ADDITIONAL', 'description': 'Studio', 'deliveryAddressee': 'Alex Citizen',"
                + " 'line1': '5 Lane Way', 'suburb': 'RICHMOND', 'state': 'VIC', 'postcode': '3121', 'countryCode': 'AU'}"),
                addresses().get(addresses().size() - 1));
    }

    /** Adds a delivery address found by the search for "90 Smith", under the given nickname; gives the form. */
    private static Activity addDeliveryAddress(String nickname) {
        Ui.click("Add address");
        Activity form = Ui.click("Add a delivery address");
        Ui.pick(form.findViewById(R.id.autoComplete), "90 Smith", "Unit 4, 90 Smith Street, COLLINGWOOD VIC 3066");
        ((TextView) form.findViewById(R.id.nicknameEditText)).setText(nickname);
        ((TextView) form.findViewById(R.id.contactNameEditText)).setText("Alex Citizen");
        Ui.click("Add address");
        return form;
    }

    /** An address already in the book is refused by the stand-in, and the form's progress overlay goes again. */
    @Test
    public void deliveryAddressAlreadyInTheBookLeavesTheFormFree() {
        JsonElement same = JsonParser.parseString("{\"id\": \"ADDR-8\", \"type\": \"ADDITIONAL\", \"description\": \"Studio\","
                + " \"line1\": \"Unit 4\", \"line2\": \"90 Smith Street\", \"suburb\": \"COLLINGWOOD\", \"state\": \"VIC\","
                + " \"postcode\": \"3066\", \"countryCode\": \"AU\", \"dpid\": \"70000201\"}");
        addresses().add(same);
        try {
            Host.open("zenroto://shortcut_delivery_addresses_activity");
            int stored = addresses().size();
            Activity form = addDeliveryAddress("Studio again");
            assertEquals(stored, addresses().size());
            assertNull(((BaseActivity) form).overlayView.getParent());
        } finally {
            addresses().remove(same); // the stand-in's store outlives the test
        }
    }

    /** A delivery address deleted from its card's menu is gone from the stand-in once the undo bar has passed. */
    @Test
    public void deleteDeliveryAddress() {
        addresses().add(JsonParser.parseString("{\"id\": \"ADDR-9\", \"type\": \"ADDITIONAL\", \"description\": \"Work\","
                + " \"line1\": \"1 Work Lane\", \"suburb\": \"RICHMOND\", \"state\": \"VIC\", \"postcode\": \"3121\", \"countryCode\": \"AU\"}"));
        Host.open("zenroto://shortcut_delivery_addresses_activity");
        View card = find(Host.top().getWindow().getDecorView(), "1 Work Lane");
        while (!card.isLongClickable()) card = (View) card.getParent();
        card.performLongClick();
        Host.follow();
        View item = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete this address");
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        list.performItemClick(item, list.getPositionForView(item), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Host.follow();
        for (JsonElement a : addresses()) assertFalse(a.toString(), "ADDR-9".equals(a.getAsJsonObject().get("id").getAsString()));
    }

    /** The PO box card opens its lease, with the pay-on-time renewal offer of its open invoice. */
    @Test
    public void poBoxDetailsWithRenewalBanner() {
        String screen = poBoxWithInvoiceDue(10, 20);
        assertTrue(screen, screen.contains("SMALL POB"));
        assertTrue(screen, screen.contains("1 year – expires 30th September 2025"));
        assertTrue(screen, screen.contains("Renew before"));
        assertTrue(screen, screen.contains("to save 15"));
    }

    /** Once the pay-on-time date has passed, the banner offers renewal at the full rate only. */
    @Test
    public void poBoxRenewalAtFullRateAfterThePayOnTimeDate() {
        String screen = poBoxWithInvoiceDue(-1, 20);
        assertTrue(screen, screen.contains("Renew now at the full rate"));
        assertFalse(screen, screen.contains("Renew before"));
    }

    /** Opening the PO box's lease leaves the address book free: its progress overlay goes once the lease has come. */
    @Test
    public void poBoxDetailsLeaveTheAddressBookFree() {
        Activity book = Host.open("zenroto://shortcut_delivery_addresses_activity");
        Ui.click("PO Box 501");
        assertTrue(Host.screenText(), Host.screenText().contains("SMALL POB"));
        assertNull(((BaseActivity) book).overlayView.getParent());
    }

    private static String poBoxWithInvoiceDue(int payOnTimeDays, int fullRateDays) {
        for (JsonElement e : Host.backend().store().getAsJsonArray("poBoxInvoices")) {
            JsonObject invoice = e.getAsJsonObject();
            invoice.addProperty("payOnTimeExpiryDate", LocalDate.now().plusDays(payOnTimeDays).toString());
            invoice.addProperty("fullRateExpiryDate", LocalDate.now().plusDays(fullRateDays).toString());
        }
        Host.open("zenroto://shortcut_delivery_addresses_activity");
        Ui.click("PO Box 501");
        return Host.screenText();
    }

    /** A business account with the PSR service opens its landing page: organisation, number and pages. */
    @Test
    public void businessLanding() {
        JsonObject org = Host.backend().user(ALEX).getAsJsonArray("organisations").get(0).getAsJsonObject();
        org.add("services", JsonParser.parseString("[\"PSR\"]"));
        Host.open("zenroto://shortcut_delivery_addresses_activity");
        Ui.click("No mpb available");
        String screen = Host.screenText();
        assertTrue(screen, screen.contains("Citizen Crafts"));
        assertTrue(screen, screen.contains("5500012345"));
        assertTrue(screen, screen.contains("Dashboard"));
    }

    private static JsonArray addresses() {
        return Host.backend().user(ALEX).getAsJsonArray("addresses");
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
