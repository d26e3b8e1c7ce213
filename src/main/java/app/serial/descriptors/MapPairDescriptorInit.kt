package app.serial.descriptors

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Builds the element descriptors of a map entry (kind 0) or of a pair (any other kind).
 */
internal class MapPairDescriptorInit(
    private val firstSerializer: KSerializer<*>,
    private val secondSerializer: KSerializer<*>,
    private val kind: Int
) : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) = with(builder) {
        // Only kind 0 gets key/value names; every other value, negatives included, yields
        // first/second.
        when (kind) {
            0 -> {
                // Declaration order fixes element indices: the first serializer is element 0, the
                // second element 1.
                element("key", firstSerializer.descriptor)
                element("value", secondSerializer.descriptor)
            }
            else -> {
                element("first", firstSerializer.descriptor)
                element("second", secondSerializer.descriptor)
            }
        }
    }
}
