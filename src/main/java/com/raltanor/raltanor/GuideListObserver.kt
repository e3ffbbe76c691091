/*
 * Caches the guide list response in MMKV under the key guide_list_data when a request succeeds
 * with non-null data. Errors and null data leave any cached copy unchanged.
 */
package com.raltanor.raltanor

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.utils.mmkv

class GuideListObserver(activity: MainActivity) : IStateObserver<ComponentListData>(activity, false) {

    override fun onSuccess(data: BaseModel<ComponentListData>?) {
        super.onSuccess(data)

        data?.data?.let {
            mmkv.encode("guide_list_data", it)
        }
    }
}

/** The form MainActivity calls. */
fun guideListObserver(activity: MainActivity) = GuideListObserver(activity)
