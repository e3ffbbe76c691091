/*
 * First step of account deletion: the user must tick an agreement checkbox before the next button
 * opens DeleteAccountConfirmActivity. The agreement label is built in initView from plain text
 * plus a bold, clickable title span whose callback opens the agreement page through
 * CommonAction.toHTMLDetails. The screen uses a CommonViewModel and loads no data, so initData is
 * empty.
 */
package com.raltanor.raltanor.mine.accountMange.deleteAccount

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityDeleteAccountBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.views.MyClickText

class DeleteAccountActivity : BaseActivity<CommonViewModel, ActivityDeleteAccountBinding>() {
    override fun getViewBinding(): ActivityDeleteAccountBinding {
        return ActivityDeleteAccountBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTop(binding.toolbar, "注销账号")

        // Cleared here and filled at the end of initView with the combined spannable text.
        binding.tvDeleteAccountAgree.text = ""

        binding.rtvDeleteAccountNext.setOnClickListener {
            // Repeat taps rejected by isInvalidClick are dropped before the checkbox is checked.
            if (it.isInvalidClick()) return@setOnClickListener
            // Navigation goes ahead only when the box is ticked; otherwise a toast asks the user
            // to agree first and the screen stays put.
            if (!binding.ckAgreeDelete.isChecked) {
                toast("请先阅读并同意注销协议")
                return@setOnClickListener
            }
            startActivity(Intent(this, DeleteAccountConfirmActivity::class.java))
        }

        val agreeMsg = SpannableString("我已阅读并同意")

        val agreePrivacy = SpannableString("《注销协议》")

        // MyClickText covers the whole bracketed title, so tapping anywhere on it runs the
        // callback that opens the agreement page with the given arguments.
        agreePrivacy.setSpan(
            MyClickText(
                this,
                object : Callback<Any> {
                    override fun call(vararg values: Any?) {
                        //跳转注销协议
                        CommonAction.toHTMLDetails(
                            this@DeleteAccountActivity,
                            4,
                            "statement",
                            "注销协议"
                        )
                    }
                }
            ),
            0,
            agreePrivacy.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        agreePrivacy.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0,
            agreePrivacy.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvDeleteAccountAgree.apply {
            // A transparent highlight hides the colored flash that TextView draws on a tapped
            // link.
            highlightColor = ContextCompat.getColor(context, R.color.transparent)
            text = agreeMsg
            // append keeps the spans of agreePrivacy, so only the title part is bold and
            // clickable.
            append(agreePrivacy)
            // Without LinkMovementMethod the click span would never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }


}
