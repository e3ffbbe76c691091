/*
 * Builds a bottom-anchored, full-width input dialog whose layout is exposed through dialogBinding,
 * so callers can read or fill etLive and its sibling views. After showing, it waits 200 ms on the
 * activity's lifecycle scope. It then focuses etLive and raises the soft keyboard.
 */
package com.raltanor.libs_base.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.raltanor.libs_base.R
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.DialogEditTextBinding
import com.raltanor.libs_base.utils.showSoftInput
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditTextDialog(context: BaseActivity<*, *>) : Dialog(context, R.style.commonDialog) {
    private val activity = context

    //提供外部调用 获取子控件
    val dialogBinding = DialogEditTextBinding.inflate(layoutInflater)

    init {
        setContentView(dialogBinding.root)
        window?.let {
            val windowParams = it.attributes
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度跟设备1样宽
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT //高度自适应
            it.attributes = windowParams
            it.setGravity(Gravity.BOTTOM)
            it.decorView.setPadding(
                0,
                0, 0, 0
            )
        }
    }

    override fun show() {
        super.show()
        // Launched in the activity's lifecycleScope, so the pending focus request is cancelled if
        // the activity is destroyed first.
        activity.lifecycleScope.launch {
            //延迟后再请求焦点并弹出键盘
            delay(200)
            dialogBinding.etLive.requestFocus()
            dialogBinding.etLive.showSoftInput(activity)
        }
    }

}
