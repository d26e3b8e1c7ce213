package au.com.zenroto.android.feature.track.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.feature.base.ui.view.APButton;

import com.google.android.material.card.MaterialCardView;

/**
 * Only the card root is held, and getRoot returns it. There is no inflate or bind factory here, so
 * callers build it with the constructor.
 */
public final class FragmentAddArticleErrorInvalidBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public FragmentAddArticleErrorInvalidBinding(MaterialCardView rootView, APButton errorClose, TextView errorMessage, APButton errorOk, APButton errorRetry, APButton errorSupport) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
