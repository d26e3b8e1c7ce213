/*
 * Inflates the open-hours row and wraps its LinearLayout root and two TextViews. inflate looks
 * each child up by id in turn and throws with the missing id's resource name when a lookup gives
 * null.
 */
package au.com.zenroto.android.feature.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zenroto.android.R;

public final class OpenHoursRowBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final TextView textDayOfWeek;

   public final TextView textOpenHours;

   public OpenHoursRowBinding(LinearLayout rootView, TextView textDayOfWeek, TextView textOpenHours) {
      this.rootView = rootView;
      this.textDayOfWeek = textDayOfWeek;
      this.textOpenHours = textOpenHours;
   }

   public static OpenHoursRowBinding inflate(LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the root comes back unattached and without
      // parent layout params.
      View root = inflater.inflate(R.layout.open_hours_row, null, false);
      // Tracks the id of the view being looked up, for the error message
      int i = R.id.textDayOfWeek;
      TextView dayOfWeekView = (TextView) ViewBindings.a(R.id.textDayOfWeek, root);
      if (dayOfWeekView != null) {
         i = R.id.textOpenHours;
         TextView openHoursView = (TextView) ViewBindings.a(R.id.textOpenHours, root);
         if (openHoursView != null) {
            return new OpenHoursRowBinding((LinearLayout) root, dayOfWeekView, openHoursView);
         }
      }
      // If textDayOfWeek is found but textOpenHours is not, i already holds R.id.textOpenHours, so
      // the message names that resource.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
