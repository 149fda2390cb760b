package unnamed

import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.plugins.contentnegotiation.ContentNegotiationConfig

/** Kind 13: the Wi-Fi transfer server's content negotiation, JSON through kotlinx.serialization. */
class ServerLambdas(private val kind: Byte) : (ContentNegotiationConfig) -> Unit {
    override fun invoke(config: ContentNegotiationConfig) {
        config.json()
    }
}
