/*
 * Wraps account endpoints of RetrofitClient.newService: each suspend method passes the inherited
 * requestWithFlow a lambda that calls one endpoint with the caller's parameter map, plus the
 * caller's LiveData. The methods return nothing, so that LiveData is the caller's only handle on
 * the outcome.
 */
package com.raltanor.raltanor.login

import androidx.lifecycle.MutableLiveData
import com.raltanor.libs_base.common.CommonRepository
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LoginData
import com.raltanor.libs_base.net.RetrofitClient

/**
 * Keeps no state of its own, so each request depends only on the arguments passed in.
 */
class LoginRepository : CommonRepository() {

    /**
     * 注册验证码
     */

    suspend fun getRegisterCode(data: MutableLiveData<BaseModel<Any>>, parameter:Map<String,Any>) {
        // The map goes to the endpoint unchanged, so the caller must supply every field it
        // expects.
        return requestWithFlow(block = {
            RetrofitClient.newService.getRegisterCode(parameter)
        }, data);
    }

    /**
     * 注册账号
     */

    suspend fun registerAccount(
        data: MutableLiveData<BaseModel<LoginData>>,
        parameter: Map<String, Any>
    ) {
        // Only this request is typed to LoginData; the others use Any.
        return requestWithFlow(block = {
            RetrofitClient.newService.registerAccount(parameter)
        }, data);
    }

    /**
     * 设置注册密码
     */

    suspend fun setRegisterPassword(
        data: MutableLiveData<BaseModel<Any>>,
        parameter: Map<String, Any>
    ) {
        return requestWithFlow(block = {
            RetrofitClient.newService.setRegisterPassword(parameter)
        }, data);
    }

    /**
     * 修改密码验证码
     */

    suspend fun getChangePasswordCode(
        data: MutableLiveData<BaseModel<Any>>,
        parameter: Map<String, Any>
    ) {
        return requestWithFlow(block = {
            RetrofitClient.newService.getChangePasswordCode(parameter)
        }, data);
    }

    /**
     * 修改密码
     */

    suspend fun changePassword(
        data: MutableLiveData<BaseModel<Any>>,
        parameter: Map<String, Any>
    ) {
        return requestWithFlow(block = {
            RetrofitClient.newService.changePassword(parameter)
        }, data);
    }


}
