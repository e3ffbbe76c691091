/*
 * Lets the signed-in user edit a profile: avatar, nickname, sex, birthday, education, location and
 * signature. Fields start from the cached user info and change by typing or through picker dialogs
 * that are built on first use; any text change sets isEdited. A chosen avatar is compressed,
 * previewed and uploaded at once, and the URL the upload returns is kept in headImgUrl. Saving, or
 * leaving after edits, opens a confirm dialog whose save button runs local checks, then the remote
 * content checks in checkContent, and only then updateUserInfo. initData observes the update
 * result, stores the returned user info, posts any points award and closes the screen.
 */
package com.raltanor.raltanor.mine.editInfo

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.raltanor.raltanor.common.utils.Combined
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.common.utils.UploadFileUtils
import com.raltanor.raltanor.databinding.ActivityEditMyInfoBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.R
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ChooseImgDialogBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CheckImageData
import com.raltanor.libs_base.net.CheckWordsData
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.picker.DatePickerDialog
import com.raltanor.libs_base.picker.LinkagePickerDialog
import com.raltanor.libs_base.picker.SinglePickerDialog
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_cameras.albumcamerarecorder.settings.GlobalSetting
import com.raltanor.libs_cameras.albumcamerarecorder.settings.MultiMediaSetting
import com.raltanor.libs_cameras.common.entity.LocalFile
import com.raltanor.libs_cameras.common.enums.MimeType
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import id.zelory.compressor.Compressor
import java.io.File
import java.util.Calendar

/**
 * 编辑我的资料
 */
class EditMyInfoActivity :
    BaseActivity<MineViewModel, ActivityEditMyInfoBinding>(),
    View.OnClickListener {

    companion object {
        private const val REQUEST_CODE_CHOOSE = 1
    }

    // 是否编辑过
    private var isEdited = false

    /**
     * Read once when the activity is constructed. The birthday picker later seeds its start date
     * from this snapshot, not from the text currently shown in the field.
     */
    private val userInfo = CommonAction.getUserInfo()

    // 头像地址
    private var headImgUrl: String? = userInfo?.portrait
    /**
     * Holds the compressed copy of the picked image, made in loadImage. It is the file that is
     * previewed and uploaded.
     */
    private var headImgFile: File? = null

    /**
     * The four picker dialogs are created on the first tap of their field and then reused. Their
     * option lists, defaults and confirm handlers are set up only at creation.
     */
    private var sexPickerDialog: SinglePickerDialog? = null
    private var educationPickerDialog: SinglePickerDialog? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var locationPickerDialog: LinkagePickerDialog? = null

    /**
     * Also built on first use. exitConfirmDialog is reused, but its button handlers are set again
     * on every backPressed call, so they see that call's isSave.
     */
    private var chooseImgDialog: CommonBottomDialog? = null
    private var exitConfirmDialog: CommonCenterDialog? = null


    /**
     * Assigned in init, which initView calls last. It must be set before mCombined is built from
     * it.
     */
    private lateinit var mGlobalSetting: GlobalSetting
    /**
     * Built in init and used by the avatar dialog to open the capture or album page. The result
     * comes back through onActivityResult.
     */
    var mCombined: Combined? = null

    override fun providerVMClass() = MineViewModel::class.java

    override fun getViewBinding(): ActivityEditMyInfoBinding =
        ActivityEditMyInfoBinding.inflate(layoutInflater)

    /**
     * Fills the fields from the cached user info when it exists. It also subscribes to the
     * profile-update result produced by updateUserInfo through the view model.
     */
    override fun initData() {

        if (userInfo != null) {
            setViewData(userInfo)
        }

        viewModel.updateUserImgLiveData.observe(this, object :
            IStateObserver<UserInfo>(this@EditMyInfoActivity) {
            override fun onSuccess(data: BaseModel<UserInfo>?) {
                super.onSuccess(data)

                // The screen closes only if saveUserInfo reports success for the returned user.
                // Otherwise a failure toast is shown and the user stays on the screen.
                if (CommonAction.saveUserInfo(data?.data)) {

                    this@EditMyInfoActivity.toast("修改成功")

                    // 添加积分
                    if (data?.data?.point != null && (data.data?.point != 0)) {
                        // A points award is broadcast only when the server returns a non-null,
                        // non-zero point value. The event key must match whatever subscribes to it
                        // elsewhere.
                        LiveEventBus
                            .get<Int>("add_points_data_edit_user_info")
                            .post(data.data?.point)
                    }

                    finish()
                } else {
                    this@EditMyInfoActivity.toast("修改失败")
                }
            }
        })

    }

    /**
     * The toolbar subtitle is styled as the save button. Back-arrow, subtitle and system back all
     * go through backPressed, with isSave true only for the subtitle.
     */
    override fun initView() {
        setTop(
            binding.toolbar,
            "基本资料",
            "保存"
        )

        val toolbarSubtitle = this.binding.toolbar.toolbarSubtitle
        val delegate = toolbarSubtitle.delegate
        delegate.setBackgroundColor(getColor(R.color.colorPrimary))
        delegate.setCornerRadius(8)
        toolbarSubtitle.setTextColor(getColor(R.color.textColorPrimary))
        toolbarSubtitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        toolbarSubtitle.setOnClickListener(this)

        this.binding.toolbar.toolbarLeftImageBack.setOnClickListener(this)

        this.binding.civHeadImg.setOnClickListener(this)
        this.binding.etInfoBirthday.setOnClickListener(this)
        this.binding.etInfoSex.setOnClickListener(this)
        this.binding.etInfoEducation.setOnClickListener(this)
        this.binding.etInfoLocation.setOnClickListener(this)

        // Sends system back through the same confirm-on-edit flow as the toolbar back arrow, so
        // unsaved edits are not dropped silently.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@EditMyInfoActivity.backPressed(isSave = false)
            }
        })

        // One shared watcher covers six fields. Only afterTextChanged does anything, and any
        // change in any of them sets isEdited. Picker results written with setText count as edits
        // too.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                isEdited = true
            }
        }

        binding.etInfoNickname.addTextChangedListener(textWatcher)
        binding.etInfoSex.addTextChangedListener(textWatcher)
        binding.etInfoLocation.addTextChangedListener(textWatcher)
        binding.etInfoEducation.addTextChangedListener(textWatcher)
        binding.etInfoBirthday.addTextChangedListener(textWatcher)
        binding.etInfoPersonalSignature.addTextChangedListener(textWatcher)

        // Prepares the media chooser. It must run before the avatar can be picked, because
        // mCombined is null until then and the avatar dialog calls it with a safe call.
        this.init()
    }

    /**
     * 设置视图数据
     */
    private fun setViewData(data: UserInfo) {
        // A sex value of "1" picks the girl placeholder, and any other value, null included, picks
        // the boy one. The same placeholder is shown while a portrait URL loads.
        val drawable = if (data.sex == "1") R.mipmap.head_img_girl_bg else R.mipmap.head_img_boys_bg
        if (data.portrait == null) {
            binding.civHeadImg.setImageResource(drawable)
        } else {
            GlideUtils.load(
                this,
                data.portrait,
                binding.civHeadImg,
                null,
                drawable,
                width = DensityUtil.dp2px(this, 71),
                height = DensityUtil.dp2px(this, 71)
            )
        }

        if (data.nickname != null) {
            binding.etInfoNickname.setText(data.nickname)
        }

        // Sex is shown as text from the same "1" rule. Any other value displays as "男", so this
        // field is never empty after setViewData.
        binding.etInfoSex.setText(if (data.sex == "1") "女" else "男")

        // The birthday, constellation and age are filled only when birth_year is non-null,
        // non-empty and not "0". Month and day are then assumed non-null and numeric, because the
        // !! and toInt calls would throw otherwise.
        if (data.birth_year != null && data.birth_year != "" && data.birth_year != "0") {
            // The stored parts are joined with "-" and no zero padding. updateUserInfo later
            // splits on "-" and parses three integers back out of this text.
            binding.etInfoBirthday.setText("${data.birth_year}-${data.birth_month}-${data.birth_day}")
            binding.etInfoConstellation.setText(
                getConstellationByDate(
                    data.birth_month!!.toInt(),
                    data.birth_day!!.toInt()
                )
            )
            binding.etInfoAge.setText(
                getAgeByDate(
                    data.birth_year!!.toInt(),
                    data.birth_month!!.toInt(),
                    data.birth_day!!.toInt()
                ).toString()
            )
        }

        // Education is set without a null check, unlike nickname and signature.
        binding.etInfoEducation.setText(data.education)

        if (data.autograph != null) {
            binding.etInfoPersonalSignature.setText(data.autograph)
        }
    }

    /**
     * 加载图片
     */
    private fun loadImage(file: File) {
        // The check is case-sensitive and looks only at the file name. A name such as "a.GIF"
        // passes.
        if (file.name.endsWith(".gif")) {
            toast("头像不能使用GIF图片")
            return
        }

        // Marked as edited before compression and upload, so leaving afterwards always prompts,
        // whether or not the upload succeeds.
        isEdited = true

        // The compressed copy replaces the picked file both for the preview and for the upload.
        headImgFile = Compressor(this).compressToFile(file)
        GlideUtils.loadFile(
            context = this,
            file = headImgFile,
            iv = binding.civHeadImg,
            viewWidth = DensityUtil.dp2px(this, 71),
            viewHeight = DensityUtil.dp2px(this, 71)
        )

        this.showLoading()
        // Uploads with type code 1. The first callback reports the result as values[0] and, on
        // success, the URL as values[1]. The second callback reports progress as an Int in
        // values[0].
        UploadFileUtils.uploadFile(
            this,
            headImgFile!!,
            1,
            null,
            null,
            null,
            object : Callback<Any> {
                override fun call(vararg values: Any) {
                    // headImgUrl only changes when the upload reports success. On failure, the
                    // previous URL remains and is what gets saved and checked, and loading ends.
                    if (values[0] as Boolean) {
                        headImgUrl = values[1] as String
                    } else {
                        this@EditMyInfoActivity.hideLoading()
                    }
                }
            },
            object : Callback<Any> {
                override fun call(vararg values: Any) {
                    // Besides a failed upload, the loading indicator is hidden only when progress
                    // reports 100.
                    if ((values[0] as Int) == 100) {
                        this@EditMyInfoActivity.hideLoading()
                    }
                }
            }
        )
    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo() {
        // Builds the update request only when checkContent reports true. A false result leaves the
        // screen unchanged; the reason has already been toasted inside the checks.
        this.checkContent(object : Callback<Any> {
            override fun call(vararg values: Any) {
                if (values[0] as Boolean) {
                    // The birthday text must be in "year-month-day" form, as written by
                    // setViewData or the date picker. For "1990-5-3" the split gives 1990, 5 and
                    // 3; text that does not split into three integers would throw. Sex is sent as
                    // 1 for "女" and 0 otherwise, and head_sculpture sends headImgUrl, which may
                    // still be the original portrait.
                    viewModel.updateUserHeadImg(
                        parameter = mapOf(
                            "nickname" to binding.etInfoNickname.text.trim().toString(),
                            "sex" to if (binding.etInfoSex.text.toString() == "女") 1 else 0,
                            "birth_year" to binding.etInfoBirthday.text.trim().toString()
                                .split("-")[0].toInt(),
                            "birth_month" to binding.etInfoBirthday.text.trim().toString()
                                .split("-")[1].toInt(),
                            "birth_day" to binding.etInfoBirthday.text.trim().toString()
                                .split("-")[2].toInt(),
                            "autograph" to binding.etInfoPersonalSignature.text.trim().toString(),
                            "education" to binding.etInfoEducation.text.trim().toString(),
                            "head_sculpture" to headImgUrl
                        )
                    )
                }
            }
        })
    }

    /**
     * 检查内容
     */
    private fun checkContent(callback: Callback<Any>) {
        // Each flag starts true and is set false only when its remote check is started. A field
        // that is empty, and so not checked, never blocks the combined result.
        var isNicknameFinish = true
        var isHeadImageFinish = true
        var isPersonalSignatureFinish = true

        // Each non-empty field starts its own asynchronous check, and the callbacks may arrive in
        // any order. Every callback re-tests all three flags, so the caller may be called once per
        // check, and only a call made after every started check has passed can carry true. If no
        // field needs checking, the callback is never called.
        val nickName = binding.etInfoNickname.text.trim().toString()
        if (nickName != "") {
            isNicknameFinish = false
            CommonAction.checkWords(
                this,
                nickName,
                object : Callback<Any> {
                    override fun call(vararg values: Any) {
                        if (values[0] as Boolean) {
                            val checkData = values[1] as CheckWordsData
                            // Only a risk_level of exactly "none" passes. Any other level sets the
                            // flag false and toasts the nickname warning.
                            isNicknameFinish = checkData.risk_level == "none"
                            if (!isNicknameFinish) {
                                this@EditMyInfoActivity.toast("昵称违规")
                            }

                            if (isNicknameFinish
                                && isPersonalSignatureFinish
                                && isHeadImageFinish
                            ) {
                                callback.call(true)
                            } else {
                                callback.call(false)
                            }
                        } else {
                            // A failed check request counts as not passing, but the flag stays
                            // false without a toast. The overall result for this callback is
                            // false.
                            callback.call(false)
                        }
                    }
                }
            )
        }

        // The avatar is checked by its uploaded URL, so a null or empty headImgUrl skips the image
        // check entirely.
        if (headImgUrl != null && headImgUrl != "") {
            isHeadImageFinish = false
            CommonAction.checkImage(
                this,
                headImgUrl!!,
                object : Callback<Any> {
                    override fun call(vararg values: Any) {
                        if (values[0] as Boolean) {
                            val checkData = values[1] as CheckImageData
                            isHeadImageFinish = checkData.risk_level == "none"
                            if (!isHeadImageFinish) {
                                this@EditMyInfoActivity.toast("头像违规")
                            }

                            if (isNicknameFinish
                                && isPersonalSignatureFinish
                                && isHeadImageFinish
                            ) {
                                callback.call(true)
                            } else {
                                callback.call(false)
                            }
                        } else {
                            callback.call(false)
                        }
                    }
                }
            )
        }

        // The signature check mirrors the nickname check: trimmed, skipped when empty, and passing
        // only on risk level "none".
        val personalSignature = binding.etInfoPersonalSignature.text.trim().toString()
        if (personalSignature != "") {
            isPersonalSignatureFinish = false
            CommonAction.checkWords(
                this,
                personalSignature,
                object : Callback<Any> {
                    override fun call(vararg values: Any) {
                        if (values[0] as Boolean) {
                            val checkData = values[1] as CheckWordsData
                            isPersonalSignatureFinish = checkData.risk_level == "none"
                            if (!isPersonalSignatureFinish) {
                                this@EditMyInfoActivity.toast("个人简介违规")
                            }

                            if (isNicknameFinish
                                && isPersonalSignatureFinish
                                && isHeadImageFinish
                            ) {
                                callback.call(true)
                            } else {
                                callback.call(false)
                            }
                        } else {
                            callback.call(false)
                        }
                    }
                }
            )
        }
    }

    /**
     * 根据日期获取星座
     */
    private fun getConstellationByDate(month: Int, day: Int): String {
        // A zero month or day yields an empty string instead of indexing the arrays below.
        if (month == 0 || day == 0) {
            return ""
        }

        // Entry month-1 is the day in that month on which the second sign begins. A day before it
        // belongs to the sign that started in the previous month.
        var arr = arrayListOf(20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22)   // 定义星座分割日期中两个日期的第一个日期数组

        // The string holds two characters per sign and starts and ends with the same pair, so
        // month m maps to index m*2, or m*2-2 when the day is before the split. For month=1,
        // day=10, arr[0] is 20 and 10<20, giving substring(0,2). For month=12, day=25, arr[11] is
        // 22, giving substring(24,26), which is the repeated first pair.
        val constellationArr =
            "摩羯水瓶双鱼白羊金牛双子巨蟹狮子处女天秤天蝎射手摩羯".substring(
                month * 2 - (if (day < arr[month - 1]) 2 else 0),
                month * 2 - (if (day < arr[month - 1]) 2 else 0) + 2
            )

        return constellationArr.toString()
    }

    /**
     * 根据日期获取年龄
     */
    private fun getAgeByDate(year: Int, month: Int, day: Int): Int {
        // Any zero part yields age 0 without reading the clock.
        if (year == 0 || month == 0 || day == 0) {
            return 0
        }

        val calendar = Calendar.getInstance()

        val yearNow = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so 1 is added to match the 1-12 months stored for the
        // birthday.
        val monthNow = calendar.get(Calendar.MONTH) + 1
        val dayNow = calendar.get(Calendar.DAY_OF_MONTH)

        // The age is the year difference, minus one when the birthday has not yet come this year.
        // For example, a year difference of 24 in the same month with dayMinus of -5 gives 23.
        val yearMinus = yearNow - year
        val monthMinus = monthNow - month
        val dayMinus = dayNow - day

        var age = yearMinus
        // A birth year equal to or after the current year clamps the age to 0.
        if (yearMinus <= 0) {
            age = 0

        } else {
            if (monthMinus < 0) {
                age = yearMinus - 1
            } else if (monthMinus == 0) {
                if (dayMinus < 0) {
                    age = yearMinus - 1
                }
            }
        }

        return age
    }

    /**
     * 返回页面后
     * @param isSave True是点击了保存，False是点击返回按钮
     */
    private fun backPressed(isSave: Boolean) {
        // The save path first checks that nickname, sex, birthday and education are filled. It
        // stops at the first empty one with a toast, before the edit check or the dialog.
        if (isSave) {
            if (binding.etInfoNickname.text.trim().toString() == "") {
                toast("昵称不能为空")
                return
            }
            if (binding.etInfoSex.text.toString() == "") {
                toast("请选择性别")
                return
            }
            if (binding.etInfoBirthday.text.trim().toString() == "") {
                toast("请选择生日")
                return
            }
            if (binding.etInfoEducation.text.trim().toString() == "") {
                toast("请选择学历")
                return
            }
        }

        // With no edits, both save and back simply close the screen without asking and without
        // sending anything.
        if (!isEdited) {
            finish()
            return
        }

        // The dialog is created once. The handlers below are set again on each call so they
        // capture this call's isSave.
        if (exitConfirmDialog == null) {
            exitConfirmDialog = CommonCenterDialog(this, "是否保存？")
            exitConfirmDialog!!.setDialogTitle("提示")
        }

        val activity = this

        exitConfirmDialog!!.setRightBtnClick {
            // The checks run in a fixed order: local sensitive-word detection on the
            // space-stripped nickname and signature, then a run of five digits, then the required
            // fields, and only when all pass the remote checks and update in updateUserInfo. The
            // dialog is dismissed afterwards on every branch.
            if (CommonAction.detectSensitiveNameWords(
                    this@EditMyInfoActivity,
                    binding.etInfoNickname.text.toString().replace(" ", ""),
                    "昵称"
                )
                || CommonAction.detectSensitiveNameWords(
                    this@EditMyInfoActivity,
                    binding.etInfoPersonalSignature.text.toString().replace(" ", ""),
                    "个人简介"
                )
            ) {
                // 含敏感词，不提交
            } else if (containsConsecutiveDigits(binding.etInfoNickname.text.trim().toString())) {
                toast("昵称违规")

            } else if (containsConsecutiveDigits(binding.etInfoPersonalSignature.text.trim().toString())) {
                toast("个人简介违规")

            } else if (binding.etInfoNickname.text.trim().toString() == "") {
                activity.toast("昵称不能为空")

            } else if (binding.etInfoSex.text.toString() == "") {
                activity.toast("请选择性别")

            } else if (binding.etInfoBirthday.text.trim().toString() == "") {
                activity.toast("请选择生日")

            } else if (binding.etInfoEducation.text.trim().toString() == "") {
                activity.toast("请选择学历")

            } else {
                updateUserInfo()
            }

            // Dismissal does not wait for updateUserInfo. The screen closes later only when the
            // update observer in initData sees a saved success.
            exitConfirmDialog!!.dismiss()
        }

        // Declining to save closes the screen only on the back path. When the user pressed save,
        // declining just dismisses the dialog and keeps the edits on screen.
        exitConfirmDialog!!.setLeftBtnClick {
            exitConfirmDialog!!.dismiss()
            if (!isSave) {
                finish()
            }
        }

        exitConfirmDialog!!.show()
    }

    /**
     * 判断字符串中是否包含连续五个数字
     */
    private fun containsConsecutiveDigits(input: String): Boolean {
        // Matches five digits in a row anywhere in the text, so "ab12345" matches and "1234 5"
        // does not.
        val pattern = "\\d{5}" // 匹配连续五个数字的正则表达式
        val regex = Regex(pattern)
        val matchResult = regex.find(input)
        return matchResult != null
    }


    /************************************** 图片选择 **************************************/

    private fun init() {

        // The media chooser is limited to image types. mCombined is then built from this setting,
        // with other numeric and null arguments passed as the Combined constructor expects.
        this.mGlobalSetting = MultiMediaSetting
            .from(this)
            .choose(MimeType.ofImage())

        this.mCombined = Combined(
            this,
            1,
            this.mGlobalSetting,
            null,
            null,
            null,
            1,
            0,
            0
        )
    }

    /**
     * The request code is not checked, so any successful result that carries a media list is
     * treated as a picked avatar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) {
            return
        }

        if (data != null) {
            val mLocalFiles: ArrayList<LocalFile>? =
                MultiMediaSetting.obtainLocalFileResult(data)
            // Only a result with exactly one file is used. Its path is assumed non-null, because
            // the !! would throw otherwise.
            if (mLocalFiles != null && mLocalFiles.size == 1) {
                this.loadImage(File(mLocalFiles[0].path!!))
            }
        }
    }

    /************************************** 点击事件 **************************************/

    override fun onClick(v: View) {
        // Clicks for which isInvalidClick returns true are ignored before the view is matched.
        if (v.isInvalidClick()) {
            return
        }

        val activity = this

        // Views are matched by identity against the bound views. A clicked view that matches none
        // of them does nothing.
        when (v) {

            binding.toolbar.toolbarLeftImageBack -> {
                this@EditMyInfoActivity.backPressed(isSave = false)
            }

            binding.toolbar.toolbarSubtitle -> {
                this@EditMyInfoActivity.backPressed(isSave = true)
            }

            binding.etInfoSex -> {
                if (sexPickerDialog == null) {
                    sexPickerDialog = SinglePickerDialog(activity)
                    val sexPickerView = sexPickerDialog!!.pickerView

                    // The option list is fixed to two values. The current field text becomes the
                    // default only when the dialog is first built.
                    val dataList = arrayListOf("男", "女")

                    sexPickerView.setData(dataList)
                    if (binding.etInfoSex.text.toString() != "") {
                        sexPickerView.setDefaultValue(binding.etInfoSex.text.toString())
                    }

                    // Holds the last option reported by the wheel. It lives as long as the dialog,
                    // so a later opening keeps the earlier choice.
                    var selectItem = ""
                    sexPickerView.setOnOptionSelectedListener { _, o1 ->
                        selectItem = o1 as String
                    }

                    sexPickerDialog!!.setDialogTitle("选择性别")
                    sexPickerDialog!!.setRightBtnClick {
                        sexPickerDialog!!.dismiss()
                        // If the wheel never reported a selection, confirming falls back to the
                        // first option.
                        if (selectItem == "") {
                            selectItem = "男"
                        }
                        activity.binding.etInfoSex.setText(selectItem)
                    }
                }

                sexPickerDialog!!.show()
            }

            binding.etInfoBirthday -> {
                if (datePickerDialog == null) {
                    datePickerDialog = DatePickerDialog(activity)
                    val datePickerView = datePickerDialog!!.pickerView

                    // The start date comes from the cached user info, using the same non-empty and
                    // non-"0" year rule as setViewData. Otherwise it is today.
                    val birthYear = userInfo?.birth_year

                    val bir =
                        if (birthYear != null && birthYear != "" && birthYear != "0") {
                            DateEntity.target(
                                userInfo?.birth_year?.toInt() ?: 0,
                                userInfo?.birth_month?.toInt() ?: 0,
                                userInfo?.birth_day?.toInt() ?: 0
                            )
                        } else {
                            DateEntity.today()
                        }
                    // The selectable range runs from 1900-1-1 to today, so a future birthday
                    // cannot be chosen.
                    datePickerView.setRange(DateEntity.target(1900, 1, 1), DateEntity.today(), bir)

                    datePickerDialog!!.setDialogTitle("选择生日")
                    datePickerDialog!!.setRightBtnClick {
                        datePickerDialog!!.dismiss()
                        val year = datePickerDialog!!.pickerView.selectedYear
                        val month = datePickerDialog!!.pickerView.selectedMonth
                        val day = datePickerDialog!!.pickerView.selectedDay
                        // Writes the birthday in the unpadded "year-month-day" form that
                        // updateUserInfo parses, and recomputes constellation and age from the
                        // same values.
                        activity.binding.etInfoBirthday.setText("$year-$month-$day")
                        activity.binding.etInfoConstellation.setText(
                            activity.getConstellationByDate(
                                month,
                                day
                            )
                        )
                        activity.binding.etInfoAge.setText(
                            activity.getAgeByDate(
                                year,
                                month,
                                day
                            ).toString()
                        )
                    }
                }

                datePickerDialog!!.show()
            }

            binding.etInfoEducation -> {
                // Works like the sex picker with four fixed options. Confirming without a reported
                // selection falls back to "本科".
                if (educationPickerDialog == null) {
                    educationPickerDialog = SinglePickerDialog(activity)
                    val educationPickerView = educationPickerDialog!!.pickerView

                    val dataList = arrayListOf("本科", "大专", "高中", "中专")

                    educationPickerView.setData(dataList)
                    if (binding.etInfoEducation.text.toString() != "") {
                        educationPickerView.setDefaultValue(binding.etInfoEducation.text.toString())
                    }

                    var selectItem = ""
                    educationPickerView.setOnOptionSelectedListener { _, o1 ->
                        selectItem = o1 as String
                    }

                    educationPickerDialog!!.setDialogTitle("选择学历")
                    educationPickerDialog!!.setRightBtnClick {
                        educationPickerDialog!!.dismiss()
                        if (selectItem == "") {
                            selectItem = "本科"
                        }
                        activity.binding.etInfoEducation.setText(selectItem)
                    }
                }

                educationPickerDialog!!.show()
            }

            binding.etInfoLocation -> {
                if (locationPickerDialog == null) {
                    locationPickerDialog = LinkagePickerDialog(activity)

                    locationPickerDialog!!.setRightBtnClick {
                        locationPickerDialog!!.dismiss()

                        // The wheel items are read by position and cast to nullable province and
                        // city entities. The field shows their names separated by a space.
                        val province =
                            locationPickerDialog!!.pickerView.firstWheelView.currentItem as ProvinceEntity?
                        val city =
                            locationPickerDialog!!.pickerView.secondWheelView.currentItem as CityEntity?
                        activity.binding.etInfoLocation.setText("${province?.name} ${city?.name}")
                    }
                }

                locationPickerDialog!!.show()
            }

            binding.civHeadImg -> {
                // Two options share one bottom dialog: the camera, which needs CAMERA, and the
                // album, which needs media or storage access. Each one opens the chooser only when
                // the permission callback passes true in values[0].
                if (chooseImgDialog == null) {
                    chooseImgDialog = CommonBottomDialog(activity)
                    val dialogView = ChooseImgDialogBinding.inflate(layoutInflater)

                    dialogView.tvOneItem.setOnClickListener {
                        activity.chooseImgDialog!!.dismiss()

                        // 申请相机权限
                        CommonAction.requestPermissions(
                            activity = activity,
                            permissionPacketArr = arrayListOf(android.Manifest.permission.CAMERA),
                            permissionPacketDesc = "相机权限使用说明",
                            permissionDesc = "实现您拍照片设置头像的功能",
                            deniedTip = "拍照需要开启相机权限",
                            callback = object : Callback<Any> {
                                override fun call(vararg values: Any) {
                                    // The extra true argument is what this call adds compared with
                                    // the album path below.
                                    if (values[0] as Boolean) {
                                        activity.mCombined?.gotoChoosePage(0, 0, 0, true)
                                    }
                                }
                            }
                        )
                    }

                    dialogView.tvSecondItem.setOnClickListener {
                        activity.chooseImgDialog!!.dismiss()

                        // 申请文件读写权限
                        val permissionArr =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // On Android 13 (TIRAMISU) and later, READ_MEDIA_IMAGES is
                                // requested. Older versions ask for read and write external
                                // storage instead.
                                arrayListOf(android.Manifest.permission.READ_MEDIA_IMAGES)
                            } else {
                                arrayListOf(
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            }

                        CommonAction.requestPermissions(
                            activity = activity,
                            permissionPacketArr = permissionArr,
                            permissionPacketDesc = "存储权限使用说明",
                            permissionDesc = "实现您从相册选取图片设置头像的功能",
                            deniedTip = "从相册选取需要开启文件访问权限",
                            callback = object : Callback<Any> {
                                override fun call(vararg values: Any) {
                                    if (values[0] as Boolean) {
                                        activity.mCombined?.gotoChoosePage(0, 0, 0)
                                    }
                                }
                            }
                        )
                    }

                    dialogView.tvCancel.setOnClickListener {
                        activity.chooseImgDialog!!.dismiss()
                    }

                    // The inflated option layout is attached once, when the dialog is first built.
                    chooseImgDialog!!.setContent(dialogView.root)
                }

                chooseImgDialog!!.show()
            }
        }
    }
}
