package com.raltanor.raltanor.utils

/** The older import path of the same object. */
typealias CommonAction = com.raltanor.raltanor.common.utils.CommonAction
