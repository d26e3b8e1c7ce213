package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.track.ui.view.list.DropDownListView;

/**
 * Binding whose root is the DropDownListView that the layout is inflated into, not a view created
 * here. All four child views are required.
 */
public final class DropdownListviewBinding implements ViewBinding {
    public final ViewGroup root;
    public final ImageView icon;
    public final RelativeLayout layout;
    public final TextView subtitle;
    public final TextView title;
    public DropdownListviewBinding(ViewGroup rootView, ImageView icon, RelativeLayout layout, TextView subtitle, TextView title) {
        this.root = rootView;
        this.icon = icon;
        this.layout = layout;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Attaches the inflated children directly to parent, so a second call on the same parent adds
     * another set of children. Lookups then search parent in a fixed order.
     */
    public static DropdownListviewBinding inflate(LayoutInflater inflater, DropDownListView parent) {
        inflater.inflate(2131558782, parent);
        // i always holds the id under check, so the exception names the first view in this order
        // that comes back null.
        int i = 2131361956;
        ImageView icon = (ImageView) ViewBindings.a(2131361956, parent);
        if (icon != null) {
            i = 2131362231;
            RelativeLayout layout = (RelativeLayout) ViewBindings.a(2131362231, parent);
            if (layout != null) {
                i = 2131362353;
                TextView subtitle = (TextView) ViewBindings.a(2131362353, parent);
                if (subtitle != null) {
                    i = 2131362355;
                    TextView title = (TextView) ViewBindings.a(2131362355, parent);
                    if (title != null) {
                        return new DropdownListviewBinding(parent, icon, layout, subtitle, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(i)));
    }
}
