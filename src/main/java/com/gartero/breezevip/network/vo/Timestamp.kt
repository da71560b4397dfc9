package com.gartero.breezevip.network.vo

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * An inbox time. Room stores it as epoch milliseconds (TimestampConverter); in JSON it is an
 * ISO-8601 string such as 2024-03-01T02:00:00Z.
 */
@JsonAdapter(Timestamp.Adapter::class)
data class Timestamp(val date: Date) {

    /**
     * Reads yyyy-MM-ddTHH:mm:ss with optional fractional seconds and a Z or ±hh:mm / ±hhmm offset;
     * writes UTC with a Z.
     */
    class Adapter : TypeAdapter<Timestamp>() {
        override fun write(out: JsonWriter, value: Timestamp?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(utcFormat().format(value.date) + "Z")
            }
        }

        override fun read(reader: JsonReader): Timestamp? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val text = reader.nextString()
            val match = ISO_8601.matchEntire(text.trim())
                ?: throw IllegalArgumentException("Not an ISO-8601 date-time: $text")
            val (dateTime, fraction, zone) = match.destructured
            var millis = utcFormat().parse(dateTime)!!.time
            if (fraction.isNotEmpty()) {
                // ".5" is 500 ms and ".123456" is 123 ms
                millis += (fraction.substring(1) + "00").substring(0, 3).toLong()
            }
            if (zone != "Z") {
                val digits = zone.substring(1).replace(":", "")
                val offset = (digits.substring(0, 2).toLong() * 60 + digits.substring(2, 4).toLong()) * 60_000
                millis -= if (zone[0] == '+') offset else -offset
            }
            return Timestamp(Date(millis))
        }

        private fun utcFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    companion object {
        private val ISO_8601 =
            Regex("""(\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2})(\.\d+)?(Z|[+-]\d{2}:?\d{2})""")
    }
}
