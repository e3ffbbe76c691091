/*
 * On a successful like or unlike of a comment, flips like_status of the comment at
 * activity.nowPosition and updates that row's icon and count in place, without rebinding it.
 * nowPosition must still point at the same comment when the response arrives.
 */
package com.raltanor.raltanor.community.details

import android.widget.TextView
import com.raltanor.raltanor.R
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.CommunityCommentListData

class LikeCommentObserver(private val activity: CommunityDetailsActivity) :
    IStateObserver<Any>(activity, false) {
    override fun onStart() {
        super.onStart()
        activity.isCanClick = false
    }

    override fun onSuccess(data: BaseModel<Any>?) {
        super.onSuccess(data)
        // Data indexes exclude header views, but getViewByPosition takes a layout position, hence
        // headerLayoutCount is added below; with one header, comment 0 is row 1.
        val bean = activity.mAdapter.data[activity.nowPosition] as CommunityCommentListData
        if (bean.like_status == 0) {
            bean.like_status = 1
        } else {
            bean.like_status = 0
        }
        val view =
            activity.mAdapter.getViewByPosition(
                activity.nowPosition + activity.mAdapter.headerLayoutCount,
                R.id.iv_comment_like
            )
        val textView = activity.mAdapter.getViewByPosition(
            activity.nowPosition + activity.mAdapter.headerLayoutCount,
            R.id.tv_comment_like_num
        ) as? TextView
        // The count follows the toggled icon rather than like_status: a newly selected icon turns
        // "7" into "8", a deselected one turns it into "6". The text must parse as an integer. If
        // the row is not laid out, both views are null and only the data changes.
        view?.let {
            it.isSelected = !it.isSelected
        }
        if (view?.isSelected == true) {
            textView?.let {
                var num = it.text.toString().toInt()
                num++
                it.text = num.toString()
            }
        } else {
            textView?.let {
                var num = it.text.toString().toInt()
                num--
                it.text = num.toString()
            }
        }


    }

    override fun onCompletion() {
        super.onCompletion()
        activity.isCanClick = true
    }
}
