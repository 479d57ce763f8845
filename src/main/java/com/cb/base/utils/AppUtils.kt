package com.cb.base.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity

object AppUtils {
    /** Shows the app's loading dialog over the activity (LoadingDialogHelper). */
    @JvmStatic
    fun showLoading(activity: Activity?) {
        LoadingDialogHelper.showLoadingForActivity(activity as? FragmentActivity)
    }
}
