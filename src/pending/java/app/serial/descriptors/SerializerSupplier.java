/*
 * Supplies lazily computed values for one plugin-generated descriptor, with the variant choosing
 * the child serializers, the type-parameter descriptors, or the descriptor's hash code. The first
 * two read the descriptor's generatedSerializer, and each falls back to an empty array when that
 * serializer is absent.
 */
package app.serial.descriptors;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SerializerSupplier implements Function0 {
    public final PluginGeneratedSerialDescriptor descriptor;
    // Selects which lazily computed value is produced
    public final int variant;

    public SerializerSupplier(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int variant) {
        this.variant = variant;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selected = this.variant;
        PluginGeneratedSerialDescriptor descriptor = this.descriptor;
        switch (selected) {
            case 0:
                GeneratedSerializer childSource = descriptor.generatedSerializer;
                // A missing generated serializer and a null childSerializers result both end at
                // the shared empty serializer array, so this variant never returns null.
                if (childSource != null) {
                    KSerializer[] children = childSource.childSerializers();
                    if (children != null) {
                        return children;
                    }
                }
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            case 1:
                KSerializer[] typeParametersSerializers;
                GeneratedSerializer generatedSerializer = descriptor.generatedSerializer;
                if (generatedSerializer != null) {
                    typeParametersSerializers = generatedSerializer.typeParametersSerializers();
                } else {
                    typeParametersSerializers = null;
                }
                ArrayList descriptors = null;
                if (typeParametersSerializers != null) {
                    // Presized to the serializer count, and each serializer adds its descriptor in
                    // order, so two type parameters give a two-element list.
                    descriptors = new ArrayList(typeParametersSerializers.length);
                    for (KSerializer serializer : typeParametersSerializers) {
                        descriptors.add(serializer.getDescriptor());
                    }
                }
                // descriptors stays null when there is no generated serializer or it returns no
                // type-parameter serializers; compactArray turns null or an empty list into the
                // empty descriptor array.
                return Platform_commonKt.compactArray(descriptors);
            default:
                // Takes the value of the Lazy cast from j, which is computed on first access, and
                // hashes the descriptor together with that descriptor array.
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, (SerialDescriptor[]) ((Lazy) descriptor.j).getValue());
        }
    }
}
