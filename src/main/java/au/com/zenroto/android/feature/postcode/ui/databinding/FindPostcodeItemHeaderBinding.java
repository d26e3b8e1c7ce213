/*
 * Holds typed references to the postcode list header's views: a LinearLayout root and its
 * SectionHeaderView child. inflate builds the view tree from the layout resource and hands it to
 * bind. bind looks up the header child and throws if it is absent, so a returned binding never has
 * a null field.
 */
package au.com.zenroto.android.feature.postcode.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.ui.view.SectionHeaderView;

// View binding for the postcode list header item
public final class FindPostcodeItemHeaderBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final SectionHeaderView sectionHeader;

    public FindPostcodeItemHeaderBinding(
            LinearLayout rootLayout,
            SectionHeaderView sectionHeader) {
        this.rootLayout = rootLayout;
        this.sectionHeader = sectionHeader;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static FindPostcodeItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the new root rather than the parent. Adding
        // it afterwards keeps bind receiving the LinearLayout that its cast expects.
        View root = inflater.inflate(au.com.zenroto.android.R.layout.find_postcode_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FindPostcodeItemHeaderBinding bind(View rootView) {
        SectionHeaderView sectionHeader =
                ViewBindings.findChildViewById(rootView, au.com.zenroto.android.R.id.sectionHeader);
        if (sectionHeader == null) {
            // Throws instead of returning a binding with a null header, and names the ID so a
            // layout mismatch is easy to find.
            throw new NullPointerException("Missing required view with ID: sectionHeader");
        }
        // The cast assumes the layout's root is a LinearLayout; any other root type fails here
        // with ClassCastException.
        return new FindPostcodeItemHeaderBinding((LinearLayout) rootView, sectionHeader);
    }

}
