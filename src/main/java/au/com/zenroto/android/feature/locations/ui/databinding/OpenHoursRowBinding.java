/*
 * Inflates one opening-hours row and binds its day and hours TextViews under a LinearLayout root.
 * Both views are required: a failed lookup leaves the labelled block and throws with the resource
 * name of the first view not found.
 */
package au.com.zenroto.android.feature.locations.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import au.com.zenroto.android.R;

public final class OpenHoursRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView dayText;

  public final TextView hoursText;

  public OpenHoursRowBinding(LinearLayout rootView, TextView dayText, TextView hoursText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.hoursText = hoursText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static OpenHoursRowBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the row is built detached and the caller decides where to add it.
    View rootView = inflater.inflate(R.layout.open_hours_row, null, false);
    // Holds the id of the lookup in progress so the error message below names exactly the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.textDayOfWeek;
      TextView dayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.textOpenHours;
      TextView hoursText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      return new OpenHoursRowBinding((LinearLayout) rootView, dayText, hoursText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
