/*
 * Inflates the not-trackable error card without a parent and binds its cancel and learn-more
 * buttons; if either is absent, a NullPointerException names the first one missing, with cancel
 * checked first.
 */
package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.ui.view.APButton;
import au.com.zenroto.android.feature.track.ui.R;

import com.google.android.material.card.MaterialCardView;

/**
 * The card root and its two buttons; getRoot returns the card.
 */
public final class FragmentAddArticleErrorNottrackableBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final APButton btnCancel;
    public final APButton btnLearnMoreNot;

    public FragmentAddArticleErrorNottrackableBinding(MaterialCardView rootView, APButton btnCancel, APButton btnLearnMoreNot) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnLearnMoreNot = btnLearnMoreNot;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent; the caller adds getRoot to its own hierarchy.
     */
    public static FragmentAddArticleErrorNottrackableBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_add_article_error_nottrackable, null, false);
        // For example, if both buttons are missing, id still holds btnCancel when the throw runs,
        // because the search stops before id is moved on.
        int id = R.id.btnCancel;
        APButton btnCancel = ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.btnLearnMoreNot;
            APButton btnLearnMoreNot = ViewBindings.findChildViewById(view, id);
            if (btnLearnMoreNot != null) {
                // The root is cast to MaterialCardView only after both buttons are found, so a
                // missing button is reported before any wrong root type would be.
                return new FragmentAddArticleErrorNottrackableBinding((MaterialCardView) view, btnCancel, btnLearnMoreNot);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
