/*
 * Forwards each touch on a view to both an APEditText and the PinView's bound inputView, so both
 * see the same gesture stream.
 */
package app.pin;

import android.view.MotionEvent;
import android.view.View;

import au.com.zenroto.android.feature.base.ui.view.APEditText;
import au.com.zenroto.android.feature.base.ui.view.pin.PinView;

public final class PinViewTouchListener implements View.OnTouchListener {
    public final APEditText editText;
    public final PinView pinView;

    public PinViewTouchListener(APEditText aPEditText, PinView pinView) {
        this.editText = aPEditText;
        this.pinView = pinView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PinView pinView = this.pinView;
        // The edit text gets the event first and its return value is ignored, so whether the touch
        // counts as consumed depends only on inputView's result.
        this.editText.onTouchEvent(motionEvent);
        return pinView.getBinding().inputView.onTouchEvent(motionEvent);
    }
}
