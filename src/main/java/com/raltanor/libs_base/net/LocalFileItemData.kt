package com.raltanor.libs_base.net

import java.io.File

/** A downloaded file in the local file list, with the list's manage-mode and selection flags. */
data class LocalFileItemData(
    val file: File,
    var isManage: Boolean,
    var isChecked: Boolean,
)
