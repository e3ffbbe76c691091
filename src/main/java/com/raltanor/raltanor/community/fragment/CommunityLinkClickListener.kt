/*
 * Handles taps on web links and topic tags inside the expandable text. Visitors, flagged by the
 * stored is_visitor value, get the login dialog instead. Other users go through the fragment's
 * activity: a web link opens a web view, and a topic opens its detail page.
 */
package com.raltanor.raltanor.community.fragment

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.views.expandTextView.ExpandableTextView
import com.raltanor.libs_base.views.expandTextView.LinkType

/**
 * 自定义点击文本中的超链接和#话题事件
 */
class CommunityLinkClickListener(private val fragment: CommunityListFragment) : ExpandableTextView.OnLinkClickListener{
    override fun onLinkClickListener(type: LinkType, content: String?, selfContent: String?) {
        when(type){
            LinkType.LINK_TYPE -> {
                //不能为游客
                if(mmkv.decodeBool("is_visitor", false)){
                    CommonAction.showLoginDialog(fragment.mActivity)
                }else{
                    // A web link with null content is ignored without any message.
                    if(content != null){
                        CommonAction.toWebView(fragment.mActivity, content)
                    }
                }
            }
            LinkType.TOPIC_TYPE -> {
                //不能为游客
                if(mmkv.decodeBool("is_visitor", false)){
                    CommonAction.showLoginDialog(fragment.mActivity)
                }else{
                    // A topic page needs both its own content and the link content; if either is
                    // null, the tap does nothing.
                    if(selfContent != null && content != null){
                        CommonAction.toCommunityTopicDetail(fragment.mActivity, selfContent, content)
                    }
                }
            }
            else -> {}
        }
    }
}
