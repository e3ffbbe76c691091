/*
 * An observer with only the default handling and no loading indicator.
 */
package com.raltanor.raltanor.utils

import com.raltanor.libs_base.base.BaseActivity

class SaveUserShareObserver(activity: BaseActivity<*, *>): IStateObserver<Any>(activity, false)
