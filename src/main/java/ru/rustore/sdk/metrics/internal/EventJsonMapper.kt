/*
 * Turns a MetricsEvent into JSON text with its name, its data as a nested object and its time;
 * MetricsEventSender encodes this text as payload bytes.
 */
package ru.rustore.sdk.metrics.internal

import org.json.JSONObject
import ru.rustore.sdk.metrics.MetricsEvent

internal object EventJsonMapper {
    fun toJson(event: MetricsEvent): String {
        return JSONObject().let { json ->
            json.put("name", event.name)
            json.put(
                "data",
                JSONObject().let { jsonData ->
                    event.data.entries.forEach { (key, value) -> jsonData.put(key, value) }
                    jsonData
                }
            )
            json.put("time", event.time)
            json.toString(0)
        }
    }
}
