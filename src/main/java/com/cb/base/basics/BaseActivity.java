/*
 * Base screen that inflates a subclass layout and then sets up a shared toolbar, an immersive
 * status bar, screenshot blocking, the locale and optional EventBus registration. onCreate drives
 * the setup in a fixed order: window setup, content view, view binding, toolbar lookup, status
 * bar, then the subclass hooks initView and initData, then EventBus registration. Permission
 * results are passed on to EasyPermissions, with this activity as the callback target. Saved
 * fragment state is dropped both when saving and when restoring, and attachBaseContext swaps in a
 * locale-wrapped context when the saved language differs.
 */
package com.cb.base.basics;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import setup.ActivitySetup;

import com.cb.base.framework.BaseMvpActivity;
import com.cb.base.framework.BaseUIPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.library.common.R;

import language.LanguageContextWrapper;
import language.LanguageStore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import pub.devrel.easypermissions.EasyPermissions;

import mvp.BaseView;

/**
 * Description:集成自定义toolBar、沉浸式状态栏、permission校验、Greenrobot.EventBus事件监听总线
 */
public abstract class BaseActivity<P extends BaseUIPresenter<V>, V extends BaseView> extends BaseMvpActivity<P, V>
        implements EasyPermissions.PermissionCallbacks {
    /**
     * Bundle key for saved fragment state; it is removed in onSaveInstanceState and also from the
     * bundle that onCreate later hands to initView.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    // toolbar
    public RelativeLayout toolbar;
    /**
     * These fields and toolbar are filled only by initToolBar. They stay null when the layout has
     * no R.id.toolbar, so subclasses must null-check them.
     */
    public RelativeLayout toolBarBackLayout;
    public ImageView toolBarBackImage;
    public TextView toolBarTitle;
    public TextView toolbarRightText;
    public ImageView toolBarRightImage;
    public TextView toolbarImageRightText;

    /**
     * Looked up only when a toolbar exists. Each one is also null if its id is absent from the
     * layout.
     */
    public LinearLayout statusLayout;
    public ImageView statusImg;
    public TextView statusTv;

    /**
     * Read by both registerEventBus and unRegisterEventBus. Set it before registration at the end
     * of onCreate, for example in a field initializer or in initView, and leave it unchanged so
     * onDestroy unregisters exactly what was registered.
     */
    public boolean isNeedEventBus = false;
    /**
     * Permission groups for EasyPermissions. Within this class only camera is used, by
     * hasCameraPermission.
     */
    public String[] camera = new String[]{Manifest.permission.CAMERA};
    public String[] camera_audio = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public String[] camera_storage = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String[] audio_storage = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request codes for subclasses; nothing here compares against them.
     */
    public final int PERMISSION_CAMERA_AUDIO_CODE = 1001;
    public final int PERMISSION_STORAGE_CAMERA_CODE = 1002;
    public final int PERMISSION_AUDIO_STORAGE_CODE = 1003;

    /**
     * 返回布局资源id
     */
    public abstract int getLayoutResId();

    public abstract void initView(@Nullable Bundle savedInstanceState);
    public abstract void initData();

    /**
     * Returns early when the layout has no toolbar. Otherwise a click listener is set on
     * toolBarBackLayout with no null check, so any layout with R.id.toolbar must also contain
     * R.id.toolbarBackLayout. Tapping it finishes the activity.
     */
    public void initToolBar() {
        if ((toolbar = findViewById(R.id.toolbar)) == null) {
            return;
        }
        toolBarBackLayout = findViewById(R.id.toolbarBackLayout);
        toolBarBackImage = findViewById(R.id.toolbarBackImage);
        toolBarTitle = findViewById(R.id.toolBarTitle);
        toolbarRightText = findViewById(R.id.toolBarRightText);
        toolbarImageRightText = findViewById(R.id.tvCoinCount);
        toolBarRightImage = findViewById(R.id.toolBarRightImage);

        statusLayout = findViewById(R.id.status_layout);
        statusImg = findViewById(R.id.status_img);
        statusTv = findViewById(R.id.status_tv);
        toolBarBackLayout.setOnClickListener(v -> BaseActivity.this.finish());
    }

    /**
     * BindView
     */
    public void initViewBinding(View view){}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("BaseActivity", "initActivity====");

        ActivitySetup.setupActivity(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);//windows黑屏禁止截屏

        // Strips the key from the incoming bundle too, so initView receives the bundle without it.
        if (null != savedInstanceState) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        // A value of 0 means the subclass supplies no layout resource, and setContentView is
        // skipped.
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }

        // The first child of android.R.id.content is the root inflated by setContentView. With no
        // content set, getChildAt(0) returns null, so initViewBinding must accept null.
        FrameLayout contentLayout = getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
        initViewBinding( contentLayout.getChildAt(0));

        initToolBar();
        setImmersionStatusBar();
        initView(savedInstanceState);
        initData();
        // Registration comes last so initView and initData can still change isNeedEventBus.
        registerEventBus();
    }


    /**
     * Checks only CAMERA, not the audio or storage groups.
     */
    public boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, camera);
    }

    public void onAllPermissionsGranted(int requestCode) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * EasyPermissions reports the outcome back through onPermissionsGranted and
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 移除已保存的Fragment状态，重建时不恢复Fragment
     *
     * @param outState outState
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != outState) {
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    public void registerEventBus() {
        if (isNeedEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 子类activity如需自定义状态栏，需要重写该方法。具体参数使用可参照immersionbar显示
     */
    public void setImmersionStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Always reports that no rationale is needed, for every permission and every caller.
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return false;
    }

    public void unRegisterEventBus() {
        if (isNeedEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Wraps the context only when the locale differs. For example, a current locale of en with a
     * saved zh gives a wrapped context, while equal values pass newBase through unchanged.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(!LanguageContextWrapper.getCurrentLocale(newBase).equals(LanguageStore.getSavedLanguage(newBase)) ? LanguageContextWrapper.wrap(newBase, LanguageStore.getSavedLanguage(newBase)) : newBase);
    }

    @Nullable
    @Override
    public P createPresenter() {
        return null;
    }
}
