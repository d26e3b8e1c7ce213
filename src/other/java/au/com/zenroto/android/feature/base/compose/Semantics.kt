/*
 * Defines custom semantics keys with delegated receiver properties, so composables can expose a
 * drawable resource id and an expanded flag in their semantics.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val drawableResIdKey = SemanticsPropertyKey<Int>("DrawableResId")
val isExpandedKey = SemanticsPropertyKey<Boolean>("IsExpanded")

var SemanticsPropertyReceiver.drawableId by drawableResIdKey
var SemanticsPropertyReceiver.isExpanded by isExpandedKey
