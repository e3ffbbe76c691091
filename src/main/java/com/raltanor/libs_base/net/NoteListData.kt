/*
 * Parcelable paged note list: total and per-page counts, current and last page numbers, and that
 * page's NoteItemData entries.
 */
package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoteListData(
    val total: Int,//总数据条数
    val per_page: Int,//每页条数
    val current_page: Int,//当前页号
    val last_page: Int,//最后一页页号
    val data: List<NoteItemData>
) : Parcelable
