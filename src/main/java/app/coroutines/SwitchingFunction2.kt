package app.coroutines

import au.com.zenroto.android.feature.track.ui.helper.TrackListCategoryHelper
import app.serialization.SerializerProvider

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * Two-argument function whose behaviour is selected by [kind].
 */
class SwitchingFunction2(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each kind casts p1 and p2 to its own types, and a mismatched argument throws
     * ClassCastException. Kinds 0, 1, 3, 5 and 6 take a fold accumulator as p1 and a context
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
            1 -> {
                val left = p1 as CoroutineContext
                val element1 = p2 as CoroutineContext.Element
                // Any element with the same key is removed first, so the new element replaces it
                // instead of being duplicated.
                val minusKey = left.minusKey(element1.key)
                if (minusKey == EmptyCoroutineContext) element1 else {
                    // make sure interceptor is always last in the context (and thus is fast to get when present)
                    val interceptor = minusKey[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(
                        minusKey,
                        element1
                    ) else {
                        // For example, left [Job, Dispatcher] plus Name gives
                        // CombinedContext(CombinedContext(Job, Name), Dispatcher).
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        if (left == EmptyCoroutineContext) CombinedContext(
                            element1,
                            interceptor
                        ) else
                            CombinedContext(
                                CombinedContext(left, element1),
                                interceptor
                            )
                    }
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
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val kclass = p1 as KClass<Any>
                @Suppress("UNCHECKED_CAST")
                val types = p2 as List<KType>
                // Throws NullPointerException if no serializer list is produced for types.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // Kinds 7 and 8 differ only in the argument passed to SerializerProvider and in
                // the nullable wrapper. A null result propagates through both.
                kclass.parametrizedSerializerOrNull(serializers, SerializerProvider(types, 1))
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val kclass = p1 as KClass<Any>
                @Suppress("UNCHECKED_CAST")
                val types = p2 as List<KType>
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                kclass.parametrizedSerializerOrNull(serializers, SerializerProvider(types, 2))?.nullable
            }
            // Structural equality through equals, so two null arguments give true.
            9 -> p1 == p2
            else -> SafeCollector.a(p1 as Int, p2 as CoroutineContext.Element)
        }
    }
}
