/*
 * Editor action listener for the post code field. On the done action, it picks the first
 * suggestion if there is one, closes the drop-down and hides the keyboard.
 */
package app.track.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import au.com.zenroto.android.feature.track.ui.view.details.InlineEddView;

public final class PostCodeEditorActionListener implements TextView.OnEditorActionListener {
    public final InlineEddView view;

    public PostCodeEditorActionListener(InlineEddView view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(
            TextView textView,
            int actionId,
            KeyEvent event
    ) {
        int flags = InlineEddView.DEFAULT_FLAGS;
        boolean handled = false;
        // 6 is the IME "done" action
        if (actionId == 6) {
            InlineEddView eddView = this.view;
            // With no suggestions, nothing is selected and the drop-down and keyboard are left as
            // they are, but the action still counts as handled.
            if (eddView.getPostCodesTextViewAdapter().items.size() > 0) {
                eddView.selectItem(0);
                eddView.binding.autoCompleteView.dismissDropDown();
                eddView.getInputMethodManager().hideSoftInputFromWindow(textView.getWindowToken(), 0);
            }
            handled = true;
        }
        // Any action other than done returns false, which leaves the event to the default editor
        // handling.
        return handled;
    }
}
