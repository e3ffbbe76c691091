/*
 * Shows one question of a question sequence and, in details mode, its answers, analysis and
 * teacher review. newInstance packs the question, its position, the total count and a mode string
 * into arguments, and lazyInitData unpacks them. setGSQuestionMultiViewItem builds the header and
 * option list, and setAnswerData then marks options and fills the footer. For itemType 6,
 * initData's observer stores an upload token on data, and initUpload wires a Combined picker whose
 * listener uploads each image and records the result list on data. Clicks are reported to the host
 * as strings through callback, and MyViewModel keeps the callback, action view and question for
 * initView to reapply.
 */
package com.raltanor.raltanor.postgraduate.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.Combined
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.common.utils.UploadFileUtils
import com.raltanor.raltanor.databinding.FragmentPracticeGsBinding
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.raltanor.postgraduate.common.questionAdapter.GSQuestionProviderMultiAdapter
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.databinding.GsHeaderPracticeTitleBinding
import com.raltanor.libs_base.databinding.ViewGsMaterialInfoBinding
import com.raltanor.libs_base.databinding.ViewGsQuestionDetailsInfoBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.DownloadSaveFilesData
import com.raltanor.libs_base.net.GSMyWorkFileDetails
import com.raltanor.libs_base.net.GSQuestionMultiViewItem
import com.raltanor.libs_base.net.UploadFileData
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.DownloadFileUtils
import com.raltanor.libs_base.utils.hideSoftKeyboard
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toYearMonthDay
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_cameras.albumcamerarecorder.settings.GlobalSetting
import com.raltanor.libs_cameras.albumcamerarecorder.settings.MultiMediaSetting
import com.raltanor.libs_cameras.common.enums.MimeType
import com.raltanor.libs_cameras.progresslibrary.entity.MultiMediaView
import com.raltanor.libs_cameras.progresslibrary.listener.AbstractMaskProgressLayoutListener
import com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout
import java.io.File

class GSCommonExerciseFragment : BaseFragment<GSViewModel, FragmentPracticeGsBinding>(),
    View.OnClickListener {

    // The host screen, read under this name throughout the fragment.
    private val mActivity get() = baseActivity

    /**
     * Created on the first tap of the material link and then reused, so its content view is
     * attached only once.
     */
    private var materialDialog: CommonBottomDialog? = null

    /**
     * The reply does not come back here; it arrives in the getUploadTokenLiveData observer
     * registered in initData, which stores it on data.
     */
    private fun getUploadToken() {
        viewModel.getUploadToken(mapOf<String,Any>(
            Pair("type",3)
        ))
    }

    /**
     * A plain holder created as a field rather than through a ViewModelProvider, so it lives
     * exactly as long as this fragment object; initView reads it to restore state when the view is
     * rebuilt.
     */
    class MyViewModel : ViewModel(){
        var isShowAction : Boolean ?= null
        var actionIcon :Int ?= null
        var actionName :String ?= null
        var callback: Callback<Any>?= null
        var questionsData :GSQuestionMultiViewItem ?= null
    }

    /**
     * The question on screen; null until lazyInitData reads it from arguments, and mutated in
     * place by upload and collect handlers.
     */
    var data :GSQuestionMultiViewItem ?= null

    var currentChecked = -1

    /**
     * total and current give the question's position: current == total - 1 marks the last one.
     * With total 5, current 4 shows "完成" and current 2 shows "下一题".
     */
    private var total = 0

    private var current = 0

    /**
     * Holds one of the companion mode strings; isTestType and setCriticismData branch on it.
     */
    private var type =""

    companion object{

        const val TEST = "test"

        const val WORK = "work"

        const val CHAPTER = "chapter"

        const val COLLECT = "collect"

        const val WRONG = "wrong"

        const val COURSE_TASK = "course_task"

        const val SMART_TEST = "smart_test"

        const val MOCK_TEST = "mock_test"

        private const val EXERCISE_DATA = "data"

        private const val EXERCISE_TOTAL = "total"

        private const val EXERCISE_CURRENT = "current"

        private const val EXERCISE_TYPE = "type"

        private const val REQUEST_CODE_CHOOSE = 1


        /**
         * Both current and total must be set for the last-question check to work; the item goes in
         * as a Parcelable under the same keys lazyInitData reads.
         */
        fun newInstance(
            data: GSQuestionMultiViewItem,
            current: Int, total: Int,
            type: String
        ): GSCommonExerciseFragment {
            val fragment = GSCommonExerciseFragment()
            val args = Bundle()
            args.putParcelable(EXERCISE_DATA, data)
            args.putInt(EXERCISE_CURRENT, current)
            args.putInt(EXERCISE_TOTAL, total)
            args.putString(EXERCISE_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(): FragmentPracticeGsBinding =
        FragmentPracticeGsBinding.inflate(layoutInflater)

    override fun initData() {
        // The fragment itself is the lifecycle owner, so results stop arriving once it is
        // destroyed.
        viewModel.getUploadTokenLiveData.observe(this,object :IStateObserver<UploadFileData>(mActivity){
            override fun onSuccess(data: BaseModel<UploadFileData>?) {
                if (data != null){
                    data.data?.apply {
                        // The qualified reference is needed because the parameter named data
                        // shadows the field, and inside apply the receiver is the UploadFileData.
                        this@GSCommonExerciseFragment.data?.uploadData = this
                        // Also passed to the host under the key "gs_upload_data", in case it keeps
                        // the token itself.
                        callback?.call("gs_upload_data", this)
                    }
                }
            }

            override fun onError(e: Throwable?) {
                toast("服务器异常,请稍后再试")
            }
        })

        // initUpload later hands this launcher to Combined, so it has to be assigned before
        // initUpload runs.
        mPreviewLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only the preview result code with a non-null Intent is forwarded; any other
                // result is dropped.
                if (it.resultCode == Combined.PREVIEW_RESULT_CODE && it.data != null) {
                    mCombined?.onActivityResult(Combined.PREVIEW_RESULT_CODE,it.data!!)
                }
            }

    }

    /**
     * The order matters: listeners and the adapter are set up first, then the arguments are read
     * and applied, and then the stored callback, action view and question are applied again over
     * them.
     */
    override fun initView() {
        lazyInitView()
        lazyInitData()
        // Restores the host callback when the view is rebuilt after setCallback was called on an
        // earlier view.
        myViewModel.callback?.apply {
            setCallback(this)
        }
        myViewModel.isShowAction?.apply {
            showShowActionView(this,myViewModel.actionIcon?:0,myViewModel.actionName?:"")
        }
        // questionsData holds the last item passed to setGSQuestionMultiViewItem, including the
        // one lazyInitData has just applied.
        myViewModel.questionsData?.apply {
            setGSQuestionMultiViewItem(this)
            if (data!!.isDetails){
                setAnswerData(data!!)
            }
        }
    }

    /**
     * The same adapter instance outlives view rebuilds, so its header and footer are removed
     * before being added again.
     */
    val mAdapter = GSQuestionProviderMultiAdapter(this)

    /**
     * Inflated once and reused as the adapter header, and setGSQuestionMultiViewItem rewrites its
     * texts for each question.
     */
    private val headerTitle by lazy{
        GsHeaderPracticeTitleBinding.inflate(layoutInflater)
    }

    private val footerInfo : ViewGsQuestionDetailsInfoBinding by lazy {
        ViewGsQuestionDetailsInfoBinding.inflate(layoutInflater)
    }

    /**
     * Populated by setCallback, showShowActionView and setGSQuestionMultiViewItem.
     */
    private val myViewModel = MyViewModel()

    /**
     * Read only by lazyInitView, so llAction is made visible only when this was true before the
     * view was initialised.
     */
    private var isShowAction =false

    fun showShowActionView(isShow:Boolean, actionIcon:Int, actionName :String){
        isShowAction = isShow
        myViewModel.isShowAction = isShow
        myViewModel.actionIcon = actionIcon
        myViewModel.actionName = actionName
        // Deferring to the resumed state lets a host call this before the binding exists; the icon
        // and title are applied once the fragment resumes.
        lifecycleScope.launchWhenResumed {
            binding.ivActionIcon.setImageResource(actionIcon)
            binding.tvActionTitle.text = actionName
        }
    }

    /**
     * Every clickable view, including those in the header and footer bindings, is routed to the
     * single onClick dispatcher.
     */
    private fun lazyInitView(){
        if (isShowAction){
            binding.llAction.visibility = View.VISIBLE
        }
        binding.rvPracticeAnswerList.apply {
            layoutManager = LinearLayoutManager(mActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        binding.tvPracticeSubmit.setOnClickListener(this)
        headerTitle.tvSeeMaterial.setOnClickListener(this)
        footerInfo.rtvRelatedTestSites.setOnClickListener(this)
        footerInfo.tvParseDetails.setOnClickListener(this)
        footerInfo.criticism.llTeacherFile.setOnClickListener(this)
        binding.llAction.setOnClickListener(this)
        binding.llQuestionCollect.setOnClickListener(this)
    }

    private fun lazyInitData() {
        // Missing arguments fall back to null, 0, 0 and "", and with a null data nothing below
        // runs.
        data = arguments?.getParcelable(EXERCISE_DATA)
        total = arguments?.getInt(EXERCISE_TOTAL, 0)?:0
        current = arguments?.getInt(EXERCISE_CURRENT, 0)?:0
        type = arguments?.getString(EXERCISE_TYPE,"")?:""
        data?.apply {
            setGSQuestionMultiViewItem(data!!)
            // Details mode shows the review state at once; an answerable itemType 6 question needs
            // an upload token for image answers instead.
            if (data!!.isDetails){
                setAnswerData(data!!)
            }
            else {
                // No other item type requests a token.
                data?.takeIf { it.itemType == 6}?.apply {
                    // 只在还没有上传凭证时获取
                    if(data?.uploadData == null) {
                        getUploadToken()
                    }
                }
            }
        }
    }

    /**
     * Must be initialised by initData before initUpload reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPreviewLauncher : ActivityResultLauncher<Intent>

    private var callback : Callback<Any> ?= null

    /**
     * Stored in both places: the field serves onClick and the upload observer, and the MyViewModel
     * copy lets initView reapply it after a view rebuild.
     */
    fun setCallback(callback :Callback<Any>){
        this.myViewModel.callback = callback
        this.callback = callback
    }

    /**
     * Depends on mAdapter.data already holding data.options, which setGSQuestionMultiViewItem
     * supplies, because options are matched by adapter position.
     */
    fun setAnswerData(data: GSQuestionMultiViewItem) {
        // Unlike setGSQuestionMultiViewItem, this sets the label for every mode.
        if (current == total - 1) {
            binding.tvPracticeSubmit.text = "完成"
        } else {
            binding.tvPracticeSubmit.text = "下一题"
        }
        // A zero examination_point_id hides the related-test-site link but keeps its space, since
        // INVISIBLE still takes up layout.
        if(data.examination_point_id == 0L) {
            footerInfo.rtvRelatedTestSites.visibility = View.INVISIBLE
        } else {
            footerInfo.rtvRelatedTestSites.visibility = View.VISIBLE
        }

        // Types 1, 2, 3 and 5 are option questions, 4 is fill-in answers and 6 is a rich-text
        // answer; any other type only gets the analysis, review and footer handling below.
        when (data.itemType) {
            3, 2, 1, 5 -> {
                val correctAnswers = data.correct_answer
                val userAnswer = data.user_answer
                if (correctAnswers?.isNotEmpty() == true) {
                    var currentAnswer = ""
                    var chooseAnswer = ""
                    // Ids are compared as strings, with option_id turned into text. For options
                    // 11, 12 and 13, correct ["12"] and user answer ["13"]: option 12 gets
                    // isCurrent true and adds tag 1, and option 13 is checked, gets isCurrent
                    // false and adds tag 2. An unchecked wrong option keeps isCurrent null.
                    for (i in 0 until mAdapter.data.size) {
                        if (userAnswer != null&& userAnswer.isNotEmpty()) {
                            for (j in userAnswer.indices) {
                                if ("${mAdapter.data[i].option_id}" == userAnswer[j]) {
                                    mAdapter.data[i].isChecked = true
                                }
                            }
                        }
                        for (j in correctAnswers.indices) {
                            if ("${mAdapter.data[i].option_id}" == correctAnswers[j]) {
                                mAdapter.data[i].isCurrent = true
                            }
                            if (mAdapter.data[i].isChecked == true) {
                                if (mAdapter.data[i].isCurrent == null) {
                                    mAdapter.data[i].isCurrent = false
                                }
                                if ("${mAdapter.data[i].option_id}" == correctAnswers[j]) {
                                    mAdapter.data[i].isCurrent = true
                                }
                            }
                            if ("${mAdapter.data[i].option_id}" == correctAnswers[j]) {
                                mAdapter.data[i].isCurrent = true
                                // The letter comes from the option's position i, so it only lines
                                // up when questionTagList has at least as many entries as there
                                // are options.
                                currentAnswer += "${GSQuestionProviderMultiAdapter.questionTagList[i]}"
                            }
                        }
                        if (mAdapter.data[i].isChecked == true) {
                            chooseAnswer += "${GSQuestionProviderMultiAdapter.questionTagList[i]}"
                        }
                    }
                    // A single full refresh after all flags are set, so the option views redraw
                    // with their checked and correct states.
                    mAdapter.notifyDataSetChanged()
                    // An empty selection is shown as "未选择" instead of a blank.
                    if (chooseAnswer=="") {
                        chooseAnswer = "未选择"
                    }
                    footerInfo.tvCurrentAnswer.text = "正确答案：${currentAnswer}"
                    footerInfo.tvChooseAnswer.text = "你的答案：$chooseAnswer"
                    footerInfo.tvChooseAnswer.visibility = View.VISIBLE
                }
            }
            4 -> {
                val correctAnswers = data.correct_answer
                if (correctAnswers?.isNotEmpty() == true) {
                    var templet = ""
                    for (i in correctAnswers.indices) {
                        // Each expected answer gets its own line, numbered from 1: correct
                        // ["a","b"] gives two lines, the first numbered 1 with "a" and the second
                        // numbered 2 with "b".
                        templet += "第${i + 1}空:  ${correctAnswers[i]}\n"
                    }
                    footerInfo.tvCurrentAnswer.text = templet
                    footerInfo.tvChooseAnswer.visibility = View.GONE
                }
                mAdapter.notifyDataSetChanged()
            }
            6 -> {
                val correctAnswers = data.correct_answer
                if (correctAnswers?.isNotEmpty() == true) {
                    // Only the first entry is used, rendered as HTML into the same text view.
                    footerInfo.tvCurrentAnswer.text = CommonAction.getHtmlText(mActivity,footerInfo.tvCurrentAnswer,correctAnswers[0])
                    footerInfo.tvChooseAnswer.visibility = View.GONE

                }
                mAdapter.notifyDataSetChanged()
            }
        }
        // The analysis link shows when there is an analysis file (non-zero id) or when analysis
        // text exists; it hides only when both are absent.
        if (data.analysis_file_id == 0L) {
            if (data?.question_analysis.isNullOrEmpty()) {
                footerInfo.tvParseDetails.visibility = View.GONE
            } else {
                footerInfo.tvParseDetails.visibility = View.VISIBLE
            }
        } else  {
            footerInfo.tvParseDetails.visibility = View.VISIBLE
        }
        setCriticismData(data)
        // Removing the footer first keeps repeated calls from stacking footers.
        mAdapter.removeAllFooterView()
        mAdapter.addFooterView(footerInfo.root)
    }

    private fun setCriticismData(data: GSQuestionMultiViewItem) {
        // The review panel applies only to itemType 6 questions in WORK or TEST mode and is hidden
        // otherwise.
        if ((type == WORK || type == TEST) && data.itemType == 6) {
            footerInfo.criticism.root.visibility = View.VISIBLE
            // criticism_status 1 shows the score, comment, reviewer, date and optional attachment
            // name; any other status shows only tvCriticism.
            if(data.criticism_status == 1) {
                footerInfo.criticism.llCriticism.visibility = View.VISIBLE
                footerInfo.criticism.tvCriticism.visibility = View.GONE
                footerInfo.criticism.tvScore.text = data.score
                footerInfo.criticism.tvContent.text = data.criticism_comment
                footerInfo.criticism.tvTeacher.text = data.criticism_username
                if(data.criticism_enclosure.isNullOrEmpty()) {
                    footerInfo.criticism.tvFile.visibility = View.GONE
                } else {
                    footerInfo.criticism.tvFile.visibility = View.VISIBLE
                    // Only the first attachment is named, which matches the single file that
                    // onClick and openOrDownloadFile open.
                    footerInfo.criticism.tvFile.text = data.criticism_enclosure?.get(0)?.filename
                }
                // The value is turned into text before formatting, so a null time reaches
                // toYearMonthDay as the string "null".
                footerInfo.criticism.tvTime.text = "${data.criticism_time}".toYearMonthDay()
            } else {
                footerInfo.criticism.llCriticism.visibility = View.GONE
                footerInfo.criticism.tvCriticism.visibility = View.VISIBLE
            }
        } else {
            footerInfo.criticism.root.visibility = View.GONE
        }
    }

    private var mGlobalSetting: GlobalSetting? = null

    private var mCombined : Combined ?= null

    /**
     * 初始化答题上传图片控件
     */
    fun initUpload(imgView: MaskProgressLayout, etView: EditText) {
        // Must run after initData has assigned mPreviewLauncher, which is lateinit, and after
        // lazyInitData has set data, because of data!! below.
        mGlobalSetting =
            MultiMediaSetting.from(this).choose(MimeType.ofAll())
        // The listener for the image grid: it uploads each added image and keeps
        // data.isUploadFinish and uploadUrlList in step with the grid.
        val corelates =object :AbstractMaskProgressLayoutListener(){
            override fun onItemStartUploading(multiMediaView: MultiMediaView) {
                super.onItemStartUploading(multiMediaView)
                // Without the token fetched by getUploadToken, the upload is abandoned before the
                // image is flagged as uploading.
                if(data?.uploadData == null) {
                    toast("图片上传失败")
                    return
                }
                multiMediaView.isUploading = true
                // The result callback reports success in values[0] and the remote URL in
                // values[1]; nothing is done on the failure path.
                UploadFileUtils.uploadFile(mActivity, File(multiMediaView.path!!),2,data?.uploadData?.up_token,data?.uploadData?.img_url,null,object : Callback<Any> {
                    override fun call(vararg values: Any?) {
                        if (values[0] as Boolean) {
                            multiMediaView.url = values[1] as String
                            multiMediaView.isUploading = false
                            // A single image still in flight keeps isUploadFinish false and skips
                            // building the list, so uploadUrlList changes only once every image
                            // has finished.
                            var allUploaded = true
                            for (i in imgView.getImages().indices) {
                                if (imgView.getImages()[i].isUploading) {
                                    data?.isUploadFinish = false
                                    allUploaded = false
                                    break
                                }
                            }
                            if (allUploaded) {
                                val list = arrayListOf<GSMyWorkFileDetails>()
                                for (j in imgView.getImages().indices) {
                                    val file = imgView.getImages()[j]
                                    // Images with no URL are left out. When the name cannot be
                                    // read from the uri, a name with the current time in
                                    // milliseconds is used.
                                    if (file.url.isNullOrEmpty().not()) {
                                        list.add(
                                            GSMyWorkFileDetails(file.id,
                                                GSCommonAction.getFileNameFromUri(mActivity,file.uri!!)?:"研究生-图片${System.currentTimeMillis()}",
                                            2,"01",file.size, file.url!!)
                                        )
                                    }
                                }
                                data?.isUploadFinish = true
                                data?.uploadUrlList = list
                            }
                            // When text is entered and there are no images, submit is enabled.
                            // Otherwise it is enabled only if images exist and all have uploaded.
                            // Test types and details mode override this in updateSubmitViewStatus.
                            if (etView.text.isEmpty() || imgView.getImages()
                                    .isNotEmpty()
                            ) {
                                if (imgView.getImages().isEmpty()) {
                                    updateSubmitViewStatus(false)
                                } else if (data?.isUploadFinish == true) {
                                    updateSubmitViewStatus(true)
                                } else {
                                    updateSubmitViewStatus(false)
                                }
                            } else {
                                updateSubmitViewStatus(true)
                            }
                            if (data == null){
                                return
                            }
                            // Marks the answer as edited after every successful upload.
                            data!!.isChangeAnswer = true
                        }
                    }
                })
            }

            // Once the last image is removed, isUploadFinish goes back to null, the "no images"
            // state, as opposed to false (uploading) or true (done).
            override fun onItemClose(view: View, multiMediaView: MultiMediaView) {
                super.onItemClose(view, multiMediaView)
                if (imgView.getImages().isEmpty()) {
                    data?.isUploadFinish = null
                }
            }
        }
        // The final argument is false in details mode, where the question is shown for review
        // rather than answered.
        mCombined = Combined(
            mActivity,
            1,
            mGlobalSetting!!,
            imgView,
            corelates,
            mPreviewLauncher,
            3,
            0,
            0,
            !data!!.isDetails
        )
    }

    /**
     * 上传文件状态变化更新
     */
    fun updateSubmitViewStatus(isEnable: Boolean) {
        // In test modes and details mode the button is always enabled; the argument only matters
        // in the other modes.
        var updateStatus = isEnable
        if(isTestType()) {
            updateStatus = true
        } else if (data!!.isDetails) {
            updateStatus = true
        }
        binding.tvPracticeSubmit.isEnabled = updateStatus
        // The colors follow the enabled state: primary colors when enabled and hint colors when
        // disabled.
        if (updateStatus) {
            binding.tvPracticeSubmit.run {
                delegate.backgroundColor = mActivity.getColor(R.color.colorPrimary)
                setTextColor(mActivity.getColor(R.color.textColorPrimary))
            }
        } else {
            binding.tvPracticeSubmit.run {
                delegate.backgroundColor = mActivity.getColor(R.color.colorPrimaryHint)
                setTextColor(mActivity.getColor(R.color.textColorPrimaryHint))
            }
        }
    }

    /**
     * CHAPTER, COLLECT and WRONG are the named modes not counted here, so only they (or an unknown
     * type) leave the button text from the layout and use the upload-driven enablement.
     */
    private fun isTestType() :Boolean {
        return (type == SMART_TEST) || (type == MOCK_TEST) || (type == TEST) || (type == WORK) || (type == COURSE_TASK)
    }

    private fun setGSQuestionMultiViewItem(data: GSQuestionMultiViewItem) {
        myViewModel.questionsData = data
        // The same last-question rule as setAnswerData, applied up front in test modes so the
        // label is right before any answer.
        if(isTestType()) {
            if (current == total - 1) {
                binding.tvPracticeSubmit.text = "完成"
            } else {
                binding.tvPracticeSubmit.text = "下一题"
            }
        }
        // The material link shows only for material questions with a non-empty parent stem, and
        // that stem is rendered into the dialog's lazily inflated view.
        if (data.is_material == 1 && (data.parent_section_questions_stem.isNullOrEmpty().not())) {
            headerTitle.tvSeeMaterial.visibility = View.VISIBLE
            // 创建SpannableString对象
            val spannable = SpannableString(headerTitle.tvSeeMaterial.text)

            // 添加UnderlineSpan来实现下划线效果
            val startIndex = 0
            // The span covers the whole existing label, from 0 to its length.
            val endIndex = spannable.length
            val underlineSpan = UnderlineSpan()
            spannable.setSpan(underlineSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 设置TextView的文本
            headerTitle.tvSeeMaterial.text = spannable
            materialViewBinding.rtvContent.text = CommonAction.getHtmlText(mActivity,materialViewBinding.rtvContent,data.parent_section_questions_stem!!)
        } else {
            headerTitle.tvSeeMaterial.visibility = View.GONE
        }
        // The question number is added to the stem before it is rendered as HTML.
        headerTitle.tvPracticeTitle.text = CommonAction.getHtmlText(mActivity, headerTitle.tvPracticeTitle,insertNumberingIntoHtml(data.question_stem))
        headerTitle.tvExerciseType.text = data.question_type_name
        // Reflects the stored collect state, where 1 means collected.
        binding.ivQuestionCollect.isSelected = data.is_collect == 1
        // Resets enablement for each new question, which leaves the button disabled only outside
        // test and details modes.
        updateSubmitViewStatus(false)
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(headerTitle.root)
        // Each option is given the question's itemType so the multi-type adapter can pick the
        // matching view provider.
        for (item in data.options.indices) {
            data.options[item].itemType = data.itemType
        }
        mAdapter.setList(data.options)
    }


    /**
     * Adds "current+1、" right after the first <p> tag. For current 0, "<p>Foo</p>" becomes
     * "<p>1、Foo</p>".
     */
    private fun insertNumberingIntoHtml(html: String): String {
        val pStartIndex = html.indexOf("<p>")
        // When "<p>" is missing, the start index is -1, which indexOf treats as 0; the check below
        // still requires both tags.
        val pEndIndex = html.indexOf("</p>", pStartIndex)
        val questionNumber = "${current+1}、"

        return if (pStartIndex != -1 && pEndIndex != -1) {
            val beforePTag = html.substring(0, pStartIndex + 3) // 包括<p>标签
            val pContent = html.substring(pStartIndex + 3, pEndIndex) // 获取<p>标签内容
            val afterPTag = html.substring(pEndIndex) // 包括</p>标签

            "$beforePTag$questionNumber$pContent$afterPTag"
        } else {
            // 如果没有<p>和</p>标签，则直接在开头添加编号
            "$questionNumber$html"
        }
    }


    /**
     * A file already downloaded in this session is opened directly; the return inside apply leaves
     * the whole function.
     */
    private fun openOrDownloadFile() {
        data?.fileData?.down_file?.apply {
            DownloadFileUtils.openFile(this,mActivity)
            return
        }
        // The saved name follows the same pattern that onClick looks up locally, so a finished
        // download is found by name next time.
        val file = DownloadSaveFilesData(DownloadFileUtils.getFileType(
            data?.criticism_enclosure?.get(0)?.file_url
        ), data?.criticism_enclosure?.get(0)?.filename?:"", data?.criticism_enclosure?.get(0)!!.file_url,"","download_file","研究生-${data?.criticism_enclosure?.get(0)!!.filename.substringBeforeLast(".",data?.criticism_enclosure?.get(0)!!.filename)}-${data?.criticism_enclosure?.get(0)!!.file_id}.${DownloadFileUtils.getFileType(data?.criticism_enclosure?.get(0)!!.file_url)}")

        // Stored before the download starts, so the completion handler and later taps can reach
        // down_file.
        data?.fileData = file

        val down_id  = DownloadFileUtils.startDownload(file)
        file.down_id = down_id
        mActivity.showLoading()
        // The progress callback reports -1 on failure and 100 on completion; other values are
        // ignored.
        DownloadFileUtils.getDownloadProgress(mActivity,down_id,object :Callback<Any>{
            override fun call(vararg values: Any?) {
                mActivity.lifecycleScope.launchWhenResumed {
                    // Runs under the activity's lifecycle scope, so UI work waits until the
                    // activity is resumed.
                    when(values[0] as Int){
                        -1 -> {
                            mActivity.hideLoading()
                            mActivity.toast("批阅附件下载失败,请稍后重试")
                        }
                        100 ->{
                            mActivity.hideLoading()
                            DownloadFileUtils.openFile(data?.fileData?.down_file,mActivity)
                        }
                    }
                }
            }
        })

    }

    /**
     * Only RESULT_OK results with a non-null Intent reach mCombined, which gets the original
     * request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (data != null) {
            mCombined?.onActivityResult(requestCode, data)
        }
    }

    /**
     * Closes the keyboard whenever the fragment pauses, for example when moving to another
     * question or screen.
     */
    override fun onPause() {
        super.onPause()
        mActivity.hideSoftKeyboard()
    }

    /**
     * Inflated once on first use and shared by setGSQuestionMultiViewItem, which fills it, and the
     * material dialog, which shows it.
     */
    private val materialViewBinding : ViewGsMaterialInfoBinding by lazy {
        ViewGsMaterialInfoBinding.inflate(
            layoutInflater
        )
    }

    override fun onClick(v: View) {
        // Returns early when isInvalidClick reports true for this view.
        if (v.isInvalidClick()) return
        when (v) {
            // The action is picked from the button's current label, set by setAnswerData or
            // setGSQuestionMultiViewItem, and each label maps to one host event string.
            binding.tvPracticeSubmit -> {
                val text = binding.tvPracticeSubmit.text
                if (text == "下一题") {
                    callback?.call("next_question")
                } else if(text == "完成") {
                    callback?.call("submit_all_answer")
                } else if (text =="提交") {
                    callback?.call("submit_one_answer")
                }
            }
            binding.llQuestionCollect -> {
                GSCommonAction.gsCollectOrCancelQuestion(mActivity,viewModel,data?.section_questions_id?:0L,3,object :Callback<Any>{
                    override fun call(vararg values: Any?) {
                        // State changes only when the call reports success, toggling is_collect
                        // between 1 and 2 along with the icon.
                        if(values[0] as Boolean) {
                            if(data != null && data?.is_collect == 1) {
                                data?.is_collect = 2
                                binding.ivQuestionCollect.isSelected = false
                                toast("取消收藏")
                                binding.ivQuestionCollect.setImageResource(R.mipmap.community_details_collected)
                            } else {
                                data?.is_collect = 1
                                binding.ivQuestionCollect.isSelected = true
                                toast("收藏成功")
                                binding.ivQuestionCollect.setImageResource(R.mipmap.community_details_add_collect)
                            }
                        }
                    }
                })
            }
            //如果要执行某些操作需要调用者代码指定
            binding.llAction -> {
                // The host decides what this action does, using the icon and title set through
                // showShowActionView.
                callback?.call("to_action")
            }
            footerInfo.rtvRelatedTestSites -> {
                data?.apply {
                    GSCommonAction.toGSTestInfoActivity(mActivity,this.examination_point_id)
                }
            }
            footerInfo.tvParseDetails -> {
                data?.apply {
                    GSCommonAction.toGSAnswerAnalysisActivity(mActivity,this)
                }
            }
            footerInfo.criticism.llTeacherFile -> {
                // Builds the local name from the first attachment: "report.pdf" gives the base
                // "report", and a name with no dot is used whole. The file id and file type then
                // follow.
                val fileName = "研究生-${data?.criticism_enclosure?.get(0)!!.filename.substringBeforeLast(".",data?.criticism_enclosure?.get(0)!!.filename)}-${data?.criticism_enclosure?.get(0)!!.file_id}.${DownloadFileUtils.getFileType(data?.criticism_enclosure?.get(0)!!.file_url)}"
                    var file = DownloadFileUtils.getLocalFileByName(mActivity, fileName)
                    // An existing local file opens at once; a missing or absent file falls through
                    // to openOrDownloadFile.
                    file?.takeIf { it.exists() }?.apply {
                        DownloadFileUtils.openFile(this,mActivity)
                    }?: openOrDownloadFile()
            }
            headerTitle.tvSeeMaterial -> {
                if (materialDialog ==null){
                    // The dialog is 70% of the screen height; with 2000 px it is 1400 px.
                    materialDialog = CommonBottomDialog(mActivity,height = (resources.displayMetrics.heightPixels * 0.7).toInt())
                    materialDialog!!.setContent(materialViewBinding.root, true)
                }
                materialDialog!!.show()
            }
        }
    }

    override fun providerVMClass(): Class<GSViewModel> = GSViewModel::class.java

}
