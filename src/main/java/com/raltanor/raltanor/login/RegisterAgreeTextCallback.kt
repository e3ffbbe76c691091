/*
 * Whenever invoked, ignores its arguments and opens an HTML details page for the register activity
 * through CommonAction, with a fixed id, key and title.
 */
package com.raltanor.raltanor.login

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.utils.Callback

class RegisterAgreeTextCallback(private val activity: RegisterActivity): Callback<Any> {
    override fun call(vararg values: Any?) {
        CommonAction.toHTMLDetails(activity, 3L, "statement", "隐私政策")
    }
}
