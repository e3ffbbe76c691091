/*
 * Shows one rich-text entry, either a service statement or a common problem, in a single text
 * view. Launch extras supply the entry id, the toolbar title and a type string. initData reads
 * them, sends the matching MineViewModel request and subscribes to that request's LiveData. On
 * success, CommonAction.getHtmlText converts the response content into tvStatementDetails; on any
 * error the screen closes. The problem path also sends an analytics event carrying the problem
 * title.
 */
package com.raltanor.raltanor.mine.about

import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.raltanor.common.utils.IStateObserver
import com.raltanor.raltanor.databinding.ActivityHtmlDetailsBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ProblemListData
import com.raltanor.libs_base.net.StatementData
import com.umeng.analytics.MobclickAgent

class HTMLDetailsActivity : BaseActivity<MineViewModel, ActivityHtmlDetailsBinding>() {
    private var detailsId = 0L
    private var detailsTitle = ""
    private var detailsType = ""

    override fun getViewBinding(): ActivityHtmlDetailsBinding = ActivityHtmlDetailsBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initData() {
        // A missing "id" extra falls back to 0L, so a request is still sent, with id 0.
        detailsId = intent.getLongExtra("id", 0L)
        detailsTitle = intent.getStringExtra("title") ?: ""
        // Only "statement" and "problem" load anything; an empty or unknown type leaves the text
        // view unchanged, while the toolbar title still appears.
        detailsType = intent.getStringExtra("type") ?: ""
        // The type decides whether a service statement or a common problem is shown
        if (detailsType == "statement") {
            requestData()
        } else if (detailsType == "problem") {
            // The request is sent before the observer is attached. LiveData delivers its stored
            // value when an observer becomes active, so a response that arrives first is still
            // shown.
            getViewModel().getProblemDetails(mapOf("problem_id" to detailsId))
            getViewModel().problemDetailsLiveData.observe(this,
                object : IStateObserver<ProblemListData>(this@HTMLDetailsActivity, false) {
                    override fun onSuccess(data: BaseModel<ProblemListData>?) {
                        super.onSuccess(data)
                        data?.data?.let {
                            // The analytics event is sent before rendering, and only when the
                            // response carries data.
                            MobclickAgent.onEventObject(this@HTMLDetailsActivity,
                                "cm_cjwtr",
                                hashMapOf<String, Any>(Pair("cjwtr_title", it.title)))
                            binding.tvStatementDetails.text = CommonAction.getHtmlText(
                                this@HTMLDetailsActivity, binding.tvStatementDetails, it.content)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // Any failure closes the activity rather than leaving an empty page.
                        finish()
                    }
                })
        }
    }

    private fun requestData() {
        getViewModel().getStatementUpdateDetails(mapOf("id" to detailsId))
        getViewModel().statementDetailsLiveData.observe(this@HTMLDetailsActivity,
            object : IStateObserver<StatementData>(this@HTMLDetailsActivity, false) {
                override fun onSuccess(data: BaseModel<StatementData>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        binding.tvStatementDetails.text = CommonAction.getHtmlText(this@HTMLDetailsActivity, binding.tvStatementDetails, it.content)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // The statement path handles failure the same way and closes the screen.
                    finish()
                }
            })
    }

    override fun initView() {
        // Shows detailsTitle, which stays empty unless initData has already read the "title"
        // extra.
        setTop(binding.toolbar, detailsTitle)
    }
}
