/*
 * Keeps typed references to the views of an expandable layout: the root ExpandableLayout from this
 * project, an image, a text view and a collapsible content section.
 */
package au.com.zenroto.android.feature.base.ui.view.expandablelayout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.feature.base.ui.view.expandablelayout.ExpandableLayout;

public final class ViewExpandableLayoutBinding implements ViewBinding {
    /**
     * This field is written with its full package name because the imported ExpandableLayout is a
     * different class, the project's own type used for rootLayout.
     */
    public final net.cachapa.expandablelayout.ExpandableLayout expandableContent;
    public final ImageView imageView;
    @NonNull
    public final ExpandableLayout rootLayout;
    public final TextView textView;

    public ViewExpandableLayoutBinding(@NonNull ExpandableLayout rootLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout layout, @NonNull net.cachapa.expandablelayout.ExpandableLayout expandableContent, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.expandableContent = expandableContent;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
