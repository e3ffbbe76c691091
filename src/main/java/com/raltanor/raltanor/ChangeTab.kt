/*
 * Moves MainActivity's bottom navigation to a tab chosen by index. Indices 0, 1, 3, 4 and 5 each
 * check exactly one of the five radio buttons and clear the other four. Index 2 opens
 * LiveGoodsActivity instead, and any other index does nothing.
 */
package com.raltanor.raltanor

import android.content.Intent
import com.raltanor.raltanor.live.LiveGoodsActivity

/**
 * Index order does not follow button order: 1 checks rbStudy, 3 rbCommunity, 4 rbMine and 5
 * rbCommonweal, so changeTab(3) selects rbCommunity. Each selecting branch writes all five
 * buttons, so the result does not depend on which one was checked before.
 */
internal fun MainActivity.changeTab(index: Int) {
    if (index == 0) {//首页
        binding.rbHome.isChecked = true
        binding.rbCommunity.isChecked = false
        binding.rbStudy.isChecked = false
        binding.rbCommonweal.isChecked = false
        binding.rbMine.isChecked = false
    } else if (index == 1) {//学习
        binding.rbHome.isChecked = false
        binding.rbCommunity.isChecked = false
        binding.rbStudy.isChecked = true
        binding.rbCommonweal.isChecked = false
        binding.rbMine.isChecked = false
    } else if (index == 2) {//直播
        // No button is touched here, so whichever tab was checked stays checked while the live
        // screen opens.
        startActivity(Intent(this, LiveGoodsActivity::class.java))
    } else if (index == 3) {//社区
        binding.rbHome.isChecked = false
        binding.rbCommunity.isChecked = true
        binding.rbStudy.isChecked = false
        binding.rbCommonweal.isChecked = false
        binding.rbMine.isChecked = false
    } else if (index == 4) {//我的
        binding.rbHome.isChecked = false
        binding.rbCommunity.isChecked = false
        binding.rbStudy.isChecked = false
        binding.rbCommonweal.isChecked = false
        binding.rbMine.isChecked = true
    } else if (index == 5) {//公益
        binding.rbHome.isChecked = false
        binding.rbCommunity.isChecked = false
        binding.rbStudy.isChecked = false
        binding.rbCommonweal.isChecked = true
        binding.rbMine.isChecked = false
    }
}

/** The form MainActivity's changeTab runs once resumed. */
internal fun changeTabTask(index: Int, activity: MainActivity) = activity.changeTab(index)
