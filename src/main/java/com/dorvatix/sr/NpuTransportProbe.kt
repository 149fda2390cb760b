package com.dorvatix.sr

import android.content.Context

/**
 * NPU transport probe: waits for any in-flight inference, then initializes
 * QNN with a context blob for this device and shuts it down again. The
 * outcome is recorded in the settings.
 */
object NpuTransportProbe {
    enum class Result { PASS, BLOCKED, FAILED, NO_MODEL, BUSY }

    /** Never probes while inference is in flight; waits up to 5 s, then reports BUSY. */
    fun run(context: Context): Result {
        val c = SrCore
        var wait = 0
        // This polls every 100 ms, so it performs at most 50 sleeps before giving up.
        while (c.inferenceInFlight && wait < 5000) {
            Thread.sleep(100); wait += 100
        }
        if (c.inferenceInFlight) return Result.BUSY
        val devArch = QnnEngine.getArchitecture()
        if (devArch <= 0) return Result.FAILED
        // Any entry for this architecture will do, since the probe only tests that QNN can start.
        val entry = NpuModelRegistry.forDevice(devArch).firstOrNull() ?: return Result.NO_MODEL
        val contextPath = NpuModelRegistry.prepareContextFile(context, entry, devArch)
            ?: return Result.FAILED
        val libDir = QnnEngine.libraryDir(context)
        if (QnnEngine.init(contextPath, libDir, entry.padding)) {
            QnnEngine.shutdown(); c.settings.npuTestOk = true; c.settings.npuDeviceBlock = false
            return Result.PASS
        }
        // Only this exact stage and status pair marks the device as blocked; any other failure
        // leaves both settings unchanged.
        return if (QnnEngine.lastInitStage() == 7 && QnnEngine.lastInitStatus() == 14001L) {
            c.settings.npuDeviceBlock = true; c.settings.npuTestOk = false
            Result.BLOCKED
        } else {
            Result.FAILED
        }
    }
}
