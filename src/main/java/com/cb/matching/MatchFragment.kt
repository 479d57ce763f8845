/*
 * Shows the match entry screen with a live front-camera preview and starts a match search. On
 * resume it asks once for camera and microphone permission; when both are held it builds an RTC
 * preview view in flCameraContainer and starts it, and onPause stops it. The gender dialog's
 * confirm callback stores currentGender, which startMatch reads after a debounced tap. For "both"
 * it opens the searching screen; for male or female it does so only for VIP users and otherwise
 * shows the VIP dialog. The tip text is the first entry of a JSON string list held in the config
 * store.
 */
package com.cb.matching

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import analytics.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.framework.BaseMvpFragment
import com.cb.match.MatchingPresenter
import com.cb.matching.databinding.FragmentMatchBinding
import com.cb.matching.dialog.GenderSelectionDialog
import com.cb.rtc.RtcManager
import com.google.gson.reflect.TypeToken
import com.library.common.ext.clickWithDebounce
import com.blankj.utilcode.util.GsonUtils
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.BroadcastDataList
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.entity.setPayEventValue
import db.ToastHelper
import app.dialog.click.DialogDispatcher
import io.agora.rtc.video.CameraCapturerConfiguration
import mvp.BaseView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.helper.PermissionHelper
import pub.devrel.easypermissions.PermissionRequest
import pub.devrel.easypermissions.EasyPermissions
import session.UserSession

@Route(path = "/match/fragment")
class MatchFragment : BaseMvpFragment<MatchingPresenter, BaseView>(), EasyPermissions.PermissionCallbacks {

    private var viewBinding: FragmentMatchBinding? = null
    /**
     * Set before the first prompt so that the openCamera call on each resume asks at most once per
     * fragment instance; otherwise a denial would bring the prompt back on every resume.
     */
    private var requestedPermission = false

    /** 当前选择的性别：both / male / female */
    private var currentGender: String = "both"

    companion object {
        /** 匹配状态标志位 */
        @JvmField
        var isMatching = false
    }

    override fun getLayoutResId(): Int = R.layout.fragment_match

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveBroadcastEvent(event: BroadcastDataList?) {
        if (event == null) return
        event.getListByType("box").isEmpty()
    }

    /**
     * Parses "matching_bottom_word" as a JSON array of strings and shows its first element. An
     * empty or missing list leaves the layout's own text, and nothing happens if viewBinding is
     * still null.
     */
    override fun initData() {
        (ConfigCenter.instance.store.getString("matching_bottom_word", "") ?: "")
            .let { GsonUtils.fromJson(it, object : TypeToken<List<String>>() {}.type) as List<String>? }
            ?.firstOrNull()?.let { viewBinding?.tvStartTips?.text = it }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.apply {
            ivMatchHistory.setOnClickListener(this@MatchFragment::openHistoryPage)
            llChooseGender.setOnClickListener { openGenderDialog(this) }
            // The 500 ms debounce makes a burst of taps start a single match. Without permission a
            // tap only shows a toast, because the permission prompt is raised only from
            // openCamera.
            cslRoot.clickWithDebounce(500L) {
                if (!hasPermission()) {
                    ToastHelper.getInstance().show(R.string.str_permission_tips)
                } else {
                    startMatch()
                }
            }
        }
    }

    override fun initViewBinding(view: View?) {
        view?.let { viewBinding = FragmentMatchBinding.bind(it) }
    }

    override fun onResume() {
        super.onResume()
        // The preview is rebuilt on every resume because onPause stops it.
        openCamera()

        AnalyticsTracker.thinkingAnalytics?.track("match_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("match_page", null)
        AnalyticsTracker.appEventsLogger?.logEvent("match_page", null)
    }

    override fun onPause() {
        super.onPause()
        RtcManager.getInstance().run {
            // stopPreview runs only once RtcManager reports isInit; otherwise the call is skipped
            // and only logged.
            if (isInit) this.rtcEngine?.stopPreview()
            else Log.e("[ RtcManager ]", "RtcManager not init")
        }
        AnalyticsTracker.track("left_match_page",
            mutableMapOf("stay_duration" to stayDuration)
        )
    }

    private fun openHistoryPage(view: View) {
        startActivity(Intent(view.context, MatchHistoryActivity::class.java))
    }

    /**
     * Passes the label shown now to the dialog as "gender_select". On confirm, a null entity
     * resets currentGender to "both" but leaves the label and image as they were. Picking male or
     * female without VIP shows the VIP dialog at once, yet the choice is kept, so the next tap's
     * startMatch shows it again instead of searching.
     */
    private fun openGenderDialog(binding: FragmentMatchBinding) {
        GenderSelectionDialog().apply {
            showDialog(requireActivity(), Bundle().apply {
                putString("gender_select", binding.tvGenderName.text.toString())
            })
            setOnConfirmAction { entity ->
                setPaySource()

                // 从弹窗返回的实体中获取性别描述
                currentGender = entity?.desc ?: "both"
                entity?.let {
                    binding.apply {
                        tvGenderName.text = currentGender
                        ivGenderImg.setImageResource(it.img)
                    }
                }

                // VIP 检查：选择男或女需要 VIP，both 不需要
                val genderType = currentGender.lowercase()
                if (genderType != "both" && !UserSession.getInstance().isVip) {
                    showVipDialog()
                }
            }
        }
    }

    private fun hasPermission(): Boolean {
        return EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** 打开摄像头 */
    private fun openCamera() {
        // With permission, sets the front camera with manual output preference, swaps a fresh
        // preview view into the container and binds it before startPreview. Without permission it
        // prompts only if requestedPermission is still false.
        if (hasPermission()) {
            RtcManager.getInstance().run {
                rtcEngine?.setCameraCapturerConfiguration(CameraCapturerConfiguration(
                    CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_MANUAL,
                    CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
                ))

                val textureView = createPreviewView(this@MatchFragment.context) // 创建 TextureView
                viewBinding?.flCameraContainer?.run {
                    // Clears the view from an earlier resume so previews don't stack in the
                    // container.
                    removeAllViews()
                    addView(textureView)                     // 添加到容器
                }
                setupPreview(textureView, 0)                 // 设置预览

                if (isInit) rtcEngine?.startPreview()
                else Log.e("[ RtcManager ]", "RtcManager not init")
            }
        } else if (!requestedPermission) {
            requestedPermission = true
            requestPermission()
        }
    }

    /** 申请摄像头与麦克风权限 */
    private fun requestPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val builder = PermissionHelper.newInstance(this)
        // Request code 1002 must match the check in onPermissionsGranted. The button labels come
        // from the platform's OK and Cancel strings.
        EasyPermissions.requestPermissions(PermissionRequest.Builder(
            this,
            1002,
            *permissions
        ).setRationale("")
            .setPositiveButtonText(builder.getContext().getString(android.R.string.ok))
            .setNegativeButtonText(builder.getContext().getString(android.R.string.cancel))
            .setTheme(-1).build())
    }

    /**
     * This can fire when only some permissions were granted. openCamera checks both again, so the
     * preview starts only when camera and microphone are both held.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 1002) {
            openCamera()
        }
    }

    /**
     * Nothing is done here, and since requestedPermission is already true the prompt does not come
     * back; a tap then only shows the permission toast.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}

    /** 设置 match_female，标识付款入口 */
    private fun setPaySource() {
        // Reads the current pay event value, overwrites only order_source and stores it back. It
        // is called on gender confirm and again on match start.
        setPayEventValue(getPayEventValue().apply {
            order_source = "match_female"
        })
    }
    /** 显示 VIP 弹窗 */
    private fun showVipDialog() {
        context?.run {
            DialogDispatcher.showDialogForCode(Bundle().apply {
                putInt("source", 14)
            }, "8001")
        }
    }

    /** 通过性别和 VIP 校验后，启动匹配页面 */
    private fun startMatch() {
        setPaySource()

        AnalyticsTracker.thinkingAnalytics?.track("start_match", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("start_match", null)
        AnalyticsTracker.appEventsLogger?.logEvent("start_match", null)

        val genderType = currentGender.lowercase()
        // Case is ignored: "Male" becomes "male" and goes through the VIP check, and "both" skips
        // it. Any other value matches no branch, so nothing happens.
        when (genderType) {
            "both" -> startSearching()
            "male", "female" -> {
                if (UserSession.getInstance().isVip) {
                    startSearching()
                } else {
                    showVipDialog()
                }
            }
        }
    }

    /**
     * 启动匹配搜索页面。
     *
     * 由点击流程调用
     */
    private fun startSearching() {
        // If the fragment is detached there is no context, and the method returns without starting
        // anything.
        val ctx = context ?: return
        val intent = Intent(ctx, MatchSearchingActivity::class.java)
        // The scene transition bundle is built only when the context is an Activity; any other
        // context gets a plain start.
        if (ctx is Activity) {
            ctx.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(ctx).toBundle())
        } else {
            ctx.startActivity(intent)
        }
    }

    override fun createPresenter(): MatchingPresenter? {
        return initPresenter(MatchingPresenter::class.java)
    }
}
