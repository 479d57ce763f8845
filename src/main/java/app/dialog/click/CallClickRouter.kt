/*
 * A single click listener that holds a target object and an integer kind. On each click it casts
 * the target to the type that kind expects and forwards the click, with the clicked view, to a
 * static handler on that type. Kinds 0 through 21 are matched explicitly, and any other value,
 * including negative ones, falls to the last branch, which treats the target as an
 * AudioRecordView. Whoever creates the listener must pair each kind with a target of the matching
 * type, because a mismatch fails with a ClassCastException at click time rather than at
 * construction. Kind 20 handles accepting an incoming call inline instead of delegating.
 */
package app.dialog.click

import android.os.Bundle
import android.view.View
import call.ChannelCallObserver
import com.cb.basics.AppAlertDialog
import com.cb.call.CallManager
import com.cb.call.R
import com.cb.chat.databinding.ActivityHistoryRecordBinding
import com.cb.chat.dialog.IntimacyExplainDialog
import com.cb.chat.ui.ChattingActivity
import com.cb.chat.ui.HistoryRecordActivity
import com.cb.giftkit.GiftDialog
import com.cb.homeui.FeedParentFragment
import com.cb.homeui.RankFragment
import com.cb.homeui.anchor.AnchorProfileActivity
import com.cb.homeui.dialog.CountryFilterPopup
import com.cb.main.UpgradeDialog
import com.cb.matching.dialog.MatchSuccessDialog
import com.cb.mineui.activity.FavLanguageActivity
import com.cb.mineui.activity.ProfileActivity
import com.cb.mineui.activity.SettingActivity
import com.cb.mineui.adapter.ProfileAlbumAdapter
import com.cb.storeui.dialog.FirstChargeDialog
import com.cb.storeui.dialog.LookAdGetCoinDialog
import com.cb.storeui.dialog.PayResultDialog
import com.cb.storeui.dialog.VipChargeDialog
import com.cb.storeui.dialog.WatchAd8503Dialog
import com.cb.videocall.CommonCallManager
import com.cb.videocall.activity.CallActivity
import com.cb.web.WebActivity
import com.ui.view.audio.AudioRecordView
import params.RequestParams

/**
 * 单一 OnClickListener：按 [kind] 把点击分发给 [target] 对应的处理方法。
 */
class CallClickRouter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {
    /**
     * Dispatches only on the kind fixed at construction, so one listener instance always routes to
     * the same handler. The view is passed through to every delegated handler, but kind 20 and the
     * fallback branch never read it.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> AppAlertDialog.onConfirmClick(target as AppAlertDialog, v)
            1 -> IntimacyExplainDialog.onCloseClick(target as IntimacyExplainDialog, v)
            2 -> ChattingActivity.onTaskStateToggle(target as ChattingActivity, v)
            // Kind 3 expects a view binding as its target rather than an activity, so the creator
            // must pass the binding object here.
            3 -> HistoryRecordActivity.onBackClick(target as ActivityHistoryRecordBinding, v)
            4 -> GiftDialog.onRechargeClick(target as GiftDialog, v)
            5 -> FeedParentFragment.onRankClick(target as FeedParentFragment, v)
            6 -> RankFragment.onRuleClick(target as RankFragment, v)
            7 -> AnchorProfileActivity.onCallClick(target as AnchorProfileActivity, v)
            8 -> CountryFilterPopup.onConfirmClick(target as CountryFilterPopup, v)
            9 -> UpgradeDialog.onUpgradeClick(target as UpgradeDialog, v)
            10 -> MatchSuccessDialog.onCloseClick(target as MatchSuccessDialog, v)
            11 -> FavLanguageActivity.onSaveClicked(target as FavLanguageActivity, v)
            12 -> ProfileActivity.onPortraitClick(target as ProfileActivity, v)
            13 -> SettingActivity.openLanguagePage(target as SettingActivity, v)
            14 -> ProfileAlbumAdapter.onAddButtonClick(target as ProfileAlbumAdapter, v)
            15 -> FirstChargeDialog.onCloseClick(target as FirstChargeDialog, v)
            16 -> LookAdGetCoinDialog.onLookAdClick(target as LookAdGetCoinDialog, v)
            17 -> PayResultDialog.onRetryClick(target as PayResultDialog, v)
            18 -> VipChargeDialog.onCloseClick(target as VipChargeDialog, v)
            19 -> WatchAd8503Dialog.onCloseClick(target as WatchAd8503Dialog, v)
            // When isEnable is false this branch does nothing, so taps made while it is disabled
            // are ignored. Otherwise it first disables the call buttons with aboutCallBtn(false)
            // and tags the pay source, then checks the call state.
            20 -> (target as CallActivity).apply {
                if (isEnable) {
                    aboutCallBtn(false)
                    setPaySource("accept_call")
                    val mCallMgr = CommonCallManager.getInstance()
                    // The checks run in priority order. A strategy call starts at once on the
                    // strategy channel. A null or empty channel name hangs up and finishes the
                    // call. A canceled call shows a toast and re-enables the buttons. A blocked
                    // user only re-enables the buttons. The accept request is sent only when none
                    // of these apply.
                    if (mCallMgr.callInfo?.source == "strategy_call") {
                        // Disposes the pending task stored under this key, if there is one, before
                        // the strategy call starts. A missing key leaves nothing to dispose.
                        mCallMgr.getDisposableMap()["story_user_not_operation"]?.dispose()
                        mCallMgr.startCall(mCallMgr.getStrategyChannel(), "strategy_call")
                    } else if (mCallMgr.getChannelName().isNullOrEmpty()) {
                        mCallMgr.hangUp()
                        mCallMgr.finishCall("agreeCall(),channel is null", false)
                    } else if (mCallMgr.isCallCanceled()) {
                        CallManager.showToast(mCallMgr.getContext()
                            .getString(R.string.not_answer))
                        // Goes through the manager's callView, which may be null, to undo the
                        // aboutCallBtn(false) made at the top of this branch so the user can act
                        // again.
                        mCallMgr.callView?.aboutCallBtn(true)
                    } else if (mCallMgr.hasBlockedUser(mCallMgr.blockedUsers.value)) {
                        mCallMgr.callView?.aboutCallBtn(true)
                    } else {
                        //调用接口提交频道号
                        val bundle = Bundle()
                        // The observer is built from this bundle, which carries a fixed source
                        // value, together with the manager.
                        bundle.putInt("source", 18)
                        val model = mCallMgr.getCallModel()
                        val channelName = mCallMgr.getChannelName()
                        val observer = ChannelCallObserver(bundle, mCallMgr)
                        val params = RequestParams()
                        // The channel name was already checked above and is non-empty here. It is
                        // added to the request params together with the "channel_name" key.
                        params.put(channelName, "channel_name")
                        // The acceptCall request built from these params is handed to
                        // saveChannelGender along with the model's lifecycle and the observer.
                        // This branch itself does not re-enable the buttons it disabled.
                        model.saveChannelGender(
                            model.getApi().acceptCall(params.build()),
                            model.lifecycle,
                            observer
                        )
                    }
                }
            }
            // Kind 21 is the last numbered case. Any kind outside 0..21 reaches the fallback,
            // which casts the target to AudioRecordView and calls onCancelRecord only when its
            // listener is set.
            21 -> WebActivity.onBackClick(target as WebActivity, v)
            else -> (target as AudioRecordView).listener?.onCancelRecord()
        }
    }
}
