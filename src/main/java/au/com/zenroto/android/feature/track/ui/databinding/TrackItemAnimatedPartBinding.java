/*
 * Binds the views of an already inflated animated part of a track item, whose root must be a
 * ConstraintLayout. bind walks seven ids in a fixed order and returns a binding only when all are
 * present; the guide and subtitle must exist but are not kept in any field.
 * TrackListItemDetailBinding.bind calls it, so a failure here surfaces through the list item's
 * binding too.
 */
package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.base.ui.view.circle.CircleView;

public final class TrackItemAnimatedPartBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CircleView circle;
    public final TextView date;
    public final ImageView icon;
    public final TextView label;
    public final TextView status;
    /**
     * The parameter order (label, circle, status, date, icon) differs from the field order, and
     * three parameters are TextViews, so callers must follow this order exactly.
     */
    public TrackItemAnimatedPartBinding(ConstraintLayout rootView, TextView label, CircleView circle, TextView status, TextView date, ImageView icon) {
        this.rootView = rootView;
        this.label = label;
        this.circle = circle;
        this.status = status;
        this.date = date;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * For example, if only animatedPartDate is absent, the label, circle and status checks pass,
     * id becomes animatedPartDate, the date lookup returns null, and the exception names that id.
     */
    public static TrackItemAnimatedPartBinding bind(View rootView) {
        // id always holds the view id under check, so the exception names the first missing view in this
        // order.
        int id = R.id.animatedPartGuide;
        if (ViewBindings.findChildViewById(rootView, R.id.animatedPartGuide) != null) {
            id = R.id.animatedPartLabel;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.animatedPartLabel);
            if (label != null) {
                id = R.id.animatedPartCircle;
                CircleView circle = (CircleView) ViewBindings.findChildViewById(rootView, R.id.animatedPartCircle);
                if (circle != null) {
                    id = R.id.animatedPartStatus;
                    TextView status = (TextView) ViewBindings.findChildViewById(rootView, R.id.animatedPartStatus);
                    if (status != null) {
                        id = R.id.animatedPartDate;
                        TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.animatedPartDate);
                        if (date != null) {
                            id = R.id.animatedPartIcon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.animatedPartIcon);
                            if (icon != null) {
                                id = R.id.animatedPartSubtitle;
                                // This check only gates success: a view that is present but not a
                                // TextView fails the cast with a ClassCastException, and a found
                                // subtitle is then dropped.
                                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.animatedPartSubtitle) != null) {
                                    return new TrackItemAnimatedPartBinding((ConstraintLayout) rootView, label, circle, status, date, icon);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
