/*
 * Shows the details of one feedback record of type 2, 3 or 4, taken from the intent, and loads it
 * through MineViewModel. initData reads the id and type, sends the request and registers three
 * LiveData observers, one per type. A successful result is rendered by setDetails or
 * setReportDetails, and both end in setItemData for the content, the handling block and the status
 * label. Any error closes the screen. onNewIntent reloads with a new id but keeps the type already
 * set.
 */
package com.raltanor.raltanor.mine.feedback

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityFeedbackDetailsBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.FeedbackItemData
import com.raltanor.libs_base.net.FeedbackReportItemData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.toast
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson

//反馈详情页
class FeedbackDetailsActivity : BaseActivity<MineViewModel, ActivityFeedbackDetailsBinding>() {

    /**
     * Id of the record to load. getDetails sends it under a different key for each type.
     */
    private var detailsId = 0L
    /**
     * -1 means no type was given, and initData then closes the screen. Values other than 2, 3 and
     * 4 send no request.
     */
    private var feedbackType = -1
    override fun getViewBinding() = ActivityFeedbackDetailsBinding.inflate(layoutInflater)

    /**
     * Only the id is replaced, taken from the "data" JSON, so the new record is loaded with the
     * previous feedbackType. A null or zero id, or JSON that fails to parse, leaves the current
     * details on screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            val itemData = Gson().fromJson(intent.getStringExtra("data"),FeedbackItemData::class.java)
            if (itemData != null && itemData.id != 0L){
                detailsId = itemData.id
                getDetails()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun initData() {
        // From a push, the id comes from the JSON in "data"; otherwise it comes from the "id" long
        // extra. If the JSON is missing, fromJson returns null and reading .id throws, so the
        // catch falls back to the "id" extra, defaulting to 0.
        detailsId = try {
            if (intent.getBooleanExtra("is_form_push",false))
                Gson().fromJson(intent?.getStringExtra("data"),FeedbackItemData::class.java).id
            else intent.getLongExtra("id",0)
        }catch (e:Exception){
            e.printStackTrace()
            intent.getLongExtra("id",0)
        }
        feedbackType = intent.getIntExtra("type",-1)
        if (feedbackType == -1){
            toast(this,"反馈类型错误")
            finish()
            return
        }
        // The results of this request are handled by the observers below, not returned here.
        getDetails()

        // Type 2 result. An error closes the page instead of showing a partly filled screen.
        viewModel.feedbackDetailsLiveData.observe(this, object : IStateObserver<FeedbackItemData>(this){
            override fun onSuccess(data: BaseModel<FeedbackItemData>?) {
                super.onSuccess(data)
                data?.data?.let { setDetails(it) }
            }
            override fun onError(e: Throwable?) {
                super.onError(e)
                finish()
            }
        })

        // Type 3 result. It uses the same renderer as type 2, which remaps its status first.
        viewModel.feedbackErrorDetailsData.observe(this, object : IStateObserver<FeedbackItemData>(this){
            override fun onSuccess(data: BaseModel<FeedbackItemData>?) {
                super.onSuccess(data)
                data?.data?.let { setDetails(it) }
            }
            override fun onError(e: Throwable?) {
                super.onError(e)
                finish()
            }
        })

        // Type 4 result. It has its own data class and renderer.
        viewModel.feedbackReportDetailsData.observe(this, object : IStateObserver<FeedbackReportItemData>(this){
            override fun onSuccess(data: BaseModel<FeedbackReportItemData>?) {
                super.onSuccess(data)
                data?.data?.let { setReportDetails(it) }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                finish()
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar,"反馈详情")
    }

    /**
     * Sends a one-entry parameter map whose key depends on the type. Any other type sends nothing,
     * so no observer fires.
     */
    private fun getDetails(){
        when(feedbackType){
            2 -> viewModel.getFeedbackDetails(mapOf("id" to detailsId))
            3 -> viewModel.getFeedbackErrorDetails(mapOf("putCorrect_id" to detailsId))
            4 -> viewModel.getFeedbackReportDetails(mapOf("card_report_id" to detailsId))
        }
    }

    //设置详情数据
    fun setDetails(itemData: FeedbackItemData){
        when(feedbackType){
            // Type 2 handle_result is passed through unchanged and read by the status rules in
            // setItemData.
            2 -> setItemData(itemData.feedback_content,itemData.handle_result,itemData.handle_remark,itemData.handle_date)
            3 -> {
                // Maps type 3 results to the status codes used by setItemData: "0" becomes "1" (in
                // progress), "1" becomes "3" (handled), and anything else, including null, becomes
                // "4" (handled). So only "0" shows as in progress.
                val status = when(itemData.handle_result){
                    "0" -> "1"
                    "1" -> "3"
                    else -> "4"
                }
                setItemData(itemData.feedback_content,status,itemData.handle_remark,itemData.handle_date)
                // The data block appears only when data_head is non-empty. An image takes
                // precedence over text content, and when both are empty only the title is shown.
                if (itemData.data_head != ""){
                    binding.rlDataView.visibility = View.VISIBLE
                    binding.tvDataTitle.text = itemData.data_head
                    if (itemData.questions_title_img != ""){
                        binding.tvDataContent.visibility = View.GONE
                        binding.tvDataContentImg.visibility = View.VISIBLE
                        GlideUtils.load(this,itemData.questions_title_img,binding.tvDataContentImg)
                        binding.tvDataContentImg.setOnClickListener {
                            CommonAction.toPreViewActivity(this,itemData.questions_title_img,view = binding.tvDataContentImg)
                        }
                    }else if (itemData.data_content != ""){
                        binding.tvDataContent.visibility = View.VISIBLE
                        binding.tvDataContentImg.visibility = View.GONE
                        binding.tvDataContent.text = CommonAction.getHtmlText(this,binding.tvDataContent,itemData.data_content)
                    }else{
                        binding.tvDataContent.visibility = View.GONE
                        binding.tvDataContentImg.visibility = View.GONE
                    }
                }else
                    binding.rlDataView.visibility = View.GONE
            }
        }
        // The creation time and images below are shared by types 2 and 3.
        binding.tvFeedbackTime.text = "创建于："+itemData.created_at
        // imgs is comma-separated. split always returns at least one element, so an empty string
        // gives [""], which the next check treats as no images.
        val listImgs = itemData.imgs.split(",")
        if (listImgs.isEmpty() || (listImgs.size == 1 && listImgs[0] == "")){
            binding.flFeedbackImg.visibility = View.GONE
        }else{
            binding.flFeedbackImg.visibility = View.VISIBLE
            // Views are cleared first so that reloading, for example after onNewIntent, does not
            // add images twice.
            binding.flFeedbackImg.removeAllViews()
            //设置图片数据
            for (i in listImgs.indices){
                val imgView = ImageView(this)
                imgView.scaleType = ImageView.ScaleType.CENTER_CROP
                // Square thumbnails, three per row: width = (screen width − 51dp) / 3. For
                // example, 1080 px at density 3 gives (1080 − 153) / 3 = 309 px. The first image
                // of each row (i % 3 == 0) has no left margin and the others get 5dp.
                imgView.layoutParams = FlexboxLayout.LayoutParams(-2,-2).also {
                    it.width = ((resources.displayMetrics.widthPixels - DensityUtil.dp2px(this,51))/3)
                    it.height = it.width
                    if (i % 3 == 0)
                        it.leftMargin = 0
                    else it.leftMargin = DensityUtil.dp2px(this,5f)
                }
                // The image is loaded at the thumbnail size in both dimensions.
                GlideUtils.load(this,listImgs[i],imgView,width = (imgView.layoutParams as FlexboxLayout.LayoutParams).width,height = (imgView.layoutParams as FlexboxLayout.LayoutParams).width)
                imgView.setOnClickListener {
                    // The preview gets the whole list and the tapped index, so it opens on that
                    // image. Its shareName is unique per index.
                    CommonAction.toPreViewActivity(this,imgList = listImgs,position = i,view = imgView, shareName ="preViewImg_$i")
                }
                binding.flFeedbackImg.addView(imgView)
            }
        }
    }

    //设置通用部分
    private fun setItemData(content: String?, status: String?, handleContent: String?, handleTime: String?){
        if (content != "") {
            binding.tvFeedbackContent.visibility = View.VISIBLE
            binding.tvFeedbackContent.text = content
        } else binding.tvFeedbackContent.visibility = View.GONE

        // Only statuses "3" and "4" show the handling block with time and remark. Any other value,
        // including null, hides it.
        when (status) {
            "3", "4" -> {
                binding.rlDealContent.visibility = View.VISIBLE
                binding.tvDealTimes.text = handleTime
                // An empty remark hides both the remark label and its text.
                if (handleContent != "")
                    binding.tvDealContents.text = handleContent
                else {
                    binding.tvDealContent.visibility = View.GONE
                    binding.tvDealContents.visibility = View.GONE
                }
            }
            "1", "2" -> binding.rlDealContent.visibility = View.GONE
            else -> binding.rlDealContent.visibility = View.GONE
        }

        // The same split drives the label: "3" or "4" shows a green "handled" label, and anything
        // else shows a grey "in progress" label.
        if (status == "3" || status == "4") {
            binding.tvFeedbackStatus.text = "已处理"
            binding.tvFeedbackStatus.setTextColor(getColor(R.color.common_green_bg))
        } else {
            binding.tvFeedbackStatus.text = "处理中"
            binding.tvFeedbackStatus.setTextColor(getColor(R.color.hintTextColorPrimary))
        }
    }

    //举报详情
    fun setReportDetails(itemData: FeedbackReportItemData){
        // Report layout: it shows the report type and a card for the reported post.
        binding.tvFeedbackTime.text = "创建于："+itemData.create_time
        binding.tvFeedbackType.visibility = View.VISIBLE
        binding.tvFeedbackType.text = itemData.report_type
        binding.originalUserItem.root.visibility = View.VISIBLE
        binding.originalUserItem.tvOriginalUserName.text = "@"+itemData.card.user_name
        // A card_status of 100 shows the post text. Any other value shows a deleted notice
        // instead.
        val originalContent = if (itemData.card_status == 100) itemData.card.content else "该帖子已删除"
        val rl = binding.originalUserItem.tvOriginalUserName.layoutParams as RelativeLayout.LayoutParams
        // With no text, the user name gets a 10dp top margin. Otherwise the margin is cleared.
        if (originalContent == ""){
            binding.originalUserItem.tvOriginalContent.visibility = View.GONE
            rl.setMargins(0, DensityUtil.dp2px(this@FeedbackDetailsActivity,10),0,0)
        }else {
            binding.originalUserItem.tvOriginalContent.visibility = View.VISIBLE
            binding.originalUserItem.tvOriginalContent.text = originalContent
            rl.setMargins(0,0,0,0)
        }
        // The 40dp thumbnail shows the video cover with a play icon if there is a video URL,
        // otherwise the first image, and is hidden if there is neither.
        if (!itemData.card.video?.video_url.isNullOrEmpty()){
            binding.originalUserItem.flImg.visibility = View.VISIBLE
            binding.originalUserItem.ivVideoIcon.visibility = View.VISIBLE
            GlideUtils.load(this, itemData.card.video?.cover_img,binding.originalUserItem.ivOriginalHeadImg,width = DensityUtil.dp2px(this,40), height = DensityUtil.dp2px(this,40))
        }else if (!itemData.card.imgs.isNullOrEmpty()){
            binding.originalUserItem.flImg.visibility = View.VISIBLE
            binding.originalUserItem.ivVideoIcon.visibility = View.GONE
            GlideUtils.load(this, itemData.card.imgs!![0].path,binding.originalUserItem.ivOriginalHeadImg,width = DensityUtil.dp2px(this,40), height = DensityUtil.dp2px(this,40))
        }else{
            binding.originalUserItem.ivVideoIcon.visibility = View.GONE
            binding.originalUserItem.flImg.visibility = View.GONE
        }

        // Tapping the card opens the post by card_uri, whatever its card_status.
        binding.originalUserItem.root.setOnClickListener {
            CommonAction.toCommunityDetails(this, itemData.card.card_uri)
        }

        // The report fields fill the common part. report_status follows the same "3"/"4" rule as
        // feedback.
        setItemData(itemData.report_content,itemData.report_status,itemData.reason,itemData.report_time)
    }

    override fun providerVMClass() = MineViewModel::class.java
}
