/*
 * Inflates the invalid-article error card on its own and collects the card, its message text and
 * four buttons into one object. The lookups run in a fixed order, recording each id before
 * searching, and stop at the first absent view. The caller either gets every view or a
 * NullPointerException naming the missing one.
 */
package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.ui.view.APButton;
import au.com.zenroto.android.feature.track.ui.R;

import com.google.android.material.card.MaterialCardView;

/**
 * The card root and the views the error state wires up; getRoot returns the card.
 */
public final class FragmentAddArticleErrorInvalidBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final APButton btnCancel;
    public final TextView tvErrorMessage;
    public final APButton btnNewTracking;
    public final APButton btnSaveTrackingId;
    public final APButton btnLearnMore;

    /**
     * Arguments are positional and four of them share the APButton type, so swapping two buttons
     * here compiles yet wires the wrong view to each field.
     */
    public FragmentAddArticleErrorInvalidBinding(MaterialCardView rootView, APButton btnCancel, TextView tvErrorMessage, APButton btnNewTracking, APButton btnSaveTrackingId, APButton btnLearnMore) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.tvErrorMessage = tvErrorMessage;
        this.btnNewTracking = btnNewTracking;
        this.btnSaveTrackingId = btnSaveTrackingId;
        this.btnLearnMore = btnLearnMore;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent; the caller adds getRoot to its own hierarchy.
     */
    public static FragmentAddArticleErrorInvalidBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view is the layout's own root,
        // which is why it is the view searched and later cast.
        View view = inflater.inflate(R.layout.fragment_add_article_error_invalid, null, false);
        int id = R.id.btnCancel;
        APButton btnCancel = ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.tvErrorMessage;
            TextView tvErrorMessage = ViewBindings.findChildViewById(view, id);
            if (tvErrorMessage != null) {
                id = R.id.btnNewTracking;
                APButton btnNewTracking = ViewBindings.findChildViewById(view, id);
                if (btnNewTracking != null) {
                    id = R.id.btnSaveTrackingId;
                    APButton btnSaveTrackingId = ViewBindings.findChildViewById(view, id);
                    if (btnSaveTrackingId != null) {
                        id = R.id.btnLearnMore;
                        APButton btnLearnMore = ViewBindings.findChildViewById(view, id);
                        if (btnLearnMore != null) {
                            // The cast assumes the layout root is a MaterialCardView; any other
                            // root type fails here with a ClassCastException rather than the
                            // missing-view exception.
                            return new FragmentAddArticleErrorInvalidBinding((MaterialCardView) view, btnCancel, tvErrorMessage, btnNewTracking, btnSaveTrackingId, btnLearnMore);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
