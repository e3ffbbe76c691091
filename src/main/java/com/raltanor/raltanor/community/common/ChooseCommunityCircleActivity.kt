/*
 * Shows every community circle in a three-column grid, lets the user tick which ones to join and
 * submits the ticked set. initData starts the circle request and observes two results: the list
 * result goes to setData, which ticks circles already joined or required and shows the count; the
 * update result posts a bus event and closes the screen. Taps flip the isCheck flag on the
 * adapter's own items, and the confirm button sends the uri of every ticked item. Those flags
 * drive both drawing and submission, so both stay in sync.
 */
package com.raltanor.raltanor.community.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.community.fragment.CommunityCircleFragment
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityChooseCommunityCircleBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemChooseCircleBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CircleItemData
import com.raltanor.libs_base.net.CommunityCircleData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.jeremyliao.liveeventbus.LiveEventBus

class ChooseCommunityCircleActivity :
    BaseActivity<CommunityViewModel, ActivityChooseCommunityCircleBinding>() {
    private val mAdapter by lazy { CircleAdapter() }

    /**
     * 1: on back, the circle page is asked to choose again and the first main tab is shown
     */
    private var type = 1

    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }

    override fun getViewBinding(): ActivityChooseCommunityCircleBinding {
        return ActivityChooseCommunityCircleBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A null intent or a missing extra gives 1; any other value skips the back-press side
        // effects below.
        type = intent?.getIntExtra("type", 1) ?: 1
        // The request always sends type 1, whatever type was read from the intent.
        viewModel.getCommunityCircle(mapOf("type" to 1))
        viewModel.communityCircleLiveData.observe(this, object : IStateObserver<CommunityCircleData>(this@ChooseCommunityCircleActivity,
            false) {
            override fun onSuccess(data: BaseModel<CommunityCircleData>?) {
                super.onSuccess(data)
                // Only a non-null payload reaches setData; otherwise the grid stays empty.
                data?.data?.let {
                    setData(it)
                }
            }
        })
        viewModel.updateCommunityCircleLiveData.observe(this, object : IStateObserver<Any>(this@ChooseCommunityCircleActivity) {
            override fun onSuccess(data: BaseModel<Any>?) {
                super.onSuccess(data)
                // The change event and finish happen only when the response carries non-null data;
                // otherwise the screen stays open.
                data?.data?.let {
                    LiveEventBus.get<Boolean>("is_change_circle_success").post(true)
                    finish()
                }
            }
        })
        //处理系统返回
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With type 1 the circle page is flagged to choose again and tab 0 is requested
                // before closing; other types just finish.
                if(type ==1){
                    CommunityCircleFragment.isNeedChooseCircle = true
                    LiveEventBus.get<Int>("main_tab_index").post(0)
                }
                finish()
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "")
        binding.rtvConfirm.setOnClickListener {
            updateCircle()
        }
        val rv = binding.rvCircle
        rv.layoutManager =
            GridLayoutManager(this, 3)
        rv.itemAnimator = DefaultItemAnimator()
        rv.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(view.isInvalidClick()){
                return@setOnItemClickListener
            }
            // Required circles cannot be toggled; setData has already forced them ticked.
            if (mAdapter.data[position].is_required == 1) {
                this.toast("默认圈子无法更改")
            } else {
                // num counts ticked items before the flip, so the label becomes num + 1 after
                // ticking and num - 1 after unticking; e.g. 3 ticked, tap an unticked one, label
                // shows 4.
                var num = 0
                for (i in 0 until mAdapter.data.size) {
                    if (mAdapter.data[i].isCheck) {
                        num++
                    }
                }
                mAdapter.data[position].isCheck = !mAdapter.data[position].isCheck
                mAdapter.notifyItemChanged(position)
                if (mAdapter.data[position].isCheck) {
                    binding.tvChooseNum.text = (num + 1).toString()
                } else {
                    binding.tvChooseNum.text = (num - 1).toString()
                }
            }
        }
    }

    /**
     * Marks the shared CircleItemData objects in place, comparing each circle against every joined
     * one by id. Example: all ids 1, 2, 3, joined id 2, id 3 required, so 2 and 3 are ticked and
     * the label shows 2.
     */
    fun setData(data: CommunityCircleData) {
        val list = ArrayList<CircleItemData>()
        var num = 0
        for (i in data.all_circle.indices) {
            for (k in data.my_circle.indices) {
                if (data.all_circle[i].id == data.my_circle[k].id) {
                    data.all_circle[i].isCheck = true
                }
            }
            // Required circles are ticked even when the user has not joined them.
            if (data.all_circle[i].is_required == 1) {
                data.all_circle[i].isCheck = true
            }
            if (data.all_circle[i].isCheck) {
                num++
            }
            list.add(data.all_circle[i])
        }
        mAdapter.setList(list)
        binding.tvChooseNum.text = num.toString()
    }

    private fun updateCircle() {
        val list = ArrayList<String>()
        for (i in 0 until mAdapter.data.size) {
            if (mAdapter.data[i].isCheck) {
                list.add(mAdapter.data[i].uri)
            }
        }
        // An empty selection only shows a toast and sends no request.
        if (list.isEmpty()) {
            this.toast("请至少选择一个圈子")
            return
        }
        viewModel.updateCommunityCircle(
            mapOf(
                "circle_uri" to list
            )
        )
    }

    inner class CircleAdapter(list: MutableList<CircleItemData> = ArrayList()) :
        CommonBaseAdapter<ItemChooseCircleBinding, CircleItemData>(list) {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemChooseCircleBinding {
            return ItemChooseCircleBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            binding: ItemChooseCircleBinding, item: CircleItemData
        ) {
            // Splits the screen width minus 72dp across three columns; e.g. 1080px wide at 3x
            // density gives (1080 - 216) / 3 = 288px per item.
            val itemWidth =
                (resources.displayMetrics.widthPixels - DensityUtil.dp2px(this@ChooseCommunityCircleActivity,
                    72)) / 3
            binding.root.layoutParams.width = itemWidth
            binding.root.layoutParams.height = DensityUtil.dp2px(this@ChooseCommunityCircleActivity,
                36)
            with(binding.root.layoutParams as GridLayoutManager.LayoutParams) {
                // Positions 0 to 2 make up the first grid row, so they get no top margin; later
                // rows are spaced 16dp apart.
                if (getItemPosition(item) <= 2) {
                    topMargin = DensityUtil.dp2px(this@ChooseCommunityCircleActivity, 0)
                } else {
                    topMargin = DensityUtil.dp2px(this@ChooseCommunityCircleActivity, 16)
                }
            }
            binding.tvCircleName.text = item.circle_name
            // Every bind sets both styles fully, since recycled views may carry the other state's
            // colours and tick icon.
            if (item.isCheck) {
                binding.rflRoot.delegate.backgroundColor =
                    getColor(com.raltanor.raltanor.R.color.colorPrimaryHint)
                binding.rflRoot.delegate.strokeColor =
                    getColor(com.raltanor.raltanor.R.color.colorPrimary)
                binding.tvCircleName.setTextColor(getColor(com.raltanor.raltanor.R.color.textColorPrimary))
                binding.ivTips.visibility = View.VISIBLE
            } else {
                binding.rflRoot.delegate.backgroundColor =
                    getColor(com.raltanor.raltanor.R.color.btnBgPrimary)
                binding.rflRoot.delegate.strokeColor =
                    getColor(com.raltanor.raltanor.R.color.btnBgPrimary)
                binding.tvCircleName.setTextColor(getColor(com.raltanor.raltanor.R.color.smallTextColorPrimary))
                binding.ivTips.visibility = View.GONE
            }
            // Required circles are drawn at half opacity, while others get alpha 1 back because
            // their views are recycled.
            if (item.is_required == 1) {
                binding.root.alpha = 0.5f
            } else {
                binding.root.alpha = 1f
            }
        }
    }
}
