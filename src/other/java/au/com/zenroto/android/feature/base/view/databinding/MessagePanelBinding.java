/*
 * Wraps an inflated message panel layout whose root is a CardView, exposing its icon, its text and
 * the card itself as typed fields. bind walks the two child ids in a fixed order and builds the
 * binding only when both are present. If one is absent, it throws a NullPointerException naming
 * the resource that was looked up last.
 */
package au.com.zenroto.android.feature.base.view.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;

public final class MessagePanelBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView infopanelIcon;

  @NonNull
  public final TextView infopanelText;

  /**
   * Same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final CardView infopanel;

  public MessagePanelBinding(@NonNull CardView rootView, @NonNull ImageView infopanelIcon,
      @NonNull TextView infopanelText, @NonNull CardView infopanel) {
    this.rootView = rootView;
    this.infopanelIcon = infopanelIcon;
    this.infopanelText = infopanelText;
    this.infopanel = infopanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePanelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block lets the message below name
    // the absent view. For example, a null at infopanel_text reports that resource's name, not
    // infopanel_icon's.
    missingId: {
      id = R.id.infopanel_icon;
      ImageView infopanelIcon = (ImageView) ViewBindings.a(id, rootView);
      if (infopanelIcon == null) {
        break missingId;
      }

      id = R.id.infopanel_text;
      TextView infopanelText = (TextView) ViewBindings.a(id, rootView);
      if (infopanelText == null) {
        break missingId;
      }

      // The root itself serves as infopanel. A root that is not a CardView fails this cast with a
      // ClassCastException before any binding is built.
      CardView infopanel = (CardView) rootView;

      return new MessagePanelBinding((CardView) rootView, infopanelIcon, infopanelText, infopanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
