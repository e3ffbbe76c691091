/*
 * Lists question options through four item providers, each built with the same exercise fragment.
 * Each item's itemType is mapped to a provider's view type. The companion's letter list supplies
 * option labels by adapter position.
 */
package com.raltanor.raltanor.postgraduate.common.questionAdapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.raltanor.raltanor.postgraduate.common.GSCommonExerciseFragment
import com.raltanor.raltanor.postgraduate.common.questionAdapter.provider.FillInProvider
import com.raltanor.raltanor.postgraduate.common.questionAdapter.provider.MultipleProvider
import com.raltanor.raltanor.postgraduate.common.questionAdapter.provider.RadioProvider
import com.raltanor.raltanor.postgraduate.common.questionAdapter.provider.ShortAnswerProvider
import com.raltanor.libs_base.net.GSQuestionOptionsData

class GSQuestionProviderMultiAdapter(fragment: GSCommonExerciseFragment) :
    BaseProviderMultiAdapter<GSQuestionOptionsData>() {

    companion object {
        /**
         * Twenty-six labels, indexed by adapter position, so position 0 is "A" and a 27th option
         * would have no label.
         */
        val questionTagList = arrayListOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z"
        )
    }

    init {
        addItemProvider(RadioProvider(fragment))
        addItemProvider(MultipleProvider(fragment))
        addItemProvider(FillInProvider(fragment))
        addItemProvider(ShortAnswerProvider(fragment))
    }

    /**
     * Maps the data type to a provider's itemViewType: 3 becomes 1, so it is handled by the
     * provider registered for 1, and 5 becomes 2, which is MultipleProvider. Any other value
     * passes through unchanged, for example 4, which is FillInProvider.
     */
    override fun getItemType(data: List<GSQuestionOptionsData>, position: Int): Int {
        // 类型3使用类型1的布局，类型5使用类型2的布局
        return if (data[position].itemType == 3) {
            1
        } else if (data[position].itemType == 5) {
            2
        } else {
            data[position].itemType
        }
    }
}
