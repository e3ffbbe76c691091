package com.raltanor.raltanor.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * The text watchers of LoginActivity's fields. Each one re-checks the login button after the text
 * changes; the phone and id fields also show their clear button only while they hold text.
 */
abstract class LoginTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

class ImgCodeWatcher(private val activity: LoginActivity) : LoginTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        activity.isCanClickLogin()
    }
}

class IdWatcher(private val activity: LoginActivity) : LoginTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        activity.binding.ivClearId.visibility =
            if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        activity.isCanClickLogin()
    }
}

class IdPasswordWatcher(private val activity: LoginActivity) : LoginTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        activity.isCanClickLogin()
    }
}

/**
 * The code button works only for an 11-character phone. While a countdown runs ("59S") it stays
 * disabled; the timer's onFinish enables it again. In image-code mode a complete phone also fetches
 * a new image code.
 */
class PhoneWatcher(private val activity: LoginActivity) : LoginTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val binding = activity.binding
        binding.ivClearPhone.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        val isPhoneComplete = (s?.length ?: 0) == 11
        binding.tvGetPhoneCode.isEnabled =
            isPhoneComplete && !binding.tvGetPhoneCode.text.contains("S")
        if (isPhoneComplete && !activity.isSmsValidate) {
            activity.getImgCode()
        }
        activity.isCanClickLogin()
    }
}

class PhoneCodeWatcher(private val activity: LoginActivity) : LoginTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        activity.isCanClickLogin()
    }
}
