/*
 * Lets the user compose and publish a community post made of text with up to three topic objects,
 * images or one video, and an optional circle. Media start uploading as soon as they are picked:
 * images are first scanned for barcodes, and a video also uploads its first frame as a thumbnail.
 * Pressing publish runs local checks, then either waits for pending uploads or sends text and
 * media URLs to moderation through checkContent. isSubmit, isUploadFinish and videoThumbImgUrl are
 * shared between addCommunityPost and the upload callbacks, so when a submit is pending the upload
 * that finishes last calls addCommunityPost again. Upload credentials must arrive from
 * getUploadToken before uploads use them, and a failed token request closes the screen.
 */
package com.raltanor.raltanor.community.addCommunity

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.Combined
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.common.utils.UploadFileUtils
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.databinding.ActivityCommunityAddBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemAddCommunityHotTopicBinding
import com.raltanor.libs_base.databinding.ItemReportTypeBinding
import com.raltanor.libs_base.databinding.ViewChooseCircleBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CheckImageData
import com.raltanor.libs_base.net.CheckVideoResultData
import com.raltanor.libs_base.net.CheckWordsData
import com.raltanor.libs_base.net.CircleItemData
import com.raltanor.libs_base.net.CommunityCircleData
import com.raltanor.libs_base.net.CommunityTopicItemData
import com.raltanor.libs_base.net.CommunityTopicListData
import com.raltanor.libs_base.net.GivePointData
import com.raltanor.libs_base.net.Topic
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.FileUtils
import com.raltanor.libs_base.utils.QRCodeUtils
import com.raltanor.libs_base.utils.communityMmkv
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_cameras.albumcamerarecorder.settings.GlobalSetting
import com.raltanor.libs_cameras.albumcamerarecorder.settings.MultiMediaSetting
import com.raltanor.libs_cameras.common.enums.MimeType
import com.raltanor.libs_cameras.progresslibrary.entity.MultiMediaView
import com.raltanor.libs_cameras.progresslibrary.listener.AbstractMaskProgressLayoutListener
import com.google.mlkit.vision.barcode.common.Barcode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch
import java.io.File

/***
 *
 * 发布动态
 *
 *
 */
class CommunityAddActivity : BaseActivity<CommunityViewModel, ActivityCommunityAddBinding>(),
    View.OnTouchListener, View.OnClickListener {
    /**
     * Inflated once and reused as the content of the circle dialog, which is itself only built on
     * first opening.
     */
    private val chooseCircleBinding by lazy { ViewChooseCircleBinding.inflate(layoutInflater) }
    /**
     * Holds the user's circles from communityCircleLiveData; the isCheck flag on its items marks
     * the row at nowPosition.
     */
    internal val mAdapter by lazy { ChooseCircleAdapter() }
    private val mHotTopicAdapter by lazy { HotTopicListAdapter() }

    /**
     * Created in init(), which initView calls; it receives picker and preview results and feeds
     * binding.mplImageList.
     */
    private var mCombined: Combined? = null
    private var mGlobalSetting: GlobalSetting? = null


    /**
     * upToken and upUrl are used for images and video thumbnails, upTokenVideo and upVideoUrl for
     * the video file itself; all four stay null until getUploadTokenLiveData succeeds.
     */
    internal var upToken: String? = null //上传token
    internal var upTokenVideo: String? = null //上传视频token
    internal var upUrl: String? = null  //上传路径
    internal var upVideoUrl: String? = null  //上传视频路径

    /**
     * nowPosition is the index in mAdapter.data of the highlighted circle, or -1 when none;
     * confirming the dialog copies that item into chooseCircleItemData.
     */
    private var chooseCircleDialog: CommonBottomDialog? = null    //圈子弹窗
    internal var chooseCircleItemData: CircleItemData? = null
    private var nowPosition = -1

    /**
     * isSubmit means publish was pressed while media were unfinished, so upload callbacks re-run
     * addCommunityPost; it is cleared at the start of addCommunityPost and by stopPendingSubmit.
     */
    internal var isSubmit = false  //提交
    /**
     * isUploadFinish is recomputed after each successful upload and again in addCommunityPost from
     * the isUploading flags of all media.
     */
    internal var isUploadFinish = false //上传完成
    /**
     * Set true during image moderation once no image still has isDetectViolationsIng set.
     */
    internal var isAuditFinish = false  //审核完成

    /**
     * Both launchers are assigned in initView, before the activity is started, because
     * registerForActivityResult must be called that early.
     */
    private lateinit var mPreviewLauncher: ActivityResultLauncher<Intent>
    private lateinit var mAddTopicLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Request code handed to Combined for the media picker; its results come back through
        // onActivityResult below.
        private const val REQUEST_CODE_CHOOSE = 1
    }

    override fun getViewBinding(): ActivityCommunityAddBinding {
        return ActivityCommunityAddBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A topic passed by the caller is inserted into the editor immediately and counts toward
        // the three-topic limit.
        val hotTopic = intent?.getParcelableExtra<CommunityTopicItemData>("community_topic_item_data")
        if (hotTopic != null) {
            addTopic(hotTopic)
        }
        getHotTopic()

        // Requests upload credentials with type 3; the observer below stores them.
        viewModel.getUploadToken(
            mapOf(
                "type" to 3
            )
        )
        viewModel.getUploadTokenLiveData.observe(this, object : IStateObserver<UploadFileData>(this) {
            override fun onSuccess(data: BaseModel<UploadFileData>?) {
                data?.data?.let {
                    upToken = it.up_token
                    upTokenVideo = it.up_token_video
                    upUrl = it.img_url
                    upVideoUrl = it.video_url
                }
            }

            // Without credentials no upload can work, so the screen closes instead of letting the
            // user compose.
            override fun onError(e: Throwable?) {
                toast("服务器异常,请稍后再试")
                finish()
            }
        })
        viewModel.addCommunityPostLiveData.observe(
            this@CommunityAddActivity,
            object :
                IStateObserver<GivePointData>(
                    this@CommunityAddActivity
                ) {
                override fun onSuccess(data: BaseModel<GivePointData>?) {
                    // On success the chosen circle name (empty if none) is reported to analytics
                    // and the circle uri (empty if none) is broadcast on the event bus before the
                    // screen closes.
                    val maps = HashMap<String, Any>()
                    maps["qrftr_circle"] = chooseCircleItemData?.circle_name ?: ""
                    MobclickAgent.onEventObject(this@CommunityAddActivity, "cm_qrftr", maps)
                    LiveEventBus.get<String>("add_community_success").post(chooseCircleItemData?.uri ?: "")
                    toast("发布成功")
                    // Points are broadcast only when the server returns a non-null, non-zero
                    // value; a point of 0 posts nothing.
                    if (data?.data?.point != null) {
                        if (data.data?.point != 0) {
                            LiveEventBus.get<Int?>("add_points_data_add_community").post(data.data?.point)  //增加积分
                        }
                    }
                    finish()
                }
            })
        viewModel.communityCircleLiveData.observe(
            this@CommunityAddActivity,
            object :
                IStateObserver<CommunityCircleData>(
                    this@CommunityAddActivity, showLoading = false
                ) {
                // Fills the circle grid with my_circle; the request behind it is sent when the
                // dialog is first opened.
                override fun onSuccess(data: BaseModel<CommunityCircleData>?) {
                    super.onSuccess(data)
                    data?.apply {
                        this.data?.let {
                            mAdapter.setList(it.my_circle)
                        }
                    }
                }
            })

        viewModel.communityTopicListLiveData.observe(
            this@CommunityAddActivity,
            object :
                IStateObserver<CommunityTopicListData>(
                    this@CommunityAddActivity, showLoading = false
                ) {
                // Fills the horizontal hot-topic row with the first page of three topics requested
                // by getHotTopic.
                override fun onSuccess(data: BaseModel<CommunityTopicListData>?) {
                    super.onSuccess(data)
                    data?.apply {
                        data.data?.data?.list?.let {
                            setHotTopicData(it)
                        }
                    }
                }
            })
    }

    override fun initView() {
        val topBar = binding.toolbar
        setTop(topBar, "", null, null, true)
        binding.rtvCommunityAddTopic.setOnClickListener(this)
        binding.rtvCommunityPublish.setOnClickListener(this)
        binding.rtvCommunityChooseCircle.setOnClickListener(this)
        binding.ivDeleteCircle.setOnClickListener(this)
        // The touch listener lets the editor scroll its own text when it sits inside a scrolling
        // parent.
        binding.etvCommunityAdd.setOnTouchListener(this)
        binding.rvHotTopic.run {
            layoutManager = LinearLayoutManager(this@CommunityAddActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = mHotTopicAdapter
            // Tapping a hot topic inserts it, subject to the three-topic limit in addTopic.
            mHotTopicAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                addTopic(mHotTopicAdapter.data[position])
            }
        }

        // Preview results are forwarded to Combined only when they carry
        // Combined.PREVIEW_RESULT_CODE and non-null data; other results are ignored.
        mPreviewLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Combined.PREVIEW_RESULT_CODE) {
                it.data?.let {
                    mCombined?.onActivityResult(Combined.PREVIEW_RESULT_CODE, it)
                }
            }
        }

        // A topic is added only when the result is RESULT_OK and both the "date" and "id" extras
        // are present; the two flag extras default to 0 when missing.
        mAddTopicLauncher = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val date = it.data?.getStringExtra("date")
                val id = it.data?.getStringExtra("id")
                val isGF = it.data?.getIntExtra("community_is_gf", 0) ?: 0
                val isRecommend = it.data?.getIntExtra("community_is_recommend", 0) ?: 0
                if (date != null && id != null) {
                    addTopic(CommunityTopicItemData(id, date, isGF, isRecommend))
                }
            }
        }
        // init must run after mPreviewLauncher is assigned, because Combined is given that
        // launcher.
        init()
    }

    private fun getHotTopic() {
        viewModel.getCommunityTopicList(
            mapOf(
                "page_size" to 3,
                "page" to 1
            )
        )
    }

    internal fun setHotTopicData(list: List<CommunityTopicItemData>) {
        mHotTopicAdapter.setList(list)
    }

    /**
     * Counts the topic objects already in the editor; with three present a fourth is refused with
     * a toast. Otherwise a Topic built from the item's uri, title and is_office is inserted.
     */
    private fun addTopic(communityTopicItemData: CommunityTopicItemData) {
        val list = binding.etvCommunityAdd.getObjects()
        if (list.size >= 3) {
            toast("最多添加3个话题")
            return
        }
        binding.etvCommunityAdd.setObject(Topic(communityTopicItemData.uri, communityTopicItemData.title, communityTopicItemData.is_office))
    }

    /**
     * While the editor can scroll vertically, its parent is told not to intercept touches so the
     * text scrolls instead of the page; on ACTION_UP interception is allowed again. Returning
     * false keeps the editor's own touch handling.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == binding.etvCommunityAdd.id) {
            if (CommonAction.canVerticalScroll(binding.etvCommunityAdd)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }


    private fun init() {
        // The picker accepts all mime types; the setting is kept in a field so onDestroy can
        // release it.
        mGlobalSetting = MultiMediaSetting.from(this)
            .choose(MimeType.ofAll())
        val multiMediaSetting = mGlobalSetting!!
        mCombined = Combined(
            this, REQUEST_CODE_CHOOSE, multiMediaSetting, binding.mplImageList, object : AbstractMaskProgressLayoutListener() {
                // Called when a picked item should start uploading. An image is scanned for
                // barcodes first: if the scan succeeds and any decoded value lacks both allowed
                // substrings, the item is flagged isViolationQRCode, a toast is shown and it is
                // not uploaded. A failed scan or one with no offending codes falls through to the
                // upload; videos upload at once.
                override fun onItemStartUploading(multiMediaView: MultiMediaView) {
                    super.onItemStartUploading(multiMediaView)
                    if (multiMediaView.isImage) {
                        QRCodeUtils.processImage(this@CommunityAddActivity, multiMediaView.path ?: "", Callback {
                            val success = it[0]
                            if (success is Boolean && success) {
                                val barcodes = it[1]
                                if (barcodes is List<*>) {
                                    barcodes.forEach { barcode ->
                                        val displayValue = (barcode as? Barcode)?.displayValue ?: ""
                                        if (!displayValue.contains("acmelearn") && !displayValue.contains("contosolearn")) {
                                            multiMediaView.isViolationQRCode = true
                                            toast("图片包含无效二维码,请重新选择")
                                            return@Callback
                                        }
                                    }
                                }
                            }
                            uploadFile(multiMediaView)
                        })
                    } else {
                        uploadFile(multiMediaView)
                    }
                }
            }, mPreviewLauncher
        )
    }

    /***
     *
     * 上传文件
     *
     *
     */
    internal fun uploadFile(multiMediaView: MultiMediaView) {
        // The item is marked uploading and isUploadFinish cleared before the upload starts, so a
        // publish pressed meanwhile waits; for a video the thumbnail upload starts alongside.
        multiMediaView.isUploading = true
        isUploadFinish = false
        uploadVideoImg(multiMediaView)
        // The video or image credential pair is chosen by isVideo; the callback delivers success
        // at index 0 and the file URL at index 1.
        UploadFileUtils.uploadFile(this, File(multiMediaView.path!!), 2, if (multiMediaView.isVideo) upTokenVideo else upToken, if (multiMediaView.isVideo) upVideoUrl else upUrl, null, Callback {
            if (it[0] as Boolean) {
                multiMediaView.url = it[1] as String
                multiMediaView.isUploading = false
                // After a success isUploadFinish becomes true only if no image or video still has
                // isUploading; with two images where one is still uploading it stays false and
                // nothing is submitted yet. When it becomes true while a submit is pending,
                // publishing resumes.
                isUploadFinish = true
                for (index in binding.mplImageList.images.indices) {
                    if (binding.mplImageList.images[index].isUploading) {
                        isUploadFinish = false
                        break
                    }
                }
                for (index in binding.mplImageList.videos.indices) {
                    if (binding.mplImageList.videos[index].isUploading) {
                        isUploadFinish = false
                        break
                    }
                }
                if (isSubmit && isUploadFinish) {
                    addCommunityPost()
                }
            } else {
                // On failure isUploading stays set and the item is remembered for
                // retryFailedUploads; a pending submit is cancelled.
                failedUploads.add(multiMediaView)
                stopPendingSubmit()
            }
        }, isVideo = multiMediaView.isVideo)
    }

    /**
     * videoThumbImgUrl holds the uploaded first frame's URL and stays empty until it succeeds,
     * which keeps addCommunityPost waiting while a video is attached.
     */
    internal var videoThumbImgUrl = ""
    private val failedUploads = mutableListOf<MultiMediaView>()
    private var failedVideoThumb: MultiMediaView? = null
    /**
     * Only for videos: the thumbnail state is reset, then inside lifecycleScope the first frame is
     * extracted, saved as a file and uploaded with the image credentials. A null frame, a failed
     * save or a failed upload records the item in failedVideoThumb. After the upload callback, a
     * pending submit with finished uploads re-runs addCommunityPost.
     */
    private fun uploadVideoImg(multiMediaView: MultiMediaView) {
        if (multiMediaView.isVideo) {
            failedVideoThumb = null
            videoThumbImgUrl = ""
            lifecycleScope.launch {
                val bitmap = CommonAction.getFirstFrameFromVideo(multiMediaView.path) ?: return@launch onVideoThumbFailed(multiMediaView)
                val file = FileUtils.saveBitmap(bitmap, "video_thumb") ?: return@launch onVideoThumbFailed(multiMediaView)
                UploadFileUtils.uploadFile(this@CommunityAddActivity, file, 2, upToken, upUrl, null, Callback {
                    if (it[0] as Boolean) {
                        videoThumbImgUrl = it[1] as String
                    } else {
                        onVideoThumbFailed(multiMediaView)
                    }
                    if (isSubmit && isUploadFinish) {
                        addCommunityPost()
                    }
                })
            }
        }
    }

    /**
     * Remembers which video needs its thumbnail redone so retryFailedUploads can restart it.
     */
    private fun onVideoThumbFailed(multiMediaView: MultiMediaView) {
        failedVideoThumb = multiMediaView
        stopPendingSubmit()
    }

    /**
     * Acts only while a submit is pending: clears isSubmit, hides the loading shown by
     * addCommunityPost and tells the user to retry. Without a pending submit the failure is only
     * recorded.
     */
    private fun stopPendingSubmit() {
        if (isSubmit) {
            isSubmit = false
            hideLoading()
            toast("上传失败,请重试")
        }
    }

    /**
     * Restarts only failed items still present in the media list, so removed media are dropped.
     * The failed list is cleared before restarting and is refilled by any new failure.
     */
    private fun retryFailedUploads() {
        val media = binding.mplImageList.images + binding.mplImageList.videos
        val list = failedUploads.filter { media.contains(it) }
        failedUploads.clear()
        list.forEach { uploadFile(it) }
        failedVideoThumb?.let { if (media.contains(it)) uploadVideoImg(it) }
    }

    /***
     *
     * 发布动态
     *
     *
     */
    internal fun addCommunityPost() {
        // Cleared first so a run triggered from an upload callback does not trigger again; the
        // waiting branch below sets it back.
        isSubmit = false
        // The minimum character count comes from MMKV and defaults to 6.
        val limit_char = communityMmkv.decodeInt("community_add_limit", 6)
        // content keeps topics and is only trimmed at both ends, while noTopicContentRemoveSpace
        // drops topics and every space. With the default limit 6, typing "ab cd" gives "abcd",
        // length 4, so publishing is refused.
        val content = binding.etvCommunityAdd.getRealContent().trimStart().trimEnd().toString()
        val noTopicContentRemoveSpace = binding.etvCommunityAdd.getContentRemoveTopic().replace(" ", "")


        //未输入内容，且没有图片或视频
        if (noTopicContentRemoveSpace == "" && binding.mplImageList.images.size == 0 && binding.mplImageList.videos.size == 0) {
            toast("请输入发布内容")
            return
        }

        //不能少于限制字符数
        if (content.isNotEmpty() && noTopicContentRemoveSpace.length < limit_char) {
            toast("不能少于${limit_char}个字符")
            return
        }

        //包含手机号码
        if (CommonAction.containsPhoneNumber(content)) {
            toast("发布内容不能包含手机号码,请重新输入")
            return
        }

        //话题限制
        val topicUris = arrayListOf<String>()
        // Topic uris are collected in editor order and sent as topic_uri.
        if (binding.etvCommunityAdd.getObjects().isNotEmpty()) {
            for (i in 0 until binding.etvCommunityAdd.getObjects().size) {
                topicUris.add((binding.etvCommunityAdd.getObjects())[i].uri)
            }
        }
        if (topicUris.size > 3) {
            toast("最多添加3个话题")
            return
        }

        //网址限制
        val urls = CommonAction.findLinks(content)
        urls.forEach {
            if (!it.contains("acmelearn") && !it.contains("contosolearn")) { //非本app网址
                toast("发布内容不能包含无效网址,请重新输入")
                return
            }
        }

        //图片违规二维码
        binding.mplImageList.images.forEach {
            if (it.isViolationQRCode) {
                toast("图片不能包含无效二维码,请重新选择")
                return
            }
        }

        //检测文字是否违规
        val sensitiveWordSize = 6
        // A true result from the sensitive-word check stops publishing here with no further action
        // in this method.
        if (CommonAction.detectSensitiveWords(this, noTopicContentRemoveSpace, sensitiveWordSize)) {
            return
        }

        //图片,视频未上传完成时等待上传完成后再提交
        isUploadFinish = (binding.mplImageList.images + binding.mplImageList.videos).none { it.isUploading }
        if ((binding.mplImageList.images.size > 0 || binding.mplImageList.videos.size > 0) && !isUploadFinish || (binding.mplImageList.videos.size > 0 && videoThumbImgUrl == "")) {
            showLoading()
            isSubmit = true
            retryFailedUploads()
            return
        }
        // A true callback builds and sends the post request; a false one only hides the loading.
        checkContent(content, Callback {
            if (it[0] as Boolean) {
                val imgUrls = arrayListOf<String>()
                // Only images with a non-empty URL are sent; for video only the first entry's URL
                // is used.
                for (index in binding.mplImageList.images.indices) {
                    val multiMediaView = binding.mplImageList.images[index]
                    if (multiMediaView.url != null && multiMediaView.url != "") {
                        imgUrls.add(multiMediaView.url!!)
                    }
                }
                val videoUrl = if (binding.mplImageList.videos.size > 0) {
                    binding.mplImageList.videos[0].url.toString()
                } else {
                    ""
                }
                viewModel.addCommunityPost(
                    mapOf(
                        "user_type" to CommonAction.getUserInfo()?.user_type,
                        "content" to if (content.trim() != "") content else "",
                        "imgs_url" to imgUrls,
                        "video_url" to videoUrl,
                        "circle_uri" to chooseCircleItemData?.uri,
                        "thumb_photo" to videoThumbImgUrl,
                        "topic_uri" to topicUris
                    )
                )
            } else {
                hideLoading()
            }
        })
    }

    /**
     * User types 4 and 6 pass immediately. Otherwise the text, each image and each video are
     * checked asynchronously. Each kind's flag starts true and is set false when that kind has
     * something to check. Each result calls back true only if all three flags are true at that
     * moment, and a failed request calls back false.
     */
    private fun checkContent(content: String, callback: Callback<Any>) {
        //检测文字,图片,视频是否违规
        if (CommonAction.getUserInfo()?.user_type == 4 || CommonAction.getUserInfo()?.user_type == 6) {
            callback.call(true)
            return
        }

        var isTextFinish = true //文本审核完成
        var isImageFinish = true //图片审核完成
        var isVideoFinish = true //视频审核完成
        /*************************************检测文字*********************************************/
        if (content != "") {
            isTextFinish = false
            CommonAction.checkWords(this, content, Callback {
                if (it[0] as Boolean) {
                    val checkWordsData = it[1] as CheckWordsData
                    // Text passes only when risk_level is exactly "none"; any other level shows a
                    // toast.
                    isTextFinish = (checkWordsData.risk_level == "none")

                    if (!isTextFinish) {
                        toast("发布内容违规")
                    }

                    if (isTextFinish && isVideoFinish && isImageFinish) {
                        callback.call(true)
                    } else {
                        callback.call(false)
                    }

                } else {
                    callback.call(false)
                }
            })
        }

        /*************************************检测图片*********************************************/
        var isViolationContent = false
        if (binding.mplImageList.images.size > 0) {
            isImageFinish = false
            for (index in binding.mplImageList.images.indices) {
                val multiMediaView = binding.mplImageList.images[index]
                // This flag marks images still awaiting moderation; the combined image verdict is
                // only taken once no image carries it.
                multiMediaView.isDetectViolationsIng = true // 检测是否违规标志
                CommonAction.checkImage(this, multiMediaView.url!!, Callback {
                    if (it[0] as Boolean) {
                        val checkImageData = it[1] as CheckImageData
                        multiMediaView.isDetectViolationsIng = false
                        // Any risk level other than "none" flags that image and makes the whole
                        // image batch fail.
                        multiMediaView.isViolationContent = (checkImageData.risk_level != "none")
                        if (multiMediaView.isViolationContent) {
                            isViolationContent = true
                        }

                        isAuditFinish = true
                        for (index2 in binding.mplImageList.images.indices) {
                            if (binding.mplImageList.images[index2].isDetectViolationsIng) {
                                isAuditFinish = false
                                break
                            }
                        }
                        if (isAuditFinish) {
                            binding.mplImageList.updatePosition()
                            isImageFinish = !isViolationContent
                            if (!isImageFinish) {
                                toast("图片违规")
                            }
                            if (isTextFinish && isVideoFinish && isImageFinish) {
                                //去提交
                                callback.call(true)
                            } else {
                                callback.call(false)
                            }
                        }
                    } else {
                        callback.call(false)
                    }
                })
            }
        }

        /*************************************检测视频*********************************************/
        if (binding.mplImageList.videos.size > 0) {
            isVideoFinish = false
            for (index in binding.mplImageList.videos.indices) {
                val multiMediaView = binding.mplImageList.videos[index]
                CommonAction.checkVideo(this, multiMediaView.url!!, Callback {
                    if (it[0] as Boolean) {
                        val checkVideoResultData = it[1] as CheckVideoResultData
                        // A video passes only when it has no audio summaries and frame_num is 0; a
                        // frame_num of 2, for example, marks it as violating.
                        isVideoFinish =
                            (checkVideoResultData.audio_result.audio_summarys == null || checkVideoResultData.audio_result.audio_summarys!!.isEmpty()) && checkVideoResultData.frame_result.frame_num == 0

                        multiMediaView.isViolationContent = !isVideoFinish
                        binding.mplImageList.updatePosition()

                        if (!isVideoFinish) {
                            toast("视频违规")
                        }

                        if (isTextFinish && isVideoFinish && isImageFinish) {
                            //去提交
                            callback.call(true)
                        } else {
                            callback.call(false)
                        }
                    } else {
                        callback.call(false)
                    }
                })
            }
        }
    }

    //显示发布到哪个圈子dialog
    private fun showChooseCircleDialog() {
        // The dialog and the circle request happen only on first opening; later openings reuse
        // both the dialog and the loaded list.
        if (chooseCircleDialog == null) {
            viewModel.getCommunityCircle(
                mapOf(
                    "type" to 0
                )
            )
            chooseCircleDialog = CommonBottomDialog(
                this, height = resources.displayMetrics.heightPixels / 2
            )
            with(chooseCircleBinding) {
                rvCircle.layoutManager = GridLayoutManager(this@CommunityAddActivity, 3)
                rvCircle.itemAnimator = DefaultItemAnimator()
                rvCircle.adapter = mAdapter
                mAdapter.setOnItemClickListener { _, view, position ->
                    if (view.isInvalidClick()) return@setOnItemClickListener
                    // Choosing a new row checks it and unchecks the previous one, notifying both;
                    // tapping the current row changes nothing, so a selection cannot be toggled
                    // off here.
                    if (position != nowPosition) {
                        mAdapter.data[position].isCheck = true
                        mAdapter.notifyItemChanged(position)
                        if (nowPosition >= 0) {
                            mAdapter.data[nowPosition].isCheck = false
                            mAdapter.notifyItemChanged(nowPosition)
                        }
                        nowPosition = position
                    }
                }
                rtvConfirm.setOnClickListener {
                    // Confirming needs a selection; it then copies the item and shows its name in
                    // the circle bar.
                    if (nowPosition == -1) {
                        toast("请先选择要发布的圈子")
                        return@setOnClickListener
                    }
                    setChooseCircle()
                    chooseCircleDialog?.dismiss()
                }
                ivClose.setOnClickListener {
                    chooseCircleDialog?.dismiss()
                }
            }
            chooseCircleDialog?.setContent(chooseCircleBinding.root)
        }
        chooseCircleDialog?.show()
    }

    //设置选择的圈子
    private fun setChooseCircle() {
        chooseCircleItemData = mAdapter.data[nowPosition]
        binding.llChooseCircle.visibility = View.VISIBLE
        binding.tvChooseCircleName.text = mAdapter.data[nowPosition].circle_name
    }

    /**
     * Picker results with RESULT_OK and non-null data are passed to Combined with their request
     * code; anything else is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        data?.let {
            mCombined?.onActivityResult(requestCode, it)
        }
    }

    /**
     * Releases the media list and the picker setting created in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mplImageList.onDestroy()
        mGlobalSetting?.onDestroy()
    }

    override fun onClick(v: View) {
        // Clicks rejected by isInvalidClick are dropped before dispatching on the view.
        if (v.isInvalidClick()) return
        when (v) {
            binding.rtvCommunityAddTopic -> {
                val intent = Intent(this, CommunityAddTopicActivity::class.java)
                mAddTopicLauncher.launch(intent)
            }
            binding.rtvCommunityPublish -> {//发布
                addCommunityPost()
            }
            binding.rtvCommunityChooseCircle -> {
                showChooseCircleDialog()
            }
            // Removing the circle clears the stored item and the bar, unchecks the row at
            // nowPosition and resets it to -1.
            binding.ivDeleteCircle -> {
                chooseCircleItemData = null
                binding.llChooseCircle.visibility = View.GONE
                binding.tvChooseCircleName.text = ""
                mAdapter.data[nowPosition].isCheck = false
                mAdapter.notifyItemChanged(nowPosition)
                nowPosition = -1
            }
        }
    }

    //选择圈子adapter
    inner class ChooseCircleAdapter(list: MutableList<CircleItemData> = arrayListOf()) : CommonBaseAdapter<ItemReportTypeBinding, CircleItemData>(list) {
        override fun convert(binding: ItemReportTypeBinding, item: CircleItemData) {
            // Each cell is a third of the screen width minus 72dp; for example a 1080px screen at
            // density 3 gives (1080 - 216) / 3 = 288px. Positions 0 to 2 form the first row and
            // get a 12dp top margin, later rows 16dp.
            binding.rtvReport.layoutParams.width = (resources.displayMetrics.widthPixels - DensityUtil.dp2px(this@CommunityAddActivity, 72)) / 3
            binding.rtvReport.layoutParams.height = DensityUtil.dp2px(this@CommunityAddActivity, 36)
            val layoutParam = binding.rtvReport.layoutParams as GridLayoutManager.LayoutParams
            if (getItemPosition(item) <= 2) {
                layoutParam.topMargin = DensityUtil.dp2px(this@CommunityAddActivity, 12)
            } else {
                layoutParam.topMargin = DensityUtil.dp2px(this@CommunityAddActivity, 16)
            }

            binding.rtvReport.run {
                text = item.circle_name
                // The checked circle is bold with primary colors; the others use normal weight and
                // the secondary colors.
                if (item.isCheck) {
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    // 设置有效果
                    delegate.setBackgroundColor(getColor(R.color.colorPrimary))
                    setTextColor(getColor(R.color.textColorPrimary))
                } else {
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    delegate.setBackgroundColor(getColor(R.color.btnBgPrimary))
                    setTextColor(getColor(R.color.smallTextColorPrimary))
                }
            }
        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemReportTypeBinding {
            return ItemReportTypeBinding.inflate(inflater, parent, false)
        }
    }

    //发布热门话题列表
    inner class HotTopicListAdapter(list: MutableList<CommunityTopicItemData> = arrayListOf()) : CommonBaseAdapter<ItemAddCommunityHotTopicBinding, CommunityTopicItemData>(list) {
        override fun convert(binding: ItemAddCommunityHotTopicBinding, item: CommunityTopicItemData) {
            val param = binding.root.layoutParams as RecyclerView.LayoutParams
            // Only the first topic gets a 20dp left margin, so the row starts inset; every title
            // is shown with a "# " prefix.
            if (getItemPosition(item) == 0) {
                param.leftMargin = DensityUtil.dp2px(this@CommunityAddActivity, 20)
            } else {
                param.leftMargin = 0
            }
            binding.tvHotTopic.text = "# ${item.title}"
        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAddCommunityHotTopicBinding {
            return ItemAddCommunityHotTopicBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * Supplies the CommunityViewModel class to BaseActivity for its viewModel.
     */
    override fun providerVMClass(): Class<CommunityViewModel> {
        return CommunityViewModel::class.java
    }
}
