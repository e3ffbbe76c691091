/*
 * Lets the user create a new delivery address or edit an existing one, then returns the saved
 * address to the caller. An address passed in under the "date" extra fills the form; otherwise an
 * empty LocationItemData is edited. Text watchers and the region picker write every change
 * straight into that one shared object, so it always holds the current form state. On confirm, the
 * id decides whether StudyViewModel's add or edit request is sent, and whichever LiveData answers
 * with success sets RESULT_OK with the server's copy under "date" and closes the screen.
 */
package com.raltanor.raltanor.mine.location

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityAddLocationBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.LocationItemData
import com.raltanor.libs_base.picker.LinkagePickerDialog
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

/**
 * Implements View.OnClickListener itself, so the region field and the confirm button share the
 * single onClick dispatcher below.
 */
class AddOrEditLocationActivity : BaseActivity<StudyViewModel, ActivityAddLocationBinding>(),
    View.OnClickListener {
    /**
     * The one mutable address model that the watchers, picker and request builders all read and
     * write; after initData it is non-null.
     */
    private var locationData: LocationItemData? = null
    /**
     * Created on the first tap of the region field and reused for every later tap.
     */
    private lateinit var locationPickerDialog: LinkagePickerDialog
    override fun getViewBinding(): ActivityAddLocationBinding {
        return ActivityAddLocationBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The same "date" key is used for the incoming address and for the result sent back.
        locationData = intent?.getParcelableExtra("date")
        if (locationData != null) {
            setLocationData()
        } else {
            locationData = LocationItemData()
        }
        // Both observers do the same thing, so the caller receives the returned address under
        // "date" whether it was an add or an edit.
        viewModel.addAddressLiveData.observe(this, object : IStateObserver<LocationItemData>(this) {
            override fun onSuccess(data: BaseModel<LocationItemData>?) {
                super.onSuccess(data)
                val intent = Intent()
                intent.putExtra("date", data?.data)
                this@AddOrEditLocationActivity.setResult(RESULT_OK, intent)
                finish()
            }
        })
        viewModel.editAddressLiveData.observe(this, object : IStateObserver<LocationItemData>(this) {
            override fun onSuccess(data: BaseModel<LocationItemData>?) {
                super.onSuccess(data)
                val intent = Intent()
                intent.putExtra("date", data?.data)
                this@AddOrEditLocationActivity.setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun initView() {
        // The title is chosen from the id: a fresh LocationItemData whose id is 0L gets the "add"
        // title, while an address with id 42 gets the "edit" title.
        setTop(
            binding.toolbar,
            if (locationData?.id == 0L) "添加收货地址" else "编辑收货地址"
        )
        binding.etChooseLocation.setOnClickListener(this)
        binding.rtvConfirm.setOnClickListener(this)
        // Each watcher copies the full field text after every change, so the model never lags
        // behind what is on screen.
        binding.etLocationUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                locationData?.username = binding.etLocationUserName.text.toString()
            }
        })
        binding.etLocationUserPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                locationData?.tel = binding.etLocationUserPhone.text.toString()
            }
        })
        binding.etLocationDetails.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                locationData?.address = binding.etLocationDetails.text.toString()
            }
        })
    }

    /**
     * Fills the form from an existing address; the region field shows region, city and area joined
     * by single spaces, for example "A B C".
     */
    private fun setLocationData() {
        binding.etLocationUserName.setText(locationData?.username)
        binding.etLocationUserPhone.setText(locationData?.tel)
        binding.etLocationDetails.setText(locationData?.address)
        binding.etChooseLocation.setText(
            java.lang.StringBuilder("").append(locationData?.region).append(" ")
                .append(locationData?.city).append(" ").append(locationData?.area).toString()
        )
    }

    /**
     * Sends the whole model, including its id, as a flat map whose keys match those in
     * editLocationData.
     */
    private fun addNewLocationData() {
        if (!checkData()) return
        viewModel.addMyNewAddress(
            mapOf(
                "id" to locationData?.id,
                "region" to locationData?.region,
                "region_id" to locationData?.region_id,
                "city" to locationData?.city,
                "city_id" to locationData?.city_id,
                "area" to locationData?.area,
                "area_id" to locationData?.area_id,
                "address" to locationData?.address,
                "tel" to locationData?.tel,
                "username" to locationData?.username
            )
        )
    }

    /**
     * Reached only for an address with a nonzero id; it sends the same map as addNewLocationData
     * but calls editMyAddress.
     */
    private fun editLocationData() {
        if (!checkData()) return
        viewModel.editMyAddress(
            mapOf(
                "id" to locationData?.id,
                "region" to locationData?.region,
                "region_id" to locationData?.region_id,
                "city" to locationData?.city,
                "city_id" to locationData?.city_id,
                "area" to locationData?.area,
                "area_id" to locationData?.area_id,
                "address" to locationData?.address,
                "tel" to locationData?.tel,
                "username" to locationData?.username
            )
        )
    }

    /**
     * Checks name, phone, region and detail address in that order, comparing each with the empty
     * string; the first failure shows its toast and stops, so only one message appears per tap.
     */
    private fun checkData(): Boolean {
        if (locationData?.username == "") {
            toast(this, "请输入收货人")
            return false
        }
        if (locationData?.tel == "") {
            toast(this, "请输入手机号码")
            return false
        }
        if (locationData?.region == "") {
            toast(this, "请选择所在地区")
            return false
        }
        if (locationData?.address == "") {
            toast(this, "请输入详细地址")
            return false
        }
        return true
    }

    override fun onClick(v: View) {
        if (v.isInvalidClick()) return
        when (v) {
            binding.etChooseLocation -> {
                // The picker's default selection is taken from the model only when the dialog is
                // built; later opens keep whatever the wheels were left on.
                if (!::locationPickerDialog.isInitialized) {
                    locationPickerDialog = LinkagePickerDialog(this)
                    locationPickerDialog.pickerView.setDefaultValue(
                        locationData?.region,
                        locationData?.city,
                        locationData?.area
                    )
                    locationPickerDialog.setDialogTitle("选择地区")
                    // On confirm, each wheel's current item is cast to its entity type, and the
                    // name and code of each level are written into the model.
                    locationPickerDialog.setRightBtnClick {
                        locationPickerDialog.dismiss()
                        val provinceEntity: ProvinceEntity? =
                            locationPickerDialog.pickerView.firstWheelView.currentItem as ProvinceEntity?
                        val cityEntity: CityEntity? =
                            locationPickerDialog.pickerView.secondWheelView.currentItem as CityEntity?
                        val countyEntity: CountyEntity? =
                            locationPickerDialog.pickerView.thirdWheelView.currentItem as CountyEntity?
                        locationData?.region = provinceEntity?.name ?: ""
                        // Codes are parsed with toInt, so a code such as "110000" becomes 110000;
                        // a missing entity gives 0, and text that is not a decimal integer throws
                        // NumberFormatException.
                        locationData?.region_id = provinceEntity?.code?.toInt() ?: 0
                        locationData?.city = cityEntity?.name ?: ""
                        locationData?.city_id = cityEntity?.code?.toInt() ?: 0
                        locationData?.area = countyEntity?.name ?: ""
                        locationData?.area_id = countyEntity?.code?.toInt() ?: 0
                        // Shows the chosen levels as "province city county"; a null province name
                        // is printed through toString.
                        binding.etChooseLocation.setText(
                            "${
                                StringBuilder(provinceEntity?.name.toString()).append(" ")
                                    .append(
                                        cityEntity?.name
                                    ).append(" ").append(countyEntity?.name).toString()
                            }"
                        )
                    }
                }
                locationPickerDialog.show()
            }
            binding.rtvConfirm -> {
                // An id of 12 leads to an edit; an id that is null or 0L leads to an add.
                if (locationData?.id != null && locationData?.id != 0L) editLocationData() else addNewLocationData()
            }
        }
    }

    /**
     * Tells BaseActivity which ViewModel class to create for the viewModel property.
     */
    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java
}
