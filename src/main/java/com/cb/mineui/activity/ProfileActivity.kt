/*
 * Shows and edits the signed-in user's profile: nickname, gender, age via birthday, introduction,
 * avatar, plus a grid of picked album photos and videos. onResume fills the views from UserSession
 * prefs. Gender, birthday and cropped-avatar edits go through updateProfile, which uploads one
 * field chosen by a type code, writes it back to prefs on success and then refetches user info.
 * Both pickers first pass checkStoragePermission, which either asks via EasyPermissions and
 * continues in onPermissionsGranted, or opens the picker directly; picker results come back in
 * onActivityResult. Album items stay in the adapter until finish saves them to the database on a
 * background thread.
 */
package com.cb.mineui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.View
import androidx.annotation.NonNull
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.basics.BaseActivity
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.cb.mine.ugc.ProfilePresenter
import com.cb.mineui.R
import com.cb.mineui.adapter.ProfileAlbumAdapter
import com.cb.mineui.databinding.ActivityProfileBinding
import com.cb.mineui.dialog.GenderDialog
import com.cb.mineui.dialog.OpenAlbumTipDialog
import com.db.database.entity.ProfileAlbum
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.makeramen.roundedimageview.RoundedImageView
import network.ResponseCallback
import db.AppContextHolder
import db.ToastHelper
import database.DatabaseHolder
import imageloader.ImageLoader
import imageloader.ImageLoaderEngine
import executor.BackgroundExecutor
import theme.ImmersionHelper
import session.UserSession
import datepicker.BirthdayDialog
import imageoptions.GlideRequestOptions
import analytics.AnalyticsTracker
import mvp.BaseView
import java.io.FileInputStream
import java.io.IOException
import java.util.Calendar
import pub.devrel.easypermissions.EasyPermissions

/**
 * Registered under this route path so the screen can be opened by path as well as by class.
 */
@Route(path = "/ugc/profile/activity")
class ProfileActivity : BaseActivity<ProfilePresenter, BaseView>(), OpenAlbumTipDialog.ConfirmListener {
    /**
     * Permission request code for the avatar flow; checkStoragePermission and onPermissionsGranted
     * both map it to showPicSelectDialog.
     */
    @JvmField
    val REQUEST_STORAGE_CODE = 1002
    /**
     * Permission request code for the album flow, reached from onConfirm; it maps to
     * showAlbumSelectDialog.
     */
    @JvmField
    val REQUEST_STORAGE_ALBUM_CODE = 1003
    private lateinit var profileAlbumAdapter: ProfileAlbumAdapter
    private var genderDialog: GenderDialog? = null
    private lateinit var viewBinding: ActivityProfileBinding
    /**
     * Last gender picked in GenderDialog, sent by updateProfile(2); 3 is shown as R.string.boy and
     * any other value as R.string.girl.
     */
    private var gender: Int = 3
    /**
     * Payload of the latest updateProfile call; a type other than 2, 4 or 5 keeps the previous
     * value, and null is sent as an empty string.
     */
    private var param: String? = null
    companion object {
        /**
         * Request code given to forResult in showAlbumSelectDialog; onActivityResult adds each
         * image or video from that result to the grid.
         */
        const val RESULT_ALBUM_CODE = 1004
    }

    /** What the album grid calls back on: this screen. */
    class ProfileActivityCallback(val activity: ProfileActivity) : ProfileAlbumAdapter.AlbumActionListener
    /**
     * Birth year from either date dialog; after a successful birthday upload the stored age is
     * nowYear - selectYear + 1.
     */
    @JvmField
    var selectYear: Int = 0
    /**
     * Read from Calendar when a date dialog is built, and 0 until then.
     */
    private var nowYear = 0
    /**
     * Zero-padded "year-MM-dd" string sent as the payload for type 4.
     */
    @JvmField
    var birthday: String? = null
    private var birthdayDialog: BirthdayDialog? = null
    /**
     * Cropped avatar file path from result 188; after a successful upload it is saved under the
     * "avatar" pref and loaded into the avatar view.
     */
    private var imgPath: String? = ""
    /**
     * Cropped avatar as a data URI string, sent as the payload for type 5.
     */
    private var imageBase64: String? = null
    override fun getLayoutResId(): Int = R.layout.activity_profile

    override fun createPresenter(): ProfilePresenter? {
        return initPresenter(ProfilePresenter::class.java)
    }

    override fun initViewBinding(contentView: View?) {
        // The content view must be non-null; !! throws otherwise.
        viewBinding = ActivityProfileBinding.bind(contentView!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.profile)
        ImmersionBar.with(this)
            .statusBarDarkFont(ImmersionHelper.isDarkFont())
            .statusBarColor(R.color.colorPrimaryDark).init()

        // The age row opens BirthdayDialog through showBirthdayDateDialog, not the
        // DatePickerDialog built in selectAge.
        viewBinding.rlAge.setOnClickListener { onBirthdayClick(it) }
        viewBinding.rlPortrait.setOnClickListener { onPortraitClick(it) }

        viewBinding.rlNickName.setOnClickListener { onEditProfileClick(it) }

        viewBinding.rlGender.setOnClickListener { onGenderClick(it) }

        viewBinding.rlIntroduction.setOnClickListener { onIntroductionClick(it) }
    }

    /**
     * The "type" extra tells EditProfileActivity which field to edit (1 nickname, 3 introduction
     * here); refreshProfileUI in onResume then shows what it stored in prefs.
     */
    private fun goEditProfilePage(type: Int) {
        val intent = Intent(baseContext, EditProfileActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    /**
     * Returns when the adapter's realData is null or empty; otherwise all rows are written in one
     * transaction, replacing rows with the same key.
     */
    private fun saveProfileAlbums() {
        val profileAlbums = profileAlbumAdapter.realData
        if (profileAlbums == null || profileAlbums.size <= 0) return
        DatabaseHolder.daoSession.profileAlbumDao.insertOrReplaceInTx(profileAlbums)
        DatabaseHolder.daoSession.clear()
    }

    //lifecycle=============================================================start
    override fun initData() {
        // 相册
        profileAlbumAdapter = ProfileAlbumAdapter(this,
            ProfileActivityCallback(this)
        )
        // Album grid with three columns.
        val gridLayoutManager = GridLayoutManager(this, 3)
        viewBinding.recyclerView.layoutManager = gridLayoutManager
        viewBinding.recyclerView.adapter =
            profileAlbumAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            val result: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            when (requestCode) {
                RESULT_ALBUM_CODE -> {
                    // 图片选择结果回调
                    for (media in result) {
                        // Items that are neither image nor video are skipped; each kept item
                        // copies id, real path, size and video flag and is tagged with the current
                        // uid.
                        val isImage: Boolean = PictureMimeType.isHasImage(media.mimeType)
                        val isVideo: Boolean = PictureMimeType.isHasVideo(media.mimeType)
                        if (isImage || isVideo) {
                            val profileAlbum = ProfileAlbum()
                            profileAlbum.imageId = media.getId()
                            profileAlbum.path = media.getRealPath()
                            profileAlbum.isVideo = isVideo
                            profileAlbum.size = media.size
                            profileAlbum.uid = UserSession.getInstance().uid
                            profileAlbumAdapter.addProfileAlbum(profileAlbum)
                        }
                    }
                }
                // 188 is the code passed to forResult in showPicSelectDialog; only the first
                // item's crop output is used, and an empty cutPath skips the upload.
                188 -> {
                    if (result.isNotEmpty()) {
                        imgPath = result[0].cutPath
                        if (!TextUtils.isEmpty(imgPath)) {
                            // The whole file is read, encoded with NO_WRAP so the string has no
                            // line breaks, and prefixed with the data URI header before
                            // updateProfile(5).
                            val buffer = getFileBytes(imgPath)
                            //图片转base64
                            imageBase64 = String.format("data:image/png;base64,%s",
                                Base64.encodeToString(buffer, Base64.NO_WRAP))
                            updateProfile(5)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sizes the array from available() and reads once; returns null if the file cannot be opened,
     * and the finally block closes the stream whichever way the read ends.
     */
    private fun getFileBytes(path: String?): ByteArray? {
        var buffer: ByteArray? = null
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(path)
            buffer = ByteArray(fis.available()) //创建合适文件大小的数组
            fis.read(buffer)         //读取文件中的内容到数组
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (fis != null)
                    fis.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return buffer
    }

    /**
     * Every value comes from UserSession, so this shows the last saved state rather than any
     * unsent edit.
     */
    private fun refreshProfileUI() {
        viewBinding.tvNickName.text = UserSession.getInstance().nickname
        val gender = UserSession.getInstance().prefs.getInt("user_gender", 3)
        // A missing gender pref defaults to 3, which is shown as R.string.boy.
        if (gender == 3) {
            viewBinding.tvGender.setText(R.string.boy)
        } else {
            viewBinding.tvGender.setText(R.string.girl)
        }

        var age = UserSession.getInstance().prefs.getInt("user_age", -1)
        // A missing age (-1) is shown as 23.
        if (age <= -1) {
            age = 23
        }
        viewBinding.tvAge.text = age.toString()
        val introduction = UserSession.getInstance().prefs.getString("user_introduction", "")
        viewBinding.tvIntroduction.text = introduction
        val city = UserSession.getInstance().prefs.getString("user_city", "")
        viewBinding.tvLocation.text = city

        //头像
        val avatarUrl: String? = UserSession.getInstance().avatarUrl
        val ivUserAvatar: RoundedImageView? = viewBinding.ivUserAvatar
        // The options are put in the shared ImageLoader.requestOptions and applied from there;
        // null options load the URL without them.
        val options = GlideRequestOptions.create()
        ImageLoader.requestOptions = options
        if (ivUserAvatar != null) {
            // Load errors are printed and not rethrown, so the screen still opens without an
            // avatar.
            try {
                if (options == null) {
                    Glide.with(this).load(avatarUrl).into(ivUserAvatar)
                } else {
                    val builder: RequestBuilder<Drawable> = Glide.with(this).load(avatarUrl)
                    builder.apply(ImageLoader.requestOptions!!).into(ivUserAvatar)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * UserInfoCallback only sends the fetched data to analytics; nothing on this screen is updated
     * from it.
     */
    private fun refreshUserInfoData() {
        UserRepo.fetchUserInfo(this, UserInfoCallback())
    }

    /**
     * Runs each time the screen comes back, so edits saved by EditProfileActivity show up; the
     * same event name goes to three trackers, each skipped when null.
     */
    override fun onResume() {
        super.onResume()
        refreshProfileUI()
        AnalyticsTracker.thinkingAnalytics?.track("profile_edit_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("profile_edit_page", null)
        AnalyticsTracker.appEventsLogger?.logEvent("profile_edit_page", null)
    }

    /**
     * The save is queued on executor 0 before super.finish, so album rows are written while the
     * screen closes, with the adapter read off the main thread.
     */
    override fun finish() {
        BackgroundExecutor.getExecutor(0).execute { saveProfileAlbums() }
        super.finish()
    }

    private fun onBirthdayClick(view: View?) {
        showBirthdayDateDialog()
    }

    //修改头像
    private fun onPortraitClick(view: View?) {
        checkStoragePermission(REQUEST_STORAGE_CODE)
    }

    //编辑昵称按钮的点击事件
    private fun onEditProfileClick(view: View?) {
        goEditProfilePage(1)
    }

    /**
     * The dialog is created once and reused; each time it opens, it preselects the gender stored
     * in prefs.
     */
    private fun onGenderClick(view: View?) {
        if (genderDialog == null) {
            genderDialog = GenderDialog()
            genderDialog!!.setListener { gender ->
                    onGenderSelected(gender)
            }
        }
        var dialogGender = UserSession.getInstance().prefs.getInt("user_gender", 3)
        genderDialog!!.showGenderDialog(this, dialogGender)
    }

    /**
     * The label changes before the upload; if the upload fails, it keeps the new value until the
     * next onResume reloads it from prefs.
     */
    private fun onGenderSelected(gender: Int) {
        this.gender = gender
        if (this.gender == 3) {
            viewBinding.tvGender.text = getString(R.string.boy)
        } else {
            viewBinding.tvGender.text = getString(R.string.girl)
        }
        updateProfile(2)
    }

    private fun onIntroductionClick(view: View?) {
        goEditProfilePage(3)
    }
    // Others=========================================
    //获取照片和相册权限
    fun checkStoragePermission(requestCode: Int) {
        // Camera and write-storage are needed together; when both are granted, the picker for the
        // code opens at once, and any other code does nothing.
        val perms = arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!EasyPermissions.hasPermissions(AppContextHolder.appContext, *perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.str_permission_tips), requestCode, *perms)
        } else {
            if (requestCode == REQUEST_STORAGE_CODE) {
                showPicSelectDialog()
            }
            if (requestCode == REQUEST_STORAGE_ALBUM_CODE) {
                showAlbumSelectDialog()
            }
        }
    }

    /**
     * Reached through the forwarding in onRequestPermissionsResult; opens the picker that matches
     * the code used in checkStoragePermission.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        //相机拍照权限
        if (requestCode == REQUEST_STORAGE_CODE) {
            showPicSelectDialog()
        }
        if (requestCode == REQUEST_STORAGE_ALBUM_CODE) {
            showAlbumSelectDialog()
        }
    }

    /**
     * Returns false for every permission.
     */
    override fun shouldShowRequestPermissionRationale(@NonNull perm: String): Boolean {
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Shows loading, picks the payload by type (2 gender, 4 birthday, 5 avatar), and dismisses
     * loading in both callbacks; a response that is not a success only hides loading, with no
     * toast.
     */
    fun updateProfile(type: Int) {
        LoadingDialogHelper.showLoadingForActivity(this)
        if (type == 4) {
            param = birthday
        } else if (type == 5) {
            param = imageBase64
        } else if (type == 2) {
            param = gender.toString()
        }
        //上传
        UserRepo.updateProfileField(this, type, param ?: "", object : ResponseCallback<Any>() {
            override fun onSuccess(response: BaseResponse<Any>) {
                LoadingDialogHelper.dismissLoading()
                if (response.isSuccess) {
                    if (type == 2) {
                        UserSession.getInstance().prefs.putInt("user_gender", gender)
                    } else if (type == 4) {
                        // With nowYear 40 years after selectYear, this stores and shows 41.
                        UserSession.getInstance().prefs.putInt("user_age", nowYear - selectYear + 1)
                        viewBinding.tvAge.text = String.format("%s", nowYear - selectYear + 1)
                    } else if (type == 5) {
                        val activity = this@ProfileActivity
                        val path = activity.imgPath
                        // The stored avatar is the local cropped file path, loaded with a
                        // placeholder while it decodes.
                        UserSession.getInstance().prefs.putString("avatar", path)
                        val ivUserAvatar: RoundedImageView? = viewBinding.ivUserAvatar
                        val options = GlideRequestOptions.create().placeholder(R.drawable.shape_placeholder)
                        ImageLoader.requestOptions = options
                        if (ivUserAvatar != null) {
                            try {
                                if (options == null) {
                                    Glide.with(activity).load(path).into(ivUserAvatar)
                                } else {
                                    val builder: RequestBuilder<Drawable> = Glide.with(activity).load(path)
                                    builder.apply(ImageLoader.requestOptions!!).into(ivUserAvatar)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    ToastHelper.getInstance().show(R.string.success)
                    // After the success toast, user info is fetched again for UserInfoCallback.
                    refreshUserInfoData()
                }
            }

            override fun onError(e: Throwable?) {
                LoadingDialogHelper.dismissLoading()
                // Transport failures show a network-error toast; prefs and views stay as they
                // were.
                ToastHelper.getInstance().show(R.string.net_error)
            }
        })
    }

    /**
     * Confirm in OpenAlbumTipDialog.
     */
    override fun onConfirm(v: View) {
        // Confirming the tip leads to the album picker.
        checkStoragePermission(REQUEST_STORAGE_ALBUM_CODE)
    }

    /**
     * 打开相册或者照相界面
     */
    fun showAlbumSelectDialog() {
        // Opens the picker for all media types with no crop, a camera entry and single selection
        // that returns at once; the result comes back under RESULT_ALBUM_CODE.
        val selectorStyle = PictureWindowAnimationStyle()
        selectorStyle.ofAllAnimation(R.anim.translate_right_to_center, R.anim.translate_center_to_right)

        PictureSelector.create(this) // 传入activity或fragment
            .openGallery(PictureMimeType.ofAll()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .isEnableCrop(false) // 是否编辑
            .isCompress(true)
            .isCamera(true)
            .cutOutQuality(60)
            .showCropFrame(true)
            .showCropGrid(true)
            .scaleEnabled(true)// 是放大缩小
            .minimumCompressSize(100) // 小于多少kb的图片不压缩
            .withAspectRatio(4, 5) //裁剪宽高比，设置0,0为原图比列
            .setPictureWindowAnimationStyle(selectorStyle)// 自定义相册启动退出动画
            .selectionMode(1) // 单选或者多选
            .isSingleDirectReturn(true) // 是否立即返回
            .isZoomAnim(false) // 图片列表点击 缩放效果 默认true
            .setLanguage(2)
            .loadImageEngine(ImageLoaderEngine.get())
            .forResult(RESULT_ALBUM_CODE) // 设置作为startActivityForResult(requestCode)
    }

    /**
     * Opens a DatePickerDialog on today's date; a year equal to or after the current one is
     * rejected with a toast, otherwise birthday is built and uploaded as type 4.
     */
    fun selectAge(view: View?) {
        val cal = Calendar.getInstance()
        //当前年份
        nowYear = cal[Calendar.YEAR]
        //当前月份
        val curMonth = cal[Calendar.MONTH]
        //日期
        val curDay = cal[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, { view, year, month, dayOfMonth ->
            if (year >= nowYear) {
                ToastHelper.getInstance().show(R.string.date_error)
            } else {
                selectYear = year
                // The picker's month is zero-based, so month 2 and day 5 become "03" and "05".
                var realMonth: String? = (month + 1).toString()
                if (month + 1 < 10) {
                    realMonth = "0$realMonth"
                }
                var realDay: String? = dayOfMonth.toString()
                if (dayOfMonth < 10) {
                    realDay = "0$realDay"
                }
                birthday = String.format("%s-%s-%s", year, realMonth, realDay)
                updateProfile(4)
            }
        }, nowYear, curMonth, curDay)
        // Both buttons use the dialog itself as the click listener, so the positive button
        // delivers the date to the callback above.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.confirm), datePickerDialog)
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), datePickerDialog)
        datePickerDialog.show()

        //居中显示
        val dialogWindow = datePickerDialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val windowManager = dialogWindow.windowManager
        val display = windowManager.defaultDisplay // 获取屏幕宽、高用
        val params = dialogWindow.attributes // 获取对话框当前的参数值
        params.width = (display.width * 0.9).toInt() // 宽度设置为屏幕的0.9
        dialogWindow.attributes = params
    }
    
    /**
     * 打开相册或者照相界面
     */
    fun showPicSelectDialog() {
        // Images only, with crop on at a 4:5 ratio; the result comes back under 188 and is handled
        // by the avatar branch of onActivityResult.
        val selectorStyle = PictureWindowAnimationStyle()
        selectorStyle.ofAllAnimation(R.anim.translate_right_to_center, R.anim.translate_center_to_right)

        PictureSelector.create(this) // 传入activity或fragment
            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .isEnableCrop(true) // 是否编辑
            .isCompress(true)
            .isCamera(true)
            .cutOutQuality(60)
            .showCropFrame(true)
            .showCropGrid(true)
            .scaleEnabled(true)// 是放大缩小
            .minimumCompressSize(100) // 小于多少kb的图片不压缩
            .withAspectRatio(4, 5) //裁剪宽高比，设置0,0为原图比列
            .setPictureWindowAnimationStyle(selectorStyle)// 自定义相册启动退出动画
            .selectionMode(1) // 单选或者多选
            .isSingleDirectReturn(true) // 是否立即返回
            .isZoomAnim(false) // 图片列表点击 缩放效果 默认true
            .setLanguage(2)
            .loadImageEngine(ImageLoaderEngine.get())
            .forResult(188) // 设置作为startActivityForResult(requestCode)
    }

    //生日选择弹窗
    fun showBirthdayDateDialog() {

        // The dialog and nowYear are set only on first use, so later openings reuse both.
        if (birthdayDialog == null) {
            val cal = Calendar.getInstance()
            //当前年份
            nowYear = cal[Calendar.YEAR]
            birthdayDialog = BirthdayDialog(this)
            birthdayDialog!!.listener = BirthdayDialog.Listener { birthday ->
                if (birthday.year >= nowYear) {
                    ToastHelper.getInstance().show(R.string.date_error)
                } else {
                    selectYear = birthday.year
                    var month = birthday.month.toString()
                    // The month is used as the dialog gives it, padded to two digits; month 7 and
                    // monthDay 9 become "07" and "09".
                    if (birthday.month < 10) {
                        month = "0$month"
                    }
                    var day = birthday.monthDay.toString()
                    if (birthday.monthDay < 10) {
                        day = "0$day"
                    }
                    this.birthday = String.format("%s-%s-%s", birthday.year, month, day)
                    updateProfile(4)
                }
            }
        }
        birthdayDialog!!.show()
    }

}
