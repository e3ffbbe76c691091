/*
 * Drives a four-level cascading filter (course, type, chapter, session) for a screen whose labels
 * live in ViewSiftGsBinding. Tapping a label opens a bottom dialog, built on first use and reused
 * after, that lists that level's options in a SiftAdapter. Picking an option toggles it, resets
 * that level and every level below it, stores the picked id, and asks GSViewModel for the next
 * level's options. The view model's LiveData results reach the adapters through observers
 * registered in init; each result re-checks the option whose id is already stored. The host is
 * told of every pick through OnClickItem and reads the public id fields.
 */
package com.raltanor.raltanor.postgraduate.common

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.postgraduate.GSViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemChangeSubjectListBinding
import com.raltanor.libs_base.databinding.RecyclerViewCommonBinding
import com.raltanor.libs_base.databinding.ViewSiftGsBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.GSSiftCourseData
import com.raltanor.libs_base.net.GSSiftCourseItem
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The binding supplies the four clickable labels, the view model runs the list requests, and
 * mClickItem is called after every option tap.
 */
class GSSiftUtils(private val activity:BaseActivity<*, *>, private val binding : ViewSiftGsBinding,private val viewModel: GSViewModel,private val mClickItem: OnClickItem) {

    //筛选
    private lateinit var siftCourseDialog: CommonBottomDialog

    /**
     * Each dialog field stays unset until its label is first tapped; the show methods test
     * isInitialized so the dialog, its list and its click listener are built once.
     */
    private lateinit var siftCourseTypeDialog: CommonBottomDialog

    private lateinit var siftCourseChapterDialog: CommonBottomDialog

    private lateinit var siftCourseTimesDialog: CommonBottomDialog


    /**
     * 0 means no course is chosen; clicks on later labels are refused while it is 0, and it is
     * sent as course_id in the chapter and session requests.
     */
    var courseId: Long = 0

    /**
     * Holds 1 or 2 from typeList once a type is chosen, and is sent as course_type.
     */
    var typeId: Long = 0

    var chapterId: Long = 0

    var timesId: Long = 0


    /**
     * Restores an earlier filter: the ids are stored first, so when the fetched lists arrive, the
     * set methods find and check the matching rows and update the labels.
     */
    fun setDefaultData(courseId: Long, courseType:Long, chapterId:Long, timesId:Long){
        this.courseId = courseId
        this.typeId = courseType
        this.chapterId = chapterId
        this.timesId = timesId
        // Each level is restored only if the level above is non-zero: for example, (5, 0, 7, 9)
        // fetches courses but skips type, chapter and session, although all four fields are still
        // assigned.
        if (courseId!=0L){
            getSiftCourseList()
            if (courseType!=0L){
                // The type options are a fixed local list, so they can be checked at once without
                // waiting for a request.
                mCourseTypeAdapter.setList(typeList)
                for (index in typeList.indices){
                    if (typeList[index].item_id==typeId){
                        typeList[index].isCheck =true
                        lastChooseCourseTypePosition = index
                        binding.tvSiftType.text = typeList[index].item_name
                        binding.tvSiftType.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }
                if (chapterId!=0L){
                    getSiftCourseChapterList()
                    if (timesId!=0L){
                        getSiftCourseTimeList()
                    }
                }
            }
        }

    }

    /**
     * Row index of the checked course in mCourseAdapter, or -1 when none; clearCourse uses it to
     * uncheck that row.
     */
    private var lastChooseCoursePosition = -1

    private fun showSiftCourseDialog() {
        if (!::siftCourseDialog.isInitialized) {
            getSiftCourseList()
            // The dialog height is 60% of the screen, e.g. 2000 px tall gives 1200 px.
            val totalHeight = (activity.resources.displayMetrics.heightPixels * 0.6).toInt()
            siftCourseDialog = CommonBottomDialog(activity, height = totalHeight)
            val contentBinding = RecyclerViewCommonBinding.inflate(siftCourseDialog.layoutInflater)
            contentBinding.rvCommon.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                adapter = mCourseAdapter
            }
            siftCourseDialog.setContent(contentBinding.root)
            // The course tap handler follows the same steps as the other three dialogs, but it
            // fetches nothing, since the type options are local.
            mCourseAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                // Toggling before clearing makes a second tap on the checked row deselect it: row
                // 2 checked, tap row 2 → false, clearCourse sees it unchecked and skips it, so no
                // course stays chosen. Tapping row 4 instead leaves row 4 true while clearCourse
                // unchecks row 2.
                mCourseAdapter.data[position].isCheck = !mCourseAdapter.data[position].isCheck
                // A new course invalidates everything below it, so type, chapter and session are
                // reset too.
                clearCourse()
                clearType()
                clearChapter()
                clearTimes()
                mCourseAdapter.notifyItemChanged(position)
                if (mCourseAdapter.data[position].isCheck) {
                    lastChooseCoursePosition = position
                    courseId = mCourseAdapter.data[position].item_id
                    binding.tvSiftCourse.text = mCourseAdapter.data[position].item_name
                    binding.tvSiftCourse.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                }
                // Called on deselection as well, after courseId has been set to the new id or 0.
                mClickItem.clickCourseItem()
                // The dismiss waits 300 ms so the changed rows are drawn first; the job runs in
                // the activity's lifecycleScope, so it is cancelled if the activity is destroyed.
                activity.lifecycleScope.launch {
                    delay(300)
                    siftCourseDialog.dismiss()
                }
            }
        }
        // Later opens only reshow the existing dialog, whose list keeps its current checks.
        siftCourseDialog.show()
    }

    /**
     * Row index of the checked type, or -1; setDefaultData also sets it.
     */
    private var lastChooseCourseTypePosition = -1

    /**
     * The only type options; their isCheck flags persist on these objects across dialog opens.
     */
    private val typeList = arrayListOf(
        GSSiftCourseItem(1,"直播"),
        GSSiftCourseItem(2,"录播"),
    )

    private fun showSiftCourseTypeDialog() {
        if (!::siftCourseTypeDialog.isInitialized) {
            val totalHeight = (activity.resources.displayMetrics.heightPixels * 0.6).toInt()
            siftCourseTypeDialog = CommonBottomDialog(activity, height = totalHeight)
            val contentBinding =
                RecyclerViewCommonBinding.inflate(siftCourseTypeDialog.layoutInflater)
            contentBinding.rvCommon.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                adapter = mCourseTypeAdapter
            }
            siftCourseTypeDialog.setContent(contentBinding.root)
            // These are the same objects that setDefaultData may already have checked, so a
            // restored type shows as checked.
            mCourseTypeAdapter.setList(typeList)
            mCourseTypeAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                // Same toggle-then-clear sequence as the course list, one level down: course
                // stays, type, chapter and session reset.
                mCourseTypeAdapter.data[position].isCheck = !mCourseTypeAdapter.data[position].isCheck
                clearType()
                clearChapter()
                clearTimes()
                mCourseTypeAdapter.notifyItemChanged(position)

                if (mCourseTypeAdapter.data[position].isCheck) {
                    lastChooseCourseTypePosition = position
                    typeId =  mCourseTypeAdapter.data[position].item_id
                    binding.tvSiftType.text = mCourseTypeAdapter.data[position].item_name
                    binding.tvSiftType.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                    // Fetches the chapters for the chosen course and type; they reach
                    // mCourseChapterAdapter through the chapter observer.
                    getSiftCourseChapterList()
                }
                mClickItem.clickTypeItem()
                activity.lifecycleScope.launch {
                    delay(300)
                    siftCourseTypeDialog.dismiss()
                }
            }

        }
        siftCourseTypeDialog.show()
    }

    private var lastChooseCourseChapterPosition = -1

    private fun showSiftCourseChapterDialog() {

        // The chapter dialog gets no list here; its rows come from the chapter request that a type
        // pick or setDefaultData sends.
        if (!::siftCourseChapterDialog.isInitialized) {
            val totalHeight = (activity.resources.displayMetrics.heightPixels * 0.6).toInt()
            siftCourseChapterDialog = CommonBottomDialog(activity, height = totalHeight)
            val contentBinding =
                RecyclerViewCommonBinding.inflate(siftCourseChapterDialog.layoutInflater)
            contentBinding.rvCommon.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                adapter = mCourseChapterAdapter
            }
            siftCourseChapterDialog.setContent(contentBinding.root)
            mCourseChapterAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                // Only chapter and session are reset; course and type stay as they are.
                mCourseChapterAdapter.data[position].isCheck = !mCourseChapterAdapter.data[position].isCheck
                clearChapter()
                clearTimes()
                mCourseChapterAdapter.notifyItemChanged(position)
                if (mCourseChapterAdapter.data[position].isCheck) {
                    lastChooseCourseChapterPosition = position
                    chapterId = mCourseChapterAdapter.data[position].item_id
                    binding.tvSiftCourseChapter.text = mCourseChapterAdapter.data[position].item_name
                    binding.tvSiftCourseChapter.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                    // Fetches the sessions for the chosen course, type and chapter.
                    getSiftCourseTimeList()
                }
                mClickItem.clickChapterItem()
                activity.lifecycleScope.launch {
                    delay(300)
                    siftCourseChapterDialog.dismiss()
                }
            }

        }
        siftCourseChapterDialog.show()
    }

    private fun showSiftCourseTimesDialog() {

        if (!::siftCourseTimesDialog.isInitialized) {
            val totalHeight = (activity.resources.displayMetrics.heightPixels * 0.6).toInt()
            siftCourseTimesDialog = CommonBottomDialog(activity, height = totalHeight)
            val contentBinding =
                RecyclerViewCommonBinding.inflate(siftCourseTimesDialog.layoutInflater)
            contentBinding.rvCommon.apply {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = DefaultItemAnimator()
                adapter = mCourseTimesAdapter
            }
            siftCourseTimesDialog.setContent(contentBinding.root)
            mCourseTimesAdapter.setOnItemClickListener { _, view, position ->
                if (view.isInvalidClick()) return@setOnItemClickListener
                // The session is the last level, so only it is reset and no request follows.
                mCourseTimesAdapter.data[position].isCheck = !mCourseTimesAdapter.data[position].isCheck

                clearTimes()
                mCourseTimesAdapter.notifyItemChanged(position)
                if (mCourseTimesAdapter.data[position].isCheck) {
                    lastChooseCourseTimesPosition = position
                    timesId = mCourseTimesAdapter.data[position].item_id
                    binding.tvSiftCourseTimes.text = mCourseTimesAdapter.data[position].item_name
                    binding.tvSiftCourseTimes.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                }
                mClickItem.clickTimesItem()
                activity.lifecycleScope.launch {
                    delay(300)
                    siftCourseTimesDialog.dismiss()
                }
            }

        }
        siftCourseTimesDialog.show()
    }

    /**
     * The four adapters are created lazily and live as long as this object; the dialogs and the
     * result observers share them.
     */
    private val mCourseAdapter by lazy { SiftAdapter() }

    //课程列表
    private fun getSiftCourseList(){
        // The course list takes no parameters; the reply goes to setSiftCourseList through the
        // observer in init.
        viewModel.getSiftCourseList(emptyMap())
    }

    //课程列表
    private fun setSiftCourseList(data: GSSiftCourseData){
        // With a stored course id, the matching fetched row is checked and its name put on the
        // label; with 0, the rows are listed as they came.
        if (courseId!=0L){
            for (index in data.options.indices){
                if (data.options[index].item_id==courseId){
                    data.options[index].isCheck =true
                    lastChooseCoursePosition = index
                    binding.tvSiftCourse.text = data.options[index].item_name
                    binding.tvSiftCourse.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        }

        // Replaces the adapter's rows with the fetched options, carrying the isCheck flags just
        // set.
        mCourseAdapter.setList(data.options)
    }

    private val mCourseTypeAdapter by lazy { SiftAdapter() }

    private val mCourseChapterAdapter by lazy { SiftAdapter() }

    //课程单元列表
    private fun getSiftCourseChapterList(){
        // Uses the current typeId and courseId, so both must be set before this call.
        viewModel.getSiftCourseChapterList(mapOf("course_type" to typeId, "course_id" to courseId))
    }

    //课程单元列表
    private fun setSiftCourseChapterList(data: GSSiftCourseData){
        // Same re-check as for courses, keyed on chapterId.
        if (chapterId!=0L){
            for (index in data.options.indices){
                if (data.options[index].item_id==chapterId){
                    data.options[index].isCheck =true
                    lastChooseCourseChapterPosition = index
                    binding.tvSiftCourseChapter.text = data.options[index].item_name
                    binding.tvSiftCourseChapter.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        }
        mCourseChapterAdapter.setList(data.options)
    }





    private val mCourseTimesAdapter by lazy { SiftAdapter() }

    //课次列表
    private fun getSiftCourseTimeList(){
        // All three upper ids go into the request; the labels' click guards keep this dialog from
        // opening while any is 0.
        viewModel.getSiftCourseTimesList(
            mapOf(
                "course_type" to typeId,
                "course_id" to courseId,
                "course_unit_id" to chapterId
            )
        )
    }

    //课次列表
    private fun setSiftCourseTimeList(data: GSSiftCourseData){
        // Same re-check as for courses, keyed on timesId.
        if (timesId!=0L){
            for (index in data.options.indices){
                if (data.options[index].item_id==timesId){
                    data.options[index].isCheck =true
                    lastChooseCourseTimesPosition = index
                    binding.tvSiftCourseTimes.text = data.options[index].item_name
                    binding.tvSiftCourseTimes.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        }
        mCourseTimesAdapter.setList(data.options)
    }







    /**
     * One adapter class serves all four levels; each row shows the option name and a check mark
     * driven by its isCheck flag.
     */
    inner class SiftAdapter(list: MutableList<GSSiftCourseItem> = mutableListOf()) :
        CommonBaseAdapter<ItemChangeSubjectListBinding, GSSiftCourseItem>(list) {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemChangeSubjectListBinding {
            return ItemChangeSubjectListBinding.inflate(inflater, parent, false)
        }

        override fun convert(binding: ItemChangeSubjectListBinding, item: GSSiftCourseItem) {
            binding.tvChangeSubjectTitle.text = item.item_name
            // The second text view of the shared row layout is never used here.
            binding.tvChangeSubjectCode.visibility = View.GONE
            if (item.isCheck) {
                binding.tvChangeSubjectTitle.typeface = Typeface.DEFAULT_BOLD
                binding.ivStudyChecked.visibility = View.VISIBLE
                binding.ivStudyChecked.setImageResource(R.mipmap.item_checked_hook_yellow)

            } else {
                binding.tvChangeSubjectTitle.typeface = Typeface.DEFAULT
                // INVISIBLE rather than GONE keeps the check mark's space, so checked and
                // unchecked rows keep the same layout.
                binding.ivStudyChecked.visibility = View.INVISIBLE
            }
        }
    }



    /**
     * Unchecks the remembered row only if it is still checked, which avoids undoing the toggle the
     * tap handler just made on that same row. It then resets the id to 0 and puts the placeholder
     * text back in normal weight.
     */
    private fun clearCourse(){
        if (lastChooseCoursePosition >= 0 && mCourseAdapter.data[lastChooseCoursePosition].isCheck) {
            mCourseAdapter.data[lastChooseCoursePosition].isCheck = false
            mCourseAdapter.notifyItemChanged(lastChooseCoursePosition)
        }
        lastChooseCoursePosition = -1
        courseId = 0
        binding.tvSiftCourse.text = "选择课程"
        binding.tvSiftCourse.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * Same reset for the type level.
     */
    private fun clearType(){
        if (lastChooseCourseTypePosition >= 0 && mCourseTypeAdapter.data[lastChooseCourseTypePosition].isCheck) {
            mCourseTypeAdapter.data[lastChooseCourseTypePosition].isCheck = false
            mCourseTypeAdapter.notifyItemChanged(lastChooseCourseTypePosition)
        }
        lastChooseCourseTypePosition = -1
        typeId = 0
        binding.tvSiftType.text = "类型"
        binding.tvSiftType.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * Same reset for the chapter level.
     */
    private fun clearChapter(){
        if (lastChooseCourseChapterPosition >= 0 && mCourseChapterAdapter.data[lastChooseCourseChapterPosition].isCheck) {
            mCourseChapterAdapter.data[lastChooseCourseChapterPosition].isCheck = false
            mCourseChapterAdapter.notifyItemChanged(lastChooseCourseChapterPosition)
        }
        lastChooseCourseChapterPosition = -1
        chapterId = 0
        binding.tvSiftCourseChapter.text = "课程单元"
        binding.tvSiftCourseChapter.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * Same reset for the session level.
     */
    private fun clearTimes(){
        if (lastChooseCourseTimesPosition >= 0 && mCourseTimesAdapter.data[lastChooseCourseTimesPosition].isCheck) {
            mCourseTimesAdapter.data[lastChooseCourseTimesPosition].isCheck = false
            mCourseTimesAdapter.notifyItemChanged(lastChooseCourseTimesPosition)
        }
        lastChooseCourseTimesPosition = -1
        timesId = 0
        binding.tvSiftCourseTimes.text = "选择课次"
        binding.tvSiftCourseTimes.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * Row index of the checked session, or -1.
     */
    private var lastChooseCourseTimesPosition = -1

    // Runs after all properties are initialized, since observers may be called right away
    init {
        // The observers are bound to the activity's lifecycle, so results are delivered only while
        // it is active and the observers are removed when it is destroyed.
        viewModel.gsSiftCourseListDataLiveData.observe(activity, object :
            IStateObserver<GSSiftCourseData>(activity) {
            override fun onSuccess(data: BaseModel<GSSiftCourseData>?) {
                super.onSuccess(data)
                // A reply with no data is ignored, so the current rows stay.
                data?.data?.let {
                    setSiftCourseList(it)
                }
            }
        })

        viewModel.gsSiftCourseChapterListDataLiveData.observe(activity, object :
            IStateObserver<GSSiftCourseData>(activity) {
            override fun onSuccess(data: BaseModel<GSSiftCourseData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setSiftCourseChapterList(it)
                }
            }
        })

        viewModel.gsSiftCourseTimesListDataLiveData.observe(activity, object :
            IStateObserver<GSSiftCourseData>(activity) {
            override fun onSuccess(data: BaseModel<GSSiftCourseData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setSiftCourseTimeList(it)
                }
            }
        })

        // The course label is always available; it is the top of the chain.
        binding.tvSiftCourse.setOnClickListener {
            showSiftCourseDialog()
        }

        binding.tvSiftType.setOnClickListener {
            // Each label checks every level above it in order and shows a toast for the first one
            // still at 0.
            if (courseId==0L){
                toast(activity, "请先选择课程")
                return@setOnClickListener
            }
            showSiftCourseTypeDialog()
        }

        binding.tvSiftCourseChapter.setOnClickListener {
            if (courseId==0L){
                toast(activity, "请先选择课程")
                return@setOnClickListener
            }

            if (typeId==0L){
                toast(activity, "请先选择课程类型")
                return@setOnClickListener
            }
            showSiftCourseChapterDialog()
        }

        // Sessions need course, type and chapter all chosen before the dialog opens.
        binding.tvSiftCourseTimes.setOnClickListener {
            if (courseId==0L){
                toast(activity, "请先选择课程")
                return@setOnClickListener
            }

            if (typeId==0L){
                toast(activity, "请先选择课程类型")
                return@setOnClickListener
            }

            if (chapterId==0L){
                toast(activity, "请先选择课程单元")
                return@setOnClickListener
            }
            showSiftCourseTimesDialog()
        }
    }

    /**
     * Implemented by the host, which gets one call per tap on each level, made after the ids and
     * labels have been updated.
     */
    interface OnClickItem{
        fun clickCourseItem()

        fun clickTypeItem()

        fun clickChapterItem()

        fun clickTimesItem()
    }





}
