package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs
