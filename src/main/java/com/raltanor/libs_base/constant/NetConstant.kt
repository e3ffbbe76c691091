package com.raltanor.libs_base.constant

/**
 * Addresses of the app's H5 pages. These are placeholders named by the page they open; the real
 * H5 domain is sent by the server in the config (h5Domain) and defaultH5 is used only without it.
 */
object NetConstant {
    /** The H5 domain used when the config carries none. */
    const val defaultH5 = "https://h5.example/"

    /** A public-welfare article (its id goes in the bundle or as publicWelfare_id). */
    const val INTENT_URL_COMMONWEAL_INFORMATION = "https://h5.example/commonweal/information"

    /** The study forest (Mine tab). */
    const val INTENT_URL_FOREST = "https://h5.example/forest"

    /** What the user levels mean. */
    const val INTENT_URL_LV_DESC = "https://h5.example/level/description"

    /** Sharing the app with friends. */
    const val INTENT_URL_SHARE_APP = "https://h5.example/share/app"

    /** Following the WeChat official account. */
    const val INTENT_URL_FOLLOW_WECHAT = "https://h5.example/follow/wechat"

    /** Filling in the information that opens a study card. */
    const val INTENT_URL_RETENTION_INFORMATION = "https://h5.example/retention/information"
}
