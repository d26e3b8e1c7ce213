/*
 * Holds typed references to a message panel whose root is a MaterialCardView with an image child
 * and a text child. bind looks up each child by id in turn and, when both exist, uses the root for
 * both rootCard and cardView.
 */
package au.com.zenroto.android.feature.base.ui.view.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.ui.view.R;

import com.google.android.material.card.MaterialCardView;

public final class MessagePanelBinding implements ViewBinding {
    /**
     * Refers to the same object as rootCard, because bind passes the root view for both.
     */
    public final MaterialCardView cardView;
    @NonNull
    public final MaterialCardView rootCard;
    public final ImageView imageView;
    public final TextView textView;

    public MessagePanelBinding(@NonNull MaterialCardView rootCard, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull MaterialCardView cardView) {
        this.rootCard = rootCard;
        this.imageView = imageView;
        this.textView = textView;
        this.cardView = cardView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootCard;
    }

    @NonNull
    public static MessagePanelBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that the exception below names the first view that
        // was missing.
        int id = R.id.imageView;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.textView;
            TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                // The root must itself be a MaterialCardView, or this cast throws
                // ClassCastException.
                MaterialCardView materialCardView = (MaterialCardView)rootView;
                return new MessagePanelBinding(materialCardView, imageView, textView, materialCardView);
            }
        }

        // Reached when either child is null; for example, if imageView is found but textView is
        // not, id holds R.id.textView and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
