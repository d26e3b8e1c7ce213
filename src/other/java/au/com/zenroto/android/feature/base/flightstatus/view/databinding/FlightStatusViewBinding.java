/*
 * View binding that holds two TextViews. The first one passed in also serves as the root view that
 * getRoot returns.
 */
package au.com.zenroto.android.feature.base.flightstatus.view.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FlightStatusViewBinding implements ViewBinding {

    /**
     * Also returned by getRoot, so the root of this binding is a TextView rather than a container
     * layout.
     */
    public final TextView rootTextView;

    public final TextView secondaryTextView;

    public FlightStatusViewBinding(TextView rootView, TextView secondaryTextView) {
        this.rootTextView = rootView;
        this.secondaryTextView = secondaryTextView;
    }

    @Override
    public View getRoot() {
        return rootTextView;
    }
}
