package com.raltanor.libs_base.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.raltanor.libs_base.R
import com.raltanor.libs_base.databinding.LoadingBinding

/**
 * The loading indicator of BaseActivity: a dialog holding the loading animation, which runs
 * while the dialog shows.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.loadingDialog) {

    private val loadingBinding = LoadingBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(loadingBinding.root)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        super.show()
        loadingBinding.lottieLoading.playAnimation()
    }

    override fun dismiss() {
        loadingBinding.lottieLoading.cancelAnimation()
        super.dismiss()
    }
}
