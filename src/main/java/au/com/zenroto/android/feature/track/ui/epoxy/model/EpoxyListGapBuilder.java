/*
 * Chained setter contract implemented by EpoxyListGap_, covering Epoxy ids, layout, span size and
 * four lifecycle listeners for a LinearLayout-backed gap row. Each method returns the builder so
 * that calls can be chained.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;

import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EpoxyListGapBuilder {
  /**
   * The six id overloads let a caller key the row by a string, a number, or a combination of
   * these; Epoxy uses the id to match rows across list updates.
   */
  EpoxyListGapBuilder id(CharSequence key);

  EpoxyListGapBuilder id(long id);

  EpoxyListGapBuilder id(long id1, long id2);

  EpoxyListGapBuilder id(CharSequence key1, long id2);

  EpoxyListGapBuilder id(CharSequence key, CharSequence... otherKeys);

  EpoxyListGapBuilder id(Number... ids);

  EpoxyListGapBuilder layout(int layoutRes);

  EpoxyListGapBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  EpoxyListGapBuilder onBind(
      OnModelBoundListener<EpoxyListGap_, LinearLayout> onModelBoundListener);

  EpoxyListGapBuilder onUnbind(
      OnModelUnboundListener<EpoxyListGap_, LinearLayout> onModelUnboundListener);

  EpoxyListGapBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyListGap_, LinearLayout> onModelVisibilityStateChangedListener);

  EpoxyListGapBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyListGap_, LinearLayout> onModelVisibilityChangedListener);
}
