/*
 * Hosts the live goods list by placing a LiveFragment, with its back image left visible, into this
 * activity's root view; the fragment does all the loading and display.
 */
package com.raltanor.raltanor.live

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.ActivityLiveGoodsBinding
import com.raltanor.libs_base.base.BaseActivity

class LiveGoodsActivity : BaseActivity<LiveViewModel, ActivityLiveGoodsBinding>() {

    override fun getViewBinding() = ActivityLiveGoodsBinding.inflate(layoutInflater)

    override fun initData() {
        CommonAction.replaceFragment(this,LiveFragment.newInstance(),binding.root.id)
    }

    override fun initView() {

    }

    override fun providerVMClass() = LiveViewModel::class.java
}
