/*
 * Runsheet set choices whose SerialName and value hold the same text, so JSON decoding and
 * forValue lookups agree.
 */
package au.com.zenroto.microservice.mpcnotifprefsapi.model.consumer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NominatedRunsheetSet(val value: String) {
    @SerialName("app")
    APP("app"),

    @SerialName("default")
    DEFAULT("default");

    companion object {
        /**
         * The match is exact and case-sensitive, so "App" or "" returns null.
         */
        fun forValue(value: String): NominatedRunsheetSet? = entries.firstOrNull { it.value == value }
    }
}
