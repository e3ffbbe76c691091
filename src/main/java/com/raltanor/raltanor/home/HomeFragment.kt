/*
 * Drives the home tab. When it starts, it fills every section from values stored in homeMmkv, then
 * watches HomeViewModel LiveData and repaints each section as responses arrive. Each response is
 * written back to homeMmkv, so the next launch starts from the last content. onResume starts the
 * requests: the first resume loads every section, and later resumes only query sign-in and
 * unread-message state, which visitors skip. Several sections appear only while
 * MainActivity.isOpenS is true, and most taps send visitors to a login dialog. The host can pass
 * in its ActivityMainBinding through setMainBinding so a stored HomeComponent animation can play,
 * and it pushes ads in through showHomeFloatAd and showFixationAd.
 */
package com.raltanor.raltanor.home

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.biguo.BiGuoCourseListActivity
import com.raltanor.raltanor.common.component.home.HomeComponent
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityMainBinding
import com.raltanor.raltanor.databinding.FragmentHomeBinding
import com.raltanor.raltanor.home.hot.HomeHotCommunityActivity
import com.raltanor.raltanor.home.studentsAnswerQuestions.StudentsAnswerQuestionsActivity
import com.raltanor.raltanor.live.LiveGoodsActivity
import com.raltanor.raltanor.mine.message.MessageNotificationActivity
import com.raltanor.raltanor.study.courseGoods.CourseGoodsListActivity
import com.raltanor.raltanor.study.rank.StudyRankListActivity
import com.raltanor.raltanor.study.signIn.SignInAndClockInActivity
import com.raltanor.raltanor.study.subjectLibrary.SubjectLibraryActivity
import com.raltanor.libs_base.R
import com.raltanor.libs_base.base.BaseFragment
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemHomeHotActivityBinding
import com.raltanor.libs_base.databinding.ItemHomeHotCommunityBinding
import com.raltanor.libs_base.databinding.ItemHomeOfficialInfomationsBinding
import com.raltanor.libs_base.databinding.ItemHomeRankBinding
import com.raltanor.libs_base.databinding.ItemStudyAllCourseBinding
import com.raltanor.libs_base.databinding.ItemStudyCourseBinding
import com.raltanor.libs_base.net.AdItemData
import com.raltanor.libs_base.net.AllCourseItemData
import com.raltanor.libs_base.net.AllCourseListData
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityItemData
import com.raltanor.libs_base.net.ComponentListData
import com.raltanor.libs_base.net.CourseGoodsData
import com.raltanor.libs_base.net.HomeCommunitiesData
import com.raltanor.libs_base.net.IsReadData
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.net.RankItemData
import com.raltanor.libs_base.net.StudentAnswerQuestionsData
import com.raltanor.libs_base.net.StudyBannerItemData
import com.raltanor.libs_base.net.StudyRankData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.homeMmkv
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.views.expandTextView.ExpandableTextView
import com.raltanor.libs_base.views.expandTextView.LinkType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own View.OnClickListener, so every header and "more" button shares the
 * single onClick dispatcher below.
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>(), View.OnClickListener {

    companion object {
        /**
         * Takes no arguments, so the fragment carries no bundle state of its own.
         */
        fun newInstance() = HomeFragment()
    }

    /**
     * Set only by setMainBinding. If it is still null when the delayed block in initView runs, no
     * home animation is started.
     */
    private var mainBinding: ActivityMainBinding? = null

    /**
     * True until the first onResume, which uses it to choose a full load over the lighter status
     * refresh.
     */
    private var isFirst = true

    private val rankAdapter: RankAdapter by lazy { RankAdapter() }

    /**
     * Read once from the mmkv key "is_visitor" when the fragment is constructed, with false when
     * the key is absent. Nothing here reads it again, so a later change to the stored flag reaches
     * this fragment only if someone assigns this public var.
     */
    var isVisitor = mmkv.decodeBool("is_visitor",false)

    private val courseAdapter: CourseAdapter by lazy { CourseAdapter() }

    private val hotCommunityAdapter: HomeCommunityAdapter by lazy { HomeCommunityAdapter() }

    override fun getViewBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    /**
     * Cached content is applied before any observer is registered, so the screen shows stored data
     * first. Each observer then overwrites its section when a request succeeds. Every observer
     * uses the fragment as its lifecycle owner.
     */
    override fun initData() {
        getAllCacheData()
        viewModel.dataIsReadLiveData.observe(this, object :IStateObserver<IsReadData>(baseActivity,false){
            override fun onSuccess(data: BaseModel<IsReadData>?) {
                super.onSuccess(data)
                data?.data?.let {
                    // Only an is_sign of exactly 1 shows the checked icon; any other value shows
                    // the sign-in prompt icon.
                    if (it.is_sign == 1){
                        //已签到
                        binding.ivSignIn.setImageResource(R.mipmap.checked_icon)
                    }else{
                        //未签到
                        binding.ivSignIn.setImageResource(R.mipmap.sign_in_icon)
                    }

                    // The red dot appears only when message_isRead is exactly 0. INVISIBLE rather
                    // than GONE keeps the dot's space in the layout.
                    if (it.message_isRead == 0){
                        binding.rtvMessageDot.visibility = View.VISIBLE
                    }else{
                        binding.rtvMessageDot.visibility = View.INVISIBLE
                    }
                }

            }
        })
        viewModel.homeStudyBannerLiveData.observe(this, object :IStateObserver<List<StudyBannerItemData>>(baseActivity,false){
            override fun onSuccess(data: BaseModel<List<StudyBannerItemData>>?) {
                super.onSuccess(data)
                // A null payload leaves the banner as it was, unlike the rank observer below,
                // which passes null on.
                data?.data?.let { setBannerData(it) }
            }
        })

        viewModel.dayRankLiveData.observe(this, object :IStateObserver<StudyRankData>(baseActivity,false){
            override fun onSuccess(data: BaseModel<StudyRankData>?) {
                super.onSuccess(data)
                // A null payload is passed through on purpose: setDayRank hides the rank section
                // when the payload or its list is missing.
                setDayRank(data?.data)
            }
        })

        viewModel.homeCommunitiesListLiveData.observe(this, object :IStateObserver<HomeCommunitiesData>(baseActivity,false){
            override fun onSuccess(data: BaseModel<HomeCommunitiesData>?) {
                super.onSuccess(data)
                data?.data?.let { setHomeCommunities(it) }
            }
        })

        viewModel.allCourseGoodsListLiveData.observe(this, object :IStateObserver<AllCourseListData>(baseActivity,false){
            override fun onSuccess(data: BaseModel<AllCourseListData>?) {
                super.onSuccess(data)
                data?.data?.let { setAllCourseGoodsList(it) }
            }
        })

        viewModel.studentAnswerQuestionsLiveData.observe(this, object :IStateObserver<StudentAnswerQuestionsData>(baseActivity,false){
            override fun onSuccess(data: BaseModel<StudentAnswerQuestionsData>?) {
                super.onSuccess(data)
                data?.data?.let { setStudentAnswerQuestions(it) }
            }
        })
    }

    override fun initView() {

        // Hides or shows the message icon and the four community-related sections once at start.
        // setHomeCommunities and setStudentAnswerQuestions check isOpenS again, so data arriving
        // later cannot make these sections visible when it is false.
        if (MainActivity.isOpenS){

            binding.apply {
                ivMsg.visibility = View.VISIBLE
                tvMainStudentsAnswerQuestions.visibility = View.VISIBLE
                llStudentsAnswerQuestions.visibility = View.VISIBLE
                llHotCommunity.visibility = View.VISIBLE
                llOfficialInformation.visibility = View.VISIBLE
                llHotActivity.visibility = View.VISIBLE
            }
        }else{

            binding.apply {
                ivMsg.visibility = View.INVISIBLE
                tvMainStudentsAnswerQuestions.visibility = View.GONE
                llStudentsAnswerQuestions.visibility = View.GONE
                llHotCommunity.visibility = View.GONE
                llOfficialInformation.visibility = View.GONE
                llHotActivity.visibility = View.GONE
            }
        }

        // Applies the status-bar inset before the first layout; onConfigurationChanged applies it
        // again.
        setViewPaddingTop()
        binding.apply {

            tvHome.setOnClickListener(this@HomeFragment)
            //签到
            ivSignIn.setOnClickListener(this@HomeFragment)
            //消息
            ivMsg.setOnClickListener(this@HomeFragment)
            //学霸榜
            flStudyRank.setOnClickListener(this@HomeFragment)
            //直播好课
            tvMainLiveCourse.setOnClickListener(this@HomeFragment)
            //专业课程库
            tvMainMajorCourse.setOnClickListener(this@HomeFragment)
            //视频课程库
            tvMainVideoCourse.setOnClickListener(this@HomeFragment)
            //积分商城
            tvMainPointsMall.setOnClickListener(this@HomeFragment)
            //同学答疑
            tvMainStudentsAnswerQuestions.setOnClickListener(this@HomeFragment)
            //同学答疑
            flStudentsAnswerQuestions.setOnClickListener(this@HomeFragment)
            //热门活动
            flHotActivity.setOnClickListener(this@HomeFragment)
            //官方资讯
            flOfficialInformation.setOnClickListener(this@HomeFragment)
            //热门社区
            flHotCommunity.setOnClickListener(this@HomeFragment)

            // A pull runs the same full reload as the first resume. The indicator is stopped only
            // in setBannerData, so it stays up until banner data arrives.
            srlHome.setRefreshHeader(chHome)
            srlHome.setOnRefreshListener {
                refreshData(true)
            }


            rvMainCourseGoods.layoutManager = LinearLayoutManager(baseActivity)
            rvMainCourseGoods.itemAnimator = DefaultItemAnimator()
            rvMainCourseGoods.adapter = courseAdapter


            rvMainCommunity.layoutManager = LinearLayoutManager(baseActivity)
            rvMainCommunity.itemAnimator = DefaultItemAnimator()
            rvMainCommunity.adapter = hotCommunityAdapter

            // A tap is dropped when isInvalidClick reports true for the fragment's root view.
            // Visitors get the login dialog; other users open the community detail for that row's
            // card_uri.
            hotCommunityAdapter.setOnItemClickListener { adapter, view, position ->
                if (isInvalidClick(this@HomeFragment.view)) return@setOnItemClickListener
                if (isVisitor){
                    CommonAction.showLoginDialog(baseActivity)
                    return@setOnItemClickListener
                }
                CommonAction.toCommunityDetails(baseActivity,
                    hotCommunityAdapter.getItem(position).card_uri)
            }


            // The banner spans the screen width minus 40dp, with height width/2.4. On a 1080px
            // screen at density 3: 1080 - 120 = 960px wide and 400px high. setBannerData passes
            // the same sizes to the image loader.
            val width = (resources.displayMetrics.widthPixels-DensityUtil.dp2px(baseActivity,40))
            homeBanner.layoutParams.width = width
            homeBanner.layoutParams.height = (width/2.4).toInt()
            // Banner auto-play follows the host activity's lifecycle rather than the fragment's.
            homeBanner.addBannerLifecycleObserver(baseActivity)
            homeBanner.setIndicator(RectangleIndicator(baseActivity))

            // Horizontal rank list; RankAdapter sizes each card from the screen width and the item
            // count.
            val manager = LinearLayoutManager(baseActivity)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            rvStudyRank.layoutManager = manager
            rvStudyRank.adapter = rankAdapter

            //首页是否有动效动画需要播放
            lifecycleScope.launchWhenResumed {
                // This block runs once per initView, after the first resume plus 300 ms. If
                // setMainBinding has not been called by then, nothing is built or played.
                delay(300)
                if (mainBinding != null){
                    // Reads the component list stored under "guide_list_data" and uses only its C7
                    // entry. If either value is null, homePageComponent stays null.
                    val mmkvComponentListData :ComponentListData? = mmkv.decodeParcelable("guide_list_data",ComponentListData::class.java)
                    val homeComponent7Data = mmkvComponentListData?.C7
                    var homePageComponent : HomeComponent? = null
                    mmkvComponentListData?.let { homeComponent7Data?.let { it1 ->
                        homePageComponent = HomeComponent(baseActivity,binding,mainBinding!!,
                            it1
                        )
                    } }
                    // start is called only while the fragment is still resumed and a component was
                    // built.
                    if (isResumed && homePageComponent!=null){
                        homePageComponent!!.start()
                    }
                }
            }


        }
    }

    /**
     * Must be called before the delayed block in initView runs, or the home animation is skipped.
     * The binding is then kept for the fragment's lifetime.
     */
    fun setMainBinding(binding : ActivityMainBinding){
        this.mainBinding = binding
    }

    /**
     * The first resume loads everything. Later resumes, for example after returning from an
     * activity started here, refresh only sign-in and unread state.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst){
            refreshData(true)
            isFirst = false
        }else{
            refreshData(false)
        }
    }

    /**
     * When isAll is true, six requests go out, or five for a visitor, who skips the read/sign
     * query. When isAll is false, only that query runs, so for a visitor nothing is requested at
     * all.
     */
    private fun refreshData(isAll:Boolean){
        if (isAll){
            if (!isVisitor) getDataIsReadAndSignIn()
            getDayRank()
            getBannerData()
            getHomeCommunities()
            getAllCourseGoodsList()
            getStudentAnswerQuestions()
        }else{
            if (!isVisitor) getDataIsReadAndSignIn()
        }
    }

    /**
     * Restores every section from homeMmkv. The banner list is stored as a JSON string; the other
     * four payloads are Parcelables written by the matching cache methods.
     */
    private fun getAllCacheData(){
        val homeBannerCacheData = homeMmkv.decodeString("home_banner_data","")
        // Parsing runs only when a banner string is stored. A stored "[]" from an earlier empty
        // response parses to an empty list and hides the banner.
        if (homeBannerCacheData != ""){
            try { //将字符串转换成json数组
                val jsonArray = JSONArray(homeBannerCacheData)
                val bannerCacheData = ArrayList<StudyBannerItemData>()
                // Each object must have id, title, img and url. getLong and getString throw
                // JSONException on a missing key, and the catch then drops the whole cached
                // banner, not just one item.
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val bannerItemData = StudyBannerItemData(
                        jsonObject.getLong("id"),
                        jsonObject.getString("title"),
                        jsonObject.getString("img"),
                        jsonObject.getString("url")
                    )

                    bannerCacheData.add(bannerItemData)

                }

                // setBannerData writes the same list back to the cache. srlHome is not refreshing
                // at this point, so its finishRefresh branch is skipped.
                setBannerData(bannerCacheData)


            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // One try covers all four reads, so an exception on an earlier key skips the later
        // sections; those wait for the network responses instead.
        try {
            homeMmkv.decodeParcelable("home_rank_data",StudyRankData::class.java)?.let { setDayRank(it) }
            homeMmkv.decodeParcelable("home_hot_community_data",HomeCommunitiesData::class.java)?.let { setHomeCommunities(it) }
            homeMmkv.decodeParcelable("home_all_course_data",AllCourseListData::class.java)?.let { setAllCourseGoodsList(it) }
            homeMmkv.decodeParcelable("home_student_answer_question_data",StudentAnswerQuestionsData::class.java)?.let { setStudentAnswerQuestions(it) }
        }catch (e:Exception){
            e.printStackTrace()
        }


    }

    private fun getDataIsReadAndSignIn(){
        // Sends an empty parameter map; the reply arrives through dataIsReadLiveData.
        viewModel.getDataIsRead(mapOf())
    }

    private fun getDayRank(){
        // Sends is_rank = 1 as the only parameter; the reply arrives through dayRankLiveData.
        viewModel.getDayRankList(mapOf("is_rank" to 1))
    }

    /**
     * Reached both from the cache and from the observer. It caches before checking anything, then
     * shows the rank section only when the payload is non-null and its list is non-empty.
     */
    private fun setDayRank(data: StudyRankData?){
        cacheDayRank(data)
        if (data != null){
            val list = data.list
            if (!list.isNullOrEmpty()){
                binding.llStudyRank.visibility = View.VISIBLE

                rankAdapter.setList(list)
            }else{
                binding.llStudyRank.visibility = View.GONE
            }

        }else{
            binding.llStudyRank.visibility = View.GONE
        }
    }

    /**
     * A failed write is caught and printed, so it does not stop the section from being shown.
     */
    private fun cacheDayRank(data: StudyRankData?){
        try {
            homeMmkv.encode("home_rank_data", data)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun getBannerData(){
        viewModel.getHomeStudyBanner(mapOf())
    }

    /**
     * Reached both from getAllCacheData and from the banner observer. Stopping the pull-to-refresh
     * here is the only place the refresh indicator is finished.
     */
    private fun setBannerData(data: List<StudyBannerItemData>){
        if (binding.srlHome.isRefreshing) binding.srlHome.finishRefresh()
        cacheBannerData(data)
        if (data.isEmpty()){
            binding.homeBanner.visibility = View.GONE
        }else{
            binding.homeBanner.visibility = View.VISIBLE
            val width = (resources.displayMetrics.widthPixels-DensityUtil.dp2px(baseActivity,40))
            // Each call creates a new adapter that replaces the previous one. width is captured so
            // each image loads at banner size with fillet = 8.
            val imageAdapter = object : BannerImageAdapter<StudyBannerItemData>(data){
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: StudyBannerItemData,
                    position: Int,
                    size: Int
                ) {
                    GlideUtils.load(baseActivity,data.img,holder.imageView,fillet = 8,viewWidth = width,viewHeight = (width/2.4).toInt())
                }
            }

            binding.homeBanner.setAdapter(imageAdapter)
            // bean is the clicked banner item. Its id, url, title and the banner position go into
            // a MsgSystemItemData, which CommonAction.pushToPage routes with the banner source
            // label.
            binding.homeBanner.setOnBannerListener { bean, position ->
                (bean as StudyBannerItemData).apply {
                    CommonAction.pushToPage(
                        baseActivity, MsgSystemItemData(
                            id,
                            url,
                            title,
                            null,
                            null,
                            0,
                            false,
                            position
                        ),"轮播图"
                    )
                }


            }
        }
    }

    /**
     * Written by hand as JSON because getAllCacheData reads it back with JSONObject. The four keys
     * here must match the keys read there.
     */
    private fun cacheBannerData(data: List<StudyBannerItemData>){
        val jsonArray = JSONArray()
        try {
            for (i in data.indices) {
                val obj = JSONObject()
                obj.put("id", data[i].id)
                obj.put("title", data[i].title)
                obj.put("img", data[i].img)
                obj.put("url", data[i].url)
                jsonArray.put(obj)
            }

            // Stored as one string under "home_banner_data"; an empty list is stored as "[]".
            homeMmkv.encode("home_banner_data",jsonArray.toString())
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun getAllCourseGoodsList(){
        viewModel.getAllCourseGoodsList(mapOf())
    }

    /**
     * Unlike the other sections, an empty list is not cached, so the last non-empty list stays
     * stored for the next launch. No isOpenS check applies to courses.
     */
    private fun setAllCourseGoodsList(data: AllCourseListData){
        if (data.data.isEmpty()){
            binding.rvMainCourseGoods.visibility = View.GONE
        }else{
            binding.rvMainCourseGoods.visibility = View.VISIBLE
            // setList replaces every row. Each row then builds its own nested horizontal list in
            // CourseAdapter.convert.
            courseAdapter.setList(data.data)
            cacheAllCourse(data)
        }
    }

    private fun cacheAllCourse(data: AllCourseListData){
        try {
            homeMmkv.encode("home_all_course_data", data)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun getHomeCommunities(){
        viewModel.getHomeCommunities(mapOf())
    }

    /**
     * Fills three sections from one payload. Each section is rebuilt from scratch with
     * removeAllViews and one inflated row per item. A section is hidden when its list is empty or
     * isOpenS is false.
     */
    private fun setHomeCommunities(data: HomeCommunitiesData){
        cacheHomeCommunities(data)
        //热门活动
        if (data.activity_cards.isEmpty() || !MainActivity.isOpenS){
            binding.llHotActivity.visibility = View.GONE
        }else{
            binding.llHotActivity.visibility = View.VISIBLE
            binding.rllHotActivity.removeAllViews()
            for (index in data.activity_cards.indices){
                // This local binding shadows the fragment's binding, so the fragment's container
                // is reached below through this.binding.
                val binding = ItemHomeHotActivityBinding.inflate(layoutInflater)
                binding.tvTitle.text = data.activity_cards[index].title
                // Each listener captures its own index, so a tap opens that row's card_uri.
                // Visitors see the login dialog instead.
                binding.root.setOnClickListener {
                    if (isVisitor){
                        CommonAction.showLoginDialog(baseActivity)
                        return@setOnClickListener
                    }
                    CommonAction.toCommunityDetails(baseActivity,
                        data.activity_cards[index].card_uri)
                }

                this.binding.rllHotActivity.addView(binding.root)
            }
        }

        //官方资讯
        if (data.informations.isEmpty() || !MainActivity.isOpenS){
            binding.llOfficialInformation.visibility = View.GONE
        }else{
            binding.llOfficialInformation.visibility = View.VISIBLE
            binding.rllOfficialInformation.removeAllViews()
            for (index in data.informations.indices){
                val binding = ItemHomeOfficialInfomationsBinding.inflate(layoutInflater)
                binding.tvTitle.text = data.informations[index].title
                binding.tvTime.text = data.informations[index].release_time_txt
                // The last row hides its divider; with a single item, that is index 0.
                if (index == data.informations.size-1){
                    binding.viewLines.visibility = View.GONE
                }

                binding.root.setOnClickListener {
                    if (isVisitor){
                        CommonAction.showLoginDialog(baseActivity)
                        return@setOnClickListener
                    }
                    CommonAction.toCommunityDetails(baseActivity,
                        data.informations[index].card_uri)
                }

                this.binding.rllOfficialInformation.addView(binding.root)
            }
        }

        //热门社区
        if (data.card_list.isEmpty() || !MainActivity.isOpenS){
            binding.llHotCommunity.visibility = View.GONE
        }else{
            binding.llHotCommunity.visibility = View.VISIBLE
            // Hot community posts go through the RecyclerView adapter rather than inflated rows;
            // the listener set in initView handles taps.
            hotCommunityAdapter.setList(data.card_list)
        }
    }

    private fun cacheHomeCommunities(data: HomeCommunitiesData){
        try {
            homeMmkv.encode("home_hot_community_data",data)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun getStudentAnswerQuestions(){
        // Asks for page 1 with page_size 3, is_my 0 and empty keywords. Every row returned is
        // shown.
        viewModel.getStudentAnswerQuestions(mapOf("is_my" to 0,"keywords" to "","page" to 1,"page_size" to 3))
    }

    /**
     * Reuses the official-information row layout: question content goes in the title field and
     * create_time_txt in the time field. Caching runs first, so the data is stored even when the
     * section stays hidden.
     */
    private fun setStudentAnswerQuestions(data: StudentAnswerQuestionsData){
        cacheStudentAnswerQuestions(data)
        //同学答疑
        if (data.data.isEmpty() || !MainActivity.isOpenS){
            binding.llStudentsAnswerQuestions.visibility = View.GONE
        }else{
            binding.llStudentsAnswerQuestions.visibility = View.VISIBLE
            binding.rllStudentsAnswerQuestions.removeAllViews()
            for (index in data.data.indices){
                val binding = ItemHomeOfficialInfomationsBinding.inflate(layoutInflater)
                binding.tvTitle.text = data.data[index].content
                binding.tvTime.text = data.data[index].create_time_txt
                if (index == data.data.size-1){
                    binding.viewLines.visibility = View.GONE
                }

                binding.root.setOnClickListener {
                    if (isVisitor){
                        CommonAction.showLoginDialog(baseActivity)
                        return@setOnClickListener
                    }
                    // Opens details by question id rather than by a card_uri.
                    CommonAction.toStudentAnswerQuestionDetails(baseActivity,
                        data.data[index].id)
                }

                this.binding.rllStudentsAnswerQuestions.addView(binding.root)
            }
        }
    }

    private fun cacheStudentAnswerQuestions(data: StudentAnswerQuestionsData){
        try {
            homeMmkv.encode("home_student_answer_question_data",data)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Recomputes the toolbar inset on every configuration change, for example when entering or
     * leaving multi-window mode.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setViewPaddingTop()
    }

    /**
     * isInMultiWindowMode exists only from API 24 (N), so older devices always get status-bar
     * padding. In multi-window mode the toolbar has no top padding.
     */
    private fun setViewPaddingTop(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && baseActivity.isInMultiWindowMode){
            binding.rlToolbar.setPadding(0,0,0,0)
        }else{
            binding.rlToolbar.setPadding(0,StatusBarUtils.getStatusBarHeight(baseActivity),0,0)
        }
    }

    /**
     * Deferred until the fragment is resumed. An ad with an empty link is not shown at all. The
     * close button only hides the container, so the ad returns only if this is called again.
     */
    fun showHomeFloatAd(data: AdItemData){
        lifecycleScope.launchWhenResumed {
            if (data.link.isEmpty()) return@launchWhenResumed

            binding.flFloatAd.visibility = View.VISIBLE
            GlideUtils.load(baseActivity,data.img,binding.ivFloatAd)
            binding.ivFloatAdClose.setOnClickListener {
                binding.flFloatAd.visibility = View.GONE
            }

            binding.ivFloatAd.setOnClickListener {
                data.run {
                    CommonAction.pushToPage(
                        baseActivity,
                        MsgSystemItemData(
                            id, link, title
                        ),"首页悬浮广告"
                    )
                }

            }
        }
    }

    /**
     * index 1 or 2 picks the slot, and any other index is ignored. The slot is the screen width
     * minus 40dp wide and width/3.35 high: 960px wide gives 286px, since toInt truncates 286.57.
     * Clicks pass id 0 with the ad's link and title.
     */
    fun showFixationAd(index: Int,adData: AdItemData){
        lifecycleScope.launchWhenResumed {
            val view = when (index) {
                1 -> binding.ivAdImg1
                2 -> binding.ivAdImg2
                else -> null
            }
            view?.run {
                val data = adData
                val width = (resources.displayMetrics.widthPixels-DensityUtil.dp2px(baseActivity,40))
                visibility = View.VISIBLE
                layoutParams.width = width
                layoutParams.height = (width/3.35).toInt()
                GlideUtils.load(baseActivity,data.img,this,viewWidth = width,viewHeight = (width/3.35).toInt())
                setOnClickListener {
                    data.run {
                        CommonAction.pushToPage(
                            baseActivity,
                            MsgSystemItemData(
                                0, link, title
                            ),"首页固定广告"
                        )
                    }

                }
            }
        }
    }

    /**
     * onClick passes type 1 with the hot-activity title and type 2 with the official-information
     * title, as the extras "type" and "title".
     */
    private fun toHotCommunityList(type : Int,title:String){
        val intent = Intent(baseActivity, HomeHotCommunityActivity::class.java)
        intent.putExtra("title",title)
        intent.putExtra("type",type)
        baseActivity.startActivity(intent)
    }

    /**
     * Matches the clicked view by identity against the binding's views. The gated entries show the
     * login dialog to visitors and return before navigating. Live courses, both course libraries
     * and the hot-community jump are open to visitors.
     */
    override fun onClick(v: View) {
        if (isInvalidClick(view))return
        binding.apply {
            when (v){
                tvHome -> {//回到顶部
                    // Jumps the whole page back to the top without animation.
                    binding.scrollview.scrollY = 0
                }
                ivSignIn ->{//签到
                    if (isVisitor){
                        CommonAction.showLoginDialog(baseActivity)
                        return
                    }

                    startActivity(Intent(baseActivity,SignInAndClockInActivity::class.java))

                    // After starting the sign-in page, logs the analytics event "cm_mrqdr" with
                    // the source label under "mrqdr_source".
                    val map : MutableMap<String,Any> = HashMap()
                    map["mrqdr_source"] = "首页签到"
                    MobclickAgent.onEventObject(baseActivity,"cm_mrqdr",map)
                }
                ivMsg ->{//消息通知
                    if (isVisitor){
                        CommonAction.showLoginDialog(baseActivity)
                        return
                    }
                    startActivity(Intent(baseActivity, MessageNotificationActivity::class.java))
                }
                flStudyRank ->{//学霸榜
                    if (isVisitor){
                        CommonAction.showLoginDialog(baseActivity)
                        return
                    }
                    startActivity(Intent(baseActivity, StudyRankListActivity::class.java))
                }
                tvMainLiveCourse ->{//直播好课
                    startActivity(Intent(baseActivity, LiveGoodsActivity::class.java))

                }
                tvMainMajorCourse ->{//专业课程库
                    startActivity(Intent(baseActivity, SubjectLibraryActivity::class.java))
                }
                tvMainVideoCourse ->{//视频课程库
                    startActivity(Intent(baseActivity,BiGuoCourseListActivity::class.java))
                }
                tvMainPointsMall ->{//积分商城
                    if (isVisitor){
                        CommonAction.showLoginDialog(baseActivity)
                        return
                    }

                    CommonAction.toPointsMall(baseActivity,"首页")
                }
                tvMainStudentsAnswerQuestions ->{//同学答疑
                    if (isVisitor){
                        CommonAction.showLoginDialog(baseActivity)
                        return
                    }
                    startActivity(Intent(baseActivity,StudentsAnswerQuestionsActivity::class.java))
                }
                flStudentsAnswerQuestions ->{//同学答疑更多
                    if (isVisitor){
                        CommonAction.showLoginDialog(baseActivity)
                        return
                    }
                    startActivity(Intent(baseActivity,StudentsAnswerQuestionsActivity::class.java))
                }
                flHotActivity ->{//热门活动更多
                    if (isVisitor){
                        CommonAction.showLoginDialog(baseActivity)
                        return
                    }
                    toHotCommunityList(1,"热门活动")
                }
                flOfficialInformation ->{//官方咨询更多
                    if (isVisitor){
                        CommonAction.showLoginDialog(baseActivity)
                        return
                    }
                    toHotCommunityList(2,"官方资讯")
                }
                flHotCommunity ->{//热门社区更多
                    // Starts no activity: it posts 3 on the "main_tab_index" bus channel, and
                    // whichever component observes that channel acts on it.
                    LiveEventBus.get<Int>("main_tab_index")
                        .post(3)
                }
            }
        }
    }

    /**
     * Gives BaseFragment the class to use for viewModel.
     */
    override fun providerVMClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    /**
     * Horizontal rank cards. A card's width depends on rankAdapter's total item count, so every
     * card is sized for the list as a whole.
     */
    inner class RankAdapter(list: MutableList<RankItemData> = ArrayList()) :
        CommonBaseAdapter<ItemHomeRankBinding, RankItemData>(list) {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemHomeRankBinding {
           return ItemHomeRankBinding.inflate(inflater,parent,false)
        }

        override fun convert(binding: ItemHomeRankBinding, item: RankItemData) {

            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            // With more than one rank, each card is the screen minus 65dp, which leaves part of
            // the next card in view; a single card is the screen minus 40dp. At 1080px and density
            // 3 that is 885px versus 960px.
            if (rankAdapter.data.size >1){
                params.width = resources.displayMetrics.widthPixels-DensityUtil.dp2px(baseActivity,65)
            }else{
                params.width = resources.displayMetrics.widthPixels-DensityUtil.dp2px(baseActivity,40)
            }

            // Text widths are capped against the screen width: at 1080px and density 3, the name
            // gets at most 330px and the introduction 390px.
            binding.tvRankUserName.maxWidth = (resources.displayMetrics.widthPixels-DensityUtil.dp2px(baseActivity,250))
            binding.tvRankUserIntroduction.maxWidth = (resources.displayMetrics.widthPixels-DensityUtil.dp2px(baseActivity,230))

            // getItemPosition looks the item up in the list. Only the first card gets a 20dp
            // leading margin, and the else branch resets the margin for recycled views.
            if (getItemPosition(item) == 0){
                params.leftMargin = DensityUtil.dp2px(baseActivity,20)
            }else{
                params.leftMargin = 0
            }

            binding.tvRankUserName.text = item.nickname
            // Only an exactly empty autograph gets the placeholder string; whitespace is shown as
            // it is.
            if (item.autograph ==""){
                binding.tvRankUserIntroduction.text = getString(R.string.not_have_profile)
            } else{
                binding.tvRankUserIntroduction.text = item.autograph
            }

            binding.tvRankTime.text = item.time+item.unit
            // The label is position + 1, so the first item reads "TOP.1".
            binding.tvRankNum.text = "TOP."+(getItemPosition(item)+1)
            var avatarHolderDrawable = R.mipmap.head_img_boys_bg
            // sex 1 selects the girl icon, colour and placeholder avatar; every other value uses
            // the boy set.
            if (item.sex==1){//女
                binding.ivRankSex.setImageResource(R.mipmap.girl_sign)
                binding.rllRankSex.delegate.backgroundColor = baseActivity.getColor(R.color.community_girl_sign_bg)
                avatarHolderDrawable = R.mipmap.head_img_girl_bg
            }else{//男
                binding.ivRankSex.setImageResource(R.mipmap.boy_sign)
                binding.rllRankSex.delegate.backgroundColor = baseActivity.getColor(R.color.community_boy_sign_bg)
            }

            // avatarHolderDrawable is passed as the placeholder. The avatar is requested at 44dp
            // square.
            GlideUtils.load(baseActivity,item.avatar,binding.ivRankHeadImg,null,avatarHolderDrawable,viewWidth = DensityUtil.dp2px(baseActivity,44),viewHeight = DensityUtil.dp2px(baseActivity,44))

        }

    }

    /**
     * Vertical list of course groups. Each row has a tag header that opens CourseGoodsListActivity
     * with tag_id, plus a nested horizontal list of that tag's products.
     */
    inner class CourseAdapter :
        CommonBaseAdapter<ItemStudyCourseBinding, AllCourseItemData>() {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemStudyCourseBinding {
            // Inflates with the fragment's layoutInflater rather than the inflater passed in.
            return ItemStudyCourseBinding.inflate(layoutInflater,parent,false)
        }

        override fun convert(
            binding: ItemStudyCourseBinding,
            item: AllCourseItemData
        ) {
            // Only the first group gets 20dp top padding; the else branch clears it because rows
            // are recycled.
            if (getItemPosition(item) ==0){
                binding.root.setPadding(0,DensityUtil.dp2px(baseActivity,20),0,0)
            }else{
                binding.root.setPadding(0,0,0,0)
            }
            binding.tvCourseTitle.text = item.tag_name
            binding.flStudyMyCourse.setOnClickListener {
                val intent = Intent(baseActivity,CourseGoodsListActivity::class.java)
                intent.putExtra("id",item.tag_id)
                startActivity(intent)
            }

            // Every bind attaches a new CourseItemAdapter and layout manager, so the nested list
            // is rebuilt each time the row is bound.
            val adapter = CourseItemAdapter()
            binding.rvStudyCourse.layoutManager = LinearLayoutManager(baseActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.rvStudyCourse.adapter = adapter
            // Logs "cm_tzkdr" with the tag name, product id and product name, then opens course
            // goods details for that product_id.
            adapter.setOnItemClickListener { courseItemAdapter, view, position ->
                if (isInvalidClick(view))return@setOnItemClickListener
                val map : MutableMap<String,Any> = HashMap()
                map["tzkdr_tag_name"] = item.tag_name
                map["tzkdr_goods_id"] = adapter.data[position].product_id
                map["tzkdr_goods_name"] = adapter.data[position].product_name
                MobclickAgent.onEventObject(baseActivity,"cm_tzkdr",map)
                CommonAction.toCourseGoodsDetails(baseActivity,
                    adapter.data[position].product_id)
            }
            adapter.setList(item.product)

        }

    }

    /**
     * Product cards inside one course group row; only the first card gets the 20dp leading margin.
     */
    inner class CourseItemAdapter :
        CommonBaseAdapter<ItemStudyAllCourseBinding, CourseGoodsData>(){

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemStudyAllCourseBinding {
            return ItemStudyAllCourseBinding.inflate(layoutInflater,parent,false)
        }

        override fun convert(
            binding: ItemStudyAllCourseBinding,
            item: CourseGoodsData
        ) {
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            if (getItemPosition(item) ==0){
                params.leftMargin = DensityUtil.dp2px(baseActivity,20)
            }else{
                params.leftMargin = 0
            }
            binding.tvCourseTitle.text = item.product_name
            // Counts above 10000 show one truncated decimal in units of 10000: 12345 gives 1 + "."
            // + 2 + "w" = "1.2w". Exactly 10000 falls to the else branch and shows "10000人".
            if (item.total_buy_number>10000){
               binding.rtvCourseHotNum.text = (item.total_buy_number/10000).toString() + "." + (item.total_buy_number%10000)/1000  + "w"
            }else{
                binding.rtvCourseHotNum.text =
                    item.total_buy_number.toString() + "人"
            }

            GlideUtils.load(baseActivity,item.product_cover,binding.ivCourseImg,
                viewWidth = DensityUtil.dp2px(baseActivity,142.5f),viewHeight = DensityUtil.dp2px(baseActivity,81.5f))
            // A sale price equal to zero shows the free tag; the else branch hides it again for
            // recycled rows.
            if (item.sale_price.toFloat() == 0f){
                binding.rtvFreeTips.visibility = View.VISIBLE
            }else{
                binding.rtvFreeTips.visibility = View.GONE
            }

        }


    }

    /**
     * Hot community posts. Each row shows the author, text limited to two lines through
     * ExpandableTextView, and either up to three images or a video cover.
     */
    inner class HomeCommunityAdapter :
        CommonBaseAdapter<ItemHomeHotCommunityBinding, CommunityItemData>(){

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemHomeHotCommunityBinding {
            return ItemHomeHotCommunityBinding.inflate(layoutInflater,parent,false)
        }

        override fun convert(
            binding: ItemHomeHotCommunityBinding,
            item: CommunityItemData
        ) {
            GlideUtils.load(baseActivity,item.head_sculpture,binding.ivUserHeadImg,
                viewWidth = DensityUtil.dp2px(baseActivity,28),viewHeight = DensityUtil.dp2px(baseActivity,28))
            binding.tvUserName.text = item.user_name
            // Only exactly empty content hides the text view.
            if (item.content == ""){
                binding.tvContent.visibility = View.GONE
            }else{
                binding.tvContent.visibility = View.VISIBLE
                binding.tvContent.mLimitLines = 2

                // Link taps inside the text open the post, with the same invalid-click and visitor
                // checks as row taps.
                binding.tvContent.setLinkClickListener(object : ExpandableTextView.OnLinkClickListener {
                    override fun onLinkClickListener(
                        type: LinkType,
                        content: String?,
                        selfContent: String?
                    ) {
                        //content为点击文字内容
                        if (isInvalidClick(binding.tvContent)){
                            return
                        }

                        if (isVisitor){
                            CommonAction.showLoginDialog(baseActivity)
                            return
                        }

                        CommonAction.toCommunityDetails(baseActivity,
                            item.card_uri)
                    }

                })

                // The text is set after mLimitLines and the link listener, once both are
                // configured.
                binding.tvContent.setContent(item.content)

            }


            //图片信息
            binding.flImg1.visibility = View.GONE
            //视频图标
            binding.ivVideoIcon.visibility = View.GONE
            // Every image slot is hidden first so a recycled row does not show images from an
            // earlier post; below, only the slots in use are shown again.
            binding.ivImg2.visibility = View.GONE
            binding.ivImg3.visibility = View.GONE
            // With images, up to the first three are shown in order; any beyond index 2 are not
            // displayed, and the video is ignored.
            if (!item.imgs.isNullOrEmpty() ){
                if (item.imgs!!.isNotEmpty()){
                    binding.flImg1.visibility = View.VISIBLE
                    GlideUtils.load(baseActivity,item.imgs!![0].path,binding.ivImg1
                        ,viewWidth = DensityUtil.dp2px(baseActivity,60),viewHeight = DensityUtil.dp2px(baseActivity,60))
                }

                if (item.imgs!!.size >= 2){
                    binding.ivImg2.visibility = View.VISIBLE
                    GlideUtils.load(baseActivity,item.imgs!![1].path,binding.ivImg2
                        ,viewWidth = DensityUtil.dp2px(baseActivity,60),viewHeight = DensityUtil.dp2px(baseActivity,60))
                }

                if (item.imgs!!.size >= 3){
                    binding.ivImg3.visibility = View.VISIBLE
                    GlideUtils.load(baseActivity,item.imgs!![2].path,binding.ivImg3
                        ,viewWidth = DensityUtil.dp2px(baseActivity,60),viewHeight = DensityUtil.dp2px(baseActivity,60))
                }

            }else{
                // With no images, a non-empty video_url shows its cover_img in the first slot with
                // the video icon; otherwise every slot stays hidden.
                if (!item.video?.video_url.isNullOrEmpty()){
                    binding.flImg1.visibility = View.VISIBLE
                    binding.ivVideoIcon.visibility = View.VISIBLE
                    binding.ivImg2.visibility = View.GONE
                    binding.ivImg3.visibility = View.GONE
                    GlideUtils.load(baseActivity,item.video?.cover_img,binding.ivImg1
                        ,viewWidth = DensityUtil.dp2px(baseActivity,60),viewHeight = DensityUtil.dp2px(baseActivity,60))
                }

            }


        }

    }
}
