/*
 * Shows one HTML detail text, either a service statement or a problem answer, picked by the "type"
 * intent extra. initData reads the id, title and type extras, asks MineViewModel for the matching
 * record and observes the matching LiveData. The record's content is rendered into a single
 * TextView through CommonAction.getHtmlText, and a failed load closes the activity.
 */
package com.raltanor.raltanor.mine.about

import com.raltanor.raltanor.databinding.ActivityServiceStatementDetailsBinding
import com.raltanor.raltanor.mine.MineViewModel
import com.raltanor.raltanor.utils.CommonAction
import com.raltanor.raltanor.utils.IStateObserver
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.ProblemListData
import com.raltanor.libs_base.net.StatementData

class ServiceStatementDetailsActivity : BaseActivity<MineViewModel, ActivityServiceStatementDetailsBinding>() {

    private var detailsId = ""
    private var detailsTitle = ""
    private var detailsType = ""

    override fun getViewBinding(): ActivityServiceStatementDetailsBinding = ActivityServiceStatementDetailsBinding.inflate(layoutInflater)

    override fun providerVMClass(): Class<MineViewModel> = MineViewModel::class.java

    override fun initView() {
        setTop(binding.toolbar, detailsTitle)
    }

    override fun initData() {
        // A missing extra becomes an empty string, and a type other than "statement" or "problem"
        // sends no request and leaves the text blank.
        detailsId = intent.getStringExtra("id") ?: ""
        detailsTitle = intent.getStringExtra("title") ?: ""
        detailsType = intent.getStringExtra("type") ?: ""

        if (detailsType == "statement") {
            // Statements send the id under the key "id", while problems send it under
            // "problem_id"; the request goes out before the observer is attached.
            viewModel.getStatementUpdateDetails(mapOf("id" to detailsId))
            viewModel.statementDetailsLiveData.observe(this, object : IStateObserver<StatementData>(this, false) {
                override fun onSuccess(data: BaseModel<StatementData>?) {
                    super.onSuccess(data)
                    // A null response or null data leaves the text view unchanged.
                    data?.data?.let {
                        binding.tvStatementDetails.text = CommonAction.getHtmlText(
                            this@ServiceStatementDetailsActivity, binding.tvStatementDetails, it.content
                        )
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // An error closes the screen instead of leaving an empty page open.
                    finish()
                }
            })
        } else if (detailsType == "problem") {
            viewModel.getProblemDetails(mapOf("problem_id" to detailsId))
            viewModel.problemDetailsLiveData.observe(this, object : IStateObserver<ProblemListData>(this, false) {
                override fun onSuccess(data: BaseModel<ProblemListData>?) {
                    super.onSuccess(data)
                    data?.data?.let {
                        binding.tvStatementDetails.text = CommonAction.getHtmlText(
                            this@ServiceStatementDetailsActivity, binding.tvStatementDetails, it.content
                        )
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    finish()
                }
            })
        }
    }
}
