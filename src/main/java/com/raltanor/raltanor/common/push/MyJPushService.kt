/*
 * Empty subclass of JPush's JCommonService that adds no behavior of its own.
 */
package com.raltanor.raltanor.common.push

import cn.jpush.android.service.JCommonService

class MyJPushService : JCommonService()
