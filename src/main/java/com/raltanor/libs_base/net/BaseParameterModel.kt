/*
 * Holds one read-only string, data, with no parceling or other behavior.
 */
package com.raltanor.libs_base.net

class BaseParameterModel(
    val data: String
)
