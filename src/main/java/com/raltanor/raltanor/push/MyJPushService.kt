/*
 * Extends JPush's JCommonService without overriding anything, inheriting all its behavior.
 */
package com.raltanor.raltanor.push

import cn.jpush.android.service.JCommonService

class MyJPushService : JCommonService()
