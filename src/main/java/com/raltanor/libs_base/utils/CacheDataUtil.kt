package com.raltanor.libs_base.utils

import com.raltanor.libs_base.base.BaseApplication
import java.io.File

/**
 * The app's cache: its internal cache directory and its external cache directory.
 */
object CacheDataUtil {

    private fun cacheDirs(): List<File> {
        val context = BaseApplication.context
        return listOfNotNull(context.cacheDir, context.externalCacheDir)
    }

    /** The size of both cache directories, formatted as FileUtils.formatSize does ("1.50MB"). */
    @JvmStatic
    fun getTotalCacheSize(): String {
        val size = cacheDirs().sumOf { FileUtils.getSize(it) }
        return FileUtils.formatSize(size.toDouble())
    }

    /** Deletes the contents of both cache directories (the directories stay); true when all went. */
    @JvmStatic
    fun clearAllCache(): Boolean {
        var ok = true
        cacheDirs().forEach { dir ->
            dir.listFiles()?.forEach { if (!FileUtils.delete(it)) ok = false }
        }
        return ok
    }
}
