/*
 * Declares custom semantics keys so a drawable resource id and an expanded flag can be attached to
 * nodes and read back.
 */
package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val DrawableResIdKey = SemanticsPropertyKey<Int>("DrawableResId")

var SemanticsPropertyReceiver.drawableId by DrawableResIdKey

val IsExpandedKey = SemanticsPropertyKey<Boolean>("IsExpanded")

var SemanticsPropertyReceiver.isExpanded by IsExpandedKey

@JvmName("applyDrawableId")
fun SemanticsPropertyReceiver.setDrawableId(id: Int) {
    drawableId = id
}

/**
 * The two setters need different JvmName values because this function and the extension above
 * compile to the same JVM signature.
 */
@JvmName("applyDrawableIdTo")
fun setDrawableId(receiver: SemanticsPropertyReceiver, id: Int) {
    receiver.drawableId = id
}
