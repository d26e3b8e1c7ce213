package au.com.zenroto.android.feature.track.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyModelWithView

/**
 * To be applied on Epoxy view model that represents swipeable items
 */
abstract class EpoxySwipeableView<T : View> : EpoxyModelWithView<T>()
