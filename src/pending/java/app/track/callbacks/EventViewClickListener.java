/*
 * Click listener that opens the event view's dialog with the text given at construction. The kind
 * value is stored and switched on, but both branches make the same showDialog call, so every kind
 * behaves the same.
 */
package app.track.callbacks;

import android.view.View;

import au.com.zenroto.android.feature.track.ui.view.details.EventView;

import kotlin.text.Regex;

public final class EventViewClickListener implements View.OnClickListener {
    public final int kind;
    public final EventView view;
    public final String text;

    public EventViewClickListener(
            EventView view,
            String text,
            int kind
    ) {
        this.kind = kind;
        this.view = view;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View argument is not used; the dialog is opened on the EventView held by
        // this listener.
        String str = this.text;
        EventView eventView = this.view;
        switch (kind) {
            case 0:
                Regex regex = EventView.linkPattern;
                eventView.showDialog(str);
                return;
            default:
                Regex regex2 = EventView.linkPattern;
                eventView.showDialog(str);
                return;
        }
    }
}
