/*
 * A Gson adapter that reads a JSON number as a Date through DateUtil's AEDT conversion. It writes
 * a Date as its epoch milliseconds, or writes JSON null.
 */
package au.com.zenroto.android.feature.track.helper

import au.com.zenroto.android.feature.base.helper.format.DateUtil

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.util.Date

class EpochAEDTJsonDateTypeAdapter : TypeAdapter<Date>() {

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NUMBER) {
            return DateUtil().convertAEDTDate(reader.nextLong())
        }
        // A non-number, including a string or null, is consumed and read as null so the reader
        // moves on to the next value.
        reader.skipValue()
        return null
    }

    override fun write(writer: JsonWriter, date: Date?) {
        date?.apply {
            writer.value(time)
        } ?: writer.nullValue()
    }
}
