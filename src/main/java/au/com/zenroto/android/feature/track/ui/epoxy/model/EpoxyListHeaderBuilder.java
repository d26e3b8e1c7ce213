/*
 * Chained setter contract implemented by EpoxyListHeader_ for a View-backed header row. It covers
 * Epoxy ids, layout, span size and four lifecycle listeners, plus the outage message and its
 * listener. Each method returns the builder, so a controller can configure the header in one
 * expression.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EpoxyListHeaderBuilder {
  EpoxyListHeaderBuilder id(CharSequence key);

  EpoxyListHeaderBuilder id(long id);

  EpoxyListHeaderBuilder id(long id1, long id2);

  EpoxyListHeaderBuilder id(CharSequence key1, long id2);

  EpoxyListHeaderBuilder id(CharSequence key, CharSequence... otherKeys);

  EpoxyListHeaderBuilder id(Number... ids);

  EpoxyListHeaderBuilder layout(int layoutRes);

  EpoxyListHeaderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  EpoxyListHeaderBuilder onBind(
      OnModelBoundListener<EpoxyListHeader_, View> onModelBoundListener);

  EpoxyListHeaderBuilder onUnbind(
      OnModelUnboundListener<EpoxyListHeader_, View> onModelUnboundListener);

  EpoxyListHeaderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyListHeader_, View> onModelVisibilityStateChangedListener);

  EpoxyListHeaderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyListHeader_, View> onModelVisibilityChangedListener);

  /**
   * EpoxyListHeader_ compares the outage message by value, so setting a different message makes
   * Epoxy treat the header as changed.
   */
  EpoxyListHeaderBuilder outageMessage(OutageMessage outageMessage);

  EpoxyListHeaderBuilder listener(EpoxyListHeader.OutageMessageListener listener);
}
