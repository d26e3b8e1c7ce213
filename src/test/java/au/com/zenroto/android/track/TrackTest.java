package au.com.zenroto.android.track;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import au.com.zenroto.android.R;
import au.com.zenroto.android.host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Adding a parcel from the track list (job 17): what the add dialog refuses. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    /** Types a number into the add dialog of the track list and searches it. */
    static Dialog add(String number) {
        Host.top().findViewById(R.id.addButton).performClick();
        Host.follow();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.inputTrackingNumber)).setText(number);
        d.findViewById(R.id.btnSearch).performClick();
        Host.follow();
        return d;
    }

    @Test
    public void unknownAndEmptyNumbersAddNothing() {
        Host.open("zenroto://tracklist");
        add("ZZ404404");
        assertTrue(Host.screenText(), Host.screenText().contains("This item can't be tracked."));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        Host.follow();
        assertFalse(add("").isShowing());
        assertFalse(Host.screenText(), Host.screenText().contains("ZZ404404"));
    }
}
