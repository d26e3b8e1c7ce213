package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.feature.base.ui.view.APButton;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds only the card root, which getRoot returns. There is no inflate or bind factory, so callers
 * use the constructor.
 */
public final class FragmentAddArticleErrorNottrackableBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public FragmentAddArticleErrorNottrackableBinding(MaterialCardView rootView, APButton errorClose, APButton errorOk) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
