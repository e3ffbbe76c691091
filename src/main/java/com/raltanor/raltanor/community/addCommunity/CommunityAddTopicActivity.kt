/*
 * Lets the user search community topics and returns the chosen topic to the calling screen. The
 * screen loads the list once on start with an empty keyword. Each later Enter key release stores
 * the trimmed input as the keyword and searches again, and every response replaces the whole list.
 * Tapping a row puts the topic's fields into a result intent and closes the screen. The inner
 * adapter shows official and hot badges for each row and shrinks the title's width to make room
 * for them.
 */
package com.raltanor.raltanor.community.addCommunity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.community.CommunityViewModel
import com.raltanor.raltanor.databinding.ActivityCommunityAddTopicBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.databinding.ItemCommunityAddTopicTipBinding
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityTopicItemData
import com.raltanor.libs_base.net.CommunityTopicListData
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.isInvalidClick

/**
 * 添加话题页面
 */
class CommunityAddTopicActivity : BaseActivity<CommunityViewModel, ActivityCommunityAddTopicBinding>(),
    View.OnClickListener {

    private val mAdapter by lazy { CommunitySuggestTopicListAdapter() }

    /**
     * Search text sent with each request; it stays empty until Enter is pressed, so the first load
     * is unfiltered.
     */
    private var keyword = ""

    override fun getViewBinding() = ActivityCommunityAddTopicBinding.inflate(layoutInflater)

    override fun initView() {
        setTop(binding.toolbar, "话题")
        binding.rvTopicTip.layoutManager = LinearLayoutManager(this@CommunityAddTopicActivity)
        binding.rvTopicTip.itemAnimator = DefaultItemAnimator()
        binding.rvTopicTip.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, view, position ->
            if (view.isInvalidClick()) {
                return@setOnItemClickListener
            }
            val item = mAdapter.data[position]
            setChooseResult(item)
        }
        // Only the key-up of Enter runs a search, so one press sends one request; returning false
        // leaves the event unconsumed for the EditText.
        binding.etCommunityTopicAdd.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val key = binding.etCommunityTopicAdd.text
                keyword = key.trim().toString()
                getHotTopic()
            }
            false
        }
        binding.etCommunityTopicAdd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Typing alone never searches; it only switches the sign's color between the topic
            // color, for non-blank input, and the primary text color.
            override fun afterTextChanged(s: Editable?) {
                val key = binding.etCommunityTopicAdd.text
                if (key.trim().toString() != "") {
                    binding.tvCommunityTopicSign.setTextColor(getColor(R.color.community_topic_bg))
                } else {
                    binding.tvCommunityTopicSign.setTextColor(getColor(R.color.textColorPrimary))
                }
            }
        })
    }

    override fun initData() {
        getHotTopic()
        viewModel.communityTopicListLiveData.observe(this, object : IStateObserver<CommunityTopicListData>(this) {
            override fun onSuccess(data: BaseModel<CommunityTopicListData>?) {
                super.onSuccess(data)
                // Any null along the nested response chain skips the update, so the previous list
                // stays on screen.
                data?.data?.data?.list?.let { setHotTopicData(it) }
            }
        })
    }

    /**
     * 列出热门话题
     */
    private fun getHotTopic() {
        val args: MutableMap<String, Any> = HashMap()
        // Asks for a single first page of up to 99 topics; there is no load-more, so further
        // matches are never shown.
        args["page_size"] = 99
        args["page"] = 1
        args["search"] = keyword
        viewModel.getCommunityTopicList(args)
    }

    fun setHotTopicData(data: List<CommunityTopicItemData>) {
        mAdapter.setList(data)
    }

    /**
     * The caller reads these extra keys: the uri goes under "id" and the title under "date".
     * RESULT_OK followed by finish hands them back.
     */
    private fun setChooseResult(data: CommunityTopicItemData) {
        val intent = Intent()
        intent.putExtra("id", data.uri)
        intent.putExtra("date", data.title)
        intent.putExtra("community_is_gf", data.is_office)
        intent.putExtra("community_is_recommend", data.is_hot)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View?) {
        v.isInvalidClick()
    }

    override fun providerVMClass(): Class<CommunityViewModel> = CommunityViewModel::class.java

    inner class CommunitySuggestTopicListAdapter(list: MutableList<CommunityTopicItemData> = ArrayList()) : CommonBaseAdapter<ItemCommunityAddTopicTipBinding, CommunityTopicItemData>(list) {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCommunityAddTopicTipBinding =
            ItemCommunityAddTopicTipBinding.inflate(inflater, parent, false)

        override fun convert(binding: ItemCommunityAddTopicTipBinding, item: CommunityTopicItemData) {
            binding.tvCommunityTopicTipTitle.text = "# " + item.title
            // Reserved right space in dp: a base of 40 plus 38 for each visible badge, so a row
            // with both badges reserves 40 + 38 + 38 = 116.
            var tipRightMargin = 40
            if (item.is_office == 1) {
                binding.rtvAuthority.visibility = View.VISIBLE
                tipRightMargin += 38
            } else {
                binding.rtvAuthority.visibility = View.GONE
            }
            if (item.is_hot == 1) {
                binding.rtvRecommend.visibility = View.VISIBLE
                tipRightMargin += 38
            } else {
                binding.rtvRecommend.visibility = View.GONE
            }
            // The title may use the screen width minus the reserved dp converted to pixels, which
            // leaves room for the visible badges.
            binding.tvCommunityTopicTipTitle.maxWidth = resources.displayMetrics.widthPixels -
                    DensityUtil.dp2px(this@CommunityAddTopicActivity, tipRightMargin)
        }
    }
}
