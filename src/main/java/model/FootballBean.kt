package model

import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The untyped data of a response: the callers write it back to JSON (JsonUtils.toJson) and read it
 * as their own bean, so it keeps the JSON as it came, object or array.
 */
@JsonAdapter(FootballBean.Adapter::class)
class FootballBean(val json: JsonElement) {

    class Adapter : TypeAdapter<FootballBean>() {
        override fun write(out: JsonWriter, value: FootballBean?) {
            if (value == null) out.nullValue() else Streams.write(value.json, out)
        }

        override fun read(reader: JsonReader): FootballBean = FootballBean(Streams.parse(reader))
    }
}
