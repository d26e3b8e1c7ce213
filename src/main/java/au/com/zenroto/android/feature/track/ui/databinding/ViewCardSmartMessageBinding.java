/*
 * Binds an already inflated smart message card whose root is a FrameLayout, collecting its icon
 * and SmartMessageItemView; the first one missing, icon first, is named in a NullPointerException.
 */
package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;
import au.com.zenroto.android.feature.smartmessage.ui.view.SmartMessageItemView;

public final class ViewCardSmartMessageBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView icon;
    public final SmartMessageItemView messageView;
    /**
     * The icon and message view are found under the smartMessageIcon and smartMessageItem ids, not
     * ids matching these field names.
     */
    public ViewCardSmartMessageBinding(FrameLayout rootView, ImageView icon, SmartMessageItemView messageView) {
        this.rootView = rootView;
        this.icon = icon;
        this.messageView = messageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ViewCardSmartMessageBinding bind(View rootView) {
        int id = R.id.smartMessageIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.smartMessageIcon);
        if (imageView != null) {
            // The root is cast only after the icon is found, so a missing icon is reported even
            // when the root is not a FrameLayout; otherwise a wrong root type throws
            // ClassCastException here.
            FrameLayout frameLayout = (FrameLayout) rootView;
            id = R.id.smartMessageItem;
            SmartMessageItemView smartMessageItemView = (SmartMessageItemView) ViewBindings.findChildViewById(rootView, R.id.smartMessageItem);
            if (smartMessageItemView != null) {
                return new ViewCardSmartMessageBinding(frameLayout, imageView, smartMessageItemView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
