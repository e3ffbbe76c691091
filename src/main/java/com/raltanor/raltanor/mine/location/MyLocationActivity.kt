/*
 * Shows the user's saved addresses in a list and lets them add or edit one through
 * AddOrEditLocationActivity, or pick one when the "is_choose_location" extra is true. initData
 * requests the list, shows the empty-list panel when nothing comes back, and registers the
 * launcher whose result updates the adapter in place. initView wires the toolbar, the add button
 * and the row and edit-icon clicks, which all start that same launcher. clickPosition is shared by
 * the click handlers, the launcher result and backPressed, which in choose mode returns the row it
 * points at as the "date" extra.
 */
package com.raltanor.raltanor.mine.location

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityMyLocationBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemLocationListBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LocationItemData
import com.raltanor.libs_base.utils.isInvalidClick

/**
 * des:我的地址列表
 */
class MyLocationActivity : BaseActivity<StudyViewModel, ActivityMyLocationBinding>() {

    /**
     * 是否是选择
     */
    private var isChooseLocation: Boolean = false

    /**
     * 点击的条目
     */
    private var clickPosition = -1

    override fun getViewBinding(): ActivityMyLocationBinding =
        ActivityMyLocationBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    override fun initData() {
        intent?.apply {
            isChooseLocation = this.getBooleanExtra("is_choose_location", false)
        }
        // Requests the list with no parameters; the observer below replaces all adapter data with
        // the response, so a null payload leaves the list empty and shows llAddLocation.
        viewModel.getMyAddressList(mapOf())
        viewModel.myAddressListLiveData.observe(this, object :
            IStateObserver<List<LocationItemData>>(this) {
            override fun onSuccess(data: BaseModel<List<LocationItemData>>?) {
                super.onSuccess(data)
                mAdapter.setList(data?.data)
                if (mAdapter.data.isEmpty()) binding.llAddLocation.visibility = View.VISIBLE
                else binding.llAddLocation.visibility = View.GONE
            }
        })
        // The edited or created address comes back under the same "date" key used to send it, and
        // is applied locally without fetching the list again.
        editLocationInfoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    val data: Intent? = it.data
                    val parcelableExtra: LocationItemData? = data?.getParcelableExtra("date")
                    parcelableExtra?.apply {
                        when {
                            // An empty list only needs the single returned item and the empty
                            // panel hidden; clickPosition is not changed on this path.
                            mAdapter.data.isEmpty() -> {
                                mAdapter.setList(arrayListOf(this))
                                binding.llAddLocation.visibility = View.GONE
                            }
                            // With a non-empty list, an edited address replaces its row; a new
                            // one is added at the end and becomes the chosen row.
                            else -> {
                                // Rows are matched by id, so an edit replaces the existing row
                                // rather than appending a duplicate.
                                val index = mAdapter.data.indexOfFirst { item -> item.id == id }
                                if (index != -1) {
                                    mAdapter.data[index] = this
                                    mAdapter.notifyItemChanged(index)
                                } else {
                                    mAdapter.addData(this)
                                    clickPosition = mAdapter.data.size - 1
                                }
                            }
                        }
                    }
                }
            }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "我的地址")
        binding.toolbar.toolbarLeftImageBack.setOnClickListener {
            backPressed()
        }
        binding.rtvAddLocation.setOnClickListener {
            val intent = Intent(this, AddOrEditLocationActivity::class.java)
            editLocationInfoLauncher.launch(intent)
        }
        binding.rvLocationList.apply {
            layoutManager = LinearLayoutManager(this@MyLocationActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
            // In choose mode, tapping a row returns that address at once; otherwise the tap opens
            // it for editing and records its position.
            mAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                if (isChooseLocation) {
                    val data = Intent()
                    data.putExtra("date", mAdapter.data[position])
                    setResult(RESULT_OK, data)
                    finish()
                } else {
                    clickPosition = position
                    val intent = Intent(this@MyLocationActivity, AddOrEditLocationActivity::class.java)
                    intent.putExtra("date", mAdapter.data[position])
                    editLocationInfoLauncher.launch(intent)
                }
            }
            // Only the edit icon is registered as a child click view, but the position is recorded
            // before the view id is checked.
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemChildClickListener
                clickPosition = position
                when (view.id) {
                    // All rows inflate the same layout, so the id taken from the most recently
                    // inflated binding matches the edit icon of any row.
                    itemBinding.ivLocationEdit.id -> {
                        val intent = Intent(this@MyLocationActivity, AddOrEditLocationActivity::class.java)
                        intent.putExtra("date", mAdapter.data[position])
                        editLocationInfoLauncher.launch(intent)
                    }
                }
            }
        }
    }

    /**
     * Both the toolbar arrow and the system back gesture end here. In choose mode with, for
     * example, clickPosition 2 and five rows, the third address is returned; with -1 or an empty
     * list, the activity finishes with no result set.
     */
    private fun backPressed() {
        if (isChooseLocation) {
            if (!(clickPosition < 0 || mAdapter.data.isEmpty())) {
                val data = Intent()
                data.putExtra("date", mAdapter.data[clickPosition])
                setResult(RESULT_OK, data)
            }
        }
        finish()
    }


    /**
     * Lazy creation lets initData and initView both reach the adapter, whichever runs first.
     */
    private val mAdapter: LocationAdapter by lazy { LocationAdapter() }

    inner class LocationAdapter(list: MutableList<LocationItemData> = mutableListOf()) :
        CommonBaseAdapter<ItemLocationListBinding, LocationItemData>(list) {

        override fun convert(binding: ItemLocationListBinding, item: LocationItemData) {
            binding.tvLocationUserName.text = item.username
            binding.tvLocationUserPhone.text = item.tel
            // Joins the four address parts with single spaces, so "A", "B", "C", "D" is shown as
            // "A B C D".
            binding.tvLocationInfo.text = "${item.region} ${item.city} ${item.area} ${item.address}"
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemLocationListBinding {
            // Each new view holder overwrites itemBinding and registers the same edit-icon id
            // again.
            itemBinding = ItemLocationListBinding.inflate(inflater, parent, false)
            mAdapter.addChildClickViewIds(itemBinding.ivLocationEdit.id)
            return itemBinding
        }
    }

    /**
     * Holds only the last inflated row binding; it is read only for the edit icon's id, which is
     * the same in every row.
     */
    private lateinit var itemBinding: ItemLocationListBinding
    private lateinit var editLocationInfoLauncher: ActivityResultLauncher<Intent>

}
