/*
 * Wraps an inflated verify-details item layout in typed, final view references. bind looks up
 * seven views under the root by resource id in a fixed order and stops at the first one it cannot
 * find. When all seven are present it passes them, with the root cast to LinearLayout, to the
 * constructor, and getRoot later returns that root. Every field is set once in the constructor.
 */
package au.com.zenroto.android.feature.ev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.feature.base.ui.view.APButton;
import au.com.zenroto.android.feature.ev.R;

public final class EvVerifydetailsItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View dividerView;

  public final ImageView leadingIcon;

  public final TextView titleText;

  public final APButton actionButton;

  public final TextView descriptionText;

  public final ImageView trailingIcon;

  public final TextView statusText;

  public EvVerifydetailsItemBinding(LinearLayout rootView, View dividerView,
      ImageView leadingIcon, TextView titleText, APButton actionButton, TextView descriptionText,
      ImageView trailingIcon, TextView statusText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.trailingIcon = trailingIcon;
    this.statusText = statusText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout holding all seven ids with matching view types.
   * A missing id throws NullPointerException naming that id. A view of the wrong type, or a root
   * that is not a LinearLayout, throws ClassCastException instead; the root cast happens only
   * after every lookup has succeeded.
   */
  public static EvVerifydetailsItemBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup break straight to the error path below, with id
    // still holding the view that failed. For example, if title_text is absent, the divider and
    // leading icon are found, id is R.id.title_text when break runs, and the message names
    // title_text.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      APButton actionButton = (APButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new EvVerifydetailsItemBinding((LinearLayout) rootView, dividerView, leadingIcon,
          titleText, actionButton, descriptionText, trailingIcon, statusText);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message,
    // and it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
