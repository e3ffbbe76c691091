/*
 * Stores a questionnaire response on LiveDetailsActivity and applies it to the comment dialog.
 * Null data leaves both unchanged.
 */
package com.raltanor.raltanor.live.liveDetails

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel

class QuestionnaireObserver(private val activity: LiveDetailsActivity) : IStateObserver<Any?>(activity) {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: BaseModel<Any?>?) {
        super.onSuccess(data)
        data?.data?.let {
            activity.apply {
                // The unchecked cast throws ClassCastException if data is not a List.
                questionnaireList = it as List<Nothing>
                setCommentDialogQuestionnaire()
            }
        }
    }

}
