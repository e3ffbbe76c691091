/*
 * Runs a daily sign-in screen that shows streak and total counts, marks signed days on a month
 * calendar, and after a successful sign-in opens a share card that can be shared, saved to the
 * gallery or uploaded to get a copyable link. Click handlers and updateData call StudyViewModel
 * request methods, and the LiveData observers registered in initData receive the results and
 * update the views. currentYear and currentMonth are shared by the calendar's month listener and
 * setCalendarData, which stamps every returned date with currentYear. The share dialog and its
 * inflated card are built once and reused.
 */
package com.raltanor.raltanor.study.signIn

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.FrameLayout
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.common.utils.UploadFileUtils
import com.raltanor.raltanor.databinding.ActivitySignInAndClockInBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.databinding.ViewSignInShareBgBinding
import com.raltanor.libs_base.dialog.CommonShareDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.SignInCalendarData
import com.raltanor.libs_base.net.SignInData
import com.raltanor.libs_base.net.SignInTotalInfoData
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.FileUtils
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.formatCurrentDateYear
import com.raltanor.libs_base.utils.formatCurrentDateYearMonth
import com.raltanor.libs_base.utils.toast
import com.haibin.calendarview.Calendar
import kotlin.math.roundToInt

class SignInAndClockInActivity : BaseActivity<StudyViewModel, ActivitySignInAndClockInBinding>() {
    private var shareDialog: CommonShareDialog? = null
    /**
     * Holds the year as a string; it is sent as the calendar request parameter and parsed back
     * with toInt() in setCalendarData.
     */
    private var currentYear = formatCurrentDateYear()
    /**
     * Takes the segment after the first dash of the year-month string, so it keeps whatever
     * padding that formatter produced.
     */
    private var currentMonth = formatCurrentDateYearMonth().split("-")[1]

    /**
     * Inflated lazily and only once, so the dialog content and every bitmap captured for sharing
     * come from this same view.
     */
    private val shareBg: ViewSignInShareBgBinding by lazy {
        ViewSignInShareBgBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ActivitySignInAndClockInBinding = ActivitySignInAndClockInBinding.inflate(layoutInflater)

    override fun initData() {
        updateData()
        viewModel.signInLiveData.observe(this, object : IStateObserver<SignInData>(this, false) {
            override fun onSuccess(data: BaseModel<SignInData>?) {
                super.onSuccess(data)
                // Any is_sign other than 1 is handled as a fresh sign-in, including a null
                // payload; with a null payload the share dialog is skipped but the button is still
                // locked and the data is reloaded.
                if (data?.data?.is_sign != 1) {
                    setIsSingIn(true)
                    data?.data?.let { showShareDialog(it) }
                    updateData()
                }
            }
        })
        viewModel.signInTotalInfoLiveData.observe(this, object : IStateObserver<SignInTotalInfoData>(this, false) {
            override fun onSuccess(data: BaseModel<SignInTotalInfoData>?) {
                super.onSuccess(data)
                setIsSingIn(data?.data?.is_sign == 1)
                // With a null payload, toString() on the null value puts the text "null" into
                // these counters.
                binding.tvCoiledClock.text = data?.data?.continuous_sign.toString()
                binding.tvTotalClock.text = data?.data?.total_sign.toString()
            }
        })
        viewModel.signInCalendarLiveData.observe(this, object : IStateObserver<SignInCalendarData>(this) {
            override fun onSuccess(data: BaseModel<SignInCalendarData>?) {
                super.onSuccess(data)
                data?.data?.let { calendarData ->
                    calendarData.calendar?.let { setCalendarData(it) }
                }
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "签到打卡")
        initCalendar()
        binding.ivLastMonth.setOnClickListener {
            binding.calendarView.scrollToPre()
        }
        binding.ivNextMonth.setOnClickListener {
            binding.calendarView.scrollToNext()
        }

        binding.rtvSignIn.setOnClickListener {
            // Sends an empty parameter map; the result arrives in the signInLiveData observer set
            // up in initData.
            viewModel.signIn(mapOf())
        }
    }

    private fun updateData() {
        viewModel.getSignInTotalInfo(mapOf())
        // Marked days are fetched for a whole year at a time, not per month.
        viewModel.getSignCalendar(mapOf("year" to currentYear))
    }

    private fun initCalendar() {
        binding.calendarView.apply {
            scrollToCurrent()
            setRange(2022, 1, 1, 2099, 12, 23)
            // The local currentMonth shadows the field and is zero-padded, so month 3 becomes "03"
            // for the title.
            setOnMonthChangeListener { year, month ->
                var currentMonth = month.toString()
                if (currentMonth.length == 1) {
                    currentMonth = "0" +currentMonth
                }
                // A new request is made only when the year changes; months within the same year
                // reuse marks already set from the yearly response.
                if (year.toString() != currentYear) {
                    currentYear = year.toString()
                    // The field is written only on a year change, so it does not follow month
                    // scrolls within one year.
                    this@SignInAndClockInActivity.currentMonth = currentMonth
                    viewModel.getSignCalendar(mapOf("year" to currentYear))
                }
                binding.tvCalendarTitle.text = "$year-$currentMonth"
            }
        }
        // Sets the first title from the fields, because the month listener has not fired yet at
        // this point.
        binding.tvCalendarTitle.text = "$currentYear-$currentMonth"
    }

    /**
     * Each entry is split on "-", with the first part as the month and the last part as the day;
     * for example "03-15" gives month 3, day 15, and the year always comes from currentYear.
     */
    private fun setCalendarData(data: List<String>) {
        val calendarMap = mutableMapOf<String, Calendar>()
        for (i in data.indices) {
            val calendar = Calendar()
            calendar.year = currentYear.toInt()
            val list = data[i].split("-")
            calendar.month = list[0].toInt()
            calendar.day = list.last().toInt()
            calendar.schemeColor = getColor(R.color.colorPrimary)
            // Keyed by the Calendar's own string form, so duplicate dates in the list end up as
            // one map entry.
            calendarMap[calendar.toString()] = calendar
        }
        binding.calendarView.setSchemeDate(calendarMap)
    }

    /**
     * Switches the button between the clickable "sign in now" look and the disabled "signed" look,
     * and shows the tip only after signing in.
     */
    private fun setIsSingIn(isSign:Boolean) {
        if (!isSign) {
            binding.rtvSignIn.text = "立即签到"
            binding.rtvSignIn.isEnabled = true
            binding.rtvSignIn.setTextColor(getColor(R.color.textColorPrimary))
            binding.rtvSignIn.delegate.backgroundColor = getColor(R.color.colorPrimary)
            binding.tvTips.visibility = View.INVISIBLE
        } else {
            binding.rtvSignIn.text = "已签到"
            binding.rtvSignIn.isEnabled = false
            binding.rtvSignIn.delegate.backgroundColor = getColor(R.color.community_un_follow_bg)
            binding.rtvSignIn.setTextColor(getColor(R.color.subTextColorPrimary))
            binding.tvTips.visibility = View.VISIBLE
        }
    }

    /**
     * Everything inside the null check, including the card text and the data captured by the click
     * handlers, is set from the first SignInData only; later calls only show the existing dialog.
     */
    private fun showShareDialog(data: SignInData) {
        if (shareDialog == null) {
            shareDialog = CommonShareDialog(this, 0)
            shareDialog?.setContent(shareBg.root)
            shareDialog?.dialogBinding?.llDownload?.visibility = View.VISIBLE
            shareDialog?.setShareDialogClick(object : CommonShareDialog.ShareDialogClick {
                override fun toWechat() {
                    CommonAction.shareContent(this@SignInAndClockInActivity, "", "", "img", 4, data.sign_adv_img, null, CommonAction.getBitmapFromView(shareBg.rrlShareImg), scene = 0)
                }

                override fun toWechatFriends() {
                    CommonAction.shareContent(this@SignInAndClockInActivity, "", "", "img", 4, data.sign_adv_img, null, CommonAction.getBitmapFromView(shareBg.rrlShareImg), scene = 1)
                }

                override fun toLink() {
                    copyLink()
                }

                override fun download() {
                    CommonAction.getBitmapFromView(shareBg.rrlShareImg)?.let { CommonAction.saveImageToGallery(this@SignInAndClockInActivity, it, "签到", "") }
                }
            })
            // Fit the share card on screen with a fixed height/width ratio of 1.7757
            val layoutParams = shareBg.root.layoutParams as FrameLayout.LayoutParams
            layoutParams.bottomMargin = DensityUtil.dp2px(this, 20)
            // Example: a 2000 px tall screen at density 3 gives 2000 - 660 = 1340 px, and 1340 /
            // 1.7757 rounds to a width of 755.
            var height = resources.displayMetrics.heightPixels - DensityUtil.dp2px(this, 220)
            var width = (height / 1.7757).roundToInt()
            val maxWidth = resources.displayMetrics.widthPixels - DensityUtil.dp2px(this, 40)
            // On a 720 px wide screen at density 3, maxWidth is 600, so the width is capped at 600
            // and the height becomes 600 × 1.7757 ≈ 1065.
            if (width > maxWidth) {
                width = maxWidth
                height = (width * 1.7757).roundToInt()
            }
            // Centres the card horizontally; with a 1080 px width and a 755 px card the left
            // margin is 162.
            layoutParams.leftMargin = (resources.displayMetrics.widthPixels - width) / 2
            layoutParams.width = width
            layoutParams.height = height

            shareBg.tvCoiledCheckIn.text =  data.continuous_sign.toString() + ""
            shareBg.tvTotalCheckIn.text = data.total_sign.toString() + ""
            val spanStr = SpannableString("+" + data.grow_up_base)
            // The "+" sign is drawn at 17 dp and the number after it at 23 dp, since the second
            // argument true means the sizes are in dp.
            spanStr.setSpan(AbsoluteSizeSpan(17, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spanStr.setSpan(AbsoluteSizeSpan(23, true), 1, spanStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            shareBg.tvExperiencePoints.text = spanStr
            GlideUtils.load(this, data.sign_adv_img, shareBg.ivAd)
        }
        shareDialog?.show()
        // The points dialog opens after the share dialog, and only when the reward is non-zero.
        if (data.point != 0) {
            CommonAction.showGetPointsDialog(this, data.point)
        }
    }

    private fun copyLink() {
        // From API 33 the media-image permission replaces the two legacy storage permissions.
        val needPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayListOf("android.permission.READ_MEDIA_IMAGES")
        } else {
            arrayListOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }
        CommonAction.requestPermissions(this, needPermissions, "存储权限使用说明", "实现您保存图片等功能", "保存图片需要开启以下权限", object : Callback<Any> {
            override fun call(vararg values: Any) {
                // The first callback value tells whether every requested permission was granted;
                // if any was denied, nothing happens.
                val isAllAllow = values[0] as Boolean
                if (isAllAllow) {
                    val bitMap = CommonAction.getBitmapFromView(shareBg.rrlShareImg)
                    val file = if (bitMap != null) {
                        FileUtils.saveBitmap(bitMap, "sign_in_share")
                    } else {
                        null
                    }
                    // The file is null when the bitmap could not be captured or could not be
                    // saved, so the flow stops here with a toast.
                    if (file == null) {
                        toast("操作失败,请稍后再试")
                        return
                    }
                    // Drops the observers from earlier taps so that one token response does not
                    // start several uploads.
                    viewModel.getUploadTokenLiveData.removeObservers(this@SignInAndClockInActivity)
                    val tokenObserver = object : IStateObserver<UploadFileData>(this@SignInAndClockInActivity) {
                        var isRequested = false
                        override fun onSuccess(data: BaseModel<UploadFileData>?) {
                            // LiveData hands its last stored value to a new observer while
                            // observe() runs; the flag is still false then, so that old token is
                            // ignored.
                            if (!isRequested) return
                            data?.data?.apply {
                                UploadFileUtils.uploadFile(this@SignInAndClockInActivity, file, 2, up_token, img_url, null, object : Callback<Any> {
                                    override fun call(vararg values: Any) {
                                        val result = values[0] as Boolean
                                        if (result) {
                                            // On success the second callback value is the uploaded
                                            // image's link, which is copied to the clipboard.
                                            CommonAction.copyText(this@SignInAndClockInActivity, values[1] as String)
                                        }
                                    }
                                })
                            }
                        }
                    }
                    viewModel.getUploadTokenLiveData.observe(this@SignInAndClockInActivity, tokenObserver)
                    // Set only after observe() returns, so that only the response to the request
                    // below starts the upload.
                    tokenObserver.isRequested = true
                    viewModel.getUploadToken(mapOf("type" to 3))
                }
            }
        })
    }

    /**
     * Tells the base activity which ViewModel class to create for the viewModel property.
     */
    override fun providerVMClass(): Class<StudyViewModel> {
        return StudyViewModel::class.java
    }
}
