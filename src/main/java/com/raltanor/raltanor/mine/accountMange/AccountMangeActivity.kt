/*
 * Account management screen that sends the user on to password change, account deletion, phone
 * binding or changing, cache clearing and logout. Each row reads the current user's tel from
 * CommonAction when it is clicked, so a phone bound elsewhere counts on the next tap. Password
 * change and deletion are blocked behind a shared bind-phone dialog while no tel exists. Each
 * dialog is built lazily once, kept in a field and reused, with only its content refreshed where
 * needed. The cache size label is refreshed in onResume and after a successful clear.
 */
package com.raltanor.raltanor.mine.accountMange

import android.content.Intent
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityAccountMangeBinding
import com.raltanor.raltanor.login.ChangePasswordActivity
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.raltanor.mine.accountMange.changePhone.ChangePhoneActivity
import com.raltanor.raltanor.mine.accountMange.changePhone.ChangePhoneConfirmActivity
import com.raltanor.raltanor.mine.accountMange.deleteAccount.DeleteAccountActivity
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.utils.CacheDataUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

/**
 * 账号管理界面
 */
class AccountMangeActivity : BaseActivity<MineViewModel, ActivityAccountMangeBinding>() {

    private var exitCenterDialog: CommonCenterDialog? = null

    /**
     * Shared by the password and delete-account rows; whichever row builds it first sets its
     * button, and each row rewrites dialogContent before showing it.
     */
    private var bindPhoneDialog: CommonCenterDialog? = null

    private var clearCacheCenterDialog: CommonCenterDialog? = null

    override fun getViewBinding() = ActivityAccountMangeBinding.inflate(layoutInflater)

    override fun initData() {
        // A null user info counts as empty here, giving the bind wording; this label is set only
        // in initData and is not refreshed on resume.
        when (CommonAction.getUserInfo()?.tel.isNullOrEmpty()) {
            true -> binding.tvChangePhone.text = "绑定手机号"
            else -> binding.tvChangePhone.text = "更换手机号"
        }
    }

    override fun initView() {

        setTop(binding.toolbar, "账号管理")

        binding.llChangePassword.setOnClickListener {
            if (it.isInvalidClick()) return@setOnClickListener
            if (CommonAction.getUserInfo()?.tel.isNullOrEmpty()) {
                if (bindPhoneDialog == null) {
                    val commonCenterDialog = CommonCenterDialog(this)
                    bindPhoneDialog = commonCenterDialog
                    commonCenterDialog.setRightBtn("去绑定")
                    commonCenterDialog.rightBtnClick = {
                        commonCenterDialog.dismiss()
                        startActivity(Intent(this, ChangePhoneConfirmActivity::class.java))
                    }
                }
                // Content is reassigned on every show because the same instance also serves the
                // delete-account row with a different message.
                bindPhoneDialog?.dialogContent = "修改密码需要绑定手机号"
                bindPhoneDialog?.show()
            } else {
                startActivity(Intent(this, ChangePasswordActivity::class.java))
            }
        }

        binding.llDeleteAccount.setOnClickListener {
            if (it.isInvalidClick()) return@setOnClickListener
            if (CommonAction.getUserInfo()?.tel.isNullOrEmpty()) {
                if (bindPhoneDialog == null) {
                    val commonCenterDialog = CommonCenterDialog(this)
                    bindPhoneDialog = commonCenterDialog
                    commonCenterDialog.setRightBtn("去绑定")
                    commonCenterDialog.rightBtnClick = {
                        commonCenterDialog.dismiss()
                        startActivity(Intent(this, ChangePhoneConfirmActivity::class.java))
                    }
                }
                bindPhoneDialog?.dialogContent = "注销账号需要绑定手机号"
                bindPhoneDialog?.show()
            } else {
                startActivity(Intent(this, DeleteAccountActivity::class.java))
            }
        }

        binding.llChangePhone.setOnClickListener {
            if (it.isInvalidClick()) return@setOnClickListener
            // With no tel the user goes straight to the confirm screen to bind one; otherwise
            // ChangePhoneActivity first checks the old number by SMS code.
            when (CommonAction.getUserInfo()?.tel.isNullOrEmpty()) {
                true -> startActivity(Intent(this, ChangePhoneConfirmActivity::class.java))
                else -> startActivity(Intent(this, ChangePhoneActivity::class.java))
            }
        }

        binding.llClearCache.setOnClickListener {
            showClearCacheDialog()
        }

        binding.tvMineLogout.setOnClickListener {
            // 退出登录
            if (exitCenterDialog == null) {
                val message = "退出登录后不会删除任何历史数据，下次登录依然可使用"
                // Built only on the first tap; the message never changes, so later taps just show
                // the cached dialog.
                val dialog: CommonCenterDialog =
                    CommonCenterDialog(this, message)
                exitCenterDialog = dialog
                // Red background is set through the button's delegate, then setRightBtn sets the
                // label and white text colour.
                dialog.rightBtn.delegate.setBackgroundColor(getColor(R.color.common_red_bg))
                dialog.setRightBtn("退出", getColor(R.color.white))
                dialog.rightBtnClick = {
                    dialog.dismiss()
                    CommonAction.toLogout(this)
                }
            }
            exitCenterDialog?.show()
        }
    }

    private fun showClearCacheDialog() {
        if (clearCacheCenterDialog == null) {
            // This size only feeds the constructor message, which the line setting dialogContent
            // below replaces before each show.
            val totalCacheSize = CacheDataUtil.getTotalCacheSize()

            val message = "确定要将 $totalCacheSize 的缓存数据清除吗?"
            val dialog = CommonCenterDialog(this, message)
            clearCacheCenterDialog = dialog
            dialog.dialogTitle = "清除缓存"
            dialog.rightBtnClick = {
                dialog.dismiss()
                if (CacheDataUtil.clearAllCache()) {
                    binding.tvCacheSize.text = CacheDataUtil.getTotalCacheSize()
                    toast("清除成功")
                }
            }
        }
        // Recomputed on every call so a reused dialog shows the current size, not the size from
        // when it was built.
        clearCacheCenterDialog?.dialogContent = "确定要将 ${CacheDataUtil.getTotalCacheSize()} 的缓存数据清除吗?"
        clearCacheCenterDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so caches written while other screens were in front show up on
        // return.
        binding.tvCacheSize.text = CacheDataUtil.getTotalCacheSize()
    }

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

}
