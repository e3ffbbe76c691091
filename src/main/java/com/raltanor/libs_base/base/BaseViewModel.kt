/*
 * ViewModel base that BaseFragment can register as a lifecycle observer.
 */
package com.raltanor.libs_base.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel(), LifecycleObserver {

    val pageSize = 20

}
