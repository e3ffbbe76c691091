/*
 * Opens the test details screen from a smart answer sheet result, passing the "course_task" type,
 * the data, its section id, the activity's relationId, and a flag that is false only when
 * answer_info.status is 1; super.onSuccess is not called.
 */
package com.raltanor.raltanor.postgraduate.course

import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.postgraduate.common.GSCommonAction
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSCourseSmartAnswerSheetsData

class SmartAnswerSheetsObserver(
    private val courseActivity: GSCourseActivity
) : IStateObserver<GSCourseSmartAnswerSheetsData>(courseActivity) {
    override fun onSuccess(data: BaseModel<GSCourseSmartAnswerSheetsData>?) {
        data?.data?.let {
            GSCommonAction.toTestDetails(
                courseActivity,
                "course_task",
                it,
                it.answer_info.section_id,
                courseActivity.relationId,
                it.answer_info.status != 1
            )
        }
    }
}
