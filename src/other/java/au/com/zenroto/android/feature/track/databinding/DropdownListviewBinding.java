/*
 * View binding for the dropdown_listview layout. inflate attaches the layout's children straight
 * to the given parent and uses the parent itself as the binding root. It then checks the arrow,
 * container, spinner and title IDs in order and throws on the first one that yields null.
 */
package au.com.zenroto.android.feature.track.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;

public final class DropdownListviewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView title;

  public DropdownListviewBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout container, @NonNull Spinner spinner, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the layout is inflated into it and the parent becomes the
   * binding root. No other view is created to act as the root.
   */
  @NonNull
  public static DropdownListviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dropdown_listview, parent);
    // id is set before each lookup so that, on failure, it still holds the ID that failed. For
    // example, if the spinner lookup returns null, id equals R.id.spinner and the exception names
    // that resource.
    int id = R.id.arrow;
    missingId: {
      ImageView arrow = ViewBindings.a(id, parent);
      if (arrow == null) {
        // Leaving the labelled block skips the constructor and goes straight to the throw below.
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.a(id, parent);
      if (container == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.a(id, parent);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.a(id, parent);
      if (title == null) {
        break missingId;
      }

      // parent is passed as rootView, so getRoot returns the caller's own ViewGroup.
      return new DropdownListviewBinding(parent, arrow, container, spinner, title);
    }
    // getResourceName is called only on this failure path, so the error names the missing view's
    // resource, such as its package, type and entry.
    throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
  }
}
