/*
 * On a successful request, made without the loading indicator, clears the guide list for one mode.
 * The list lives in the ComponentListData cached in MMKV under "guide_list_data", and the object
 * is written back under the same key.
 */
package com.raltanor.raltanor.common.utils

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.utils.mmkv

class SetGuideReadObserver(activity: BaseActivity<*, *>, private val modeName: String) :
    IStateObserver<Any>(activity, false) {
    override fun onSuccess(data: BaseModel<Any>?) {
        super.onSuccess(data)
        // The cached object is read fresh on each success, so only the matched field changes and
        // the other lists stay as stored.
        val listData = mmkv.decodeParcelable("guide_list_data", ComponentListData::class.java)
        // Only these eleven mode names match; any other modeName changes no field, but the object
        // is still re-encoded.
        when (modeName) {
            "A1" -> {
                listData?.A1 = ArrayList()
            }
            "A2" -> {
                listData?.A2 = ArrayList()
            }
            "B1" -> {
                listData?.B1 = ArrayList()
            }
            "C1" -> {
                listData?.C1 = ArrayList()
            }
            "C2" -> {
                listData?.C2 = ArrayList()
            }
            "C3" -> {
                listData?.C3 = ArrayList()
            }
            "C4" -> {
                listData?.C4 = ArrayList()
            }
            "C5" -> {
                listData?.C5 = ArrayList()
            }
            "C6" -> {
                listData?.C6 = ArrayList()
            }
            "C7" -> {
                listData?.C7 = ArrayList()
            }
            "D1" -> {
                listData?.D1 = ArrayList()
            }
        }
        mmkv.encode("guide_list_data", listData)
    }
}
