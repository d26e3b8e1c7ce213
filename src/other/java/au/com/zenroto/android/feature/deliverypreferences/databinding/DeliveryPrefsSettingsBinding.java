/*
 * Holds a screen's root ScrollView and the NavigationItemView inside it, and getRoot hands back
 * the ScrollView as the view to attach.
 */
package au.com.zenroto.android.feature.deliverypreferences.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.feature.base.navigationview.NavigationItemView;

public final class DeliveryPrefsSettingsBinding implements ViewBinding {
    @NonNull
    public final ScrollView scrollView;
    public final NavigationItemView navigationItemView;

    public DeliveryPrefsSettingsBinding(@NonNull ScrollView rootView, @NonNull NavigationItemView navigationItemView) {
        // The constructor's rootView parameter is stored as scrollView, which is the view getRoot
        // returns.
        this.scrollView = rootView;
        this.navigationItemView = navigationItemView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
