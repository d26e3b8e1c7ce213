/*
 * Builds a Gson that can deserialize values declared as the Consignment interface. The registered
 * deserializer hands each such element to the context as ConsignmentImpl.
 */
package au.com.zenroto.android.feature.track.helper

import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.ConsignmentImpl

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

object ShipmentJsonDeserializer {

    fun gson(): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(
            Consignment::class.java,
            JsonDeserializer { json: JsonElement, _: Type, context: JsonDeserializationContext ->
                context.deserialize<ConsignmentImpl>(
                    json,
                    ConsignmentImpl::class.java
                ) as Consignment
            }
        )

        return gsonBuilder.create()
    }
}
