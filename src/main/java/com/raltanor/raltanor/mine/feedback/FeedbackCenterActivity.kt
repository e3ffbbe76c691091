/*
 * Shows three feedback rows, each opening its own list screen through onClick. initView hides
 * every dot and registers this activity as the rows' click listener. initData subscribes to
 * dataIsReadLiveData, and onResume starts the request that feeds it, so the dots are set from each
 * fresh answer. Only the opinion and error dots change after that.
 */
package com.raltanor.raltanor.mine.feedback

import android.content.Intent
import android.view.View
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityFeedbackCenterBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.IsReadData
import com.raltanor.libs_base.utils.isInvalidClick

/**
 * Feedback centre from the Mine tab: opinions, question corrections and reports, each a list of
 * what the user sent and the answers. The dots show unread answers and are fetched again on every
 * resume.
 */
class FeedbackCenterActivity : BaseActivity<MineViewModel, ActivityFeedbackCenterBinding>(),
    View.OnClickListener {

    override fun getViewBinding() = ActivityFeedbackCenterBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initData() {
        viewModel.dataIsReadLiveData.observe(this, object : IStateObserver<IsReadData>(this, false) {
            override fun onSuccess(data: BaseModel<IsReadData>?) {
                super.onSuccess(data)
                // A missing body or data field leaves both dots as they were: invisible at first,
                // or as the last answer set them.
                data?.data?.let {
                    // 0 means unread, as on the Mine tab. Reports have no read flag.
                    binding.rtvFeedbackOpinionDot.visibility =
                        if (it.feedback_isRead == 0) View.VISIBLE else View.INVISIBLE
                    // Any value other than 0 hides the dot, so a flag of 1 and an unexpected code
                    // both count as read.
                    binding.rtvFeedbackErrorDot.visibility =
                        if (it.correction_isRead == 0) View.VISIBLE else View.INVISIBLE
                }
            }
        })
    }

    override fun initView() {
        setTop(binding.toolbar, "反馈中心")
        // The dots start invisible, so none shows before the first answer. INVISIBLE keeps their
        // layout space, which GONE would not.
        binding.rtvFeedbackOpinionDot.visibility = View.INVISIBLE
        binding.rtvFeedbackErrorDot.visibility = View.INVISIBLE
        // The report dot is never shown again, because the read-flag answer has no field for it.
        binding.rtvFeedbackReportDot.visibility = View.INVISIBLE
        binding.rlFeedbackOpinion.setOnClickListener(this)
        binding.rlFeedbackError.setOnClickListener(this)
        binding.rlFeedbackReport.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Requesting here rather than in initData makes the dots update after the user comes back
        // from a list screen.
        viewModel.getDataIsRead(emptyMap())
    }

    override fun onClick(v: View?) {
        // A null view does nothing.
        v ?: return
        if (v.isInvalidClick()) return
        // The clicked view is compared with each row, and a view that matches none of them does
        // nothing.
        when (v) {
            binding.rlFeedbackOpinion -> startActivity(Intent(this, FeedbackOpinionActivity::class.java))
            binding.rlFeedbackError -> startActivity(Intent(this, FeedbackErrorActivity::class.java))
            binding.rlFeedbackReport -> startActivity(Intent(this, FeedbackReportActivity::class.java))
        }
    }
}
