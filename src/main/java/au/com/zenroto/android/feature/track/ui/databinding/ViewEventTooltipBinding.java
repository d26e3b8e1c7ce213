/*
 * Inflates the event tooltip without a parent and binds its icon, close button, message and title,
 * each looked up under a tooltip-prefixed id inside a ConstraintLayout root. The first absent view
 * ends the lookup with a NullPointerException that names it.
 */
package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.base.ui.view.APButton;

public final class ViewEventTooltipBinding implements ViewBinding {
    public final APButton closeButton;
    public final ImageView icon;
    public final TextView messageText;
    public final ConstraintLayout rootView;
    public final TextView titleText;
    /**
     * Parameters run icon, closeButton, messageText, titleText, matching the lookup order rather
     * than the field order; messageText and titleText are both TextViews, so swapping them
     * compiles but binds each field to the other view.
     */
    public ViewEventTooltipBinding(ConstraintLayout rootView, ImageView icon, APButton closeButton, TextView messageText, TextView titleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ViewEventTooltipBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tooltip root comes back detached, and the
        // caller decides where it is added.
        View view = inflater.inflate(R.layout.view_event_tooltip, null, false);
        // id always holds the view id under check, so the exception names the first missing view in this
        // order.
        int id = R.id.tooltipIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.tooltipIcon);
        if (icon != null) {
            id = R.id.tooltipCloseButton;
            APButton closeButton = (APButton) ViewBindings.findChildViewById(view, R.id.tooltipCloseButton);
            if (closeButton != null) {
                id = R.id.tooltipMessageText;
                TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.tooltipMessageText);
                if (messageText != null) {
                    id = R.id.tooltipTitleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tooltipTitleText);
                    if (titleText != null) {
                        // The cast needs the layout root to be a ConstraintLayout; it runs only
                        // after all four lookups succeed.
                        return new ViewEventTooltipBinding((ConstraintLayout) view, icon, closeButton, messageText, titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
