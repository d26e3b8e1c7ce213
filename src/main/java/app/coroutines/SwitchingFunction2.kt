package app.coroutines

import au.com.zenroto.android.feature.track.ui.helper.TrackListCategoryHelper

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement

/**
 * Two-argument function whose behaviour is selected by [kind].
 */
class SwitchingFunction2(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each kind casts p1 and p2 to its own types, and a mismatched argument throws
     * ClassCastException. Kinds 0, 3, 5 and 6 take a fold accumulator as p1 and a context
     * element as p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // There is no separator before the first element, so folding elements A then B
                // from "" gives "A, B".
                if (acc.isEmpty()) {
                    element.toString()
                } else {
                    acc + ", " + element
                }
            }
            // Once any element is copyable the result stays true for the rest of the fold.
            2 -> ((p1 as Boolean) || p2 as CoroutineContext.Element is CopyableThreadContextElement<*>)
            3 -> {
                val left = p1 as CoroutineContext
                val element1 = p2 as CoroutineContext.Element
                // Copyable elements are added as a child copy rather than as the same instance.
                if (element1 is CopyableThreadContextElement<*>) {
                    left + element1.copyForChild()
                } else {
                    left + element1
                }
            }
            4 -> TrackListCategoryHelper.compareStatusGroups(p1 as String, p2 as String)
            5 -> {
                val countOrElement = p1
                val thisState = p2 as CoroutineContext.Element
                if (thisState is ThreadContextElement<*>) {
                    // a zero count is replaced by the element itself
                    val inCount = countOrElement as? Int ?: 1
                    // For example, 0 becomes the element, an element already stored becomes 2, and
                    // 2 becomes 3.
                    if (inCount == 0) thisState else inCount + 1
                } else {
                    countOrElement
                }
            }
            6 -> {
                val acc = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Keeps the first ThreadContextElement found and ignores later ones. The result is
                // null when there is none.
                if (acc != null) acc else if (element is ThreadContextElement<*>) element else null
            }
            // Structural equality through equals, so two null arguments give true.
            9 -> p1 == p2
            // The remaining kinds were library-internal folds (CombinedContext, serializer lookup,
            // SafeCollector) that no app code dispatches to.
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
