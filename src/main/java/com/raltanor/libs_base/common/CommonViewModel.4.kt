package com.raltanor.libs_base.common

import androidx.lifecycle.viewModelScope
import com.raltanor.libs_base.base.BaseViewModel
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.net.OrderDetailsData
import com.raltanor.libs_base.net.OrderListData
import com.raltanor.libs_base.net.OrderPayCancelData
import com.raltanor.libs_base.net.OrderPayResultData
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each method starts its own coroutine in viewModelScope, so pending requests are cancelled once
 * this ViewModel is cleared and their results are never delivered.
 */
open class CommonViewModel : BaseViewModel() {
    /**
     * One repository per ViewModel instance. It is private, so subclasses can reach it only
     * through these methods.
     */
    private val repository = CommonRepository()
    val updateTelCodeLiveData = SingleLiveEvent<BaseModel<List<String>>>()                //修改手机号

    val getUploadTokenLiveData = SingleLiveEvent<BaseModel<UploadFileData>>()                //上传token

    val msgDetailsLiveData = SingleLiveEvent<BaseModel<MsgSystemItemData>>()

    val orderListLiveData = SingleLiveEvent<BaseModel<OrderListData>>()

    val orderDetailsLiveData = SingleLiveEvent<BaseModel<OrderDetailsData>>()

    val deleteOrderLiveData = SingleLiveEvent<BaseModel<Any>>()

    val cancelOrderLiveData = SingleLiveEvent<BaseModel<OrderPayCancelData>>()

    val orderPayResultDataLiveData = SingleLiveEvent<BaseModel<OrderPayResultData>>()

    /**
     * 修改手机号
     */
    fun updateTel(parameter: Map<String, Any>) {
        // Runs on the IO dispatcher to keep the request off the main thread. Repeated calls are
        // not merged, so two quick calls start two requests whose results may reach the LiveData
        // in either order.
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateTel(updateTelCodeLiveData, parameter)
        }
    }

    /**
     * 获取上传token
     */
    fun getUploadToken(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getUploadToken(getUploadTokenLiveData, parameter)
        }
    }

    /**
     * 获取系统消息详情
     */
    fun getSystemMsgDetails(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getSystemMsgDetails(msgDetailsLiveData, parameter)
        }
    }

    /**
     * 获取订单列表
     */
    fun getOrderList(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOrderList(orderListLiveData, parameter)
        }
    }

    /**
     * 订单详情
     */
    fun getOrderDetails(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOrderDetails(orderDetailsLiveData, parameter)
        }
    }

    /**
     * 删除订单
     */
    fun deleteOrder(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteOrder(deleteOrderLiveData, parameter)
        }
    }

    /**
     * 取消订单
     */
    fun cancelOrder(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.cancelOrder(cancelOrderLiveData, parameter)
        }
    }

    /**
     * 支付结果
     */
    fun getOrderPayResult(parameter: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.getOrderPayResult(orderPayResultDataLiveData, parameter)
        }
    }
}
