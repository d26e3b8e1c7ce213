/*
 * Declares the chained setters for the smart-message model. Each method returns the builder, so a
 * controller can set the id, layout, List of SmartMessage, item-view listener and lifecycle
 * callbacks in one expression. The lifecycle listener types take EpoxySmartMessageModel_ and its
 * nested EpoxySmartMessageModelHolder as parameters, so callbacks receive the holder rather than a
 * bare view.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model;

import au.com.zenroto.android.feature.smartmessage.ui.view.SmartMessageItemView;
import au.com.zenroto.microservice.smartmessage.model.SmartMessage;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public interface EpoxySmartMessageModelBuilder {

  EpoxySmartMessageModelBuilder id(long id);

  EpoxySmartMessageModelBuilder id(Number... ids);

  EpoxySmartMessageModelBuilder id(long id1, long id2);

  EpoxySmartMessageModelBuilder id(CharSequence key);

  EpoxySmartMessageModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EpoxySmartMessageModelBuilder id(CharSequence key, long id);

  EpoxySmartMessageModelBuilder layout(int layoutRes);

  /**
   * Supplies the SmartMessageItemView callback. When models are compared, only its presence
   * counts, not which instance it is.
   */
  EpoxySmartMessageModelBuilder listener(SmartMessageItemView.SmartMessageViewListener listener);

  EpoxySmartMessageModelBuilder onBind(
      OnModelBoundListener<EpoxySmartMessageModel_, EpoxySmartMessageModel.EpoxySmartMessageModelHolder> listener);

  EpoxySmartMessageModelBuilder onUnbind(
      OnModelUnboundListener<EpoxySmartMessageModel_, EpoxySmartMessageModel.EpoxySmartMessageModelHolder> listener);

  EpoxySmartMessageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxySmartMessageModel_, EpoxySmartMessageModel.EpoxySmartMessageModelHolder> listener);

  EpoxySmartMessageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxySmartMessageModel_, EpoxySmartMessageModel.EpoxySmartMessageModelHolder> listener);

  /**
   * The list is compared with List.equals, so a different list holding equal messages in the same
   * order leaves the model unchanged.
   */
  EpoxySmartMessageModelBuilder smartMessages(List<SmartMessage> smartMessages);

  EpoxySmartMessageModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
