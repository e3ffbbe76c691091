package com.raltanor.raltanor

import androidx.lifecycle.lifecycleScope
import com.raltanor.libs_base.net.AdItemData
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ConfigData
import com.raltanor.libs_base.net.NewVersionData
import com.raltanor.libs_base.net.SensitiveWordData
import com.raltanor.libs_base.utils.SensitiveNameWordsUtil
import com.raltanor.libs_base.utils.SensitiveWordsUtil
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.raltanor.common.utils.IStateObserver

/** A newer version offers the update dialog (MainActivity.setNewVersion). */
fun newVersionObserver(activity: MainActivity) =
    object : IStateObserver<NewVersionData>(activity, false) {
        override fun onSuccess(data: BaseModel<NewVersionData>?) {
            super.onSuccess(data)
            data?.data?.let { activity.setNewVersion(it) }
        }
    }

/** The ads are placed (MainActivity.saveAdData); a popup ad shows once the screen is resumed. */
fun adListObserver(activity: MainActivity) =
    object : IStateObserver<List<AdItemData>>(activity, false) {
        override fun onSuccess(data: BaseModel<List<AdItemData>>?) {
            super.onSuccess(data)
            val list = data?.data ?: return
            activity.saveAdData(list)
            activity.lifecycleScope.launchWhenResumed {
                activity.adDialogData?.let { activity.showAdDialog(it) }
            }
        }
    }

/** New sensitive word lists are stored and loaded into the matchers. */
fun sensitiveWordObserver(activity: MainActivity) =
    object : IStateObserver<SensitiveWordData>(activity, false) {
        override fun onSuccess(data: BaseModel<SensitiveWordData>?) {
            super.onSuccess(data)
            val words = data?.data ?: return
            mmkv.encode("sensitive_list", words.sensitive_crad.toSet())
            mmkv.encode("sensitive_name_list", words.sensitive_name.toSet())
            SensitiveWordsUtil.init(words.sensitive_crad)
            SensitiveNameWordsUtil.init(words.sensitive_name)
        }
    }

/**
 * The heartbeat answer carries nothing to show; its errors go through IStateObserver, so a session
 * the server ended logs the user out.
 */
fun uploadHeartObserver(activity: MainActivity) = object : IStateObserver<Any>(activity, false) {}

/** After the tabs are built, the config (kept by ConfigObserver) is applied. */
internal suspend fun initViewsCoroutine(activity: MainActivity) {
    activity.setConfigData(activity.configData)
}

/**
 * Once resumed after a config: an updated privacy statement must be accepted first (its agree
 * button goes on to the phone check); otherwise the phone binding is checked.
 */
internal suspend fun applyConfigOnResume(activity: MainActivity, data: BaseModel<ConfigData>?) {
    val statement = activity.statementData
    if (data?.data != null && statement != null) {
        activity.initPersonalInfoGuide(statement)
    } else if (activity.updateAppDialog?.isShowing != true) {
        activity.checkBindPhone()
    }
}
