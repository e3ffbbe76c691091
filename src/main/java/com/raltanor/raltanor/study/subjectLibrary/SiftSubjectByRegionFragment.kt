/*
 * Shows two grids of selectable tags, one for regions and one for levels, built from data the view
 * model loads, and passes the chosen pair to a listener when the user confirms. initData asks the
 * view model for the data and observes the result. It stores the result in mData and rebuilds both
 * grids through setData, which runs only once the fragment is resumed. Each tag's click handler
 * keeps at most one region and one level checked, recording its index in clickRegionPosition or
 * clickLayerPosition. The confirm button reads those indices back, and resetData clears every flag
 * and rebuilds the grids.
 */
package com.raltanor.raltanor.study.subjectLibrary

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.databinding.ViewSiftSubjectRegionBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.SubjectLibLevelData
import com.raltanor.libs_base.net.SubjectLibRegionAndLevelData
import com.raltanor.libs_base.net.SubjectLibRegionData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.views.RoundTextView
import com.google.android.flexbox.FlexboxLayout
import java.util.LinkedList
import java.util.Queue

class SiftSubjectByRegionFragment:
    BaseFragment<StudyViewModel, ViewSiftSubjectRegionBinding>() {

    /**
     * Tags are taken from this queue before any are inflated, but nothing in this class adds to
     * it.
     */
    private val mFlexItemViewCaches: Queue<RoundTextView> = LinkedList()
    private var mInflater: LayoutInflater? = null
    private var mData: SubjectLibRegionAndLevelData? = null

    /**
     * Index into mData.area of the last tapped region, or -1 before any tap. resetData does not
     * set it back, so the confirm button also checks isCheck.
     */
    private var clickRegionPosition = -1
    private var clickLayerPosition = -1

    private var listener: SubjectLibraryActivity.OnDialogClickListener? = null

    override fun providerVMClass(): Class<StudyViewModel>? = StudyViewModel::class.java

    override fun getViewBinding(): ViewSiftSubjectRegionBinding =
        ViewSiftSubjectRegionBinding.inflate(
            layoutInflater
        )

    override fun initData() {
        // An empty map is sent as the request parameters, so every region and level is asked for.
        viewModel.getSubjectLibAreaLevel(mapOf())

        viewModel.subjectRegionAndLevelLiveData.observe(
            this,
            object : IStateObserver<SubjectLibRegionAndLevelData>(activity, false) {
                override fun onSuccess(data: BaseModel<SubjectLibRegionAndLevelData>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        mData = it

                        // Building the tags is deferred until the fragment is resumed, so binding
                        // and activity are ready when setData uses them.
                        lifecycleScope.launchWhenResumed {
                            setData()
                        }

                    }
                }
            })
    }

    override fun initView() {
        binding.rtvReset.setOnClickListener {
            resetData()
        }

        binding.rtvConfirm.setOnClickListener {
            // Both the index and the isCheck flag must hold. After resetData the indices still
            // point at items, but their flags are false, so the user is warned again until they
            // tap a tag.
            if (clickRegionPosition >= 0 && mData!!.area[clickRegionPosition].isCheck) {
                if (clickLayerPosition >= 0 && mData!!.level[clickLayerPosition].isCheck) {
                    listener?.onNext(mData!!.area[clickRegionPosition], mData!!.level[clickLayerPosition])
                } else {
                    toast("请先选择层次")
                }
            } else {
                toast("请先选择地域")
            }

        }
    }

    /**
     * Rebuilds both grids from mData and must only run after mData is set. Clearing the layouts
     * first keeps each child's index equal to its item's index in the list, and the click handlers
     * rely on this when they call getChildAt.
     */
    fun setData() {
        binding.flRegion.removeAllViews()
        binding.flLayer.removeAllViews()

        for (i in 0 until mData!!.area.size) {
            val view = createOrGetCacheFlexItemView(binding.flRegion)
            val params: FlexboxLayout.LayoutParams =
                view.layoutParams as FlexboxLayout.LayoutParams
            // Three tags share each row. For example, on a 1080 px screen where 72 dp is 216 px,
            // each tag is (1080 - 216) / 3 = 288 px wide.
            val widthPixels =
                (resources.displayMetrics.widthPixels - DensityUtil.dp2px(activity, 72)) / 3

            params.bottomMargin = DensityUtil.dp2px(activity, 12)
            // Only the middle column gets side margins. For example, i = 4 gives 4 % 3 = 1, so the
            // fifth tag, the centre of the second row, is spaced 16 dp from each neighbour.
            if ((i % 3) == 1) {
                params.leftMargin = DensityUtil.dp2px(activity, 16)
                params.rightMargin = DensityUtil.dp2px(activity, 16)
            } else {
                params.leftMargin = 0
                params.rightMargin = 0
            }
            params.width = widthPixels
            view.setOnClickListener {
                // Clear the previously selected region before toggling this one
                if (clickRegionPosition >= 0) {
                    val childAt = binding.flRegion.getChildAt(clickRegionPosition)
                    if (childAt is RoundTextView) {
                        // The model flag is cleared along with the old tag's colours, so
                        // mData.area has at most one checked region.
                        mData!!.area[clickRegionPosition].isCheck = false


                        childAt.setTextColor(
                            activity.getColor(
                                R.color.smallTextColorPrimary
                            )
                        )
                        childAt.delegate.backgroundColor = activity.getColor(
                            R.color.btnBgPrimary
                        )
                        childAt.delegate.strokeColor = activity.getColor(
                            R.color.btnBgPrimary
                        )
                    }
                }

                // The index is recorded before the toggle, so the next tap on any region clears
                // this one first.
                clickRegionPosition = i
                mData!!.area[i].isCheck =
                    !mData!!.area[i].isCheck
                if (mData!!.area[i].isCheck) {
                    view.setTextColor(
                        activity.getColor(
                            R.color.textColorPrimary
                        )
                    )
                    view.delegate.backgroundColor = activity.getColor(
                        R.color.im_choose_bg
                    )
                    view.delegate.strokeColor = activity.getColor(
                        R.color.colorPrimary
                    )
                } else {
                    view.setTextColor(
                        activity.getColor(
                            R.color.smallTextColorPrimary
                        )
                    )
                    view.delegate.backgroundColor = activity.getColor(
                        R.color.btnBgPrimary
                    )
                    view.delegate.strokeColor = activity.getColor(
                        R.color.btnBgPrimary
                    )
                }
            }
            view.text = mData!!.area[i].area_name
            binding.flRegion.addView(view)
        }


        for (i in 0 until mData!!.level.size) {
            // The flRegion parent is used only to build layout params during inflation. The view
            // is added to flLayer further down.
            val view = createOrGetCacheFlexItemView(binding.flRegion)
            val params: FlexboxLayout.LayoutParams =
                view.layoutParams as FlexboxLayout.LayoutParams
            val widthPixels =
                (resources.displayMetrics.widthPixels - DensityUtil.dp2px(activity, 72)) / 3

            params.bottomMargin = DensityUtil.dp2px(activity, 12)
            if ((i % 3) == 1) {
                params.leftMargin = DensityUtil.dp2px(activity, 16)
                params.rightMargin = DensityUtil.dp2px(activity, 16)
            } else {
                params.leftMargin = 0
                params.rightMargin = 0
            }
            params.width = widthPixels
            view.setOnClickListener {
                // Clear the previously selected level before toggling this one
                if (clickLayerPosition >= 0) {
                    // The old selection is found by index in flLayer, where the level tags are
                    // added in list order.
                    val childAt = binding.flLayer.getChildAt(clickLayerPosition)
                    if (childAt is RoundTextView) {
                        mData!!.level[clickLayerPosition].isCheck = false
                        childAt.setTextColor(
                            activity.getColor(
                                R.color.smallTextColorPrimary
                            )
                        )
                        childAt.delegate.backgroundColor = activity.getColor(
                            R.color.btnBgPrimary
                        )
                        childAt.delegate.strokeColor = activity.getColor(
                            R.color.btnBgPrimary
                        )
                    }
                }

                // This does the same for levels as the region handler does for regions: it records
                // the index, flips the flag, and then colours the tag to match.
                clickLayerPosition = i
                mData!!.level[i].isCheck =
                    !mData!!.level[i].isCheck
                if (mData!!.level[i].isCheck) {
                    view.setTextColor(
                        activity.getColor(
                            R.color.textColorPrimary
                        )
                    )
                    view.delegate.backgroundColor = activity.getColor(
                        R.color.im_choose_bg
                    )
                    view.delegate.strokeColor = activity.getColor(
                        R.color.colorPrimary
                    )
                } else {
                    view.setTextColor(
                        activity.getColor(
                            R.color.smallTextColorPrimary
                        )
                    )
                    view.delegate.backgroundColor = activity.getColor(
                        R.color.btnBgPrimary
                    )
                    view.delegate.strokeColor = activity.getColor(
                        R.color.btnBgPrimary
                    )
                }
            }
            view.text = mData!!.level[i].level_name
            binding.flLayer.addView(view)
        }


    }

    /**
     * Reuses a cached tag when one is waiting and otherwise inflates a new one.
     */
    private fun createOrGetCacheFlexItemView(fbl: FlexboxLayout): RoundTextView {
        val view = mFlexItemViewCaches.poll()
        return view ?: createFlexItemView(fbl)
    }

    /**
     * The inflater is created on first use from the layout's context and kept for later calls.
     * Passing false to inflate returns the tag unattached, so setData can set its params before
     * adding it.
     */
    private fun createFlexItemView(fbl: FlexboxLayout): RoundTextView {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(fbl.context)
        }
        return mInflater!!.inflate(R.layout.item_im_choose_user_tag, fbl, false) as RoundTextView
    }

    /**
     * Does nothing if the data has not arrived yet. Otherwise it unchecks every region and level,
     * then rebuilds both grids so every tag shows the unselected colours.
     */
    fun resetData() {
        if (mData != null) {
            for (i in 0 until mData!!.area.size) {
                mData!!.area[i].isCheck = false
            }
            for (i in 0 until mData!!.level.size) {
                mData!!.level[i].isCheck = false
            }
            setData()

        }
    }


    /**
     * The listener is read only when confirm is tapped. If it was never set, a valid confirm does
     * nothing.
     */
    fun setClickListener(clickListener: SubjectLibraryActivity.OnDialogClickListener){
        this.listener = clickListener
    }
}
