/*
 * Runs a keyword search over either questions or test centers for the user's current study
 * material, and shows paged results in one of two pull-to-refresh lists. Typing a key and pressing
 * Enter calls searchQuestions or searchTestCenters, which ask StudyViewModel for a page. The
 * LiveData observers set up in initData then pass each result to setQuestionSearchData or
 * setTestCenterSearchData. Those methods fill the matching adapter, choose between that list and
 * the empty page, and tell the load-more module whether more pages remain. The searchKey,
 * searchType and page fields are shared by both search paths and by the adapters' highlighting.
 */
package com.raltanor.raltanor.study.common

import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivitySearchQuestionsBinding
import com.raltanor.raltanor.study.StudyViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemSearchQuestionBinding
import com.raltanor.libs_base.databinding.ItemSearchTestCenterBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.SearchQuestionItemData
import com.raltanor.libs_base.net.SearchQuestionsData
import com.raltanor.libs_base.net.SearchTestCenterData
import com.raltanor.libs_base.net.SearchTestCenterItemData
import com.raltanor.libs_base.picker.SinglePickerDialog
import com.raltanor.libs_base.utils.hideSoftInput
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.showSoftInput
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.utils.toYearAndMonth
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.Intent

class SearchQuestionsActivity : BaseActivity<StudyViewModel, ActivitySearchQuestionsBinding>(), View.OnClickListener {
    /**
     * Read once when the activity is built. If it is null, the material_id sent with every search
     * is null.
     */
    private val userInfo = CommonAction.getUserInfo()
    private val questionAdapter by lazy { SearchQuestionsAdapter() }
    private val testCenterAdapter by lazy { SearchTestInfoAdapter() }
    private var searchTypePickerDialog: SinglePickerDialog? = null
    private var searchKey = ""
    // 1: questions, 2: test centers
    private var searchType = 1
    /**
     * One page counter serves both search types. A fresh search or refresh resets it to 1, and
     * each load-more adds one before the request.
     */
    private var page = 1

    override fun getViewBinding(): ActivitySearchQuestionsBinding = ActivitySearchQuestionsBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<StudyViewModel> = StudyViewModel::class.java

    override fun initData() {
        // Only a non-null payload reaches the setter. super.onSuccess runs first, so the base
        // observer's handling comes before the list update.
        viewModel.searchQuestionsLiveData.observe(this, object : IStateObserver<SearchQuestionsData>(this, false) {
            override fun onSuccess(data: BaseModel<SearchQuestionsData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setQuestionSearchData(it)
                }
            }
        })

        viewModel.searchTestCenterLiveData.observe(this, object : IStateObserver<SearchTestCenterData>(this, false) {
            override fun onSuccess(data: BaseModel<SearchTestCenterData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    setTestCenterSearchData(it)
                }
            }
        })
    }

    override fun initView() {
        binding.tvSearchType.setOnClickListener(this)
        binding.tvSearchCancel.setOnClickListener(this)

        setViewPaddingTop()

        binding.etSearchContent.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // The keyboard is requested at once and again after 300 ms. The delayed call runs in
        // lifecycleScope, so it is dropped if the activity is destroyed first.
        lifecycleScope.launch {
            delay(300)
            binding.etSearchContent.showSoftInput(this@SearchQuestionsActivity)
        }

        binding.etSearchContent.showSoftInput(this)

        // Only ACTION_UP of Enter starts a search, so one key press gives one request. Returning
        // false leaves the event unconsumed for the EditText.
        binding.etSearchContent.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // The trimmed text is stored before the empty check, so later load-more pages and
                // the adapters' highlighting use this exact key.
                searchKey = binding.etSearchContent.text.trim().toString()

                if (searchKey == "") {
                    toast(this, "请输入搜索内容")
                } else {
                    binding.etSearchContent.hideSoftInput(this)
                    // searchType decides which endpoint and list are used. It changes only through
                    // the type picker, and changing it does not start a new search.
                    if (searchType == 1) {
                        searchQuestions(false)
                    } else {
                        searchTestCenters(false)
                    }
                }
            }
            false
        }

        binding.tvSearchCancel.setOnClickListener {
            finish()
        }

        initQuestionsView()
        initTestCenterView()
    }

    private fun initQuestionsView() {
        binding.rvSearchQuestionList.apply {
            layoutManager = LinearLayoutManager(this@SearchQuestionsActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = questionAdapter
        }
        // Auto load-more calls searchQuestions(true) when the list nears its end.
        // setQuestionSearchData then ends or re-arms it, depending on the total.
        questionAdapter.loadMoreModule.apply {
            isAutoLoadMore = true
            setOnLoadMoreListener {
                searchQuestions(true)
            }
        }
        questionAdapter.setOnItemClickListener { _, it, position ->
            if (it.isInvalidClick()) return@setOnItemClickListener

            // Items with answer_type 2 open through CommonAction with their id and material_id.
            // Every other type opens ObjectiveQuestionsActivity with only the id extra.
            if (questionAdapter.data[position].answer_type == 2) {
                CommonAction.toCustomaryQuestion(this, questionAdapter.data[position].id, questionAdapter.data[position].material_id)
            } else {
                val intent = Intent(this, ObjectiveQuestionsActivity::class.java)
                intent.putExtra("id", questionAdapter.data[position].id)
                startActivity(intent)
            }
        }

        binding.srlSearchQuestionList.apply {
            setRefreshHeader(binding.chSearchQuestionList)
            // A pull-to-refresh repeats the current key from page 1. The header is closed in
            // setQuestionSearchData once the response arrives.
            setOnRefreshListener {
                searchQuestions(false)
            }
        }
    }

    private fun initTestCenterView() {
        binding.rvSearchTestCenterList.apply {
            layoutManager = LinearLayoutManager(this@SearchQuestionsActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = testCenterAdapter
        }
        testCenterAdapter.loadMoreModule.apply {
            isAutoLoadMore = true
            setOnLoadMoreListener {
                searchTestCenters(true)
            }
        }
        testCenterAdapter.setOnItemClickListener { _, it, position ->
            if (it.isInvalidClick()) return@setOnItemClickListener

            // test_weight is passed as a string, together with the item's id and title.
            CommonAction.toTestCenter(this, testCenterAdapter.data[position].id, testCenterAdapter.data[position].title, testCenterAdapter.data[position].test_weight.toString())
        }

        binding.srlSearchTestCenterList.apply {
            setRefreshHeader(binding.chSearchTestCenterList)
            setOnRefreshListener {
                searchTestCenters(false)
            }
        }
    }

    private fun setViewPaddingTop() {
        // From API 24, a window in multi-window mode gets no top padding. Otherwise the toolbar is
        // pushed down by the status bar height so it sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInMultiWindowMode) {
                binding.llToolbar.setPadding(0, 0, 0, 0)
                return
            }
        }

        binding.llToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
    }

    private fun searchQuestions(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page += 1
        }

        // Page size is fixed at 10, which is how load-more pages follow on from each other. For
        // example, the third load-more call asks for page 4.
        viewModel.searchQuestions(
            mapOf(
                Pair("material_id", userInfo?.study_material_id),
                Pair("keywords", searchKey),
                Pair("page_size", 10),
                Pair("page", page)
            )
        )
    }

    /**
     * Each successful page sends an analytics event with the key and a fixed type label, including
     * pages loaded by load-more.
     */
    fun setQuestionSearchData(data: SearchQuestionsData) {
        val analysCustomMap: MutableMap<String, Any> = HashMap()
        analysCustomMap["wwtss_keyword"] = searchKey
        analysCustomMap["wwtss_type"] = "题目"
        MobclickAgent.onEventObject(this, "cm_wwtss", analysCustomMap)


        binding.srlSearchQuestionList.visibility = View.VISIBLE
        questionAdapter.apply {
            // Page 1 replaces the list and any later page appends to it. A current_page of 0 or
            // below leaves the list unchanged.
            when {
                data.current_page == 1 -> setList(data.data)

                data.current_page > 1 -> addData(data.data)
            }
        }

        // finishRefresh is called only while the header is refreshing, so load-more responses do
        // not touch it.
        if (binding.srlSearchQuestionList.isRefreshing) {
            binding.srlSearchQuestionList.finishRefresh()
        }

        // An empty result after setList hides both lists and shows the empty page. Otherwise the
        // test center list is hidden, so only one list is shown at a time.
        if (questionAdapter.data.size == 0) {
            showEmptyView()
        } else {
            binding.emptyPage.root.visibility = View.GONE
            binding.srlSearchTestCenterList.visibility = View.GONE
            binding.srlSearchQuestionList.visibility = View.VISIBLE
        }

        // The count is checked after merging. For example, with total 25, pages 1 and 2 give 10
        // and 20 items and re-arm load-more. Page 3 gives 25 items, so load-more ends.
        if (questionAdapter.data.size < data.total) {
            questionAdapter.loadMoreModule.loadMoreComplete()
        } else {
            questionAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * This mirrors setQuestionSearchData for test centers, but sends a different type label in the
     * analytics event.
     */
    fun setTestCenterSearchData(data: SearchTestCenterData) {
        val analysCustomMap: MutableMap<String, Any> = HashMap()
        analysCustomMap["wwtss_keyword"] = searchKey
        analysCustomMap["wwtss_type"] = "考点"
        MobclickAgent.onEventObject(this, "cm_wwtss", analysCustomMap)

        testCenterAdapter.apply {
            when {
                data.current_page == 1 -> setList(data.data)
                data.current_page > 1 -> addData(data.data)
            }
        }

        if (binding.srlSearchTestCenterList.isRefreshing) {
            binding.srlSearchTestCenterList.finishRefresh()
        }

        // An empty result shows the empty page. Otherwise the question list is hidden and this
        // list is shown.
        if (testCenterAdapter.data.size == 0) {
            showEmptyView()
        } else {
            binding.emptyPage.root.visibility = View.GONE
            binding.srlSearchQuestionList.visibility = View.GONE
            binding.srlSearchTestCenterList.visibility = View.VISIBLE
        }

        // The same total check as the question path: load-more stays armed until the adapter holds
        // total items.
        if (testCenterAdapter.data.size < data.total) {
            testCenterAdapter.loadMoreModule.loadMoreComplete()
        } else {
            testCenterAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun searchTestCenters(isMore: Boolean) {
        if (!isMore) {
            page = 1
        } else {
            page += 1
        }

        viewModel.searchTestCenter(
            mapOf(
                Pair("material_id", userInfo?.study_material_id),
                Pair("keywords", searchKey),
                Pair("page_size", 10),
                Pair("page", page)
            )
        )
    }

    /**
     * The keyboard is hidden before the picker opens. The dialog is built only once and then
     * reused on later calls.
     */
    private fun showChangeSearchTypeDialog() {
        binding.etSearchContent.hideSoftInput(this)
        if (searchTypePickerDialog == null) {
            // This is captured by the listeners and kept across later openings of the dialog. It
            // stays empty until the user moves the picker.
            var selectItem = ""
            searchTypePickerDialog = SinglePickerDialog(this)
            searchTypePickerDialog?.apply {
                pickerView.apply {
                    setData(arrayListOf("题目", "考点"))
                    // The initial selection comes from the label's text when the dialog is first
                    // built. Later changes to the label do not update it.
                    if (binding.tvSearchType.text.toString() != "") {
                        setDefaultValue(binding.tvSearchType.text.toString())
                    }
                    setOnOptionSelectedListener { _, data ->
                        selectItem = data as String
                    }
                }

                setDialogTitle("选择搜索类型")
                setRightBtnClick {
                    dismiss()
                    // If the user confirms without moving the picker, the first option is used.
                    // The first label sets searchType to 1, and any other label sets it to 2.
                    if (selectItem == "") {
                        selectItem = "题目"
                    }
                    searchType = if (selectItem == "题目") {
                        1
                    } else {
                        2
                    }
                    binding.tvSearchType.text = selectItem
                }
            }
        }
        searchTypePickerDialog?.show()
    }

    /**
     * Both lists are hidden, and the empty page is shown without its content text.
     */
    private fun showEmptyView() {
        binding.srlSearchQuestionList.visibility = View.GONE
        binding.srlSearchTestCenterList.visibility = View.GONE
        binding.emptyPage.apply {
            root.visibility = View.VISIBLE
            tvEmptyContent.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        // isInvalidClick filters rapid repeat taps before any branch runs.
        if (v.isInvalidClick()) return

        when (v) {
            binding.tvSearchType -> {
                showChangeSearchTypeDialog()
            }
            binding.tvSearchCancel -> {
                finish()
            }
        }
    }

    /**
     * An inner class, so convert can read the activity's searchKey and colors. The view binding is
     * inflated with the activity's layoutInflater.
     */
    inner class SearchQuestionsAdapter :
        CommonBaseAdapter<ItemSearchQuestionBinding, SearchQuestionItemData>(), LoadMoreModule {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemSearchQuestionBinding {
            return ItemSearchQuestionBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(binding: ItemSearchQuestionBinding, item: SearchQuestionItemData) {
            // The title's HTML is rendered first. Then the current searchKey is highlighted in
            // common_red_bg, so rows bound after the key changes use the new key.
            binding.tvSearchTitle.text = CommonAction.matcherSearchText(
                getColor(R.color.common_red_bg), CommonAction.getHtmlText(
                    this@SearchQuestionsActivity,
                    binding.tvSearchTitle, item.title, isClickImage = false
                ), searchKey
            )

            // A zhenti_time of 0 hides the source line. Any other value is converted to year and
            // month through its decimal string.
            if (item.zhenti_time != 0L) {
                binding.tvTestFrom.visibility = View.VISIBLE
                binding.tvTestFrom.text = "源自：真题${item.zhenti_time.toString().toYearAndMonth()}"
            } else {
                binding.tvTestFrom.visibility = View.GONE
            }

            // Types 0 and 1 show the objective label plus a second tag, and type 2 hides the
            // second tag. Any other value leaves the texts and visibility that the recycled row
            // already had.
            when (item.answer_type) {
                0 -> {
                    binding.rtvSubjectiveQuestions.text = "客观题"
                    binding.rtvMultipleChoiceQuestions.apply {
                        text = "单选题"
                        visibility = View.VISIBLE
                    }
                }
                1 -> {
                    binding.rtvSubjectiveQuestions.text = "客观题"
                    binding.rtvMultipleChoiceQuestions.apply {
                        text = "多选题"
                        visibility = View.VISIBLE
                    }
                }
                2 -> {
                    binding.rtvSubjectiveQuestions.text = "主观题"
                    binding.rtvMultipleChoiceQuestions.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same structure as SearchQuestionsAdapter, for test center rows.
     */
    inner class SearchTestInfoAdapter :
        CommonBaseAdapter<ItemSearchTestCenterBinding, SearchTestCenterItemData>(),
        LoadMoreModule {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemSearchTestCenterBinding {
            return ItemSearchTestCenterBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(binding: ItemSearchTestCenterBinding, item: SearchTestCenterItemData) {
            binding.tvSearchTitle.text = CommonAction.matcherSearchText(
                getColor(R.color.common_red_bg), CommonAction.getHtmlText(
                    this@SearchQuestionsActivity, binding.tvSearchTitle, item.title, isClickImage = false
                ), searchKey
            )

            binding.tvTestCenterChapter.text = "关联章节：" + item.chapter_name
            // The number of stars shown equals the item's test_weight.
            binding.rbStarts.setNumStars(item.test_weight)
        }
    }
}
