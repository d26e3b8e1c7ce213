/*
 * Runs a deferred action on a stored view: mode 0 requests a new layout pass, and every other mode
 * asks the input method manager to show the soft keyboard for that view.
 */
package app.ui.action;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ViewAction implements Runnable {
    public final int mode;
    public final View view;
    @Override
    public void run() {
        int mode = this.mode;
        View target = this.view;
        switch(mode) {
            case 0:
                {
                    int barConstant = BottomAppBar.B0;
                    target.requestLayout();
                    break;
                }
            case 1:
                {
                    // This branch looks the manager up by class and passes flag 1, while the
                    // default branch looks it up by service name string and passes 0.
                    target.getContext().getSystemService(InputMethodManager.class).showSoftInput(target, 1);
                    break;
                }
            default:
                {
                    ((InputMethodManager) target.getContext().getSystemService("input_method")).showSoftInput(target, 0);
                }
        }
    }
    public ViewAction(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }
}
