/*
 * Binds the dropdown layout onto a DropDownListView: inflate attaches the layout's views to that
 * parent, then looks up four required children in a fixed order and returns them together with the
 * parent as root. The first absent view stops the lookup and raises a NullPointerException
 * carrying that view's resource name, so a partly filled binding is never returned.
 */
package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.track.ui.view.list.DropDownListView;

public final class DropdownListviewBinding implements ViewBinding {
    /**
     * Holds the DropDownListView passed to inflate, not a view the layout creates, since the
     * layout's views are added straight into it.
     */
    public final ViewGroup root;
    public final ImageView dropdownIcon;
    public final RelativeLayout parentContainer;
    public final TextView sizingTitle;
    public final TextView selectedTitle;
    public DropdownListviewBinding(ViewGroup rootView, ImageView dropdownIcon, RelativeLayout parentContainer, TextView sizingTitle, TextView selectedTitle) {
        this.root = rootView;
        this.dropdownIcon = dropdownIcon;
        this.parentContainer = parentContainer;
        this.sizingTitle = sizingTitle;
        this.selectedTitle = selectedTitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Each call adds another copy of the layout to parent. Lookups walk parent's children in order
     * and return the first match, so after a second call the fields would still point at views
     * from the first copy.
     */
    public static DropdownListviewBinding inflate(LayoutInflater inflater, DropDownListView parent) {
        // The two-argument inflate attaches to parent, so its return value is not needed and every
        // lookup below searches parent itself.
        inflater.inflate(R.layout.dropdown_listview, parent);
        // id always holds the view id under check, so the exception names the first view in this order
        // that comes back null.
        int id = R.id.dropdownIcon;
        ImageView icon = ViewBindings.findChildViewById(parent, R.id.dropdownIcon);
        if (icon != null) {
            id = R.id.parentContainer;
            RelativeLayout layout = ViewBindings.findChildViewById(parent, R.id.parentContainer);
            if (layout != null) {
                id = R.id.sizingTitle;
                TextView subtitle = ViewBindings.findChildViewById(parent, R.id.sizingTitle);
                if (subtitle != null) {
                    id = R.id.selectedTitle;
                    TextView title = ViewBindings.findChildViewById(parent, R.id.selectedTitle);
                    if (title != null) {
                        return new DropdownListviewBinding(parent, icon, layout, subtitle, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }
}
