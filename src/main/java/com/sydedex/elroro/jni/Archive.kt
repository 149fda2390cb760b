@file:JvmName("ArchiveKt")

package com.sydedex.elroro.jni

import com.sydedex.elroro.library.ArchiveStreamBridge
import java.nio.ByteBuffer

/*
 * JNI face of the native library archive_stream, which App loads with System.loadLibrary. The
 * native side keeps one open archive per process; these calls work on that archive. Without the
 * library each call throws UnsatisfiedLinkError, which the callers' runCatching paths take.
 */

/** Opens the archive behind [fd]; returns the member count, 0 or less when it is no archive. */
external fun openArchive(fd: Int, size: Long, fromPage: Boolean): Int

/** Opens an archive read through [source]'s callbacks; returns the member count. */
external fun openArchiveStream(
    source: ArchiveStreamBridge,
    size: Long,
    fromPage: Boolean,
    solid: Boolean,
    headerOnly: Boolean,
    scanCap: Long,
): Int

/** Opens a solid archive for one forward pass, scanning at most [scanCap] bytes (0: no cap). */
external fun openSolidSequential(source: ArchiveStreamBridge, size: Long, scanCap: Long): Int

/** Moves the solid pass to the next image member; its index, or -1 at the end. */
external fun solidNextPlayable(): Int

/** Extension of the member the solid pass stands on. */
external fun solidCurrentExtension(): String

/** Writes the current solid member to [fd]; false when it could not be extracted. */
external fun solidExtractCurrentToFd(fd: Int): Boolean

/** True while the open archive is encrypted and no working password is set. */
external fun needPassword(): Boolean

/** Tries [password] on the open archive; true when it opens it. */
external fun providePassword(password: String): Boolean

/** True when the last scan stopped at its byte cap. */
external fun isArchiveScanLimited(): Boolean

/** True when the open stream is a tar indexed while it is read. */
external fun isStreamTarIndex(): Boolean

/** True once the stream index holds every member. */
external fun isStreamIndexComplete(): Boolean

/** Indexes up to [maxMembers] more tar members; returns the member count so far. */
external fun continueStreamTarIndex(maxMembers: Int): Int

/** Extracts member [index] into a direct buffer, or null; hand it back with [releaseByteBuffer]. */
external fun extractToByteBuffer(index: Int): ByteBuffer?

external fun releaseByteBuffer(buffer: ByteBuffer)

external fun closeArchive()

/** 1 for a gain-map AVIF, 2 for a PQ/HLG AVIF, 0 otherwise. */
external fun probeAvifHdrKind(bytes: ByteArray): Int
