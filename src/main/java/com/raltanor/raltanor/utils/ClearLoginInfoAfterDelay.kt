/*
 * Signs the user out after a 200 ms suspension: it clears the analytics profile, the login flag,
 * the token, the three cached stores and the saved subject and user info. It logs out of IM when a
 * user is logged in, then opens LoginActivity and finishes the calling activity.
 */
package com.raltanor.raltanor.utils

import android.content.Intent
import com.raltanor.raltanor.login.LoginActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.utils.communityMmkv
import com.raltanor.libs_base.utils.liveMmkv
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.studyMmkv
import com.tencent.qcloud.tuicore.TUILogin
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.delay

suspend fun BaseActivity<*,*>.clearLoginInfoAfterDelay(){
    delay(200)
    MobclickAgent.onProfileSignOff()//友盟登出
    //清除用户token信息
    mmkv.encode("is_login_success",false)
    mmkv.encode("token","")
    //清除学习相关本地缓存
    studyMmkv.clearAll()
    communityMmkv.clearAll()
    liveMmkv.clearAll()
    //清除选中的科目
    CommonAction.saveSubjectInfo(null)
    CommonAction.saveUserInfo(null)
    // The logout result is ignored, and the navigation below does not wait for it.
    if(TUILogin.isUserLogined()){
        TUILogin.logout(ClearLoginInfoLogoutCallback())
    }
    startActivity(Intent(this@clearLoginInfoAfterDelay, LoginActivity::class.java))
    finish()
}
