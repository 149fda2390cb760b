package unnamed

import com.dorvatix.data.ReaderConfig

/**
 * Runs as a no-argument action that pushes a copy of config with ambienceSound set to value;
 * config itself is left unchanged.
 */
class ReaderConfigUpdater3(
    val callback: (ReaderConfig) -> Unit,
    val config: ReaderConfig,
    val value: String,
    val variant: Byte,
) : () -> Unit {
        override fun invoke() {
            // Every variant applies the same update.
            when (variant.toInt()) {
                0 -> callback(config.copy(ambienceSound = value))
                else -> callback(config.copy(ambienceSound = value))
            }
        }
    }
