package app.clicks;

import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import au.com.zenroto.android.feature.base.ui.view.pin.PinItemView;
import au.com.zenroto.android.feature.base.ui.view.pin.PinView;
import au.com.zenroto.android.feature.paybill.ui.PaymentDetailsFragment;
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment;

import java.util.ArrayList;
import java.util.ListIterator;


/**
 * The target must be the type this kind casts it to (0 a PaymentDetailsFragment, 1 a PinView, any
 * other a ConsignmentHeaderFragment), or onKey throws ClassCastException.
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
            case 1: {
                PinView pinView = (PinView) target;
                PinItemView pinItemToUpdate;
                int i = PinView.zero;

                // Acting on key release only means a held delete clears one character, not one per
                // auto-repeat down event.
                if (event.getAction() != KeyEvent.ACTION_UP) return false;

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Clear the last pin item that holds a character
                    ArrayList<PinItemView> pinItems = pinView.pinItems;
                    ListIterator<PinItemView> listIterator = pinItems.listIterator(pinItems.size());
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            pinItemToUpdate = null;
                            break;
                        }
                        pinItemToUpdate = listIterator.previous();
                        // Empty items are skipped. If every item is empty, nothing is cleared and
                        // the scroll position stays as it was.
                        if (pinItemToUpdate.getPinChar().length() > 0) {
                            break;
                        }
                    }
                    if (pinItemToUpdate != null) {
                        pinItemToUpdate.setPinText("");
                        HorizontalScrollView horizontalScrollView = pinView.binding.scrollView;
                        // The target x is the item's left edge minus the viewport width plus half
                        // the item width. For example, x 500, viewport 300 and item 40 give 220.
                        horizontalScrollView.smoothScrollTo(((int) pinItemToUpdate.getX() - pinView.binding.scrollView.getWidth()) + (pinItemToUpdate.getWidth() / 2), 0);
                        return false;
                    }

                }

                return false;
            }
            // Every kind other than 0 and 1 lands here.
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
