/*
 * Suspends on newService.getChapterCommentQuestionnaire with the asBody() form of the parameter
 * map; the BaseModel reply wraps a List of CommentQuestionnaireData, not one object.
 */
package com.raltanor.raltanor.study

import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommentQuestionnaireData
import com.raltanor.libs_base.net.RetrofitClient

suspend fun getChapterCommentQuestionnaireRequest(parameter: Map<String, *>): BaseModel<List<CommentQuestionnaireData>> =
    RetrofitClient.newService.getChapterCommentQuestionnaire(parameter.asBody())
