/*
 * Plays the flip sound through a SoundPool that is built on the first play and kept until release.
 * The sample loads asynchronously on first use. If play returns stream 0 because the sample is not
 * ready, pendingPlay lets the load listener play it once loading finishes. The preference is read
 * on every call and defaults to on.
 */
package com.dorvatix.native_.curl

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import kotlin.random.Random

/**
 * 翻页音效播放器。
 *
 * 使用 SoundPool 按需加载一次 assets/sounds/page_flip.wav。每次播放使用随机 rate
 * 在 [0.88, 1.12) 区间微调，避免机械重复。
 *
 * 播放前读取 `manga_reader` SharedPreferences 中的 "page_curl_sound" 开关。
 */
class CurlFlipSound(private val context: Context) {
    private var pool: SoundPool? = null
    private var soundId: Int = 0
    private var pendingPlay = false

    fun play() {
        val prefs = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
        if (!prefs.getBoolean("page_curl_sound", true)) return
        val sp = pool ?: SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
            .also { pool = it }
        // A soundId of 0 means the sample is not loaded yet or the asset failed to open, so a
        // failed load is retried on the next play.
        var id = soundId
        if (id == 0) {
            // Loading is asynchronous: a flip that found the sample not ready plays once it is.
            sp.setOnLoadCompleteListener { p, sid, status ->
                if (status == 0 && pendingPlay) p.play(sid, 0.6f, 0.6f, 1, 0, 0.88f + Random.nextFloat() * 0.24f)
                pendingPlay = false
            }
            id = try {
                context.assets.openFd("sounds/page_flip.wav").use { afd ->
                    sp.load(afd, 1)
                }
            } catch (_: Exception) {
                0
            }
            soundId = id
        }
        if (id != 0) {
            // A random value in [0,1) times 0.24 gives rates from 0.88 up to just below 1.12.
            val rate = 0.88f + Random.nextFloat() * 0.24f
            pendingPlay = sp.play(id, 0.6f, 0.6f, 1, 0, rate) == 0
        }
    }

    fun release() {
        pool?.release()
        pool = null
        soundId = 0
    }
}
