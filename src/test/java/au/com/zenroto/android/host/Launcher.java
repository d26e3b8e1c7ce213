/*
 * The start command's host (tools/start.sh), not a test: excluded from the test run by its name,
 * selected with -Dtest=Launcher. Starts the app from the launcher intent, or opens the link given
 * as -Dstart.uri, follows it to the first screen that stays and prints that screen's text.
 */
package au.com.zenroto.android.host;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        // An unset or empty start.uri means a plain launch from the launcher; any other value is
        // opened as a link.
        String uri = System.getProperty("start.uri", "");
        Activity screen = uri.isEmpty() ? Host.launch() : Host.open(uri);
        StringBuilder out = new StringBuilder("\n==== ");
        // A null screen means nothing stayed open, so the banner says the app closed; the screen
        // text is appended in both cases.
        out.append(screen == null ? "the app closed" : screen.getClass().getName()).append('\n').append(Host.screenText());
        // A non-null Host.outside names what the app handed outside itself, and it is printed
        // after the screen text.
        if (Host.outside() != null) out.append("(sent outside the app: ").append(Host.outside()).append(")\n");
        System.out.println(out.append("====\n"));
    }
}
