package com.raltanor.libs_base.base

import com.raltanor.libs_base.utils.DownloadFileUtils

class DownViewModel : BaseViewModel() {
    /**
     * Holds DownloadFileUtils itself, so every DownViewModel refers to the same object.
     */
    val downloadFilesLiveData = DownloadFileUtils
}
