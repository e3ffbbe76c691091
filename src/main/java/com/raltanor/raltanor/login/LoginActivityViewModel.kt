package com.raltanor.raltanor.login

import com.raltanor.libs_base.common.CommonViewModel

/**
 * login模块的acitivty的viewModel
 */
class LoginActivityViewModel:CommonViewModel() {
}
