package com.raltanor.raltanor.common.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.LevelListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.raltanor.libs_base.base.BaseActivity
import com.raltanor.libs_base.base.BaseApplication
import com.raltanor.libs_base.common.CommonViewModel
import com.raltanor.libs_base.databinding.ItemGoodsListBinding
import com.raltanor.libs_base.databinding.ViewPointsDialogBinding
import com.raltanor.libs_base.dialog.CommonCenterDialog
import com.raltanor.libs_base.dialog.CommonCenterViewDialog
import com.raltanor.libs_base.net.CommunityReportData
import com.raltanor.libs_base.net.GoodsItemData
import com.raltanor.libs_base.net.MsgSystemItemData
import com.raltanor.libs_base.net.NoteItemData
import com.raltanor.libs_base.net.OrderPayResultData
import com.raltanor.libs_base.net.StudyLogInfo
import com.raltanor.libs_base.net.SubjectCourseDetails
import com.raltanor.libs_base.net.UserInfo
import com.raltanor.libs_base.net.VideoDownloadInfo
import com.raltanor.libs_base.net.VideoResize
import com.raltanor.libs_base.utils.Callback
import com.raltanor.libs_base.utils.GlideUtils
import com.raltanor.libs_base.utils.SensitiveNameWordsUtil
import com.raltanor.libs_base.utils.SensitiveWordsUtil
import com.raltanor.libs_base.utils.mmkv
import com.raltanor.libs_base.utils.toast
import com.raltanor.libs_base.views.MyClassicsHeader
import com.raltanor.libs_base.views.MyTagHandler
import com.raltanor.libs_cameras.common.entity.MultiMedia
import com.raltanor.libs_video.BaseVideoPlayer
import com.raltanor.raltanor.MainActivity
import com.raltanor.raltanor.MainApplication
import com.raltanor.raltanor.common.activity.LocalVideoPlayActivity
import com.raltanor.raltanor.common.activity.PreviewActivity
import com.raltanor.raltanor.common.activity.SearchContentActivity
import com.raltanor.raltanor.common.activity.ShowHtmlContentActivity
import com.raltanor.raltanor.common.activity.VideoPlayActivity
import com.raltanor.raltanor.common.webView.WebViewActivity
import com.raltanor.raltanor.community.common.PersonaInfoActivity
import com.raltanor.raltanor.community.common.ReportActivity
import com.raltanor.raltanor.community.details.CommunityDetailsActivity
import com.raltanor.raltanor.community.hotTopic.CommunityTopicDetailsActivity
import com.raltanor.raltanor.flutter.FlutterContentActivity
import com.raltanor.raltanor.home.studentsAnswerQuestions.StudentsAnswerQuestionsDetailsActivity
import com.raltanor.raltanor.live.liveDetails.LiveDetailsActivity
import com.raltanor.raltanor.login.LoginActivity
import com.raltanor.raltanor.mine.about.HTMLDetailsActivity
import com.raltanor.raltanor.mine.feedback.SubmitFeedbackActivity
import com.raltanor.raltanor.mine.order.OrderDetailsActivity
import com.raltanor.raltanor.mine.order.OrderPayResultActivity
import com.raltanor.raltanor.mine.order.pay.PayWebViewActivity
import com.raltanor.raltanor.splash.SplashActivity
import com.raltanor.raltanor.study.common.CustomaryQuestionActivity
import com.raltanor.raltanor.study.common.ParseDetailsActivity
import com.raltanor.raltanor.study.common.StudyPreviewActivity
import com.raltanor.raltanor.study.common.TestInfoActivity
import com.raltanor.raltanor.study.common.note.AddNoteOrDetailsActivity
import com.raltanor.raltanor.study.common.note.NoteListActivity
import com.raltanor.raltanor.study.study.StudyActivity
import com.raltanor.raltanor.study.subjectSummary.SubjectSummaryActivity
import com.raltanor.raltanor.study.webView.StudyWebViewActivity
import com.raltanor.raltanor.utils.GetIMUserSigObserver
import com.raltanor.raltanor.utils.LoginIMCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import cn.jpush.android.api.JPushInterface
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Actions shared by the whole app: the stored login and subject, navigation to the app's pages,
 * text and time formatting, content checks, sharing, permissions and SDK start-up.
 */
object CommonAction {

    /** WeChat open-platform app id, the same one WXEntryActivity and PayWebViewActivity use. */
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    /** Umeng app key and channel. */
    private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val UMENG_CHANNEL = "official"

    /** The community report reasons from the config, kept for ReportActivity. */
    var cacheReportData: List<CommunityReportData> = ArrayList()

    fun cacheReportData(data: List<CommunityReportData>) {
        cacheReportData = data
    }

    /** Warnings the server gave for unusual study activity, and heartbeats left before a stop. */
    var workWarningNum = 0
    var workHeartNum = 1

    private var wxApi: IWXAPI? = null

    // ---------------------------------------------------------------- login, user and subject

    /** The logged-in user, kept in the default MMKV under "user_info" (null when logged out). */
    fun getUserInfo(): UserInfo? = mmkv.decodeParcelable("user_info", UserInfo::class.java)

    /**
     * Stores the user, or removes it for null. The user id is also kept under "user_id". Returns
     * whether a user was stored (false for null or a failed write).
     */
    fun saveUserInfo(userInfo: UserInfo?): Boolean {
        if (userInfo == null) {
            mmkv.remove("user_info")
            mmkv.remove("user_id")
            return false
        }
        val saved = mmkv.encode("user_info", userInfo)
        mmkv.encode("user_id", userInfo.id)
        return saved
    }

    /** The subject the user studies now, kept under "subject_info". */
    fun getSubjectInfo(): SubjectCourseDetails? =
        mmkv.decodeParcelable("subject_info", SubjectCourseDetails::class.java)

    fun saveSubjectInfo(subjectInfo: SubjectCourseDetails?) {
        if (subjectInfo == null) mmkv.remove("subject_info") else mmkv.encode("subject_info", subjectInfo)
    }

    /**
     * After a login: the user is stored, the login flag set and the main screen built again in a
     * new task, so a main screen a visitor left running does not go on as a visitor's. The token
     * was stored by the login request itself.
     */
    fun loginSuccess(activity: Activity, userInfo: UserInfo) {
        saveUserInfo(userInfo)
        mmkv.encode("is_login_success", true)
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    /** Set while a logout runs, so the several requests an ended session refuses open one login screen. */
    private var isLoggingOut = false

    /** Clears the login and every cache, then opens the login screen (ClearLoginInfoAction). */
    fun toLogout(activity: BaseActivity<*, *>) {
        if (isLoggingOut) return
        isLoggingOut = true
        activity.lifecycleScope.launch {
            try {
                activity.clearLoginInfo()
            } finally {
                isLoggingOut = false
            }
        }
    }

    /** Asks a visitor or logged-out user to log in. The callback runs when the dialog closes. */
    fun showLoginDialog(activity: Activity?, callback: Callback<Any>? = null) {
        activity ?: return
        if (activity.isFinishing) return
        val dialog = CommonCenterDialog(activity, "登录后即可使用全部功能，是否前往登录？")
        dialog.setDialogTitle("提示")
        dialog.setLeftBtn("取消")
        dialog.setRightBtn("去登录")
        var toLogin = false
        dialog.setLeftBtnClick { dialog.dismiss() }
        dialog.setRightBtnClick {
            toLogin = true
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            dialog.dismiss()
        }
        dialog.setOnDismissListener { callback?.call(toLogin) }
        dialog.show()
    }

    /** The server is under maintenance: a dialog that can only close the app. */
    fun serverMaintenance(activity: Activity?) {
        activity ?: return
        if (activity.isFinishing) return
        val dialog = CommonCenterDialog(activity, "服务器正在维护中，请稍后再试")
        dialog.setDialogTitle("系统维护")
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.hideLeftBtn()
        dialog.setRightBtn("退出")
        dialog.setRightBtnClick {
            dialog.dismiss()
            activity.finishAffinity()
        }
        dialog.show()
    }

    /**
     * Logs in to IM with the user's IM account and the cached user sig (LoginIMCallback); without a
     * cached sig one is fetched from the server first (GetIMUserSigObserver caches it).
     */
    fun loginIM(context: Context?, callback: TUICallback?) {
        val activity = context as? BaseActivity<*, *>
        val userSig = mmkv.decodeString("im_login_user_sig") ?: ""
        if (activity == null) {
            callback?.onError(-1, "")
            return
        }
        val viewModel = commonViewModel(activity)
        if (userSig != "" || viewModel == null) return LoginIMCallback(activity, callback).call(userSig)
        viewModel.imUserSigLiveData.removeObservers(activity)
        viewModel.imUserSigLiveData.observe(activity, GetIMUserSigObserver(activity, LoginIMCallback(activity, callback)))
        viewModel.getIMUserSig(emptyMap())
    }

    /** Keys of older app versions that this version no longer reads. */
    fun compatibleOldVersion() {
        // Older versions stored the login flag only; a flag without a user is not a login.
        if (mmkv.decodeBool("is_login_success", false) && getUserInfo() == null) {
            mmkv.encode("is_login_success", false)
        }
        if (mmkv.decodeString("play_manager").isNullOrEmpty()) {
            mmkv.encode("play_manager", "exo_player_manager")
        }
    }

    /** Restarts the app from its launcher screen. */
    fun restartApp(activity: Activity) {
        val intent = Intent(activity, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    // ---------------------------------------------------------------- SDKs

    /**
     * Starts the SDKs once the user agreed to the privacy statement: JPush, Umeng, the WeChat API,
     * FlutterBoost, the GSY player core and the refresh header.
     */
    fun initSDK(context: Context) {
        val app = context.applicationContext as Application
        JPushInterface.setDebugMode(false)
        JPushInterface.init(app)
        UMConfigure.init(app, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
        getWXApi(app)
        FlutterBoost.instance().setup(app, object : FlutterBoostDelegate {
            override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
                val activity = FlutterBoost.instance().currentActivity() ?: return
                pushToPage(activity, MsgSystemItemData(0L, options.pageName(), ""), "Flutter")
            }

            override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
                val activity = FlutterBoost.instance().currentActivity() ?: return
                val intent = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterContentActivity::class.java)
                    .url(options.pageName())
                    .urlParams(options.arguments())
                    .build(activity)
                activity.startActivity(intent)
            }
        }) { }
        if (mmkv.decodeString("play_manager") == "ijk_player_manager") {
            PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        } else {
            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { ctx, _ -> MyClassicsHeader(ctx) }
        MainApplication.isInitSDK = true
    }

    private fun getWXApi(context: Context): IWXAPI {
        return wxApi ?: WXAPIFactory.createWXAPI(context.applicationContext, WECHAT_APP_ID, true).also {
            it.registerApp(WECHAT_APP_ID)
            wxApi = it
        }
    }

    /** Opens the page a push notification or an outside app asked for (extra "push_data"). */
    fun thirdJumpApp(activity: Activity, intent: Intent) {
        val data = intent.data
        val pushJson = intent.getStringExtra("push_data")
        when {
            pushJson != null -> {
                intent.removeExtra("push_data")
                runCatching {
                    com.google.gson.Gson().fromJson(pushJson, MsgSystemItemData::class.java)
                }.getOrNull()?.let { pushToPage(activity, it, "推送", true) }
            }

            data != null -> {
                intent.data = null
                val url = data.getQueryParameter("url") ?: return
                pushToPage(activity, MsgSystemItemData(0L, url, data.getQueryParameter("title") ?: ""), "外部APP")
            }
        }
    }

    /** Marks a system message as read. */
    fun setPushMessageRead(activity: BaseActivity<*, *>, id: Long) {
        val viewModel = commonViewModel(activity) ?: return
        viewModel.getSystemMsgDetails(mapOf("id" to id))
    }

    // ---------------------------------------------------------------- navigation

    /**
     * Opens the main screen. With isNewTask (from a push or another app) it starts a new task;
     * clearTop and finish control the back stack from inside the app.
     */
    fun toMainActivity(
        context: Context?,
        isNewTask: Boolean = false,
        isClearTop: Boolean = true,
        isFinish: Boolean = false
    ) {
        context ?: return
        val intent = Intent(context, MainActivity::class.java)
        if (isNewTask || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (isClearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        if (isFinish && context is Activity) context.finish()
    }

    /**
     * Opens a target from a banner, ad, message, push, web page or Flutter. A web address opens in
     * the web view; "main_tab" switches the main tab (targetIndex); "flutter:<route>" opens a
     * Flutter page; "<page>[:<id>]" opens that native page.
     */
    fun pushToPage(context: Context?, data: MsgSystemItemData?, from: String, isFromPush: Boolean = false) {
        context ?: return
        data ?: return
        val target = data.targetUrl ?: ""
        val params = HashMap<String, Any>()
        params["from"] = from
        params["target"] = target
        MobclickAgent.onEventObject(context, "cm_push_to_page", params)
        if (target.isEmpty()) return
        if (target.startsWith("http://") || target.startsWith("https://")) {
            val bundle = Bundle()
            bundle.putString("title", data.title)
            toWebView(context, target, bundle)
            return
        }
        if (target.startsWith("flutter:")) {
            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterContentActivity::class.java)
                .url(target.removePrefix("flutter:"))
                .build(context)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return
        }
        val page = target.substringBefore(":")
        val id = target.substringAfter(":", "")
        when (page) {
            "main_tab" -> {
                if (isFromPush) toMainActivity(context, true)
                LiveEventBus.get<Int>("main_tab_index").post(data.targetIndex)
            }
            "course_goods" -> toCourseGoodsDetails(context, id.toLongOrNull() ?: 0L)
            "live_details" -> toLiveDetails(context, id.toLongOrNull() ?: 0L)
            "community_details" -> toCommunityDetails(context, id)
            "community_topic" -> toCommunityTopicDetail(context, id, data.title)
            "order_details" -> toOrderDetails(context, id)
            "statement" -> toHTMLDetails(context, id.toLongOrNull() ?: 0L, "statement", data.title ?: "")
            else -> context.toast("请升级到最新版本后查看")
        }
    }

    /** Opens an address in the app's web view. The bundle may carry "title" and "id". */
    fun toWebView(
        context: Context?,
        url: String?,
        bundle: Bundle? = null,
        isChangeTitleByWeb: Boolean = true,
        isShowClose: Boolean = true
    ) {
        context ?: return
        if (url.isNullOrEmpty()) return
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("web_view_data", bundle ?: Bundle())
        intent.putExtra("is_change_title_by_web", isChangeTitleByWeb)
        intent.putExtra("is_show_close", isShowClose)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens an address in the phone's browser. */
    fun toSystemWeb(context: Context?, url: String?) {
        context ?: return
        if (url.isNullOrEmpty()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            context.toast("未找到可用的浏览器")
        }
    }

    /** Service statement (type "statement") or common problem (type "problem") by id. */
    fun toHTMLDetails(context: Context?, id: Long, type: String, title: String) {
        context ?: return
        val intent = Intent(context, HTMLDetailsActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", type)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

    fun toCommunityDetails(
        context: Context?,
        id: String?,
        commentId: String? = null,
        videoPlayer: BaseVideoPlayer? = null
    ) {
        context ?: return
        if (id.isNullOrEmpty()) return
        val intent = Intent(context, CommunityDetailsActivity::class.java)
        intent.putExtra("community_id", id)
        commentId?.let { intent.putExtra("community_comment_id", it) }
        if (videoPlayer != null) {
            intent.putExtra("type", "video")
            // The player position is kept so the details page resumes where the list stopped.
            cachePlayTime(id, videoPlayer.currentPositionWhenPlaying)
        }
        context.startActivity(intent)
    }

    /** The message pages pass the comment's list position; it opens the post at its comments. */
    fun toCommunityDetails(context: Context?, id: String?, position: Int) {
        toCommunityDetails(context, id, position.toString())
    }

    fun toCommunityTopicDetail(context: Context?, id: String?, title: String? = null) {
        context ?: return
        val intent = Intent(context, CommunityTopicDetailsActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

    /** A user's community page; without an id, the logged-in user's own. */
    fun toPersonalInfo(context: Context?, id: Long? = null, communityId: String? = null) {
        context ?: return
        val intent = Intent(context, PersonaInfoActivity::class.java)
        intent.putExtra("id", id ?: getUserInfo()?.id ?: 0L)
        communityId?.let { intent.putExtra("community_id", it) }
        context.startActivity(intent)
    }

    fun toReport(context: Context?, id: String?) {
        context ?: return
        val intent = Intent(context, ReportActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    /** Course goods are sold in the H5 goods page; it reads the goods id from the bundle. */
    fun toCourseGoodsDetails(context: Context?, id: Long?) {
        val h5 = mmkv.decodeString("cha_mi_url_h5") ?: return
        toWebView(context, "${h5}course/goods?id=${id ?: 0}", Bundle().apply { putString("id", "${id ?: 0}") })
    }

    /** Points goods are sold in the H5 points mall. */
    fun toPointsGoodsDetails(context: Context?, id: Long?) {
        val h5 = mmkv.decodeString("cha_mi_url_h5") ?: return
        toWebView(context, "${h5}points/goods?id=${id ?: 0}")
    }

    fun toPointsMall(context: Context?, from: String) {
        context ?: return
        val params = HashMap<String, Any>()
        params["from"] = from
        MobclickAgent.onEventObject(context, "cm_points_mall", params)
        val h5 = mmkv.decodeString("cha_mi_url_h5") ?: return
        toWebView(context, "${h5}points/mall")
    }

    fun toLiveDetails(context: Context?, id: Long?) {
        context ?: return
        val intent = Intent(context, LiveDetailsActivity::class.java)
        intent.putExtra("live_details_id", id ?: 0L)
        context.startActivity(intent)
    }

    fun toOrderDetails(context: Context?, orderNo: String?) {
        context ?: return
        val intent = Intent(context, OrderDetailsActivity::class.java)
        intent.putExtra("id", orderNo)
        context.startActivity(intent)
    }

    /** Opens the cashier page; its result comes back through the launcher. */
    fun toPayWebView(
        context: Context?,
        payUrl: String?,
        orderNo: String?,
        payPlatform: Int,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        context ?: return
        val intent = Intent(context, PayWebViewActivity::class.java)
        intent.putExtra("order_pay_url", payUrl)
        intent.putExtra("order_pay_order_no", orderNo)
        intent.putExtra("order_pay_pay_platform", payPlatform)
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    /** The paid order: the result page, and the pages waiting for it are told. */
    fun paySuccess(
        activity: Activity?,
        payResult: OrderPayResultData?,
        goodsId: Long? = null,
        isToMain: Boolean = true
    ) {
        activity ?: return
        LiveEventBus.get<Boolean>("goods_pay_success").post(true)
        goodsId?.let { LiveEventBus.get<Long>("order_pay_success_$it").post(it) }
        val intent = Intent(activity, OrderPayResultActivity::class.java)
        intent.putExtra("order_pay_result", true)
        intent.putExtra("order_pay_result_data", payResult)
        intent.putExtra("order_pay_complete_to_main", isToMain)
        activity.startActivity(intent)
    }

    fun payFail(activity: Activity?) {
        activity ?: return
        val intent = Intent(activity, OrderPayResultActivity::class.java)
        intent.putExtra("order_pay_result", false)
        activity.startActivity(intent)
    }

    fun toCallPhone(context: Context?, phone: String?) {
        context ?: return
        if (phone.isNullOrEmpty()) return
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** The study page of a subject. */
    fun toStudy(
        context: Context?,
        subjectId: Long?,
        studyMaterialId: Long?,
        majorId: Long? = 0L,
        region: Int? = 0
    ) {
        context ?: return
        val intent = Intent(context, StudyActivity::class.java)
        intent.putExtra("subject_id", subjectId ?: 0L)
        intent.putExtra("study_material_id", studyMaterialId ?: 0L)
        intent.putExtra("major_id", majorId ?: 0L)
        intent.putExtra("region", region ?: 0)
        context.startActivity(intent)
    }

    fun toSubjectSummary(
        context: Context?,
        subjectId: Long,
        studyMaterialId: Long,
        majorId: Long = 0L,
        region: Int = 0,
        type: Int = 0
    ) {
        context ?: return
        val intent = Intent(context, SubjectSummaryActivity::class.java)
        intent.putExtra("subject_id", subjectId)
        intent.putExtra("study_material_id", studyMaterialId)
        intent.putExtra("major_id", majorId)
        intent.putExtra("region", region)
        intent.putExtra("type", type)
        context.startActivity(intent)
    }

    /** Error correction (SubmitFeedbackActivity type 3) for a chapter (1), subjective (2) or question (3). */
    fun toErrorCorrectionActivity(context: Context?, type: Int, questionId: Long?) {
        context ?: return
        val subject = getSubjectInfo()
        val intent = Intent(context, SubmitFeedbackActivity::class.java)
        intent.putExtra("type", SubmitFeedbackActivity.FEEDBACK_ERROR)
        intent.putExtra("error_correct_type", type)
        intent.putExtra("error_correct_id", questionId ?: 0L)
        // The cached subject's id is the subject id (SubjectCourseDetails has no subject_id).
        intent.putExtra("subject_id", subject?.id ?: getUserInfo()?.subject_id ?: 0L)
        intent.putExtra("material_id", subject?.material_id ?: getUserInfo()?.study_material_id ?: 0L)
        context.startActivity(intent)
    }

    fun toCustomaryQuestion(
        context: Context?,
        subjectiveId: Long?,
        materialId: Long? = 0L,
        subjectId: Long? = 0L,
        startTime: Long = 0L,
        isFromReview: Boolean = false,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        context ?: return
        val intent = Intent(context, CustomaryQuestionActivity::class.java)
        intent.putExtra("subjective_id", subjectiveId ?: 0L)
        intent.putExtra("material_id", materialId ?: 0L)
        intent.putExtra("subject_id", subjectId ?: 0L)
        intent.putExtra("start_time", startTime)
        intent.putExtra("is_from_review_question", isFromReview)
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    fun toParseDetails(context: Context?, questionId: Long) {
        context ?: return
        val intent = Intent(context, ParseDetailsActivity::class.java)
        intent.putExtra("test_question_id", questionId)
        context.startActivity(intent)
    }

    /** A test centre (knowledge point). Type 2 times the study. */
    fun toTestCenter(context: Context?, id: Long, details: String?, weight: String?, type: Int = 0) {
        context ?: return
        val intent = Intent(context, TestInfoActivity::class.java)
        intent.putExtra(TestInfoActivity.TEST_INFO_ID, id)
        intent.putExtra(TestInfoActivity.TEST_INFO_DETAILS, details)
        intent.putExtra(TestInfoActivity.TEST_INFO_WEIGHT, weight)
        intent.putExtra(TestInfoActivity.TEST_INFO_TYPE, type)
        context.startActivity(intent)
    }

    fun toStudentAnswerQuestionDetails(context: Context?, id: Long) {
        context ?: return
        val intent = Intent(context, StudentsAnswerQuestionsDetailsActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    fun toNoteList(context: Context?, materialId: Long, curriculumId: Long = 0L, title: String? = null) {
        context ?: return
        val intent = Intent(context, NoteListActivity::class.java)
        intent.putExtra("material_id", materialId)
        intent.putExtra("curriculum_id", curriculumId)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

    /** A new note for a lesson, from a text excerpt or a screenshot. */
    fun toAddNote(
        context: Context?,
        materialId: Long,
        curriculumId: Long,
        curriculumName: String?,
        content: String? = null,
        imgPath: String? = null,
        maxImg: Int = 9,
        isShowImgPreviewDelete: Boolean = true
    ) {
        context ?: return
        val intent = Intent(context, AddNoteOrDetailsActivity::class.java)
        intent.putExtra("material_id", materialId)
        intent.putExtra("curriculum_id", curriculumId)
        intent.putExtra("curriculum_name", curriculumName)
        intent.putExtra("title", content)
        intent.putExtra("img_path", imgPath)
        intent.putExtra("max_img", maxImg)
        intent.putExtra("is_show_img_preview_delete", isShowImgPreviewDelete)
        context.startActivity(intent)
    }

    fun toNodeDetails(context: Context?, note: NoteItemData) {
        context ?: return
        val intent = Intent(context, AddNoteOrDetailsActivity::class.java)
        intent.putExtra("is_details", true)
        intent.putExtra("date", note)
        context.startActivity(intent)
    }

    fun toSearch(context: Context?, keyword: String?, launcher: ActivityResultLauncher<Intent>? = null) {
        context ?: return
        val intent = Intent(context, SearchContentActivity::class.java)
        intent.putExtra("search_content", keyword)
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }

    fun toShowHtmlContent(context: Context?, html: String?, title: String?) {
        context ?: return
        val intent = Intent(context, ShowHtmlContentActivity::class.java)
        intent.putExtra("date", html)
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

    fun toVideoPlay(context: Context?, title: String?, urls: List<VideoResize>) {
        context ?: return
        val intent = Intent(context, VideoPlayActivity::class.java)
        intent.putParcelableArrayListExtra("url", ArrayList(urls))
        intent.putExtra("title", title)
        context.startActivity(intent)
    }

    fun toLocalVideoPlay(context: Context?, item: VideoDownloadInfo?) {
        context ?: return
        item ?: return
        val intent = Intent(context, LocalVideoPlayActivity::class.java)
        intent.putExtra("date", item)
        context.startActivity(intent)
    }

    /** A course file (pdf, doc…) shown in the study web view. */
    fun toFilePreview(
        context: Context?,
        id: String?,
        name: String?,
        courseName: String? = null,
        isClose: Boolean = true
    ) {
        context ?: return
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("name", name)
        bundle.putString("intent_course_name", courseName)
        val intent = Intent(context, StudyWebViewActivity::class.java)
        intent.putExtra("web_view_data", bundle)
        context.startActivity(intent)
        if (isClose && context is Activity && context !is MainActivity) context.finish()
    }

    /** An image file of a course shown in the study preview. */
    fun toStudyPreviewActivity(context: Context?, path: String?, name: String?, courseName: String? = null) {
        context ?: return
        if (path.isNullOrEmpty()) return
        val intent = Intent(context, StudyPreviewActivity::class.java)
        // PreviewActivity reads its pictures from the "date" list.
        intent.putParcelableArrayListExtra("date", arrayListOf(MultiMedia().apply { url = path }))
        intent.putExtra("name", name)
        intent.putExtra("intent_course_name", courseName)
        context.startActivity(intent)
    }

    /**
     * Full-screen image preview, of one image or of a list from position. The clicked view, when
     * given, is the shared element of the transition.
     */
    fun toPreViewActivity(
        activity: Activity?,
        imgUrl: String? = null,
        view: View? = null,
        imgList: List<String>? = null,
        position: Int = 0,
        shareView: View? = null,
        shareName: String? = null
    ) {
        activity ?: return
        val urls = imgList ?: listOfNotNull(imgUrl)
        if (urls.isEmpty()) return
        val data = ArrayList<MultiMedia>()
        urls.forEach { data.add(MultiMedia().apply { url = it }) }
        val intent = Intent(activity, PreviewActivity::class.java)
        intent.putParcelableArrayListExtra("date", data)
        intent.putExtra("position", position)
        val sharedView = shareView ?: view
        if (sharedView != null) {
            val name = shareName ?: "preViewImg_$position"
            sharedView.transitionName = name
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, name)
            activity.startActivity(intent, options.toBundle())
        } else {
            activity.startActivity(intent)
        }
    }

    // ---------------------------------------------------------------- fragments

    fun replaceFragment(activity: FragmentActivity?, fragment: Fragment, containerId: Int) {
        activity ?: return
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    fun replaceFragmentInFragment(parent: Fragment, fragment: Fragment, containerId: Int) {
        parent.childFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    // ---------------------------------------------------------------- dialogs

    /** The points just earned, closed after 3 s (dismissAfterDelay). */
    fun showGetPointsDialog(activity: Activity?, points: Int) {
        activity ?: return
        if (points <= 0 || activity.isFinishing) return
        val binding = ViewPointsDialogBinding.inflate(activity.layoutInflater)
        binding.tvPointsNum.text = "+$points"
        val dialog = CommonCenterViewDialog(activity)
        dialog.setContent(binding.root)
        dialog.show()
        (activity as? LifecycleOwner)?.lifecycleScope?.launch { dismissAfterDelay(dialog) }
    }

    // ---------------------------------------------------------------- permissions

    fun hasAllPermissions(context: Context, permissions: List<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Requests permissions through PermissionX, explaining first why they are needed. The callback
     * gets true only when all are granted.
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissionPacketArr: List<String>,
        permissionPacketDesc: String,
        permissionDesc: String,
        deniedTip: String,
        callback: Callback<Any>
    ) {
        if (hasAllPermissions(activity, permissionPacketArr)) {
            callback.call(true)
            return
        }
        PermissionX.init(activity)
            .permissions(permissionPacketArr)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "$permissionPacketDesc\n$permissionDesc", "确定", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, deniedTip, "去设置", "取消")
            }
            .request { allGranted, _, _ -> callback.call(allGranted) }
    }

    // ---------------------------------------------------------------- server requests

    private fun commonViewModel(activity: BaseActivity<*, *>): CommonViewModel? {
        val vmClass = activity.providerVMClass() ?: return null
        return ViewModelProvider(activity).get(vmClass) as? CommonViewModel
    }

    /** Text check; the callback gets (true, CheckWordsData) or (false). */
    fun checkWords(activity: BaseActivity<*, *>, text: String, callback: Callback<Any>) {
        val viewModel = commonViewModel(activity) ?: return callback.call(false)
        val requestId = "words_${System.nanoTime()}"
        viewModel.checkWords(mapOf("content" to text), requestId)
        viewModel.checkWordsDataMap[requestId]?.observe(activity, CheckWordsObserver(activity, callback))
    }

    /** Image check by URL; the callback gets (true, CheckImageData) or (false). */
    fun checkImage(activity: BaseActivity<*, *>, url: String, callback: Callback<Any>) {
        val viewModel = commonViewModel(activity) ?: return callback.call(false)
        val requestId = "image_${System.nanoTime()}"
        viewModel.checkImage(mapOf("url" to url), requestId)
        viewModel.checkImageDataMap[requestId]?.observe(activity, CheckImageObserver(activity, callback))
    }

    /** Video check: started, then polled until it ends; the callback gets (true, CheckVideoResultData). */
    fun checkVideo(activity: BaseActivity<*, *>, url: String, callback: Callback<Any>) {
        val viewModel = commonViewModel(activity) ?: return callback.call(false)
        val status = Ref.IntRef()
        status.element = 1
        viewModel.checkVideoData.observe(activity, CheckVideoObserver(activity, viewModel, status, callback))
        viewModel.checkVideoResultData.observe(activity, CheckVideoResultObserver(activity, status, callback))
        viewModel.checkVideo(mapOf("url" to url))
    }

    /**
     * Local check against the sensitive words from the server. Returns true (and shows the words)
     * when the text contains any. from tells the analytics which input it was.
     */
    fun detectSensitiveWords(context: Context?, text: String?, from: Int): Boolean {
        val words = SensitiveWordsUtil.getSensitiveWords(text)
        if (words.isEmpty()) return false
        context?.let {
            it.toast("内容包含敏感词：${words.joinToString("、")}")
            val params = HashMap<String, Any>()
            params["from"] = from
            MobclickAgent.onEventObject(it, "cm_sensitive_words", params)
        }
        return true
    }

    /** Like detectSensitiveWords, against the word list for names; label names the field. */
    fun detectSensitiveNameWords(context: Context?, text: String?, label: String): Boolean {
        val words = SensitiveNameWordsUtil.getSensitiveWords(text)
        if (words.isEmpty()) return false
        context?.toast("${label}包含敏感词：${words.joinToString("、")}")
        return true
    }

    /**
     * Sends a study log. Without a callback a failed log is kept under "study_log_cache" and sent
     * again at the next start (MainActivity).
     */
    fun recordStudyLog(activity: Activity?, info: StudyLogInfo? = null, callback: Callback<Any>? = null) {
        val baseActivity = activity as? BaseActivity<*, *> ?: return
        info ?: return
        val viewModel = commonViewModel(baseActivity) ?: return
        val params = studyLogParams(info)
        viewModel.recordStudyInfoLiveData.removeObservers(baseActivity)
        viewModel.recordStudyInfoLiveData.observe(baseActivity, RecordStudyLogObserver(baseActivity, Callback<Any?> { values ->
            if (values.isNotEmpty() && values[0] == false && callback == null) {
                mmkv.encode("study_log_cache", info)
            }
            callback?.call(*values.map { it ?: false }.toTypedArray())
        }))
        viewModel.recordStudyLog(params)
    }

    /** The log's fields as request params; whole numbers stay whole. */
    private fun studyLogParams(info: StudyLogInfo): Map<String, Any> {
        val gson = com.google.gson.Gson()
        val params = HashMap<String, Any>()
        for ((key, value) in gson.toJsonTree(info).asJsonObject.entrySet()) {
            if (value.isJsonNull) continue
            val primitive = if (value.isJsonPrimitive) value.asJsonPrimitive else null
            params[key] = when {
                primitive == null -> gson.fromJson(value, Any::class.java)
                primitive.isNumber -> primitive.asString.toLongOrNull() ?: primitive.asDouble
                primitive.isBoolean -> primitive.asBoolean
                else -> primitive.asString
            }
        }
        return params
    }

    /** Tells the server a first-use guide was read; the cached guide list drops it (SetGuideReadObserver). */
    fun setGuideRead(activity: BaseActivity<*, *>, modeName: String) {
        val viewModel = commonViewModel(activity) ?: return
        // The live data hands each answer to one observer only: the observer of an earlier guide
        // would take this one's answer and leave this guide cached as unread.
        viewModel.guideReadDataLiveData.removeObservers(activity)
        viewModel.guideReadDataLiveData.observe(activity, SetGuideReadObserver(activity, modeName))
        viewModel.setGuideRead(mapOf("mode_name" to modeName))
    }

    /** Collects (collect = true) or removes a question from the favourites; the callback gets true/false. */
    fun collectOrCancelQuestion(
        activity: Activity?,
        viewModel: CommonViewModel,
        materialId: Long?,
        questionId: Long?,
        type: Int,
        collect: Boolean,
        callback: Callback<Any>?
    ) {
        val baseActivity = activity as? BaseActivity<*, *> ?: return
        val params = mapOf("material_id" to (materialId ?: 0L), "question_id" to (questionId ?: 0L), "type" to type)
        if (collect) {
            viewModel.addCollectQuestionLiveData.removeObservers(baseActivity)
            viewModel.addCollectQuestionLiveData.observe(baseActivity, CollectOrCancelQuestionObserver(baseActivity, callback))
            viewModel.addCollectQuestion(params)
        } else {
            viewModel.deleteCollectQuestionLiveData.removeObservers(baseActivity)
            viewModel.deleteCollectQuestionLiveData.observe(baseActivity, CollectOrCancelQuestionObserver2(baseActivity, callback))
            viewModel.deleteCollectQuestion(params)
        }
    }

    // ---------------------------------------------------------------- sharing

    /**
     * Shares to WeChat: type "url" a web page (thumbnail from thumbUrl), "img" an image (the bitmap,
     * or imgUrl loaded). scene 0 is the chat, 1 the moments. shareFrom is recorded with the share.
     */
    fun shareContent(
        activity: Activity?,
        title: String?,
        content: String?,
        type: String,
        shareFrom: Int,
        url: String?,
        imgUrl: String? = null,
        bitmap: Bitmap? = null,
        thumbUrl: String? = null,
        scene: Int = 0
    ) {
        val baseActivity = activity as? BaseActivity<*, *> ?: return
        val api = getWXApi(baseActivity)
        if (!api.isWXAppInstalled) {
            baseActivity.toast("您还未安装微信客户端")
            return
        }
        val wxScene = if (scene == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        commonViewModel(baseActivity)?.saveUserShare(mapOf("type" to shareFrom, "url" to (url ?: "")))
        baseActivity.showLoading()
        if (type == "img") {
            val callback = ShareImageCallback(baseActivity, wxScene, api)
            if (bitmap != null) callback.call(bitmap) else loadBitmap(baseActivity, imgUrl ?: url, callback)
        } else {
            loadBitmap(baseActivity, thumbUrl, ShareContentCallback(baseActivity, url, title, content, wxScene, api))
        }
    }

    private fun loadBitmap(activity: Activity, url: String?, callback: Callback<Any?>) {
        if (url.isNullOrEmpty()) {
            callback.call(null)
            return
        }
        Glide.with(activity).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.call(resource)
            }

            override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                callback.call(null)
            }

            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
        })
    }

    /** Saves a bitmap to the gallery after asking for storage permission (SaveImageCallback). */
    fun saveImageToGallery(
        activity: Activity?,
        bitmap: Bitmap,
        title: String,
        description: String,
        callback: Callback<Any>? = null
    ) {
        val baseActivity = activity as? BaseActivity<*, *> ?: return
        val permissions = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) emptyList()
        else listOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        @Suppress("UNCHECKED_CAST")
        val save = SaveImageCallback(baseActivity, bitmap, title, description, Callback<Any?> { values ->
            val uri = values.firstOrNull()
            baseActivity.toast(if (uri != null) "已保存到相册" else "保存失败")
            (callback as Callback<Any?>?)?.call(*values)
        })
        requestPermissions(baseActivity, permissions, "存储权限使用说明", "实现您保存图片等功能", "保存图片需要开启存储权限",
            Callback { values -> save.call(*values) })
    }

    // ---------------------------------------------------------------- video

    /** Last play position (ms) of a video, by its id or path. */
    fun cachePlayTime(id: String?, position: Number) {
        if (id.isNullOrEmpty()) return
        mmkv.encode("play_time_$id", position.toLong())
    }

    fun getCachePlayTime(id: String?): Long {
        if (id.isNullOrEmpty()) return 0L
        return mmkv.decodeLong("play_time_$id", 0L)
    }

    /** Signed video URLs carry their expiry as "e=<unix seconds>" or "auth_key=<ts>-…". */
    fun isVideoUrlOverdue(url: String?): Boolean {
        url ?: return false
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return false
        val expire = uri.getQueryParameter("e")?.toLongOrNull()
            ?: uri.getQueryParameter("auth_key")?.substringBefore("-")?.toLongOrNull()
            ?: return false
        return expire < System.currentTimeMillis() / 1000
    }

    /**
     * Sets up a GSY player: rotation, full screen, the cached position and the callbacks
     * (VideoPlayerCallback). callback runs when the video is prepared; downloadClick, last so that
     * a trailing lambda is the download, backs the full-screen download button.
     */
    fun initVideoPlayer(
        activity: BaseActivity<*, *>,
        videoPlayer: BaseVideoPlayer,
        orientationUtils: OrientationUtils?,
        id: String,
        isOpenVideoPlayerAutoRotate: Boolean = true,
        callback: Callback<Any>? = null,
        onQuitFullscreen: Callback<Any>? = null,
        onStartPlayClick: Callback<Any>? = null,
        listener: (() -> Unit)? = null,
        downloadClick: View.OnClickListener? = null
    ) {
        val utils = orientationUtils ?: OrientationUtils(activity, videoPlayer)
        utils.isEnable = false
        videoPlayer.isRotateViewAuto = false
        videoPlayer.isShowFullAnimation = false
        videoPlayer.isNeedLockFull = true
        videoPlayer.fullscreenButton?.setOnClickListener {
            utils.resolveByClick()
            videoPlayer.startWindowFullscreen(activity, true, true)
        }
        videoPlayer.backButton?.setOnClickListener { activity.onBackPressed() }
        downloadClick?.let { videoPlayer.setOnDownloadListener(it) }
        onStartPlayClick?.let { click ->
            videoPlayer.getFirstStartView()?.setOnClickListener { click.call(it) }
        }
        @Suppress("UNCHECKED_CAST")
        val prepared = Callback<Any?> { values ->
            listener?.invoke()
            (callback as Callback<Any?>?)?.call(*values)
        }
        @Suppress("UNCHECKED_CAST")
        videoPlayer.setVideoAllCallBack(
            VideoPlayerCallback(
                isOpenVideoPlayerAutoRotate, utils, prepared, activity, videoPlayer, id,
                onQuitFullscreen as Callback<Any?>?
            )
        )
    }

    fun getFirstFrameFromVideo(path: String?): Bitmap? =
        if (path.isNullOrEmpty()) null else com.raltanor.raltanor.common.utils.getFirstFrameFromVideo(path)

    // ---------------------------------------------------------------- text and html

    /**
     * Renders html into the text view. Images load with Glide (ImageGetterTarget) scaled to the view
     * width less marginWidth; a click on an image previews it or retries a failed load
     * (ImageClickHandler).
     */
    fun getHtmlText(
        activity: Activity?,
        tv: TextView,
        text: String?,
        listener: MyTagHandler.ImageClickListener? = null,
        isNeedImgPreview: Boolean = true,
        isClickImage: Boolean = true,
        width: Int = 0
    ): Spanned {
        val html = text ?: ""
        val baseActivity = activity as? BaseActivity<*, *>
            ?: return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        val isLoadSuccess = Ref.BooleanRef()
        isLoadSuccess.element = true
        val imageGetter = Html.ImageGetter { source ->
            val drawable = LevelListDrawable()
            val placeholder = ContextCompat.getDrawable(baseActivity, com.raltanor.raltanor.R.mipmap.img_load_failed)
            if (placeholder != null) {
                drawable.addLevel(0, 0, placeholder)
                drawable.setBounds(0, 0, placeholder.intrinsicWidth, placeholder.intrinsicHeight)
            }
            Glide.with(baseActivity).asBitmap().load(source)
                .into(ImageGetterTarget(isLoadSuccess, baseActivity, drawable, width, tv, source))
            drawable
        }
        val tagHandler = if (isClickImage) {
            MyTagHandler(ImageClickHandler(listener, isLoadSuccess, tv, baseActivity, text, isNeedImgPreview))
        } else null
        if (isClickImage) tv.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler)
    }

    /** The text with every occurrence of keyword in color. */
    fun matcherSearchText(color: Int, text: CharSequence?, keyword: String?): SpannableString {
        val string = SpannableString(text ?: "")
        if (keyword.isNullOrEmpty()) return string
        val source = string.toString()
        var index = source.indexOf(keyword, ignoreCase = true)
        while (index >= 0) {
            string.setSpan(ForegroundColorSpan(color), index, index + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = source.indexOf(keyword, index + keyword.length, ignoreCase = true)
        }
        return string
    }

    /** Drops the trailing separator of a joined list: "7,9," becomes "7,9". */
    fun reloadStr(str: String?, separator: String = ","): String = (str ?: "").removeSuffix(separator)

    fun removeFileExtension(name: String?): String {
        name ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot > 0) name.substring(0, dot) else name
    }

    fun copyText(context: Context?, text: CharSequence?) {
        context ?: return
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        context.toast("复制成功")
    }

    /** 9999 stays, 12345 becomes "1.2w". */
    fun covertNum(num: Number?): String {
        val value = num?.toLong() ?: 0L
        return if (value < 10000) value.toString()
        else String.format(Locale.CHINA, "%.1fw", value / 10000.0).replace(".0w", "w")
    }

    /** "yyyy-MM-dd HH:mm:ss" as "刚刚", "5分钟前", "3小时前", "2天前" or the date. */
    fun covertTime(time: String?): String {
        time ?: return ""
        val date = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time) }.getOrNull()
            ?: return time
        val diff = (System.currentTimeMillis() - date.time) / 1000
        return when {
            diff < 60 -> "刚刚"
            diff < 3600 -> "${diff / 60}分钟前"
            diff < 86400 -> "${diff / 3600}小时前"
            diff < 86400 * 7 -> "${diff / 86400}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
        }
    }

    /** The same from Unix seconds, measured against the server's now (also seconds). */
    fun covertTime(time: Long, nowTime: Long): String {
        val diff = nowTime - time
        return when {
            diff < 60 -> "刚刚"
            diff < 3600 -> "${diff / 60}分钟前"
            diff < 86400 -> "${diff / 3600}小时前"
            diff < 86400 * 7 -> "${diff / 86400}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time * 1000)
        }
    }

    /** Seconds as "mm:ss" or "HH:mm:ss", or with isChinese as "1小时2分3秒". */
    fun generateTime(seconds: Number?, isChinese: Boolean = false): String {
        val total = seconds?.toLong() ?: 0L
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (isChinese) {
            (if (h > 0) "${h}小时" else "") + (if (h > 0 || m > 0) "${m}分" else "") + "${s}秒"
        } else if (h > 0) {
            String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
        } else {
            String.format(Locale.CHINA, "%02d:%02d", m, s)
        }
    }

    fun containsPhoneNumber(text: String?): Boolean =
        text != null && Regex("(?<!\\d)1[3-9]\\d{9}(?!\\d)").containsMatchIn(text)

    /** The web addresses in a text (each match's text, FindLinksFunction). */
    fun findLinks(text: String?): List<String> {
        text ?: return emptyList()
        return Regex("(https?://|www\\.)[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+")
            .findAll(text).map { FindLinksFunction(it).toString() }.toList()
    }

    /** 8 to 16 characters with both letters and digits. */
    fun isPasswordValid(password: String?): Boolean =
        password != null && Regex("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{8,16}$").matches(password)

    fun getDomainFromUrl(url: String?): String? =
        url?.let { runCatching { Uri.parse(it).host }.getOrNull() }

    /** A link in a post: web addresses open in the web view, "#topic#" opens the topic. */
    fun handleCommunityLink(context: Context?, link: String?) {
        link ?: return
        if (link.startsWith("http") || link.startsWith("www.")) {
            toWebView(context, if (link.startsWith("www.")) "https://$link" else link)
        } else {
            toCommunityTopicDetail(context, link.trim('#'), link)
        }
    }

    fun isEmulator(context: Context): Boolean {
        val fingerprint = Build.FINGERPRINT ?: ""
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice && Build.BRAND.startsWith("generic")
    }

    // ---------------------------------------------------------------- views and bitmaps

    /** Whether the edit text can still scroll vertically (its text is taller than it). */
    fun canVerticalScroll(editText: EditText): Boolean {
        val scrollY = editText.scrollY
        val scrollRange = editText.layout?.height ?: return false
        val scrollExtent = editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        val scrollDifference = scrollRange - scrollExtent
        return scrollDifference != 0 && (scrollY > 0 || scrollY < scrollDifference - 1)
    }

    /** Draws a laid-out view into a bitmap. */
    fun getBitmapFromView(view: View?): Bitmap? {
        view ?: return null
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Scales a bitmap. With width and height it fits that box; otherwise it fills the screen
     * width less marginWidth (dp), keeping the ratio.
     */
    fun changeBitmapSize(context: Context, bitmap: Bitmap, marginWidth: Int = 0, width: Int = 0, height: Int = 0): Bitmap {
        if (bitmap.width <= 0 || bitmap.height <= 0) return bitmap
        val density = context.resources.displayMetrics.density
        val scale = if (width > 0 && height > 0) {
            minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        } else {
            val target = context.resources.displayMetrics.widthPixels - marginWidth * density
            target / bitmap.width
        }
        if (scale <= 0f) return bitmap
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Fills the shared goods list item: cover, title, learners and the price by pay type. */
    fun convertGoodsItem(context: Context?, binding: ItemGoodsListBinding, data: GoodsItemData) {
        context ?: return
        GlideUtils.load(context, data.product_cover, binding.ivGoodsCoverImg)
        binding.tvGoodsTitle.text = data.product_name
        binding.tvGoodsStudyNum.text = "${covertNum(data.total_buy_number)}人学习"
        binding.rtvCash.visibility = View.GONE
        binding.rtvAllPoints.visibility = View.GONE
        binding.rtvPointsAndCash.visibility = View.GONE
        binding.rtvDiscount.visibility = View.GONE
        val price = if (data.discount_sale_price.isNotEmpty() && data.discount_sale_price != "0") {
            binding.rtvDiscount.visibility = View.VISIBLE
            data.discount_sale_price
        } else data.sale_price
        binding.tvGoodsPrice.text = when {
            data.is_buy == 1 -> "已购买"
            data.pay_type == "2" -> {
                binding.rtvAllPoints.visibility = View.VISIBLE
                "${data.point}积分"
            }
            data.pay_type == "3" -> {
                binding.rtvPointsAndCash.visibility = View.VISIBLE
                "${data.point}积分+¥$price"
            }
            price == "0" || price == "0.00" -> "免费"
            else -> {
                binding.rtvCash.visibility = View.VISIBLE
                "¥$price"
            }
        }
    }
}
