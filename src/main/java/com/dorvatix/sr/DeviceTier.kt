/*
 * Lists device speed tiers; UNKNOWN is the default tier in BenchmarkResult.
 */
package com.dorvatix.sr

enum class DeviceTier { FAST, MID, SLOW, UNKNOWN }
