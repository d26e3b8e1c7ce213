package au.com.zenroto.android.feature.postcode.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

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

    /**
     * Returns rootLayout as the item's root view; sectionHeader is exposed as a field so callers
     * can reach it without a lookup.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
