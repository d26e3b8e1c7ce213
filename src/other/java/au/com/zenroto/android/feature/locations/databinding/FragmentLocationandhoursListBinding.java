/*
 * Holds the views of a list layout whose root is a RecyclerView. The constructor stores both
 * references, and getRoot hands back rootView as the ViewBinding root.
 */
package au.com.zenroto.android.feature.locations.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentLocationandhoursListBinding implements ViewBinding {

   public final RecyclerView rootView;

   public final RecyclerView hoursList;

   public FragmentLocationandhoursListBinding(RecyclerView rootView, RecyclerView hoursList) {
      this.rootView = rootView;
      this.hoursList = hoursList;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
