/*
 * Gson deserializer that forwards the element, type and context unchanged to
 * ShipmentJsonDeserializer's static deserialize and returns its result.
 */
package track.json;

import au.com.zenroto.android.feature.track.helper.ShipmentJsonDeserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class ShipmentDeserializerAdapter implements JsonDeserializer {
    @Override // com.google.gson.JsonDeserializer
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return ShipmentJsonDeserializer.deserialize(json, type, context);
    }
}
