/*
 * Shows the wrong-question history screen: it sets the toolbar title and places a
 * WrongHistoryFragment into the flContent container, which holds all the content.
 */
package com.raltanor.raltanor.study.wrongExercises

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityWrongHistoryctivityBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity

class WrongHistoryActivity :
    BaseActivity<StudyViewModel, ActivityWrongHistoryctivityBinding>() {

    override fun getViewBinding(): ActivityWrongHistoryctivityBinding {
        return ActivityWrongHistoryctivityBinding.inflate(layoutInflater)
    }

    /**
     * Left empty because the fragment loads its own data.
     */
    override fun initData() {

    }

    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }

    override fun initView() {
        setTop(binding.toolbar, "历史错题")
        // Runs from initView, so the fragment is attached once the binding views exist.
        CommonAction.replaceFragment(this, WrongHistoryFragment(), binding.flContent.id)
    }

}
