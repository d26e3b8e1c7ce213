/*
 * View binding for a layout whose root is itself a TextView, so one view fills both the root and
 * the status-text field. inflate builds the layout, adds it to the parent when asked, and passes
 * the root to bind, which wraps it.
 */
package au.com.zenroto.android.feature.base.ui.view.flightstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import au.com.zenroto.android.R;

public final class FlightStatusViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView statusTextView;

  public FlightStatusViewBinding(@NonNull TextView rootView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new TextView rather than the parent, which
    // the cast in bind needs, so attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.flight_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightStatusViewBinding bind(@NonNull View rootView) {
    // The root TextView is the status text itself.
    TextView statusTextView = (TextView) rootView;
    return new FlightStatusViewBinding(statusTextView, statusTextView);
  }
}
