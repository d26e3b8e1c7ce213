package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.ui.view.circle.CircleView;

public final class TrackItemAnimatedPartBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CircleView circle;
    public final TextView date;
    public final ImageView icon;
    public final TextView label;
    public final TextView status;
    /**
     * Arguments are positional, and status and date are both TextView. Swapping them still
     * compiles but binds the wrong views.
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
     * Requires the root to be a ConstraintLayout. Any other type passes every lookup and then
     * throws ClassCastException at the final cast.
     */
    public static TrackItemAnimatedPartBinding bind(View rootView) {
        // i always holds the id under check, so the exception names the first missing view in this
        // order.
        int i = 2131361976;
        // This view and the one checked last must exist for bind to succeed, although neither is
        // kept in a field.
        if (ViewBindings.findChildViewById(rootView, 2131361976) != null) {
            i = 2131362406;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, 2131362406);
            if (label != null) {
                i = 2131362409;
                CircleView circle = (CircleView) ViewBindings.findChildViewById(rootView, 2131362409);
                if (circle != null) {
                    i = 2131362609;
                    TextView status = (TextView) ViewBindings.findChildViewById(rootView, 2131362609);
                    if (status != null) {
                        i = 2131362984;
                        TextView date = (TextView) ViewBindings.findChildViewById(rootView, 2131362984);
                        if (date != null) {
                            i = 2131362986;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362986);
                            if (icon != null) {
                                i = 2131363223;
                                if ((TextView) ViewBindings.findChildViewById(rootView, 2131363223) != null) {
                                    return new TrackItemAnimatedPartBinding((ConstraintLayout) rootView, label, circle, status, date, icon);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
