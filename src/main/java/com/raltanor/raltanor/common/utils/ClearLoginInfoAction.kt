/*
 * Signs the user out after a 200 ms pause. It reports the sign-off to analytics, clears the login
 * flag and token, and wipes the five module MMKV stores. It then drops the saved subject and user
 * info and sends a logout event to Flutter. Last, it opens LoginActivity and finishes the current
 * activity.
 */
package com.raltanor.raltanor.common.utils

import android.content.Intent

import com.raltanor.raltanor.login.LoginActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.communityMmkv
import com.raltanor.libs_base.utils.homeMmkv
import com.raltanor.libs_base.utils.liveMmkv
import com.raltanor.libs_base.utils.mineMmkv
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.studyMmkv
import com.idlefish.flutterboost.FlutterBoost
import com.umeng.analytics.MobclickAgent

import kotlinx.coroutines.delay

/**
 * 清空登录信息
 */
suspend fun BaseActivity<*, *>.clearLoginInfo() {
    // Being suspend, this must run in a coroutine, and the delay happens before any state changes.
    delay(200)

    MobclickAgent.onProfileSignOff()//友盟统计账号退出

    // The main mmkv store is not cleared, so only these two keys are overwritten there.
    mmkv.encode("is_login_success", false)
    mmkv.encode("token", "")

    homeMmkv.clearAll()
    studyMmkv.clearAll()
    communityMmkv.clearAll()
    liveMmkv.clearAll()
    mineMmkv.clearAll()

    CommonAction.saveSubjectInfo(null)
    CommonAction.saveUserInfo(null)

    //flutter端退出登录
    val params: MutableMap<String, Any> = HashMap()
    params["aaa"] = 111
    params["bbb"] = "111"
    FlutterBoost.instance().sendEventToFlutter("logout", params)

    // All login state is cleared before the login screen starts.
    startActivity(Intent(this, LoginActivity::class.java))
    finish()
}
