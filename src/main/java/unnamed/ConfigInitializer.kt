/*
 * Picks one small behaviour from the kind byte and applies it to the single argument. The
 * behaviours are character tests for date and time separators and digits, rendering a JSON object
 * entry as key:value text, setting options on a kotlinx JSON builder, setting Ktor HTTP timeouts,
 * registering JSON content negotiation, and reading a key. The argument is cast to whatever type
 * the chosen branch expects, so each kind must be paired with a matching argument.
 */
package unnamed

import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Each kind value selects a separate function body, so the number chosen where an instance is
 * created fixes its behaviour. Any other kind (29 upwards, or one no caller creates) returns the
 * constant string.
 */
class ConfigInitializer(val kind: Byte) : Function1<Any?, Any?> {
    /**
     * No branch checks the argument's type before casting, so a wrong argument for a kind fails
     * with ClassCastException instead of returning a value.
     */
    override fun invoke(p1: Any?): Any? = when (kind.toInt()) {
        // Kinds 10 and 20 ignore the argument and only return Unit.
        10 -> Unit
        11 -> {
            val it = p1 as Char
            it == '-'
        }
        12 -> {
            val it = p1 as Char
            it == '-'
        }
        13 -> {
            val it = p1 as Char
            (it == 'T') || (it == 't')
        }
        14 -> {
            val it = p1 as Char
            it == ':'
        }
        15 -> {
            val it = p1 as Char
            it == ':'
        }
        16 -> {
            val it = p1 as Char
            ('0' <= it) && (it < ':')
        }
        18 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            val sb = StringBuilder()
            // A string JsonPrimitive prints as a quoted, escaped JSON string, so key a with value
            // 1 renders as "a":1.
            sb.append(JsonPrimitive(key))
            sb.append(':').append(value).toString()
        }
        20 -> Unit
        22 -> {
            // Kinds 22 and 23 only make decoding ignore unknown keys; kinds 24 and 25 also turn on
            // lenient parsing.
            val options = p1 as JsonBuilder
            options.ignoreUnknownKeys = true
            Unit
        }
        23 -> {
            val options = p1 as JsonBuilder
            options.ignoreUnknownKeys = true
            Unit
        }
        24 -> {
            val options = p1 as JsonBuilder
            options.ignoreUnknownKeys = true
            options.isLenient = true
            Unit
        }
        25 -> {
            val options = p1 as JsonBuilder
            options.ignoreUnknownKeys = true
            options.isLenient = true
            Unit
        }
        26 -> {
            val it = p1 as HttpTimeoutConfig
            // All values are in milliseconds: 10 s to connect, 60 s for the whole request and 30 s
            // of socket inactivity.
            it.connectTimeoutMillis = 10000L
            it.requestTimeoutMillis = 60000L
            it.socketTimeoutMillis = 30000L
            Unit
        }
        27 -> {
            val it = p1 as ContentNegotiationConfig
            // Installs the Json instance read from HttpClientProvider.lazyValue at the moment this
            // runs as the client's JSON converter.
            it.json(HttpClientProvider.lazyValue)
            Unit
        }
        // Any argument that is not a KeyedItem throws here.
        28 -> (p1 as KeyedItem).key
        else -> "deep:header"
    }
}
