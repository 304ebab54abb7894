/*
 * Holds the SDK's process-wide settings in one object: a table of string defaults per
 * configuration key, plus shared state such as preferences, identifiers and a session id. Callers
 * read settings with getValue and change them with setValue, which checks each new value before
 * storing it. applyDynamicConfig takes a JSON object, passes each entry under "config" through
 * setValue and saves the values, an expiry time and an ignored-data list to SharedPreferences, so
 * sPref must be set first.
 */
package ru.cydatia.sdk

import android.content.SharedPreferences
import androidx.core.os.h
import androidx.fragment.app.k
import com.google.android.exoplayer2.v0
import com.google.android.exoplayer2.w0
import com.google.android.gms.measurement.internal.L3
import org.json.JSONObject
import ru.cydatia.sdk.exc.InvalidConfigurationException

/**
 * Configuration of the sdk.
 */
object SdkConfiguration {

    /**
     * Must be assigned before applyDynamicConfig runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sPref: SharedPreferences

    lateinit var measurementLogger: L3

    var installId: String? = null

    var deviceToken: String? = null

    var userAgent: String? = null

    /**
     * Keeps insertion order, and adding an element already present changes neither order nor size.
     */
    val pendingEvents = LinkedHashSet<Any>()

    /**
     * Default value and validator of every configuration key.
     */
    val configurations: Map<ConfigurationKey, ConfigurationEntry> = listOf(

        ConfigurationEntry(
            ConfigurationKey.SERVER_BASE_URL,
            "https://session.sdk-vendor.example",
            h(7)
        ),
        ConfigurationEntry(
            ConfigurationKey.SERVER_FINGERPRINT_SUFFIX,
            "/v3/fingerprint",
            h(7)
        ),
        ConfigurationEntry(
            ConfigurationKey.SERVER_TRACKING_SUFFIX,
            "/v3/tracking",
            h(7)
        ),
        ConfigurationEntry(
            ConfigurationKey.SERVER_LOGEVENT_SUFFIX,
            "/v2/logevent",
            h(7)
        ),
        ConfigurationEntry(
            ConfigurationKey.SERVER_CONNECTION_TIMEOUT,
            "30",
            w0()
        ),
        ConfigurationEntry(
            ConfigurationKey.SERVER_READ_TIMEOUT,
            "30",
            w0()
        ),
        ConfigurationEntry(
            ConfigurationKey.MAX_REQUEST_DELAY,
            "10",
            w0()
        ),
        ConfigurationEntry(
            ConfigurationKey.MAX_RETRIES_COUNT,
            "5",
            w0()
        ),
        ConfigurationEntry(
            ConfigurationKey.FINGERPRINT_MIN_INTERVAL,
            "14400",
            w0()
        ),
        ConfigurationEntry(
            ConfigurationKey.TRACKING_MIN_INTERVAL,
            "10",
            w0()
        ),
        ConfigurationEntry(
            ConfigurationKey.TRACKING_MAX_INTERVAL,
            "60",
            w0()
        ),
        ConfigurationEntry(
            ConfigurationKey.SENSORS_INTERVAL,
            "3",
            w0()
        ),
        ConfigurationEntry(
            ConfigurationKey.SENSORS_ACCURACY_THRESHOLD,
            "0.01",
            v0(6)
        ),
        ConfigurationEntry(
            ConfigurationKey.LOG_SENT_DATA,
            "disabled",
            k()
        ),
        ConfigurationEntry(
            ConfigurationKey.DEBUG_LOG,
            "disabled",
            k()
        )
    ).associateBy { it.key }

    /**
     * Generated once, when the object is first initialized, and stays fixed afterwards.
     */
    val sessionId: String = SessionIds.generateSessionId()

    fun getValue(key: ConfigurationKey): String {
        // A key with no entry makes !! throw NullPointerException; otherwise this returns the
        // default or the last value setValue accepted.
        val entry = configurations[key]!!
        return entry.value
    }

    /**
     * Does nothing unless "config" is present; once it is, config_ttl, ignored_data and config are
     * all required, and a missing one throws inside the try, is logged, and nothing is saved.
     */
    fun applyDynamicConfig(configJson: JSONObject) {
        if (!configJson.has("config")) {
            return
        }
        try {
            val configTTS = configJson.getLong("config_ttl")
            // The ttl is added to milliseconds, so a ttl of 60000 read at time 1000 stores an
            // expiration of 61000.
            val configExpiration = configTTS + System.currentTimeMillis()
            val editor = sPref.edit().apply {
                putLong("CYBERTONICA_CONFIG_EXPIRATION_T", configExpiration)
            }
            val ignoredData = configJson.getJSONArray("ignored_data")
            editor.putStringSet("CYBERTONICA_IGNORED_DATA", HashSet<String>().apply {
                // An empty array gives the range 0..-1 and an empty stored set; duplicate names
                // collapse in the HashSet.
                for (i in 0..ignoredData.length() - 1) {
                    add(ignoredData.getString(i))
                }
            })
            val configData = configJson.getJSONObject("config")
            configData.keys().asSequence().forEach {
                val newValue = configData.getString(it)
                // valueOf throws for a name that is not a ConfigurationKey, and setValue throws
                // for a rejected value; either ends the loop, so keys handled before it keep their
                // new in-memory values while nothing is persisted.
                val key = ConfigurationKey.valueOf(it)
                setValue(key, newValue)
                editor.putString(it, newValue)
            }
            // All writes are committed together here, after every key has been accepted.
            editor.apply()
        } catch (e: Exception) {
            ErrorLogger.log("Cannot apply dynamic configuration", e)
        }
    }

    /**
     * Changes the entry in place, so later getValue calls see it; a rejected value keeps the old
     * one and raises an exception carrying the key name and value.
     */
    fun setValue(key: ConfigurationKey, value: String) {
        val item = configurations[key]!!
        if (item.validator.isValid(value)) {
            item.value = value
        } else {
            throw InvalidConfigurationException(item.key.name, value)
        }
    }
}
