package au.com.zenroto.android.account;

import au.com.zenroto.android.host.Ui;
import static org.junit.Assert.assertTrue;

import au.com.zenroto.android.host.Host;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
}
