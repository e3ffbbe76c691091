/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.raltanor.libs_base.net

interface ContentModerationService
