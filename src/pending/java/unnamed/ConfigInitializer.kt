package unnamed

import io.ktor.client.plugins.HttpPlainTextKt
import io.ktor.client.plugins.HttpRedirectKt
import io.ktor.client.plugins.HttpRequestRetryKt
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.HttpRequestKt
import io.ktor.http.HttpUrlEncodedKt
import io.ktor.http.URLBuilder
import io.ktor.serialization.kotlinx.json.JsonSupportKt
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.PluginBuilder
import io.ktor.server.application.RouteScopedPluginBuilder
import io.ktor.server.http.HttpRequestLifecycleKt
import io.ktor.server.routing.IgnoreTrailingSlashKt

/**
 * Each kind value selects a separate function body, so the number chosen where an instance is
 * created fixes its behaviour. Any kind from 29 upwards returns the constant string.
 */
class ConfigInitializer(val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind.toInt()) {
        0 -> HttpPlainTextKt.a(p1 as ClientPluginBuilder<*>)
        1 -> HttpRedirectKt.a(p1 as ClientPluginBuilder<*>)
        2 -> HttpRequestKt.a(p1 as URLBuilder)
        3 -> HttpRequestKt.b(p1 as URLBuilder)
        4 -> HttpRequestLifecycleKt.a(p1 as RouteScopedPluginBuilder<*>)
        5 -> io.ktor.client.plugins.HttpRequestLifecycleKt.c(p1 as ClientPluginBuilder<*>)
        6 -> HttpRequestRetryKt.a(p1 as ClientPluginBuilder<*>)
        7 -> HttpTimeoutKt.a(p1 as ClientPluginBuilder<*>)
        8 -> HttpUrlEncodedKt.a(p1 as ObjectPair)
        9 -> IgnoreTrailingSlashKt.a(p1 as PluginBuilder<*>)
        10 -> Unit
        11 -> {
            val it = p1 as Char
            it == '-'
        }
        12 -> {
            val it = p1 as Char
            it == '-'
        }
        // Accepts the date-time separator in either case.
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
        // ':' directly follows '9' in ASCII, so this test accepts exactly the decimal digits.
        16 -> {
            val it = p1 as Char
            ('0' <= it) && (it < ':')
        }
        17 -> {
            val builder = p1 as DescriptorBuilder
            // Declares five named elements, one per JSON element kind. DescriptorLambdas kinds 21
            // to 25 supply their descriptors.
            builder.element("JsonPrimitive", DeferredDescriptor(DescriptorLambdas(21)))
            builder.element("JsonNull", DeferredDescriptor(DescriptorLambdas(22)))
            builder.element("JsonLiteral", DeferredDescriptor(DescriptorLambdas(23)))
            builder.element("JsonObject", DeferredDescriptor(DescriptorLambdas(24)))
            builder.element("JsonArray", DeferredDescriptor(DescriptorLambdas(25)))
            Unit
        }
        // Renders one object entry as a quoted key, a colon, and the value's text. For example,
        // key a with value 1 gives "a":1.
        18 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonNode
            val sb = StringBuilder()
            JsonQuoting.printQuoted(sb, key)
            sb.append(':').append(value).toString()
        }
        19 -> JsonSupportKt.a(p1 as JsonOptions)
        20 -> Unit
        21 -> (p1 as WrappedValue).value
        22 -> {
            val options = p1 as JsonOptions
            options.ignoreUnknownKeys = true
            Unit
        }
        23 -> {
            val options = p1 as JsonOptions
            options.ignoreUnknownKeys = true
            Unit
        }
        24 -> {
            val options = p1 as JsonOptions
            options.ignoreUnknownKeys = true
            options.isLenient = true
            Unit
        }
        25 -> {
            val options = p1 as JsonOptions
            options.ignoreUnknownKeys = true
            options.isLenient = true
            Unit
        }
        26 -> {
            val it = p1 as HttpTimeoutConfig
            // Connection setup is limited to 10 s and the whole request to 60 s. Socket inactivity
            // between data packets is limited to 30 s.
            it.connectTimeoutMillis = 10000L
            it.requestTimeoutMillis = 60000L
            it.socketTimeoutMillis = 30000L
            Unit
        }
        27 -> {
            val it = p1 as ContentNegotiationConfig
            it.json(AppJson.instance)
            Unit
        }
        28 -> (p1 as KeyedItem).key
        else -> "deep:header"
    }
}
