/*
 * An abstract Android activity base that wires a ViewModel, a ViewBinding, a lazily built loading
 * dialog and three kinds of custom toolbar. onCreate creates the ViewModel before super.onCreate,
 * locks portrait, installs a navigation-bar insets listener, then sets the subclass binding as
 * content and calls initData and then initView. Each toolbar setter stores its binding and the
 * shared fits flag, so onConfigurationChanged can redo padding and height for every toolbar kind
 * that was set. parsingLiveData turns one BaseModel state into dialog, callback or toast, and
 * onDestroy hides the dialog and detaches the ViewModel observer.
 */
package com.raltanor.libs_base.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding
import com.raltanor.libs_base.databinding.ToolbarLayoutPracticeBinding
import com.raltanor.libs_base.databinding.ToolbarLayoutSearchBinding
import com.raltanor.libs_base.dialog.LoadingDialog
import com.raltanor.libs_base.net.BaseModel
import com.raltanor.libs_base.net.DataState
import com.raltanor.libs_base.net.gsonConverter.DataResultException
import com.raltanor.libs_base.utils.DensityUtil
import com.raltanor.libs_base.utils.StatusBarUtils
import com.raltanor.libs_base.utils.isInvalidClick
import com.raltanor.libs_base.utils.toast

/**
 * Subclasses supply the binding, the ViewModel class and the two init hooks; VM must be usable as
 * a lifecycle observer, since initVM passes it to lifecycle.addObserver.
 */
abstract class BaseActivity<VM : BaseViewModel,VB : ViewBinding> : AppCompatActivity() {
    // The property getters take other JVM names so that getBinding()/getViewModel(), which some
    // callers use, can exist beside them.
    @get:JvmName("bindingValue")
    lateinit var binding: VB
        protected set
    @get:JvmName("viewModelValue")
    lateinit  var  viewModel: VM
        protected set

    /**
     * Plain accessors for the same values; calling either before onCreate has assigned it throws
     * UninitializedPropertyAccessException, and binding is assigned later than viewModel.
     */
    fun getBinding(): VB = binding
    fun getViewModel(): VM = viewModel

    /**
     * Created on the first showLoading call and then reused; hideLoading only dismisses it, so
     * later calls show the same instance again.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Called once from onCreate, after super.onCreate; the root of the returned binding becomes
     * the content view.
     */
    abstract fun getViewBinding(): VB
    abstract fun initData()
    abstract fun initView()
    /**
     * Called from initVM before super.onCreate and before binding exists, so it must not touch
     * binding or views.
     */
    abstract fun providerVMClass(): Class<VM>
    override fun onCreate(savedInstanceState: Bundle?) {
        // The ViewModel is ready before any subclass hook runs, so initData and initView can use
        // it.
        initVM()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFitsSystemWindows(this, false, true)

        // Runs on each insets dispatch: when the navigation bar is visible and StatusBarUtils
        // reports it shown, the content frame gets bottom padding equal to its height, otherwise
        // zero. The other three sides are reset to zero each time, and the same insets are
        // returned so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view: View, insets: WindowInsetsCompat ->
            // 根据 insets.isVisible() 判断虚拟导航条是否可见
            if (insets.isVisible(WindowInsetsCompat.Type.navigationBars()) && StatusBarUtils.hasNavigationBarShow(this)) {
                // 虚拟导航栏可见时，为内容区域添加底部内边距
                window.decorView.findViewById<FrameLayout>(android.R.id.content)?.setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(this))
            } else {
                // 虚拟导航栏不可见时，移除底部内边距
                window.decorView.findViewById<FrameLayout>(android.R.id.content)?.setPadding(0, 0, 0, 0)
            }
            return@setOnApplyWindowInsetsListener insets
        }


        // initData runs before initView, and both run after the content view is set, so both can
        // read binding.
        binding = getViewBinding()
        setContentView(binding?.root)
        initData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Updated on every resume, so it holds the most recently resumed activity; if instance is
        // null, nothing is recorded.
        AppManager.instance?.currentActivity = this
    }

    private fun initVM() {
        val vmClazz: Class<VM> = providerVMClass()
        viewModel = ViewModelProvider(this).get(vmClazz)
        // Lets the ViewModel receive this activity's lifecycle events; onDestroy removes it again.
        lifecycle.addObserver(viewModel)
    }


    /**
     * canCancel only applies when the dialog is not already visible. For example,
     * showLoading(false) while a dialog from showLoading(true) is showing leaves it cancelable.
     */
    fun showLoading(canCancel: Boolean = true) {
        if (loadingDialog == null)
            loadingDialog = LoadingDialog(this)

        loadingDialog?.apply {
            if (!isShowing) {
                setCancelable(canCancel)
                show()
            }
        }
    }

    fun dismissLoading() = hideLoading()

    /**
     * No-op if the dialog was never created or is already hidden.
     */
    fun hideLoading() {
        loadingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * False both when the dialog was never created and when it is hidden.
     */
    fun isLoading(): Boolean {
        return loadingDialog?.isShowing ?: false
    }

    /**
     * These three are set only by the toolbar setters, and each keeps the last binding passed;
     * onConfigurationChanged checks isInitialized before using them.
     */
    private lateinit var toolBarBinding:ToolbarLayoutBinding
    private lateinit var toolBarSearchBinding: ToolbarLayoutSearchBinding
    private lateinit var toolBarPracticeBinding:ToolbarLayoutPracticeBinding

    /**
     * Each toolbar setter writes this flag, and onConfigurationChanged uses it for all three toolbar
     * kinds.
     */
    private var isFitsSystemWindows =false

    /**
     * Passing null for isBack leaves the back button's listener untouched, while a custom lambda
     * runs instead of the default listener. The default ignores clicks flagged by isInvalidClick
     * and otherwise dispatches a back press.
     */
    fun setTop(
        toolBar: ToolbarLayoutBinding,
        title : String,
        subTitle : Any? = null,
        isBack : (() -> Unit)?={
            // 模拟返回键点击回调,统一规范标题栏业务逻辑
            toolBar.toolbarLeftImageBack.setOnClickListener {
                //防止重复点击
                if (it.isInvalidClick()) {
                    return@setOnClickListener
                }
                onBackPressedDispatcher.onBackPressed()
            }
        },
        fitsSystemWindows: Boolean = false,
        titleImg:Int? = null,
        secondSubTitleImg:Int?=null
    ){
        toolBarBinding = toolBar
        // The flag is shared, so the last setter wins. After setTop(fitsSystemWindows = true) and
        // then setSearchTop(fitsSystemWindows = false), a configuration change gives both toolbars
        // status-bar padding.
        isFitsSystemWindows = fitsSystemWindows

        toolBar.toolbarTitle.text= title
        // 跑马灯必须设置setSelected为true,不然不会滚动
        toolBar.toolbarTitle.isSelected =true

        val lp = toolBar.toolbar.layoutParams
        // isInMultiWindowMode exists only from API 24 (N), hence the version check. For example,
        // if getStatusBarHeight returns 63 and dp2px(this, 44) returns 132, the else branch gives
        // top padding 63 and height 195.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) || fitsSystemWindows) {
            toolBar.toolbar.setPadding(0, 0, 0, 0)
            //不兼容状态栏
            lp?.height = DensityUtil.dp2px(this, 44)
        } else {
            toolBar.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
            //兼容状态栏
            lp?.height = StatusBarUtils.getStatusBarHeight(this) + DensityUtil.dp2px(this, 44)
        }
        // Reassigning the params makes the view request a new layout, so the changed height takes
        // effect.
        toolBar.toolbar.layoutParams = lp

        // The default lambda only registers a click listener; it does not navigate now.
        isBack?.invoke()

        if (titleImg != null) {
            toolBar.toolbarTitleImage.visibility = View.VISIBLE
            toolBar.toolbarTitleImage.setImageResource(titleImg)
        } else {
            toolBar.toolbarTitleImage.visibility = View.GONE
        }
        if (secondSubTitleImg != null) {
            toolBar.toolbarSubtitleImageSecond.visibility = View.VISIBLE
            toolBar.toolbarSubtitleImageSecond.setImageResource(secondSubTitleImg)
        } else {
            toolBar.toolbarSubtitleImageSecond.visibility = View.GONE
        }

        //子标题自适应
        when (subTitle) {
            is String -> {
                // subTitle picks its branch by runtime type: a String is shown as text, an Int is
                // used as an image resource id, and anything else, null included, hides both
                // views.
                toolBar.toolbarSubtitleImage.visibility = View.GONE
                toolBar.toolbarSubtitle.visibility = View.VISIBLE
                toolBar.toolbarSubtitle.text = subTitle
            }
            is Int -> {
                toolBar.toolbarSubtitle.visibility = View.GONE
                toolBar.toolbarSubtitleImage.visibility = View.VISIBLE
                toolBar.toolbarSubtitleImage.setImageResource(subTitle)
            }
            else -> {
                toolBar.toolbarSubtitle.visibility = View.GONE
                toolBar.toolbarSubtitleImage.visibility = View.GONE
            }
        }
    }

    /**
     * Same layout rules as setTop, but the hint goes into tvTitle and no title images are handled.
     */
    fun setSearchTop(
        toolBar: ToolbarLayoutSearchBinding,
        hint : String,
        subTitle : Any? = null,
        isBack : (() -> Unit)?={
            // 模拟返回键点击回调,统一规范标题栏业务逻辑
            toolBar.toolbarLeftImageBack.setOnClickListener {
                //防止重复点击
                if (it.isInvalidClick()) {
                    return@setOnClickListener
                }
                onBackPressedDispatcher.onBackPressed()
            }
        },
        fitsSystemWindows: Boolean = false
    ){
        toolBarSearchBinding = toolBar
        isFitsSystemWindows = fitsSystemWindows
        toolBar.tvTitle.text= hint
        // 跑马灯必须设置setSelected为true,不然不会滚动
        toolBar.tvTitle.isSelected =true

        val lp = toolBar.toolbar.layoutParams
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) || fitsSystemWindows) {
            toolBar.toolbar.setPadding(0, 0, 0, 0)
            //不兼容状态栏
            lp?.height = DensityUtil.dp2px(this, 44)
        } else {
            toolBar.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
            //兼容状态栏
            lp?.height = StatusBarUtils.getStatusBarHeight(this) + DensityUtil.dp2px(this, 44)
        }
        toolBar.toolbar.layoutParams = lp

        isBack?.invoke()


        //子标题自适应
        when (subTitle) {
            is String -> {
                toolBar.toolbarSubtitleImage.visibility = View.GONE
                toolBar.toolbarSubtitle.visibility = View.VISIBLE
                toolBar.toolbarSubtitle.text = subTitle
            }
            is Int -> {
                toolBar.toolbarSubtitle.visibility = View.GONE
                toolBar.toolbarSubtitleImage.visibility = View.VISIBLE
                toolBar.toolbarSubtitleImage.setImageResource(subTitle)
            }
            else -> {
                toolBar.toolbarSubtitle.visibility = View.GONE
                toolBar.toolbarSubtitleImage.visibility = View.GONE
            }
        }
    }

    /**
     * isShowBack shows the back button, isShowMore the more button, and isPractice the page
     * counter of a practice.
     */
    fun setPracticeTop(
        toolBar: ToolbarLayoutPracticeBinding,
        isShowBack: Boolean = true,
        isShowMore: Boolean = false,
        isPractice: Boolean = false,
        isBack : (() -> Unit)?={
            // 模拟返回键点击回调,统一规范标题栏业务逻辑
            toolBar.toolbarLeftImageBack.setOnClickListener {
                //防止重复点击
                if (it.isInvalidClick()) {
                    return@setOnClickListener
                }
                onBackPressedDispatcher.onBackPressed()
            }
        },
        fitsSystemWindows: Boolean = false
    ){
        toolBarPracticeBinding = toolBar
        isFitsSystemWindows = fitsSystemWindows
        toolBar.toolbarLeftImageBack.visibility = if (isShowBack) View.VISIBLE else View.GONE
        // These two lines only ever make views visible; false leaves whatever visibility the
        // layout or an earlier call set. No title text is set here.
        if (isShowMore) toolBar.ivSeeMore.visibility = View.VISIBLE
        if (isPractice) toolBar.tvToolbarPages.visibility = View.VISIBLE
        // 跑马灯必须设置setSelected为true,不然不会滚动
        toolBar.tvTitle.isSelected =true

        val lp = toolBar.toolbar.layoutParams
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) || fitsSystemWindows) {
            toolBar.toolbar.setPadding(0, 0, 0, 0)
            //不兼容状态栏
            lp?.height = DensityUtil.dp2px(this, 44)
        } else {
            toolBar.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
            //兼容状态栏
            lp?.height = StatusBarUtils.getStatusBarHeight(this) + DensityUtil.dp2px(this, 44)
        }
        toolBar.toolbar.layoutParams = lp

        isBack?.invoke()

    }

    /**
     * The toolbar form of setTop; toolbarLeftImageBack replaces the default back handler.
     */
    fun ToolbarLayoutBinding.setTop(
        title: String,
        subTitle: Any? = null,
        toolbarLeftImageBack: (() -> Unit)? = {
            this.toolbarLeftImageBack.setOnClickListener {
                // Here this is the binding receiver, so this.toolbarLeftImageBack is the view,
                // while the parameter of the same name is this lambda itself.
                if (it.isInvalidClick()) return@setOnClickListener
                onBackPressedDispatcher.onBackPressed()
            }
        },
        fitsSystemWindows: Boolean = false
    ) = setTop(this, title, subTitle, toolbarLeftImageBack, fitsSystemWindows)

    /**
     * Handles one state of a request: the loading dialog while it runs, onSuccess with the data
     * on success, and (with showToast) the error message on failure.
     */
    fun <T> parsingLiveData(model: BaseModel<T>, showToast: Boolean = true, onSuccess: (T) -> Unit) {
        // STATE_LOADING shows a cancelable dialog, because canCancel keeps its default of true.
        // Other states not listed here are ignored and leave the dialog as it is.
        when (model.dataState) {
            DataState.STATE_LOADING -> showLoading()
            DataState.STATE_SUCCESS -> {
                hideLoading()
                @Suppress("UNCHECKED_CAST")
                onSuccess(model.data as T)
            }
            DataState.STATE_FAILED, DataState.STATE_ERROR -> {
                hideLoading()
                val e = model.error
                // No toast for a null error or when showToast is false. A DataResultException with
                // an empty msg also shows nothing, while any other exception shows a fixed generic
                // message.
                if (showToast && e != null) {
                    when (e) {
                        is DataResultException -> if (e.msg.isNotEmpty()) toast(e.msg)
                        else -> toast("服务器异常,请稍后再试")
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Android calls this only for changes the manifest declares as handled; otherwise the activity
     * is recreated and the setters run again. Each toolbar kind that has been set is laid out
     * again with the same rule as the setters and the shared flag.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (::toolBarBinding.isInitialized) {
            val lp = toolBarBinding.toolbar.layoutParams
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) || isFitsSystemWindows) {
                toolBarBinding.toolbar.setPadding(0, 0, 0, 0)
                //不兼容状态栏
                lp?.height = DensityUtil.dp2px(this, 44)
            } else {
                toolBarBinding.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
                //兼容状态栏
                lp?.height =
                    StatusBarUtils.getStatusBarHeight(this) + DensityUtil.dp2px(this, 44)
            }
            toolBarBinding.toolbar.layoutParams = lp
        }

        if (::toolBarSearchBinding.isInitialized) {
            val lp = toolBarSearchBinding.toolbar.layoutParams
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) || isFitsSystemWindows) {
                toolBarSearchBinding.toolbar.setPadding(0, 0, 0, 0)
                //不兼容状态栏
                lp?.height = DensityUtil.dp2px(this, 44)
            } else {
                toolBarSearchBinding.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
                //兼容状态栏
                lp?.height =
                    StatusBarUtils.getStatusBarHeight(this) + DensityUtil.dp2px(this, 44)
            }
            toolBarSearchBinding.toolbar.layoutParams = lp
        }

        if (::toolBarPracticeBinding.isInitialized) {
            val lp = toolBarPracticeBinding.toolbar.layoutParams
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode) || isFitsSystemWindows) {
                toolBarPracticeBinding.toolbar.setPadding(0, 0, 0, 0)
                //不兼容状态栏
                lp?.height = DensityUtil.dp2px(this, 44)
            } else {
                toolBarPracticeBinding.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
                //兼容状态栏
                lp?.height =
                    StatusBarUtils.getStatusBarHeight(this) + DensityUtil.dp2px(this, 44)
            }
            toolBarPracticeBinding.toolbar.layoutParams = lp
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a dialog that is still visible from outliving its window.
        hideLoading()
        // viewModel was assigned at the start of onCreate, so it is available here.
        lifecycle.removeObserver(viewModel)
    }
}
