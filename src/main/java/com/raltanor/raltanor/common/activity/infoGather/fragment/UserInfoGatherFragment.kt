/*
 * Shows one page of a step-by-step info form: a grid of string options whose title, visible views,
 * cell sizes and selection rule depend on an integer type passed in the arguments. Type 1 is a
 * single choice with a location chip, filled by turning a device location fix into an
 * administrative area and matching it to an option. Type 2 is a single choice, and type 3 is a
 * multiple choice capped at three. The click handlers write the chosen option texts into
 * chooseItem, and the adapter's convert reads it back to paint cells. Options arrive through
 * setData, which may also start locating.
 */
package com.raltanor.raltanor.common.activity.infoGather.fragment

import android.Manifest
import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.databinding.FragmentUserInfoGatherBinding
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.databinding.ItemReportTypeBinding
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import java.io.IOException
import java.util.Locale

class UserInfoGatherFragment : BaseFragment<CommonViewModel, FragmentUserInfoGatherBinding>() {
    /**
     * Page mode: 1, 2 or 3 pick the title, visible views, column count, cell size and selection
     * rule; any other value gets three columns and none of the per-type setup.
     */
    private var type = 1
    override fun getViewBinding(): FragmentUserInfoGatherBinding =
        FragmentUserInfoGatherBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
    override fun initData() {
        // Falls back to 1 when there are no arguments and when the key is absent.
        type = arguments?.getInt("type", 1) ?: 1
    }

    /**
     * Stores option texts rather than positions, so the adapter can test each item by value; it
     * holds at most one entry on single-choice pages and at most three on type 3.
     */
    val chooseItem = HashSet<String>()
    private val mAdapter = UserInfoGatherAdapter()
    /**
     * Adapter position of the last accepted click or chip selection, or -1 before any, used to
     * repaint the previously highlighted cell.
     */
    private var nowPosition = -1
    /**
     * Empty means no usable location; after geocoding it holds the first option the area name
     * contains, or the raw area name when none matches.
     */
    private var locationStr: String = ""
    /**
     * Kept together with manager so pending updates can be removed on a new request, after the
     * first handled fix, and in onDestroy.
     */
    private var listener: LocationListener? = null
    private var manager: LocationManager? = null
    private val requestList = arrayListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    companion object {
        // Puts type into the arguments bundle, which the framework restores with the fragment, so
        // initData can read it again after recreation.
        fun newInstance(
            type: Int,
        ): UserInfoGatherFragment {
            return UserInfoGatherFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    override fun initView() {
        when (type) {
            1 -> {
                binding.tvTitle.text = "您当前的工作地区"
                binding.tvNowLocation.visibility = View.VISIBLE
                binding.rtvNowLocation.visibility = View.VISIBLE
                binding.tvReloadLocation.visibility = View.VISIBLE
                binding.tvLocation.visibility = View.VISIBLE
                binding.tvChooseNum.visibility = View.GONE
            }

            2 -> {
                binding.tvTitle.text = "您当前所处的阶段"
                binding.tvNowLocation.visibility = View.GONE
                binding.rtvNowLocation.visibility = View.GONE
                binding.tvReloadLocation.visibility = View.GONE
                binding.tvLocation.visibility = View.GONE
                binding.tvChooseNum.visibility = View.GONE
            }

            3 -> {
                binding.tvTitle.text = "您的考试目标"
                binding.tvNowLocation.visibility = View.GONE
                binding.rtvNowLocation.visibility = View.GONE
                binding.tvReloadLocation.visibility = View.GONE
                binding.tvLocation.visibility = View.GONE
                binding.tvChooseNum.visibility = View.VISIBLE
            }
        }

        // Grid column count for each page type
        val span = when (type) {
            1 -> 3
            2 -> 1
            3 -> 2
            else -> 3
        }

        val layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(requireActivity(), span)
        binding.rvList.layoutManager = layoutManager
        binding.rvList.itemAnimator = DefaultItemAnimator()
        binding.rvList.adapter = mAdapter
        // Clicks that isInvalidClick rejects are ignored before any selection state changes.
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) return@setOnItemClickListener
            // Single choice: the set is emptied first, so at most one option stays selected.
            if (type != 3) {
                chooseItem.clear()
                if (nowPosition >= 0) {
                    // Resolves nowPosition back through its item text, then repaints that cell so
                    // its old highlight is removed.
                    mAdapter.notifyItemChanged(mAdapter.getItemPosition(mAdapter.getItem(nowPosition)))
                }
                chooseItem.add(mAdapter.getItem(position))
                mAdapter.notifyItemChanged(position)
            } else {
                // Type 3 toggles the clicked option instead of replacing the selection.
                if (chooseItem.contains(mAdapter.getItem(position))) {
                    chooseItem.remove(mAdapter.getItem(position))
                } else {
                    // A fourth pick is refused with a toast and returns before nowPosition or the
                    // counter change; removing an option is always allowed.
                    if (chooseItem.size >= 3) {
                        toast("最多选择3个")
                        return@setOnItemClickListener
                    }
                    chooseItem.add(mAdapter.getItem(position))
                }
                mAdapter.notifyItemChanged(position)
            }
            nowPosition = position
            // The counter reads the set size over three, for example "2/3" after two picks.
            binding.tvChooseNum.text = "可选 ${chooseItem.size}/3"

            // A grid click can add or drop the located option, so the chip style is refreshed to
            // match; for example, clicking the cell whose text equals locationStr highlights the
            // chip too.
            if (locationStr != "") {
                updatePositioningLocation()
            }
        }

        // Selects the located option as a single choice; the click does nothing until a location
        // has been resolved.
        binding.rtvNowLocation.setOnClickListener {
            if (locationStr != "") {
                chooseItem.clear()
                // The position is found by text, so the grid cell with the same option is
                // highlighted along with the chip.
                val position = mAdapter.getItemPosition(locationStr)
                // The old cell is repainted only when it is a different cell, which avoids
                // notifying the same position twice.
                if (nowPosition != -1 && position != nowPosition) {
                    mAdapter.notifyItemChanged(nowPosition)
                }
                chooseItem.add(locationStr)
                mAdapter.notifyItemChanged(position)
                nowPosition = position
                updatePositioningLocation()
            }
        }

        binding.tvReloadLocation.setOnClickListener {
            // The 2000 ms threshold keeps repeated taps from starting overlapping location
            // requests.
            if (it.isInvalidClick(2000)) return@setOnClickListener
            // Passes the adapter's current list, so the area name is matched against the options
            // on screen.
            getMyLocation(mAdapter.data)
        }
    }

    private fun updatePositioningLocation() {
        if (chooseItem.contains(locationStr)) {
            binding.rtvNowLocation.apply {
                delegate.setBackgroundColor(requireActivity().getColor(R.color.im_choose_bg))
                delegate.setStrokeColor(requireActivity().getColor(R.color.colorPrimary))
                delegate.setStrokeWidth(0.5f)
                setTextColor(requireActivity().getColor(R.color.textColorPrimary))
            }
        } else {
            binding.rtvNowLocation.apply {
                delegate.setBackgroundColor(requireActivity().getColor(R.color.btnBgPrimary))
                delegate.setStrokeColor(requireActivity().getColor(R.color.btnBgPrimary))
                setTextColor(requireActivity().getColor(R.color.smallTextColorPrimary))
            }
        }
    }

    fun setData(data: List<String>) {
        mAdapter.setList(data)
        // Options can arrive before this page's view exists; type and binding are set up with the
        // view, so locating waits for the reload button then.
        if (view != null && type == 1) {
            // Locates automatically only when every permission is already granted, so loading data
            // never opens a permission prompt by itself.
            if (CommonAction.hasAllPermissions(requireActivity(), requestList)) {
                getMyLocation(data)
            }
        }
    }

    /**
     * Requests the permissions through CommonAction with the shown explanatory texts. When they
     * are granted, it registers a listener on the best enabled provider. The first fix is geocoded
     * on a worker thread, applied on the UI thread, and then updates are removed, so each request
     * yields a single result.
     */
    private fun getMyLocation(data: List<String>) {
        CommonAction.requestPermissions(
            requireActivity(),
            requestList,
            "获取工作地区需要开启以下权限",
            "实现您提交工作地信息",
            "获取工作地区需要开启以下权限",
            object : Callback<Any> {
                override fun call(vararg values: Any?) {
                    // The first callback value is the grant result; when it is false, nothing on
                    // screen changes.
                    if (values[0] as Boolean) {
                        // Clearing the location first makes the chip click do nothing until the
                        // new request resolves.
                        locationStr = ""
                        binding.rtvNowLocation.text = "定位中..."
                        // Unregisters the previous listener so only one request is active at a
                        // time.
                        listener?.let { manager?.removeUpdates(it) }
                        manager =
                            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // With enabledOnly set to true, only enabled providers qualify; null means
                        // none is on, which leads to the failure branch.
                        val bestProvider = manager?.getBestProvider(Criteria(), true)
                        if (bestProvider != null) {
                            listener = LocationListener { location ->
                                val gc = Geocoder(requireActivity(), Locale.getDefault())
                                // Captures this listener instance so that a late result from a
                                // replaced request can be recognised and dropped.
                                val own = listener
                                val host = requireActivity()
                                // Geocoder.getFromLocation blocks, so it runs on a plain thread;
                                // runCatching holds any exception until the result is used on the
                                // UI thread.
                                Thread {
                                val result = runCatching {
                                    gc.getFromLocation(
                                        location.latitude,
                                        location.longitude,
                                        1
                                    )
                                }
                                // The activity is captured before the thread starts, so posting
                                // back does not depend on the fragment still being attached.
                                host.runOnUiThread {
                                // Drops the result when the view is gone or a newer request has
                                // replaced the listener.
                                if (view == null || listener !== own) return@runOnUiThread
                                try {
                                    // getOrThrow rethrows the captured exception here; an
                                    // IOException only shows the failure text, and the finally
                                    // block still runs.
                                    val text = result.getOrThrow()
                                    if (text?.isNotEmpty() == true) {
                                        // Uses the top-level administrative area of the first
                                        // address; a null area keeps locationStr empty.
                                        locationStr = text[0].adminArea ?: ""
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    binding.rtvNowLocation.text = "定位失败"
                                } finally {
                                    // Replaces the area name with the first option, in list order,
                                    // that it contains; for example, an area of "Guangdong
                                    // Province" and an option "Guangdong" give "Guangdong".
                                    if (locationStr != "") {
                                        for (i in data) {
                                            if (locationStr.contains(i)) {
                                                locationStr = i
                                                break
                                            }
                                        }
                                        binding.rtvNowLocation.text = locationStr
                                        updatePositioningLocation()
                                    } else {
                                        // Resets the chip to the unselected style along with the
                                        // failure text.
                                        binding.rtvNowLocation.apply {
                                            text = "定位失败"
                                            delegate.setBackgroundColor(
                                                requireActivity().getColor(R.color.btnBgPrimary)
                                            )
                                            delegate.setStrokeColor(
                                                requireActivity().getColor(R.color.btnBgPrimary)
                                            )
                                            setTextColor(
                                                requireActivity().getColor(R.color.smallTextColorPrimary)
                                            )
                                        }
                                    }
                                    // Unregistering after the first handled fix makes each request
                                    // a single fix.
                                    if (listener != null && manager != null) {
                                        manager!!.removeUpdates(listener!!)
                                    }
                                }
                                }
                                }.start()
                            }
                            // Asks for updates at least 5000 ms and 10 m apart; listener was
                            // assigned just above, so it is not null here.
                            manager?.requestLocationUpdates(
                                bestProvider,
                                5000,
                                10F,
                                listener!!
                            )
                        } else {
                            // Reached when no location provider is enabled on the device.
                            toast("手机未开启位置信息,定位失败")
                            binding.rtvNowLocation.text = "定位失败"
                        }
                    }
                }

            }
        )
    }

    /**
     * Stops location updates once the fragment is destroyed; a geocode still running is discarded
     * later because view is then null.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (listener != null && manager != null) {
            manager!!.removeUpdates(listener!!)
        }
    }

    /**
     * Inner class so convert can read the fragment's type, chooseItem and resources.
     */
    inner class UserInfoGatherAdapter(list: MutableList<String> = ArrayList()) :
        CommonBaseAdapter<ItemReportTypeBinding, String>(list) {
        override fun convert(
            binding: ItemReportTypeBinding,
            item: String,
        ) {
            when (type) {
                1 -> {
                    // Three columns: for a 1080 px screen at density 3, 72 dp is 216 px, so each
                    // cell is (1080 - 216) / 3 = 288 px wide.
                    val rtvWidth =
                        (resources.displayMetrics.widthPixels - DensityUtil.dp2px(requireActivity(), 72)) / 3
                    binding.rtvReport.layoutParams.width = rtvWidth
                    binding.rtvReport.layoutParams.height = DensityUtil.dp2px(requireActivity(), 36)
                    (binding.rtvReport.layoutParams as androidx.recyclerview.widget.GridLayoutManager.LayoutParams).bottomMargin =
                        DensityUtil.dp2px(requireActivity(), 12)
                }
                2 -> {
                    binding.rtvReport.layoutParams.width = DensityUtil.dp2px(requireActivity(), 240)
                    binding.rtvReport.layoutParams.height = DensityUtil.dp2px(requireActivity(), 44)
                    (binding.rtvReport.layoutParams as androidx.recyclerview.widget.GridLayoutManager.LayoutParams).bottomMargin =
                        DensityUtil.dp2px(requireActivity(), 20)
                    (binding.rtvReport.layoutParams as androidx.recyclerview.widget.GridLayoutManager.LayoutParams).leftMargin =
                        (resources.displayMetrics.widthPixels - DensityUtil.dp2px(requireActivity(), 280)) / 2
                }
                3 -> {
                    val rtvWidth =
                        (resources.displayMetrics.widthPixels - DensityUtil.dp2px(requireActivity(), 60)) / 2
                    binding.rtvReport.layoutParams.width = rtvWidth
                    binding.rtvReport.layoutParams.height = DensityUtil.dp2px(requireActivity(), 44)
                    (binding.rtvReport.layoutParams as androidx.recyclerview.widget.GridLayoutManager.LayoutParams).bottomMargin =
                        DensityUtil.dp2px(requireActivity(), 20)
                }
            }
            binding.rtvReport.apply {
                text = item
                // The selected style is chosen by text, using the same colors as
                // updatePositioningLocation so the chip and the matching cell look alike.
                if (chooseItem.contains(item)) {
                    delegate.setBackgroundColor(requireActivity().getColor(R.color.im_choose_bg))
                    delegate.setStrokeColor(requireActivity().getColor(R.color.colorPrimary))
                    delegate.setStrokeWidth(0.5f)
                    setTextColor(requireActivity().getColor(R.color.textColorPrimary))
                } else {
                    delegate.setBackgroundColor(requireActivity().getColor(R.color.btnBgPrimary))
                    delegate.setStrokeColor(requireActivity().getColor(R.color.btnBgPrimary))
                    setTextColor(requireActivity().getColor(R.color.smallTextColorPrimary))
                }
            }
        }

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the item view
         * itself.
         */
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): ItemReportTypeBinding = ItemReportTypeBinding.inflate(inflater, parent, false)
    }
}
