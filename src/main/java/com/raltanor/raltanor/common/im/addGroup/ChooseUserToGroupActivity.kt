/*
 * Lets the user pick contacts, optionally narrowed by tag groups, and hands the picked contacts
 * plus the current user to the TUICore "CreateGroupActivity" screen. On start it asks the view
 * model for the user list with no tags chosen and for all tag groups, and two LiveData observers
 * load the results into UserInfoAdapter and DialogAdapter. The bottom filter dialog edits each tag
 * group's isCheck flags and chooseList, and its confirm button sends every non-null chooseList
 * back through getUserByTag, so the user observer refreshes the list. The text of rtvImSelectAll
 * doubles as select-all state: onClick reads it to pick the toggle direction, and the item click
 * handler and the user observer rewrite it.
 */
package com.raltanor.raltanor.common.im.addGroup

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityChooseUserToGroupBinding
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.common.CommonBaseAdapter
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.databinding.ItemImUserListBinding
import com.raltanor.libs_base.databinding.ItemImUserTagListBinding
import com.raltanor.libs_base.databinding.ViewImSiftUserTagBinding
import com.raltanor.libs_base.dialog.CommonBottomDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.IMUserAllTagsItem
import com.raltanor.libs_base.net.IMUserAllTagsList
import com.raltanor.libs_base.net.IMUserItem
import com.raltanor.libs_base.net.IMUserList
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.views.RoundTextView
import com.google.android.flexbox.FlexboxLayout
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo
import java.util.LinkedList
import java.util.Queue

class ChooseUserToGroupActivity : BaseActivity<CommonViewModel, ActivityChooseUserToGroupBinding>(),
    View.OnClickListener {

    /**
     * Built on the first showSiftDialog call and reused afterwards, so tag choices stay in place
     * between openings.
     */
    private var siftDialog: CommonBottomDialog? = null
    /**
     * Created from the first flexbox's context by createFlexItemView and kept for every later
     * chip.
     */
    private var mInflater: LayoutInflater? = null
    val mAdapter by lazy { UserInfoAdapter() }
    /**
     * Shared by the filter dialog's RecyclerView and the tag observer, so tags can load before the
     * dialog is ever built.
     */
    val tagsAdapter by lazy { DialogAdapter() }

    override fun getViewBinding(): ActivityChooseUserToGroupBinding {
        return ActivityChooseUserToGroupBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Both requests go out before the observers attach; LiveData hands its latest value to an
        // observer once it becomes active, so an early response is still shown.
        getUserByTag()
        getAllUserTag()
        viewModel.imUserByTagLiveData.observe(this, object : IStateObserver<IMUserList>(this) {
            override fun onSuccess(data: BaseModel<IMUserList>?) {
                super.onSuccess(data)
                mAdapter.setList(data?.data?.user)
                // The label is reset to "全选" on every new list, so the next select-all press
                // checks every row of that list.
                binding.rtvImSelectAll.text = "全选"
                // 空页面
                if (mAdapter.data.isEmpty()) {
                    showEmptyView()
                } else {
                    binding.rvImUserList.visibility = View.VISIBLE
                    binding.emptyPage.root.visibility = View.GONE
                }
            }
        })
        viewModel.imUserAllTagsLiveData.observe(this, object : IStateObserver<IMUserAllTagsList>(this, false) {
            override fun onSuccess(data: BaseModel<IMUserAllTagsList>?) {
                super.onSuccess(data)
                // 展示数据到筛选弹窗
                val list = ArrayList<IMUserAllTagsItem>()
                data?.data?.group?.let {
                    for (i in 0 until it.size) {
                        // Groups with no tags are dropped, so three groups where one is empty give
                        // two dialog rows. If the group list is null, the tag adapter keeps its
                        // old rows.
                        if (it[i].tags.isNotEmpty()) {
                            list.add(it[i])
                        }
                    }
                    tagsAdapter.setList(list)
                }
            }
        })
    }

    override fun initView() {
        // 标题栏
        setTop(binding.toolbar, "选择联系人", R.mipmap.sift_icon)

        // All three views report to onClick, which dispatches by comparing the clicked view with
        // each binding field.
        binding.toolbar.toolbarSubtitleImage.setOnClickListener(this)
        binding.rtvImSelectAll.setOnClickListener(this)
        binding.rtvImNext.setOnClickListener(this)

        binding.rvImUserList.run {
            layoutManager = LinearLayoutManager(this@ChooseUserToGroupActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
        // 点击选中项
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (view.isInvalidClick()) {
                return@setOnItemClickListener
            }
            // After toggling one row, every row is rescanned, and a single unchecked row turns the
            // label back. With three rows and two checked, checking the third sets "取消全选".
            mAdapter.data[position].isCheck = !mAdapter.data[position].isCheck
            mAdapter.notifyItemChanged(position)
            // 判断是否全选
            var isSelectAll = true
            for (i in 0 until mAdapter.data.size) {
                if (!mAdapter.data[i].isCheck) {
                    isSelectAll = false
                }
            }
            binding.rtvImSelectAll.text = if (isSelectAll) "取消全选" else "全选"
        }

    }

    /**
     * tag_name carries one list of chosen tag names per tag group; initData calls this with the
     * empty default.
     */
    private fun getUserByTag(tagList: ArrayList<ArrayList<String>> = ArrayList()) {
        viewModel.getIMUserByTag(mapOf("tag_name" to tagList))
    }

    private fun getAllUserTag() {
        // teacher_id is null when CommonAction.getUserInfo() returns null.
        viewModel.getIMUserAllTags(mapOf("teacher_id" to CommonAction.getUserInfo()?.id))
    }

    /**
     * Reached only from the user observer when the loaded list is empty; a non-empty load switches
     * the views back.
     */
    fun showEmptyView() {
        binding.rvImUserList.visibility = View.GONE
        binding.emptyPage.root.visibility = View.VISIBLE
        binding.emptyPage.tvEmptyTitle.text = "没有符合条件的学生"
        binding.emptyPage.tvEmptyContent.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        if (v.isInvalidClick()) {
            return
        }
        when (v) {
            binding.toolbar.toolbarSubtitleImage -> {
                // 筛选标签
                showSiftDialog()
            }
            binding.rtvImSelectAll -> {
                // 全选联系人
                val title = binding.rtvImSelectAll.text == "全选"
                binding.rtvImSelectAll.text = if (title) "取消全选" else "全选"
                for (i in mAdapter.data) {
                    i.isCheck = title
                }
                mAdapter.setList(mAdapter.data)
            }
            binding.rtvImNext -> {
                // 下一步
                val members = ArrayList<GroupMemberInfo>()
                // Checked rows become members in list order, with im_id as the account.
                for (i in mAdapter.data) {
                    if (i.isCheck) {
                        val member = GroupMemberInfo()
                        member.account = i.im_id
                        member.nickName = i.nickname
                        member.iconUrl = i.portrait
                        members.add(member)
                    }
                }
                // With nothing checked, the flow stops here with a toast, so a group is never
                // requested for the current user alone.
                if (members.isEmpty()) {
                    toast(this, "至少选择一位群成员")
                    return
                }
                // 再将自己添加进去
                val member = GroupMemberInfo()
                val userInfo = CommonAction.getUserInfo()
                member.account = userInfo?.im_account
                member.nickName = userInfo?.nickname
                member.iconUrl = userInfo?.portrait
                // The current user goes in at index 0, so two picked contacts give three members
                // with self first. Its fields are null if no user info is stored.
                members.add(0,member)

                val bundle = Bundle()
                bundle.putString("groupName", "群聊")
                // The member ArrayList is passed as a Serializable extra under groupMemberIdList,
                // with the fixed group name beside it.
                bundle.putSerializable("groupMemberIdList", members)
                TUICore.startActivityForResult(this,
                    "CreateGroupActivity",bundle){ activityResult ->
                    if (activityResult.resultCode == RESULT_OK) {
                        val data: Intent? = activityResult.data
                        val group_name = data?.getSerializableExtra("create_group_data_success")
                        if (group_name is Boolean && group_name) {
                            // 创建群成功，关闭页面
                            finish()
                        } else {
                            toast(this, "创建群失败,请稍后再试")
                        }
                    }
                }
            }

        }

    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    /**
     * 展示筛选标签选择对话框
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showSiftDialog() {
        // The height is 90% of the screen, so a 2000 px tall screen gives 1800 px. The content
        // binding is inflated only here, once per activity.
        if (siftDialog == null) {
            siftDialog =
                CommonBottomDialog(
                    this,
                    0,
                    (resources.displayMetrics.heightPixels * 0.9).toInt(),
                    0)
            siftDialog?.setContent(getSiftDialogContentBinding().root, true)
        }
        siftDialog?.show()
    }

    /**
     * 筛选标签选择对话框
     */
    private fun getSiftDialogContentBinding(): ViewImSiftUserTagBinding {
        val contentBinding = ViewImSiftUserTagBinding.inflate(layoutInflater)
        contentBinding.rvImUserTag.run {
            layoutManager = LinearLayoutManager(this@ChooseUserToGroupActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = tagsAdapter
        }
        // Closing only dismisses the dialog; picks stay in the tag data without being applied.
        contentBinding.ivDialogClose.setOnClickListener {
            siftDialog?.dismiss()
        }
        // 重置筛选条件
        contentBinding.rtvImReset.setOnClickListener {
            // Reset empties each chooseList but keeps it non-null, clears every tag's isCheck,
            // then hands the same data to setList so that chips and choice texts redraw.
            for (item in 0 until tagsAdapter.data.size){
                tagsAdapter.data[item].chooseList?.clear()
                for (flex in 0 until tagsAdapter.data[item].tags.size){
                    tagsAdapter.data[item].tags[flex].isCheck = false
                }
            }
            tagsAdapter.setList(tagsAdapter.data)
        }
        // 确认筛选条件
        contentBinding.rtvImConfirm.setOnClickListener {
            // Groups whose chips were never clicked still have a null chooseList and are left out.
            // A group that was clicked and then fully unchecked, or reset, adds an empty list.
            val list = ArrayList<ArrayList<String>>()
            for (i in 0 until tagsAdapter.data.size){
                if (tagsAdapter.data[i].chooseList != null){
                    list.add(tagsAdapter.data[i].chooseList!!)
                }
            }
            getUserByTag(list)
            siftDialog?.dismiss()
        }

        return contentBinding
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateItemChooseText(contentBinding: ItemImUserTagListBinding, item: IMUserAllTagsItem) {
        // The label is rebuilt from chooseList on every bind and after each chip click.
        if (item.chooseList != null){
            var str = ""
            // Walks chooseList backwards, so the most recent pick comes first. For example, ["a",
            // "b"] builds "b/a/", which goes to reloadStr with "/". The text is cleared while
            // chooseList is still null.
            for (i in item.chooseList!!.size-1 downTo  -1+1){
                str += item.chooseList!![i] + "/"
            }
            contentBinding.tvTagChooseText.text = CommonAction.reloadStr(str, "/")
        } else {
            contentBinding.tvTagChooseText.text = ""
        }
    }

    /**
     * Chip views are taken from this queue before a new one is inflated.
     */
    private val mFlexItemViewCaches: Queue<RoundTextView> = LinkedList()

    @SuppressLint("InflateParams")
    private fun createOrGetCacheFlexItemView(fbl: FlexboxLayout): RoundTextView {
        return mFlexItemViewCaches.poll()?:createFlexItemView(fbl)
    }

    @SuppressLint("InflateParams")
    private fun createFlexItemView(fbl: FlexboxLayout): RoundTextView {
        // Inflation uses the flexbox as parent only for layout params (attach is false), which is
        // why convert can cast layoutParams to FlexboxLayout.LayoutParams.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(fbl.context)
        }
        // 使用LayoutInflater来根据item_im_choose_user_tag.xml布局创建对应的TextView
        return mInflater!!.inflate(R.layout.item_im_choose_user_tag, fbl, false)
            as RoundTextView
    }

    /**
     * Binds each IMUserItem's check box, name and portrait; clicks and the isCheck changes are
     * handled in initView and onClick.
     */
    inner class UserInfoAdapter :
        CommonBaseAdapter<ItemImUserListBinding, IMUserItem>() {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemImUserListBinding {
            val binding = ItemImUserListBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(holder: ItemImUserListBinding, item: IMUserItem) {
            item.run {
                holder.ckChooseUser.isChecked = isCheck
                holder.tvUserName.text = nickname
                // GlideUtils.load is given R.mipmap.head_img_boys_bg as the fallback image for the
                // portrait.
                GlideUtils.load(this@ChooseUserToGroupActivity, portrait, holder.ivUserImg, null, R.mipmap.head_img_boys_bg)
            }
        }
    }

    inner class DialogAdapter :
        CommonBaseAdapter<ItemImUserTagListBinding, IMUserAllTagsItem>() {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemImUserTagListBinding {
            val binding = ItemImUserTagListBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(holder: ItemImUserTagListBinding, item: IMUserAllTagsItem) {
            item.run {
                holder.tvTagTitle.text = name
                // Old chips are removed before the tags are added again, so a row that is bound
                // again does not pile up duplicates.
                holder.flexboxTagList.removeAllViews()
                updateItemChooseText(holder, item)
                for (i in 0 until item.tags.size) {
                    val view = createOrGetCacheFlexItemView(holder.flexboxTagList)
                    val lp = view.layoutParams as FlexboxLayout.LayoutParams
                    // The three chips in a row share the screen width minus 72 dp. At 1080 px and
                    // density 3, 72 dp is 216 px, so each chip is (1080 − 216) / 3 = 288 px.
                    val itemWidth =
                        (resources.displayMetrics.widthPixels - DensityUtil.dp2px(
                            this@ChooseUserToGroupActivity,
                            72
                        )) / 3
                    lp.apply {
                        topMargin = DensityUtil.dp2px(this@ChooseUserToGroupActivity, 12)
                        // The column index i % 3 sets the margins: 20 dp on the left of the first
                        // column, 16 dp on both sides of the middle one and 20 dp on the right of
                        // the last. Together they add up to the 72 dp taken off above.
                        when (i % 3) {
                            0 -> {
                                leftMargin = DensityUtil.dp2px(this@ChooseUserToGroupActivity, 20)
                                rightMargin = 0
                            }
                            1 -> {
                                leftMargin = DensityUtil.dp2px(this@ChooseUserToGroupActivity, 16)
                                rightMargin = DensityUtil.dp2px(this@ChooseUserToGroupActivity, 16)
                            }
                            else -> {
                                leftMargin = 0
                                rightMargin = DensityUtil.dp2px(this@ChooseUserToGroupActivity, 20)
                            }
                        }
                        width = itemWidth
                    }
                    view.run {
                        // A click flips the tag's isCheck and creates chooseList on first use. It
                        // then appends the name or removes its first match, so chooseList holds
                        // names in click order, which updateItemChooseText reverses.
                        setOnClickListener {
                            item.tags[i].isCheck = !item.tags[i].isCheck
                            if (item.chooseList == null){
                                item.chooseList = ArrayList()
                            }
                            if (item.tags[i].isCheck){
                                item.chooseList!!.add(item.tags[i].name)
                                this.setTextColor(getColor(R.color.textColorPrimary))
                                this.delegate.setBackgroundColor(getColor(R.color.im_choose_bg))
                                this.delegate.setStrokeColor(getColor(R.color.colorPrimary))
                            }else{
                                item.chooseList!!.remove(item.tags[i].name)
                                this.setTextColor(getColor(R.color.smallTextColorPrimary))
                                this.delegate.setBackgroundColor(getColor(R.color.btnBgPrimary))
                                this.delegate.setStrokeColor(getColor(R.color.btnBgPrimary))
                            }
                            updateItemChooseText(holder, item)
                        }
                        // The style is also set from isCheck at bind time, so redraws after a
                        // reset or a reopening match the stored state.
                        if (item.tags[i].isCheck){
                            this.setTextColor(getColor(R.color.textColorPrimary))
                            this.delegate.setBackgroundColor(getColor(R.color.im_choose_bg))
                            this.delegate.setStrokeColor(getColor(R.color.colorPrimary))
                        }else{
                            this.setTextColor(getColor(R.color.smallTextColorPrimary))
                            this.delegate.setBackgroundColor(getColor(R.color.btnBgPrimary))
                            this.delegate.setStrokeColor(getColor(R.color.btnBgPrimary))
                        }
                        text = item.tags[i].name
                        holder.flexboxTagList.addView(view)
                    }

                }
            }
        }

    }

}
