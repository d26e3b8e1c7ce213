package app.clicks;

import android.view.KeyEvent;
import android.view.View;

import au.com.zenroto.android.feature.paybill.ui.PaymentDetailsFragment;
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment;


/**
 * The target must be the type this kind casts it to (0 a PaymentDetailsFragment, any other a
 * ConsignmentHeaderFragment), or onKey throws ClassCastException. (PinView handles its delete key
 * itself.)
 */
public final class KeyHandler implements View.OnKeyListener {
    public final Object target;
    public final int kind;

    public KeyHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                PaymentDetailsFragment fragment = (PaymentDetailsFragment) target;

                // One Enter press sends both a down and an up event; acting on down only saves
                // once per press.
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    fragment.saveBill();
                    // Returning true consumes Enter, so no other handler sees it once the bill is
                    // saved.
                    return true;

                }

                return false;
            }
            // Every kind other than 0 lands here.
            default: {
                ConsignmentHeaderFragment fragment = (ConsignmentHeaderFragment) target;

                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    fragment.saveNickname();
                }

                // Unlike the payment case, Enter is not consumed after the nickname is saved, so
                // other handlers still get it.
                return false;
            }
        }
    }
}
