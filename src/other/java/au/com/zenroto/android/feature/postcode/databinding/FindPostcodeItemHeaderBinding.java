/*
 * Holds two SectionHeaderView references for one header item, and uses rootHeader as the view that
 * getRoot returns.
 */
package au.com.zenroto.android.feature.postcode.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.feature.base.view.SectionHeaderView;

public final class FindPostcodeItemHeaderBinding implements ViewBinding {

    public final SectionHeaderView rootHeader;

    public final SectionHeaderView secondaryHeader;

    public FindPostcodeItemHeaderBinding(SectionHeaderView rootHeader,
        SectionHeaderView secondaryHeader) {
        this.rootHeader = rootHeader;
        this.secondaryHeader = secondaryHeader;
    }

    @Override
    public View getRoot() {
        // secondaryHeader is never returned as the root, so callers reach it only through its
        // field.
        return rootHeader;
    }
}
