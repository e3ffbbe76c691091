/*
 * Suspends while newService.getUserStudySubject gets the unchanged map, and returns its
 * BaseModel<StudyHomeSubjectListData>; any exception it throws propagates.
 */
package com.raltanor.libs_base.common

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.RetrofitClient
import com.raltanor.libs_base.net.StudyHomeSubjectListData

suspend fun getUserStudySubject(parameter: Map<String, Any>): BaseModel<StudyHomeSubjectListData> =
    RetrofitClient.newService.getUserStudySubject(parameter)
