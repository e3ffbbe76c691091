/*
 * Shows a list of public-welfare activities under a toolbar, inside a pull-to-refresh container.
 * The class supplies its base type with the view binding through getViewBinding and the view-model
 * class through providerVMClass, both matching BaseActivity's type arguments. initView sets the
 * toolbar title, the refresh header, and the RecyclerView's layout manager, animator and adapter.
 * It then gives the adapter a fixed list of six items, built on the spot from literal values and
 * the current user's portrait. No data is requested from the view model here, and initData has no
 * body.
 */
package com.raltanor.raltanor.commonweal.activities

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.commonweal.CommonwealViewModel
import com.raltanor.raltanor.commonweal.adapter.PublicWelfareActivitiesAdapter
import com.raltanor.raltanor.databinding.ActivityPublicWelfareActiviesBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.PublicWelfareActivitiesItemData

/**
 * describe:公益活动
 */
class PublicWelfareActivitiesActivity :
    BaseActivity<CommonwealViewModel, ActivityPublicWelfareActiviesBinding>() {
    /**
     * Built on first access, which happens when initView assigns it to the RecyclerView. The later
     * setList call reaches that same instance, so the list it receives is the one on screen. The
     * activity itself is passed to the constructor.
     */
    private val publicWelfareActivitiesAdapter by lazy {
        PublicWelfareActivitiesAdapter(
            this
        )
    }

    /**
     * Inflates the layout with the activity's own layoutInflater; every view named inside
     * initView, such as the toolbar, refresh layout and RecyclerView, is a field of this binding.
     */
    override fun getViewBinding(): ActivityPublicWelfareActiviesBinding =
        ActivityPublicWelfareActiviesBinding.inflate(layoutInflater)

    override fun initView() {
        // setTop receives the toolbar from the binding and a literal title string.
        setTop(binding.toolbar, "公益资讯")
        // Inside run, this is the binding, so view fields are named directly, and the activity has
        // to be written as this@PublicWelfareActivitiesActivity wherever a Context is needed.
        binding.run {
            //刷新加载
            srlPublicWelfareActivities.setRefreshHeader(chPublicWelfareActivities)
            srlPublicWelfareActivities.setOnRefreshListener {
            }
            // A RecyclerView lays out no items without a layout manager; a LinearLayoutManager
            // given only a context stacks the items vertically in one column.
            rvPublicWelfareActivities.layoutManager =
                LinearLayoutManager(this@PublicWelfareActivitiesActivity)
            // DefaultItemAnimator animates item additions, removals, moves and changes when the
            // adapter reports them.
            rvPublicWelfareActivities.itemAnimator = DefaultItemAnimator()
            // Reading the lazy property here creates the adapter, before setList fills it below.
            rvPublicWelfareActivities.adapter = publicWelfareActivitiesAdapter
            // The six items are built once, each time the view is created. In every item, the
            // fifth argument is the number of entries in the fourth list, from 0 to 5 (e.g. item 4
            // has three entries and the count 3). Every image entry is the current user's
            // portrait. Every item falls back to an empty string when the user info or its
            // portrait is null.
            publicWelfareActivitiesAdapter.setList(
                arrayListOf(
                    PublicWelfareActivitiesItemData(
                        1,
                        "达州固军镇白羊学校公益募捐活动达州固军镇白羊学校公益募捐活动",
                        CommonAction.getUserInfo()?.portrait ?: "",
                        arrayListOf(),
                        0,
                        "达州固军白羊学校",
                        "四川达州县固军白羊学校",
                        "2024-01-01",
                        "2024-01-05",
                        0
                    ),
                    PublicWelfareActivitiesItemData(
                        2,
                        "达州固军镇白羊学校公益募捐活动达州固军镇白羊学校公益募捐活动",
                        CommonAction.getUserInfo()?.portrait ?: "",
                        arrayListOf(CommonAction.getUserInfo()?.portrait ?: ""),
                        1,
                        "达州固军白羊学校",
                        "四川达州县固军白羊学校",
                        "2024-01-01",
                        "2024-01-05",
                        1
                    ),
                    PublicWelfareActivitiesItemData(
                        3,
                        "达州固军镇白羊学校公益募捐活动达州固军镇白羊学校公益募捐活动",
                        CommonAction.getUserInfo()?.portrait ?: "",
                        arrayListOf(
                            CommonAction.getUserInfo()?.portrait ?: "",
                            CommonAction.getUserInfo()?.portrait ?: ""
                        ),
                        2,
                        "达州固军白羊学校",
                        "四川达州县固军白羊学校",
                        "2024-01-01",
                        "2024-01-05",
                        1
                    ),
                    PublicWelfareActivitiesItemData(
                        4,
                        "达州固军镇白羊学校公益募捐活动达州固军镇白羊学校公益募捐活动",
                        CommonAction.getUserInfo()?.portrait ?: "",
                        arrayListOf(
                            CommonAction.getUserInfo()?.portrait ?: "",
                            CommonAction.getUserInfo()?.portrait ?: "",
                            CommonAction.getUserInfo()?.portrait ?: ""
                        ),
                        3,
                        "达州固军白羊学校",
                        "四川达州县固军白羊学校",
                        "2024-01-01",
                        "2024-01-05",
                        0
                    ),
                    PublicWelfareActivitiesItemData(
                        5,
                        "达州固军镇白羊学校公益募捐活动达州固军镇白羊学校公益募捐活动",
                        CommonAction.getUserInfo()?.portrait ?: "",
                        arrayListOf(
                            CommonAction.getUserInfo()?.portrait ?: "",
                            CommonAction.getUserInfo()?.portrait ?: "",
                            CommonAction.getUserInfo()?.portrait ?: "",
                            CommonAction.getUserInfo()?.portrait ?: ""
                        ),
                        4,
                        "达州固军白羊学校",
                        "四川达州县固军白羊学校",
                        "2024-01-01",
                        "2024-01-05",
                        1
                    ),
                    PublicWelfareActivitiesItemData(
                        6,
                        "达州固军镇白羊学校公益募捐活动达州固军镇白羊学校公益募捐活动",
                        CommonAction.getUserInfo()?.portrait ?: "",
                        arrayListOf(
                            CommonAction.getUserInfo()?.portrait ?: "",
                            CommonAction.getUserInfo()?.portrait ?: "",
                            CommonAction.getUserInfo()?.portrait ?: "",
                            CommonAction.getUserInfo()?.portrait ?: "",
                            CommonAction.getUserInfo()?.portrait ?: ""
                        ),
                        5,
                        "达州固军白羊学校",
                        "四川达州县固军白羊学校",
                        "2024-01-01",
                        "2024-01-05",
                        1
                    )
                )
            )
        }
    }

    /**
     * Left with an empty body; the list is already filled in initView.
     */
    override fun initData() {
    }

    /**
     * Returns the Class object of CommonwealViewModel, the same type given as BaseActivity's first
     * type argument.
     */
    override fun providerVMClass() = CommonwealViewModel::class.java
}
