package com.dorvatix.sr

/** Request priority for [SRPreloadDispatcher.submitSR]: the page on screen before preloads. */
enum class SRPriority { CURRENT_PAGE, PRELOAD }
