package au.com.zenroto.android.feature.track.epoxy.model;

import au.com.zenroto.android.feature.smartmessage.view.SmartMessageItemView;
import au.com.zenroto.microservice.smartmessage.model.SmartMessage;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A type safe builder for creating and configuring a {@link EpoxySmartMessageModel}.
 */
public interface EpoxySmartMessageModelBuilder {
  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder listener(SmartMessageItemView.SmartMessageViewListener listener);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder id(long id);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder id(long id1, long id2);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder id(CharSequence key);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder id(CharSequence key, long id);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder id(Number... id);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder layout(int layoutRes);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder smartMessages(List<SmartMessage> smartMessages);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder onBind(
      OnModelBoundListener<EpoxySmartMessageModel_, EpoxySmartMessageModel.EpoxySmartMessageModelHolder> onBind);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder onUnbind(
      OnModelUnboundListener<EpoxySmartMessageModel_, EpoxySmartMessageModel.EpoxySmartMessageModelHolder> onUnbind);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxySmartMessageModel_, EpoxySmartMessageModel.EpoxySmartMessageModelHolder> onVisibilityStateChanged);

  /**
   * Add an attribute to this model
   */
  EpoxySmartMessageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxySmartMessageModel_, EpoxySmartMessageModel.EpoxySmartMessageModelHolder> onVisibilityChanged);
}
