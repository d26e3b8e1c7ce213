package au.com.zenroto.android.feature.track.ui.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyModelWithView

/**
 * An epoxy model with a view for rendering a swipeable element.
 */
abstract class EpoxySwipeableView<T>() :
    EpoxyModelWithView<@JvmSuppressWildcards T>() where T : View
