package com.elroro.core.files

import android.net.Uri
import android.os.ParcelFileDescriptor
import okio.FileSystem
import okio.Path
import unnamed.appContext

/**
 * Files named by okio paths: a plain file path, or a content:// document held as a path (okio
 * keeps one slash after the scheme).
 */
fun Path.toUri(): Uri {
    val s = toString()
    return if (s.startsWith("content:")) Uri.parse(s.replaceFirst(Regex("^content:/+"), "content://")) else Uri.fromFile(toFile())
}

/** Opens the file or document at [path] with a mode such as "r" or "rw". */
fun openFileDescriptor(path: Path, mode: String): ParcelFileDescriptor {
    val uri = path.toUri()
    return if (uri.scheme == "file") {
        ParcelFileDescriptor.open(path.toFile(), ParcelFileDescriptor.parseMode(mode))
    } else {
        appContext.contentResolver.openFileDescriptor(uri, mode) ?: error("cannot open $uri")
    }
}

@JvmName("openPathFileDescriptor")
fun Path.openFileDescriptor(mode: String): ParcelFileDescriptor = openFileDescriptor(this, mode)

/** Copies this file to [target], replacing it. */
fun Path.sendTo(target: Path) {
    if (toUri().scheme == "file" && target.toUri().scheme == "file") {
        FileSystem.SYSTEM.copy(this, target)
        return
    }
    ParcelFileDescriptor.AutoCloseInputStream(openFileDescriptor("r")).use { input ->
        ParcelFileDescriptor.AutoCloseOutputStream(target.openFileDescriptor("wt")).use { output ->
            input.copyTo(output)
        }
    }
}
