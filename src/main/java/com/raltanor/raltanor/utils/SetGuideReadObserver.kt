/*
 * After the guide of one module is reported as read, clears that module's list in the
 * ComponentListData stored in MMKV under "guide_list_data" and writes the data back, without
 * showing a loading indicator.
 */
package com.raltanor.raltanor.utils

import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.utils.mmkv

class SetGuideReadObserver(activity: BaseActivity<*, *>, private val modeName: String): IStateObserver<Any>(activity, false) {

	override fun onSuccess(data: BaseModel<Any>?) {
		super.onSuccess(data)
		// 引导已读，清空本地保存的对应模块引导数据
		val guideData = mmkv.decodeParcelable("guide_list_data", ComponentListData::class.java)
		// An unknown modeName changes no list, but the stored data is still encoded again.
		when (modeName) {
			"A1" -> {
				guideData?.A1 = ArrayList()
			}
			"A2" -> {
				guideData?.A2 = ArrayList()
			}
			"B1" -> {
				guideData?.B1 = ArrayList()
			}
			"C1" -> {
				guideData?.C1 = ArrayList()
			}
			"C2" -> {
				guideData?.C2 = ArrayList()
			}
			"C3" -> {
				guideData?.C3 = ArrayList()
			}
			"C4" -> {
				guideData?.C4 = ArrayList()
			}
			"C5" -> {
				guideData?.C5 = ArrayList()
			}
			"D1" -> {
				guideData?.D1 = ArrayList()
			}
		}
		mmkv.encode("guide_list_data", guideData)
	}
}
