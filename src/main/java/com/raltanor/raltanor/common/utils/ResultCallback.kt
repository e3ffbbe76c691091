package com.raltanor.raltanor.common.utils

import com.raltanor.libs_base.net.CheckWordsData
import com.raltanor.libs_base.utils.Callback

/**
 * A Callback for CommonAction.checkWords and recordStudyLog that splits their values into named
 * outcomes; override only the ones needed.
 * - (false): the request failed: onFailure, then onError("failed", 0).
 * - (true, CheckWordsData) with risk_level "none", or (true) alone: onSuccess.
 * - (true, CheckWordsData) with another risk level: onSensitive with the flagged words (when
 *   there are any), then onBlack.
 * - (true, anything else): onAnother.
 */
abstract class ResultCallback : Callback<Any> {
    open fun onSuccess() {}
    open fun onBlack() {}
    open fun onAnother() {}
    open fun onSensitive(wordsList: List<String>) {}
    open fun onFailure() {}
    open fun onError(msg: String, code: Int) {}

    override fun call(vararg values: Any?) {
        if (values.firstOrNull() != true) {
            onFailure()
            onError("failed", 0)
            return
        }
        when (val data = values.getOrNull(1)) {
            null -> onSuccess()
            is CheckWordsData -> if (data.risk_level == "none") onSuccess() else {
                val words = data.result.orEmpty().map { it.risk_words }.filter { it.isNotEmpty() }
                if (words.isNotEmpty()) onSensitive(words)
                onBlack()
            }
            else -> onAnother()
        }
    }
}
