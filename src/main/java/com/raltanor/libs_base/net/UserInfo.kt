package com.raltanor.libs_base.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The logged-in user's profile (user/info). Kept in MMKV as a Parcelable under "user_info"; the
 * study selection (subject, major, region, material, layer) is changed locally when the user
 * switches subject. sex "1" = female; layer "1" = junior college, "2" = undergraduate.
 */
@Parcelize
data class UserInfo(
    val id: Long,
    val account: String?,
    val tel: String?,
    val nickname: String?,
    val portrait: String?,
    val sex: String?,
    val avatar_frame: String?,
    val autograph: String?,
    val integral_value: String?,
    var user_level: Int,
    val user_type: Int,
    var is_update_password: Int,
    val birth_year: String?,
    val birth_month: String?,
    val birth_day: String?,
    val education: String?,
    val im_account: String?,
    val beego_study_url: String?,
    var region: Int,
    var layer: String?,
    var major_id: Long,
    var subject_id: Long,
    var subject_name: String?,
    var study_material_id: Long,
    val match_config: UserMatchConfig,
    /** Points awarded by the request that returned this user (updateUserInfo); null otherwise. */
    val point: Int? = null,
) : Parcelable

/** The user's teacher-rating match setting: config true blocks editing a teacher comment. */
@Parcelize
data class UserMatchConfig(
    val config: Boolean,
) : Parcelable
