/*
 * Keeps track of one current loading dialog and its text in shared object state, so that every
 * caller works on the same instance. Both show methods dismiss the tracked dialog if it is on
 * screen, then create, show and record a new one, falling back to a default string when no text is
 * set. setLoadingTextRes updates the text for the current dialog and any later one. dismissLoading
 * closes the tracked dialog and clears both the dialog and the text.
 */
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cb.basics.LoadingDialog
import com.cb.basics.R
import db.AppContextHolder

/**
 * 只能同时存在一个弹窗,
 */
object LoadingDialogHelper {
    var loadingText = ""
    var loadingDialog: LoadingDialog? = null

    fun dismissLoading() {
        try {
            // Clearing the text makes the next show fall back to the default string.
            loadingText = ""
            if (loadingDialog != null) {
                loadingDialog!!.dismissAllowingStateLoss()
                // Dropping the reference stops later calls from touching a dismissed dialog.
                loadingDialog = null
            }
        } catch (e: Exception) {
            // Any exception from dismissal is printed and swallowed, so callers never see it.
            e.printStackTrace()
        }
    }

    fun setLoadingTextRes(@StringRes resId: Int) {
        loadingText = AppContextHolder.getContext().getString(resId)
        if (loadingDialog != null) {
            loadingDialog?.setLoadingText(loadingText)
        }
    }

    fun showLoading(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // Only a dialog that is actually showing is dismissed; one whose dialog is null or hidden
        // is just replaced below.
        if (loadingDialog != null && loadingDialog?.dialog != null && loadingDialog?.dialog!!.isShowing) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        val loadingDialog = LoadingDialog()
        // The default text is set before showDialog, so the new dialog opens with it.
        if (loadingText.isEmpty()) {
            setLoadingTextRes(R.string.smart_loading)
        }
        loadingDialog.showDialog(fragment.requireContext(), loadingText)
        LoadingDialogHelper.loadingDialog = loadingDialog
    }


    /**
     * activity加载
     */
    fun showLoadingForActivity(activity: FragmentActivity?) {
        if (activity == null || activity.isFinishing) {
            return
        }

        val hasDialog = loadingDialog != null && loadingDialog!!.dialog != null
        val currentDialogIsShowing = if (loadingDialog != null && loadingDialog!!.dialog != null) {
            loadingDialog!!.dialog!!.isShowing
        } else false

        //如果存在dialog，并且弹窗正在展示
        if (hasDialog && currentDialogIsShowing) {
            //让旧的dialog消失
            loadingDialog!!.dismissAllowingStateLoss()
            loadingDialog = null
        }

        val loadingDialog = LoadingDialog()
        // The new dialog is recorded before it is shown, so setLoadingTextRes below can reach it.
        LoadingDialogHelper.loadingDialog = loadingDialog

        // The new dialog is shown, in place of any old one dismissed above.
        loadingDialog.showDialog(activity, loadingText)
        // Here the default text is set after showDialog and reaches the dialog through
        // setLoadingText, because the field already holds it.
        if (loadingText.isEmpty()) {
            setLoadingTextRes(R.string.smart_loading)
        }
    }
}
