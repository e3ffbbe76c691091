/*
 * Screen for binding a new phone number: the user types an 11-digit number, requests a six-digit
 * SMS code, and submits both through MineViewModel. Text watchers enable the get-code and complete
 * buttons only when the input lengths fit. A get-code click creates the countdown timer if needed
 * and then sends the request. The success observer starts the 60-second countdown and locks the
 * button. After a successful update, the cached user info gets the new number and a
 * non-cancellable dialog sends the user to the main screen.
 */
package com.raltanor.raltanor.mine.accountMange.changePhone

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityChangePhoneConfirmBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

class ChangePhoneConfirmActivity : BaseActivity<MineViewModel, ActivityChangePhoneConfirmBinding>(),
    View.OnClickListener {

    /**
     * Cached user read in initData; if it is null, a successful update saves nothing locally.
     */
    private var mUserInfo:UserInfo? = null

    override fun getViewBinding(): ActivityChangePhoneConfirmBinding =
        ActivityChangePhoneConfirmBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initData() {

        mUserInfo = CommonAction.getUserInfo()

        viewModel.changePhoneCodeLiveData.observe(this,object :IStateObserver<List<String>>(this){
            override fun onSuccess(data: BaseModel<List<String>>?) {
                super.onSuccess(data)
                toast(this@ChangePhoneConfirmActivity,"获取验证码成功")
                // onClick creates codeTimer before sending the request, so it is set here whenever
                // the request came from that click; the button stays disabled until onFinish.
                if(codeTimer != null){
                    codeTimer!!.start()
                    binding.tvGetCode.isEnabled = false
                }
            }
        })

        viewModel.updateTelCodeLiveData.observe(this,object :IStateObserver<List<String>>(this){
            override fun onSuccess(data: BaseModel<List<String>>?) {
                super.onSuccess(data)
                // copy keeps every other cached field and replaces only tel with the number
                // currently in the field.
                mUserInfo?.let { CommonAction.saveUserInfo(it.copy(tel = binding.etPhone.text.toString())) }
                CommonCenterDialog(this@ChangePhoneConfirmActivity, "下次登录可使用手机号")
                    .apply {
                        setDialogTitle("手机号绑定成功")
                        setRightBtn("知道了")
                        setRightBtnClick { dis ->
                            dismiss()
                            CommonAction.toMainActivity(this@ChangePhoneConfirmActivity)
                            finish()
                        }
                        // With outside touch and back both disabled, the right button is the only
                        // way out, and it leaves for the main screen.
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                        hideLeftBtn()
                        show()
                    }
            }

        })

    }

    override fun initView() {
        setTop(binding.toolbar, "绑定手机号")

        binding.ivClearPhone.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.rtvComplete.setOnClickListener(this)
        // Starts disabled; isCanSubmit recomputes it after every edit of either field.
        binding.rtvComplete.isEnabled = false

        binding.etPhone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if(binding.etPhone.text.isNotEmpty()){
                    binding.ivClearPhone.visibility = View.VISIBLE
                }else {
                    binding.ivClearPhone.visibility = View.INVISIBLE
                }

                // Only exactly 11 characters allow requesting a code; this can re-enable the
                // button mid-countdown, which the "S" check in onClick then guards.
                binding.tvGetCode.isEnabled =  binding.etPhone.text.length == 11

                isCanSubmit()
            }

        })

        binding.etCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                isCanSubmit()
            }
        })

    }

    /**
     * Both conditions must hold: 11 phone characters and 6 code characters. For example, 11 and 5
     * leaves the button disabled with the hint color.
     */
    private fun isCanSubmit(){
        val delegate = binding.rtvComplete.delegate

        if(binding.etPhone.text.length == 11 && binding.etCode.text.length == 6){
            binding.rtvComplete.isEnabled = true
            delegate.backgroundColor = getColor(R.color.colorPrimary)
        }else {
            binding.rtvComplete.isEnabled = false
            delegate.backgroundColor = getColor(R.color.colorPrimaryHint)
        }
    }


    /**
     * Built on the first get-code click and reused afterwards; onDestroy cancels it so no tick
     * touches the views after the screen is gone.
     */
    var codeTimer:CountDownTimer? = null
    private val allTime = 60*1000L
    private val intervalTime = 1000L
    override fun onDestroy() {
        super.onDestroy()
        codeTimer?.cancel()
    }

    override fun onClick(v: View) {
        // Clicks rejected by isInvalidClick are ignored.
        if(v.isInvalidClick()) return

        if(v == binding.tvGetCode){
            // a running countdown shows "<seconds>S"
            if(binding.tvGetCode.text.contains("S")) return

            if(codeTimer == null){
                codeTimer = object :CountDownTimer(allTime,intervalTime){
                    override fun onTick(millisUntilFinished: Long) {
                        if(isFinishing) return
                        binding.tvGetCode.setTextColor(getColor(R.color.subTextColorPrimary))
                        // Integer division truncates, so 45300 ms remaining shows "45S".
                        binding.tvGetCode.text = "${millisUntilFinished/1000}S"
                    }

                    override fun onFinish() {
                        if(isFinishing) return
                        // The button is re-enabled only if the number still has 11 characters;
                        // otherwise the text watcher enables it once the length fits.
                        if(binding.etPhone.text.length == 11){
                            binding.tvGetCode.isEnabled = true
                        }
                        binding.tvGetCode.setText(R.string.reacquire)
                    }

                }
            }
            // The countdown starts only in the success observer, so a failed request leaves the
            // button usable for another try.
            viewModel.getChangePhoneCode(mapOf(
                "tel" to binding.etPhone.text.toString(),
                "is_new" to true
            ))

        }else  if(v == binding.ivClearPhone){
            binding.etPhone.setText("")

        }else  if(v == binding.rtvComplete){
            // The current number and code are sent as typed; the complete button is only enabled
            // when their lengths are 11 and 6.
            viewModel.updateTel(mapOf(
                "tel" to binding.etPhone.text.toString(),
                "code" to binding.etCode.text.toString()
            ))
        }
    }

}
