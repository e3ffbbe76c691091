/*
 * Collects free-text correction feedback about one item and submits it through StudyViewModel. The
 * item's type and id come from intent extras, and the screen closes at once if either is missing
 * or empty. The toolbar's submit action stays disabled until the trimmed text is non-empty, and a
 * counter shows the current length. A success value on putCorrectLiveData opens a confirmation
 * dialog, and its only button closes the screen.
 */
package com.raltanor.raltanor.study.common

import android.text.Editable
import android.text.TextWatcher
import com.raltanor.raltanor.R
import com.raltanor.raltanor.databinding.ActivityErrorCorrectionBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.raltanor.utils.IStateObserver
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseResp
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class ErrorCorrectionActivity : BaseActivity<StudyViewModel, ActivityErrorCorrectionBinding>() {
    private var submitDialog: CommonCenterDialog? = null
    private var type: String = ""
    private var aboutId: String = ""
    override fun getViewBinding(): ActivityErrorCorrectionBinding {
        return ActivityErrorCorrectionBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    override fun initData() {
        type = intent.getStringExtra("error_correct_type") ?: ""
        aboutId = intent.getStringExtra("error_correct_id") ?: ""
        // Both extras are required. The early return also skips registering the observer, so
        // nothing listens on an activity that is already finishing.
        if (type == "" || aboutId == "") {
            toast(this, "数据异常,请稍后再试")
            finish()
            return
        }
        // onSuccess calls super before submitSuccess, so whatever the base observer does on
        // success still runs.
        viewModel.putCorrectLiveData.observe(this, object : IStateObserver<BaseResp>(this) {
            override fun onSuccess(data: BaseResp) {
                super.onSuccess(data)
                submitSuccess()
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "纠错反馈", getString(R.string.submit))
        // Submit starts disabled. Only afterTextChanged turns it back on.
        binding.toolbar.toolbarSubtitle.setEnabled(false)
        binding.etErrorCorrection.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the raw length, but the enable check below trims it. For
                // example, three spaces show 3/200 while submit stays disabled.
                binding.tvMaxSize.text = "${binding.etErrorCorrection.text.length}/200"
                binding.toolbar.toolbarSubtitle.setEnabled(binding.etErrorCorrection.text.trim().isNotEmpty())
            }
        })
        binding.toolbar.toolbarSubtitle.setOnClickListener {
            // isInvalidClick is checked first so that taps it rejects are ignored.
            if (isInvalidClick(it)) return@setOnClickListener
            // The untrimmed text is sent, together with the type and id read in initData.
            viewModel.putCorrect(binding.etErrorCorrection.text.toString(), type, aboutId)

        }
    }

    private fun submitSuccess() {
        // The dialog is built and shown only the first time. Later successes do nothing because
        // submitDialog stays non-null.
        if (submitDialog == null) {
            submitDialog = CommonCenterDialog(this, "感谢您的反馈，我们会尽快核查").apply {
                hideLeftBtn()
                setDialogTitle("提交成功")
                setRightBtn("确定")
                // With back and outside taps disabled, the right button is the only way to dismiss
                // the dialog, and it also finishes the activity.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setRightBtnClick {
                    dismiss()
                    finish()
                }
            }
            submitDialog?.show()
        }
    }
}
