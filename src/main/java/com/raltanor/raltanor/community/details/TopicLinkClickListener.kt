/*
 * Routes taps on links inside the expandable text. A plain link opens content in a web view, and a
 * topic link opens topic detail with selfContent then content. Other link types and null arguments
 * are ignored.
 */
package com.raltanor.raltanor.community.details

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.views.expandTextView.ExpandableTextView
import com.raltanor.libs_base.views.expandTextView.LinkType

class TopicLinkClickListener(private val activity: CommunityDetailsActivity) :
    ExpandableTextView.OnLinkClickListener {
    override fun onLinkClickListener(type: LinkType, content: String?, selfContent: String?) {
        when (type) {
            LinkType.LINK_TYPE -> {
                content?.let { CommonAction.toWebView(activity, it) }
            }
            LinkType.TOPIC_TYPE -> {
                if (selfContent != null && content != null) CommonAction.toCommunityTopicDetail(
                    activity,
                    selfContent,
                    content
                )
            }
            else -> {}
        }
    }
}
