package com.raltanor.raltanor.common.component

import android.view.View
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.raltanor.raltanor.common.utils.CommonAction
import com.raltanor.libs_base.base.BaseActivity

abstract class BaseComponent(private val activity: BaseActivity<*, *>, private val modeName: String) {
    /**
     * 后期备用list
     */
    val builderList = ArrayList<GuideBuilder>()
    /**
     * 下一步显示的序号
     */
    var nowPosition = 0

    /**
     * 是否跳过接下来的
     */
    var skip = false

    /**
     * 当前引导弹框对象
     */
    var currentGuide: Guide? = null

    /**
     * 初始化当前页面引导数据
     */
    abstract fun initData()

    fun start() {
        initData()
        // An empty list returns without marking the module read, so the guide can run again next
        // time.
        if (builderList.isEmpty()){
            //本功能下，不存在大功能提示
            return
        }
        showAtPosition()
    }

    /**
     * 隐藏或跳过时调用该方法显示下一个
     */
    open fun showNext() {
        if (nowPosition < builderList.size) {
            //接下来还有需要显示的提示
            showAtPosition()
        } else {
            //已经阅读完毕，进行入库操作
            CommonAction.setGuideRead(activity,modeName)
        }

    }

    /**
     * 根据序号顺次显示GuideView
     */
    fun showAtPosition() {
        // nowPosition advances only after show succeeds; an index past the end is caught, and
        // nothing is shown.
        try {
            val builder = builderList[nowPosition]
            currentGuide = builder.createGuide()
            currentGuide?.show(activity)
            nowPosition++
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏弹框的监听器
     */
    val listener = object : GuideBuilder.OnVisibilityChangedListener {

        override fun onShown() {
            //显示就不管他
        }

        // Each dismissal advances to the next guide unless skip was set first.
        override fun onDismiss() {
            //判断是否被跳过，被跳过就不执行显示下一个了
            if (!skip) {
                showNext()
            }
        }
    }

    /**
     * 跳过按钮啥的点击事件
     */
    val clickListener = object : ComponentClickListener {
        override fun skip(view: View) {
            // Must be set before dismiss so onDismiss does not show the next guide.
            skip = true
            currentGuide?.dismiss()
            CommonAction.setGuideRead(activity,modeName)
        }

        override fun next(view: View, isLast: Boolean) {
            currentGuide?.dismiss()
        }

        override fun details(view: View, url: String) {
            // With a URL the guide stays open and the sequence does not advance.
            if (url != "") {
                //有链接，进行链接跳转(且不再访问下一个组件了)
                CommonAction.toWebView(activity, url)
            } else {
                //没有链接关闭弹框进入下一步
                currentGuide?.dismiss()
            }
        }
    }
}
