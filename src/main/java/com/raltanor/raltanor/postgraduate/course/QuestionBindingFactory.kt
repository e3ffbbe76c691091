package com.raltanor.raltanor.postgraduate.course

import com.raltanor.libs_base.databinding.ViewLiveQuestionsBinding

/**
 * Inflates a new questions binding with the activity's inflater, attached to no parent.
 */
internal class QuestionBindingFactory(private val activity: GSCourseActivity) : () -> ViewLiveQuestionsBinding {
    override fun invoke() = ViewLiveQuestionsBinding.inflate(activity.layoutInflater)
}
