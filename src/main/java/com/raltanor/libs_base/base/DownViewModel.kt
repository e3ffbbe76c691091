package com.raltanor.libs_base.base

import com.raltanor.libs_base.utils.DownloadFileUtils

class DownViewModel : BaseViewModel() {
    /**
     * The completed file downloads of DownloadFileUtils, one stream shared by every DownViewModel.
     */
    val downloadFilesLiveData = DownloadFileUtils.downloadFilesLiveData
}
