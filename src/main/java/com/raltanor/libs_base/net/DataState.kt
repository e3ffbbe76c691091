package com.raltanor.libs_base.net

/**
 * Load state of a request. Ordinals follow declaration order.
 */
enum class DataState {
  STATE_LOADING,//加载中
  STATE_SUCCESS,//获取成功
  STATE_FAILED,//获取失败
  STATE_ERROR//获取失败
}
