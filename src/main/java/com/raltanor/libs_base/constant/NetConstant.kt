package com.raltanor.libs_base.constant

import com.raltanor.libs_base.utils.mmkv

/**
 * Addresses of the app's H5 pages, named by the page they open and built on the H5 domain the
 * server sends in the config (h5Domain, kept as cha_mi_url_h5); defaultH5 is used only without it.
 */
object NetConstant {
    /** The H5 domain used when the config carries none. */
    const val defaultH5 = "https://h5.example/"

    private val h5 get() = mmkv.decodeString("cha_mi_url_h5") ?: defaultH5

    /** A public-welfare article (its id goes in the bundle or as publicWelfare_id). */
    val INTENT_URL_COMMONWEAL_INFORMATION get() = "${h5}commonweal/information"

    /** The study forest (Mine tab). */
    val INTENT_URL_FOREST get() = "${h5}forest"

    /** What the user levels mean. */
    val INTENT_URL_LV_DESC get() = "${h5}level/description"

    /** Sharing the app with friends. */
    val INTENT_URL_SHARE_APP get() = "${h5}share/app"

    /** Following the WeChat official account. */
    val INTENT_URL_FOLLOW_WECHAT get() = "${h5}follow/wechat"

    /** Filling in the information that opens a study card. */
    val INTENT_URL_RETENTION_INFORMATION get() = "${h5}retention/information"
}
