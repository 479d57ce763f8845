/*
 * Runs a one-to-one chat screen with the peer whose id arrives as the "peerId" extra.
 * initViewBinding must run first, because initView attaches every listener through the three
 * bindings it creates. User actions such as sending, unlocking, gifting, calling and paging back
 * are forwarded to ChattingPresenter. The presenter answers through the ChattingView callbacks,
 * which update the message adapter and toggle panels. anchorBean, profile and isLiked stay empty
 * until onRemoteUserInfo fills them, and pay tagging, video playback and the intimacy dialog read
 * them. Many actions also record an analytics event and rewrite the shared PayEvent through
 * setPaySource. onNewIntent reloads for a new peer, and onDestroy and finish stop the timers and
 * detach the recorder.
 */
package com.cb.chat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.cb.advert.AdvertFactory
import com.cb.base.basics.BaseActivity
import com.cb.chat.R
import com.cb.chat.adapter.ChatTextHeaderAdapter
import com.cb.chat.adapter.ChattingAdapter
import com.cb.chat.databinding.ActivityChattingBinding
import com.cb.chat.databinding.LayoutChattingBarBinding
import com.cb.chat.databinding.LayoutChattingBottomBinding
import com.cb.chat.dialog.IntimacyExplainDialog
import com.cb.chat.dialog.MoreChatDialog
import com.cb.im.presenter.ChattingPresenter
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.provider.ProgramProvider
import com.cb.router.provider.StoreServiceProvider
import com.cb.router.service.gift.IGiftServiceCallback
import com.cb.router.service.program.ProgramBuyResultCallback
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.AnchorContactMessage
import com.cb.rtm.im.entity.custom.BlurImageMessage
import com.cb.rtm.im.entity.custom.BlurTextMessage
import com.cb.rtm.im.entity.custom.BlurVideoMessage
import com.cb.rtm.im.entity.custom.CallVideoMessage
import com.cb.rtm.im.entity.custom.IntimateUpgradeMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.goneView as gone
import com.library.common.ext.throttleClick
import com.library.common.ext.showView as visible
import com.library.common.user.ConfigCenter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.BlurMsgEntity
import com.net.httpworker.entity.BlurMsgVideoEntity
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.IntimacyExplain
import com.net.httpworker.entity.PayEvent
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.ProfileBean
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.entity.anchor.AnchorBean
import com.net.httpworker.entity.anchor.AnchorData
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.entity.setPayEventValue
import com.ui.view.audio.BaseAudioRecordView
import com.vanniktech.emoji.EmojiPopup

import analytics.AnalyticsTracker

import com.ui.view.audio.AudioDialogManagerImpl

import collection.MapUtils

import contract.ChattingView

import event.UnlockEvent

import chat.ChatMessage
import chat.Conversation
import chat.CustomMessage

import imageloader.ImageLoader
import imageloader.ImageLoaderEngine

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import rx.ThreadTransformer

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.random.Random

import com.ui.view.audio.AudioRecordManager

import app.dialog.click.DialogDispatcher

import session.UserSession

import theme.ImmersionHelper

import util.TimeFormatter

import db.ToastHelper

import utils.KeyboardUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

/**
 * Registered with ARouter under this path, so other modules can open the chat by path. The
 * companion start() opens it directly with only the peerId extra.
 */
@Route(path = "/im/chat/activity")
class ChattingActivity : BaseActivity<ChattingPresenter, ChattingView>(), ChattingView {
    /**
     * Holds the message rows. Every presenter callback goes through it, and it is null until
     * initView creates it, so earlier callbacks do nothing.
     */
    private var chattingAdapter: ChattingAdapter? = null
    /**
     * Lock code stored by onLockClick and handed to DialogDispatcher when the VIP bar is tapped.
     * It stays empty until a lock is reported.
     */
    private var errorCode: String = ""
    /**
     * Filled only by onRemoteUserInfo. While it is null, setPaySource leaves the anchor fields
     * untouched, blur unlocks from the adapter are skipped and the avatar click does nothing.
     */
    private var anchorBean: AnchorBean? = null
    /**
     * All three bindings are bound to the same inflated root, so the bars are looked up inside the
     * main layout. Every access uses a safe call.
     */
    private var viewBinding: ActivityChattingBinding? = null
    private var titleBinding: LayoutChattingBarBinding? = null
    private var bottomBinding: LayoutChattingBottomBinding? = null
    /**
     * Assigned in initView. Any access before that throws, and the touch, input and emoji handlers
     * all read it.
     */
    private lateinit var emojiPopup: EmojiPopup
    private var audioDialogManagerImp: AudioDialogManagerImpl? = null

    /**
     * Combines the optional text header with the message adapter. scrollToLatest counts through
     * this adapter, so the header row is included in the last position.
     */
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * The 15-second program-button timer from showBubbleDelay. It is disposed in onDestroy.
     */
    private var bubbleDisposable: Disposable? = null

    private var freeMsgTipsList: List<String>? = null
    /**
     * Disposed on each loadData call, before the screen switches to the peer in the new intent.
     */
    private var freeCountDownDisposable: Disposable? = null

    /**
     * Profile and like state of the peer, copied into each video entry by goPlayVideo.
     */
    private var profile: ProfileBean? = null
    private var isLiked: Boolean = false
    /**
     * Time of the last accepted send tap, used by onSendButtonClick for a 500 ms throttle.
     */
    private var lastClickTime = 0L

    /**
     * Called with the type string the intimacy dialog reports on click. If the presenter or peer
     * is null, anchor_id is recorded as the text "null", because null.toString() in Kotlin gives
     * that.
     */
    fun trackIntimacyClickEvent(taskName: String) {
        val params: MutableMap<String, String> = mutableMapOf<String, String>()
        params["anchor_id"] = getPresenter()?.getPeer().toString()
        params["task_name"] = taskName
        AnalyticsTracker.track("click_intimacy_task", params)
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_chatting
    }

    /**
     * If view is null, all three bindings stay null, and every later access through them does
     * nothing.
     */
    override fun initViewBinding(view: View?) {
        viewBinding = view?.let { ActivityChattingBinding.bind(it) }
        titleBinding = viewBinding?.root?.let { LayoutChattingBarBinding.bind(it) }
        bottomBinding = viewBinding?.root?.let { LayoutChattingBottomBinding.bind(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Opts this screen into EventBus delivery, which the @Subscribe handler
        // onReceiveEventUnLock relies on.
        isNeedEventBus = true

        // Handed to the recorder view below as its dialog manager.
        audioDialogManagerImp = AudioDialogManagerImpl(this)

        ImmersionBar.with(this)
            .statusBarDarkFont(ImmersionHelper.isDarkFont())
            .init()

        // inject @Autowired fields through the ARouter autowired service
        val autowiredService =
            ARouter.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        autowiredService?.autowire(this)

        //recycler
        val virtualLayoutManager = VirtualLayoutManager(this)
        virtualLayoutManager.setRecycleOffset(300)
        viewBinding?.recyclerView?.layoutManager = virtualLayoutManager
        delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
        chattingAdapter = ChattingAdapter(this)
        // The header adapter is added first, so it sits above the messages and shifts every
        // message row down by one in the combined list.
        if (UserSession.getInstance().isShowTextHeader) {
            val chatTextHeaderAdapter = ChatTextHeaderAdapter(this)
            delegateAdapter?.addAdapters(listOf(chatTextHeaderAdapter, chattingAdapter))
        } else {
            delegateAdapter?.addAdapters(listOf(chattingAdapter))
        }
        // The list shows the combined adapter, not chattingAdapter alone.
        viewBinding?.recyclerView?.adapter = delegateAdapter


        //emoji popup
        emojiPopup =
            EmojiPopup.Builder.fromRootView(viewBinding?.chatRootView).build(bottomBinding?.etMessageInput!!)

        // The recorder layout is inflated into the recorder view before setupRecorder runs. The
        // shared AudioRecordManager singleton reports results back to this recorder until finish
        // clears the callback.
        bottomBinding?.llMessageRecorder?.let { recorder ->
            recorder.dialogManager = audioDialogManagerImp
            LayoutInflater.from(recorder.context)
                .inflate(R.layout.audio_record_layout, recorder, true)
            val manager = AudioRecordManager.getInstance()
            recorder.audioManager = manager
            manager.audioResultCallback = recorder
            recorder.setupRecorder()
        }

        // The keyboard-switch button lives inside the layout inflated above, so this lookup only
        // works after that inflate.
        bottomBinding?.llMessageRecorder?.findViewById<ImageView>(R.id.iv_tokey_board)
            ?.setOnClickListener { onRecorderCloseClick(it) }
        viewBinding?.llGetVip?.setOnClickListener { onErrorCodeClick(it) }
        // Pull-to-refresh loads older history rather than reloading.
        viewBinding?.refreshLayout?.setOnRefreshListener { onRefreshLoadMore() }
        titleBinding?.btnMore?.setOnClickListener { onMoreClick(it) }
        titleBinding?.btnBack?.setOnClickListener { onBackClick(it) }
        titleBinding?.userAvatarImg?.setOnClickListener { onAnchorAvatarClick(it) }
        titleBinding?.userAvatarImg1?.setOnClickListener { onAnchorDetailClick(it) }
        titleBinding?.intimateValueView?.setOnClickListener { onIntimacyInfoClickInternal(it) }
        titleBinding?.intimateValueTv?.setOnClickListener { onIntimacyInfoClickTip(it) }
        titleBinding?.heartCurveView?.setOnClickListener { onIntimacyHintClick(it) }
        //chatting addapter
        chattingAdapter?.setResendListener(object : ChattingAdapter.OnResendListener {
            // A gift tap inside a message row opens the same gift sheet as the toolbar button.
            override fun onGiftClick() {
                loadGiftList()
            }

            // Retries a failed message through the presenter. The resulting status arrives later
            // through updateMessageStatus.
            override fun onResend(message: ChatMessage) {
                getPresenter()?.resendMessage(message)
            }

            override fun onIntimacyClick() {
                showIntimacyExplainDialog()
            }
        })
        // After a successful add, the presenter calls onAddFriendSuccess, which opens the gift
        // sheet.
        chattingAdapter?.setOnAddFriendAction {
            getPresenter()?.addFriends()
            val params: MutableMap<String, String> = mutableMapOf()
            params["anchor_id"] = getPresenter()?.getPeer().toString()
            AnalyticsTracker.track("im_msg_page_add_friends", params)
            setPaySource("im_msg_page_add_friends", anchorBean, null)
        }
        // Searches the first-charge product list for the product whose id equals gift_id and opens
        // the pay screen with it. If the list is null or no id matches, no screen opens, but the
        // pay source below is still set.
        chattingAdapter?.setOnOfficialPayActivityAction { gift_id: Int ->
            StoreServiceProvider.getFirstChargeProductList()
                ?.let { productList: List<Product> ->
                    for (product: Product in productList) {
                        if (product.id == gift_id) {
                            // The pay screen gets productType 2, an empty payment list and isVip
                            // false, with the source "official_pay_activity".
                            ARouter.getInstance().build("/store/pay/activity")
                                .withParcelable(
                                    "product",
                                    product
                                )
                                .withInt("productType", 2)
                                .withParcelableArrayList(
                                    "payment",
                                    ArrayList()
                                )
                                .withBoolean("isVip", false)
                                .withString(
                                    "source",
                                    "official_pay_activity"
                                )
                                .navigation()
                        }
                    }
                }
            setPaySource("recharge_activity", anchorBean, null)
        }
        chattingAdapter?.setOnTranslateAction { }
        // Voice recording results come back through this listener, which the recorder keeps until
        // finish sets it to null.
        bottomBinding?.llMessageRecorder?.setAudioFinishRecorderListener(object :
            BaseAudioRecordView.AudioFinishRecorderListener {
            override fun onRecordCancel() {
            }

            override fun onRecordStart() {
                val params: MutableMap<String, String> = mutableMapOf()
                params["anchor_id"] = getPresenter()?.getPeer().toString()
                AnalyticsTracker.track("im_input_audio", params)
            }

            override fun onRecordFinish(
                time: Float,
                filePath: String?
            ) {
                // A recording without a file path sends nothing.
                if (filePath == null) return
                // The duration is truncated to whole units, so a Float of 3.8 is sent as 3.
                getPresenter()?.sendAudioMessage(filePath, time.toLong())
            }

        })
        // An unlock click (isUnlock true) tags the pay source with the message and asks the
        // presenter to unlock it, but only after anchorBean has arrived. Any other click requests
        // the list of unlockable videos, which comes back through onUnlockVideoList.
        chattingAdapter?.setOnBlurMsgClickAction { isUnlock: Boolean, cardType: String, icon: Int?, videoId: Int?, message: ChatMessage, story_id: String? ->
            if (isUnlock) {
                setPaySource("strategy_message", anchorBean, message)
                when (val customMessage = message.message) {
                    is BlurTextMessage -> customMessage.story_id
                    is BlurImageMessage -> customMessage.story_id
                    is BlurVideoMessage -> customMessage.story_id
                    is AnchorContactMessage -> customMessage.story_id
                    is CallVideoMessage -> customMessage.story_id
                }
                // The unlock is keyed by the anchor id and the raw msg_id. A null icon is passed
                // on as null, not as text.
                if (anchorBean != null && anchorBean?.id != null) {
                    getPresenter()?.requestUnlockBlurMsg(
                        anchorBean?.id.toString(),
                        message.msg_id,
                        videoId,
                        cardType,
                        icon?.toString(),
                        story_id
                    )
                }
            } else {
                // The answer is handled by onUnlockVideoList, which only acts when the card type
                // is "video".
                getPresenter()?.getUnlockVideos(cardType, message)
            }
        }
        chattingAdapter?.setOnCallAction { goVideoCallActivity() }
        // When the list's bottom edge moves up, for example from 1800 to 1100 px as the soft
        // keyboard opens, the list scrolls so the newest message stays visible.
        viewBinding?.recyclerView?.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    if (v?.id == R.id.recyclerView) {
                        if (bottom < oldBottom) {
                            scrollToBottom()
                        }
                    }
                }

            })
        // A touch on the list closes at most one thing. The recorder panel is checked first and
        // the emoji popup second, and either case consumes the event. Only when neither is open is
        // the keyboard hidden and the touch left to the list for scrolling.
        viewBinding?.recyclerView?.setOnTouchListener({ v: View?, event: MotionEvent ->
            if (bottomBinding?.llMessageRecorder?.visibility == View.VISIBLE) {
                bottomBinding?.llMessageRecorder?.visibility = View.GONE
                bottomBinding?.llMessageType?.visibility = View.VISIBLE
                // The voice button icon is reset here. hideMessageRecorder does not reset it.
                bottomBinding?.ivAudioImg?.setImageResource(R.drawable.ic_im_msg_voice_normal)
                return@setOnTouchListener true
            }

            if (emojiPopup.isShowing) {
                emojiPopup.dismiss()
                return@setOnTouchListener true
            }

            // showKeyBoard(false) also restores the toolbar icons that were hidden while typing.
            showKeyBoard(false)
            false
        })
        bottomBinding?.etMessageInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The send icon stays visible in both cases, and only its image changes. trim { it <=
            // ' ' } treats spaces and control characters as blank, so "  \n" shows the disabled
            // icon.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().trim { it <= ' ' }.isEmpty()) {
                    bottomBinding?.ivSend?.visibility = View.VISIBLE
                    bottomBinding?.ivSend?.setImageResource(R.drawable.ic_im_send_dis)
                } else {
                    bottomBinding?.ivSend?.visibility = View.VISIBLE
                    bottomBinding?.ivSend?.setImageResource(R.drawable.ic_im_send_sel)
                }
            }
        })

        bottomBinding?.rlMessageEmoji?.setOnClickListener { onEmojiButtonClick(it) }
        bottomBinding?.rlMessageImg?.setOnClickListener { onAlbumButtonClick(it) }
        bottomBinding?.ivAudioImg?.setOnClickListener { onAudioButtonClick(it) }
        // Throttled to one call per 1000 ms. The keyboard and recorder are closed before the call
        // screen is launched.
        bottomBinding?.rlMessageVideo?.let {
            throttleClick(1000L, it) {
                showKeyBoard(false)
                hideMessageRecorder()
                setPaySource("message_call", anchorBean, null)
                goVideoCallActivity()
            }
        }
        bottomBinding?.rlMessageProgram?.setOnClickListener { onProgramListClick(it) }
        bottomBinding?.ivMessageGift?.setOnClickListener { onGiftButtonClick(it) }
        bottomBinding?.ivSend?.setOnClickListener { onSendButtonClick(it) }
        bottomBinding?.etMessageInput?.setOnClickListener { onInputFocusClick(it) }

        // Starts the repeating animation of the program button.
        showBubbleDelay()
        viewBinding?.callLottieView?.let {
            throttleClick(1000L, it) {
                setPaySource("message_call", anchorBean, null)
                hideMessageRecorder()
                showKeyBoard(false)
                goVideoCallActivity()
            }
        }
        // When the bottom bar's lower edge moves down, for example after the keyboard closes on
        // its own, showKeyBoard(false) brings back the icons.
        viewBinding?.lBottomLayout?.addOnLayoutChangeListener { v: View, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom > oldBottom) {
                showKeyBoard(false)
            }
        }

        // The countdown toggles between the collapsed task icon and the expanded task panel.
        viewBinding?.cDVCountDown?.setOnClickListener { onTaskStateToggle(it) }
        viewBinding?.ivTaskState?.setOnClickListener { onTaskStateClick(it) }
        // On release, the tap's y position is compared with half the panel height. In a 200 px
        // panel, y = 80 opens the explanation and refreshes the intimacy data, while y = 150
        // collapses the panel. Every touch is consumed, so the panel's children never receive the
        // event.
        viewBinding?.clTask?.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                // upper half opens the explanation, lower half collapses the task panel
                if (v.height / 2 > event.y) {
                    showIntimacyExplainDialog()
                    getPresenter()?.fetchIntimacyInfo()
                } else {
                    viewBinding?.ivTaskState?.visibility = View.VISIBLE
                    viewBinding?.clTask?.visibility = View.GONE
                }
            }
            return@setOnTouchListener true
        }
    }

    /**
     * loadData sets the peer on the presenter before the intimacy observer is attached.
     */
    override fun initData() {
        loadData(intent)
        // A gift sent from inside a message row always goes out with a count of 1.
        chattingAdapter?.setOnSendGift {
            getPresenter()?.sendGiftMessageToServer(
                1,
                it
            )
        }
        createObserver()
    }

    /**
     * Expands the task panel and requests fresh intimacy data. The data reaches updateIntimacyInfo
     * through the observer set up in createObserver.
     */
    private fun onTaskStateClick(v: View) {
        viewBinding?.ivTaskState?.visibility = View.GONE
        viewBinding?.clTask?.visibility = View.VISIBLE
        getPresenter()?.fetchIntimacyInfo()
    }

    /**
     * ivTaskState and clTask are always given opposite visibilities here, so checking the icon
     * alone is enough to decide which way to switch.
     */
    private fun onTaskStateToggle(view: View) {
        if (viewBinding?.ivTaskState?.visibility == View.VISIBLE) {
            viewBinding?.ivTaskState?.visibility = View.GONE
            viewBinding?.clTask?.visibility = View.VISIBLE
        } else {
            viewBinding?.ivTaskState?.visibility = View.VISIBLE
            viewBinding?.clTask?.visibility = View.GONE
        }
    }

    /**
     * The input is made focusable before it requests focus. The recorder and emoji popup are
     * closed first, so only the keyboard remains open. The !! makes this throw if the bottom
     * binding was never created.
     */
    private fun onInputFocusClick(v: View) {
        bottomBinding?.etMessageInput?.isFocusable = true
        bottomBinding?.etMessageInput?.isFocusableInTouchMode = true;
        bottomBinding?.etMessageInput?.requestFocus();
        bottomBinding?.etMessageInput?.requestFocusFromTouch();
        bottomBinding?.ivSend?.visibility = View.VISIBLE
        hideMessageRecorder()
        if ((emojiPopup.isShowing))
            emojiPopup.dismiss()
        showKeyBoard(true)
        KeyboardUtils.showSoftInput(this, bottomBinding!!.etMessageInput)
        val params: MutableMap<String, String> = mutableMapOf()
        params["anchor_id"] = getPresenter()?.getPeer().toString()
        AnalyticsTracker.track("im_input_box", params)
    }

    /**
     * Taps less than 500 ms apart are ignored. Taps at 1000 and 1400 ms send once. lastClickTime
     * is updated even when the text is blank, so a blank tap also starts a new window.
     */
    private fun onSendButtonClick(v: View) {
        val content: String? = bottomBinding?.etMessageInput?.text?.toString()
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis()
            // Only whitespace counts as empty, as the send icon shows.
            if (content?.trim { it <= ' ' }?.isNotEmpty() == true) {
                showKeyBoard(false)
                getPresenter()?.sendTextMessage(content)
                // The input is cleared only after the text has been handed to the presenter.
                bottomBinding?.etMessageInput?.text?.clear()
                setPaySource("send_msg", anchorBean, null)
                val params: MutableMap<String, String> = mutableMapOf()
                params["anchor_id"] = getPresenter()?.getPeer().toString()
                AnalyticsTracker.track("im_send", params)
            }
        }
    }

    /**
     * Opens the gift sheet. Gifts picked there go through onSendGiftBean in loadGiftList.
     */
    private fun onGiftButtonClick(v: View) {
        loadGiftList()
        val params: MutableMap<String, String> = mutableMapOf()
        params["anchor_id"] = getPresenter()?.getPeer().toString()
        AnalyticsTracker.track("im_gift_drawer", params)
    }

    private fun onProgramListClick(v: View) {
        showProgramListDialog()
        setPaySource("im_order_programme", anchorBean, null)
        val params: MutableMap<String, String> = mutableMapOf()
        params["anchor_id"] = getPresenter()?.getPeer().toString()
        AnalyticsTracker.track("click_program_list_message", params)
    }

    /**
     * The recorder panel opens either at once, through onAllPermissionsGranted when permission is
     * already held, or later through onPermissionsGranted.
     */
    private fun onAudioButtonClick(v: View) {
        showKeyBoard(false)
        checkAudioStoragePermission()

        val params: MutableMap<String, String> = mutableMapOf()
        params["anchor_id"] = getPresenter()?.getPeer().toString()
        AnalyticsTracker.track("im_audio_drawer", params)
    }

    /**
     * The picked media comes back in onActivityResult with request code 188.
     */
    private fun onAlbumButtonClick(v: View) {
        hideMessageRecorder()
        showKeyBoard(false)
        checkCameraStoragePermission()

        val params: MutableMap<String, String> = mutableMapOf()
        params["anchor_id"] = getPresenter()?.getPeer().toString()
        AnalyticsTracker.track("im_album", params)
    }

    /**
     * Hides the five toolbar items and any open gift sheet, then toggles the popup. The input is
     * focused afterwards so emoji go into it.
     */
    private fun onEmojiButtonClick(v: View) {
        hideMessageRecorder()
        bottomBinding?.ivAudioImg?.visibility = View.GONE
        bottomBinding?.rlMessageImg?.visibility = View.GONE
        bottomBinding?.ivMessageGift?.visibility = View.GONE
        bottomBinding?.rlMessageEmoji?.visibility = View.GONE
        bottomBinding?.rlMessageProgram?.visibility = View.GONE
        GiftServiceProvider.dismissGiftDialog()
        emojiPopup.toggle()
        bottomBinding?.etMessageInput?.isFocusable = true
        bottomBinding?.etMessageInput?.isFocusableInTouchMode = true;
        bottomBinding?.etMessageInput?.requestFocus();
        bottomBinding?.etMessageInput?.requestFocusFromTouch();
        val params: MutableMap<String, String> = mutableMapOf()
        params["anchor_id"] = getPresenter()?.getPeer().toString()
        AnalyticsTracker.track("im_emoji", params)
    }

    private fun onRecorderCloseClick(v: View) {
        hideMessageRecorder()
    }

    private fun onMoreClick(view: View) {
        showMoreDialog()
    }

    /**
     * Goes through onBackPressed, so an advert may also be shown.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Opens the peer's profile page, but only once anchorBean and its id are known.
     */
    private fun onAnchorAvatarClick(view: View) {
        anchorBean?.id?.let { id: Int ->
            ARouter.getInstance().build("/home/anchor/activity")
                .withInt("anchorId", id)
                .withString("source", "chat")
                .withBoolean(
                    "isFromChatting",
                    true
                )
                .navigation()
        }
    }

    /**
     * onMessageList prepends pages, so list[0] is the oldest message loaded so far. The presenter
     * receives null when the list is empty or the adapter does not exist.
     */
    private fun onRefreshLoadMore() {
        val adapter = chattingAdapter
        val firstData: ChatMessage? =
            if (adapter != null && adapter.itemCount > 0) adapter.list[0] else null
        getPresenter()?.loadMoreIMMessageList(firstData)
    }

    override fun onMyAccountInfo(accountData: AccountData?) {
    }

    /**
     * Shows the dialog matching the code last stored by onLockClick.
     */
    private fun onErrorCodeClick(v: View) {
        Log.i("TAG", errorCode)
        DialogDispatcher.showDialogForCode(null, errorCode)
    }

    /**
     * Replaces the input bar with the VIP bar and its message, and keeps the code for
     * onErrorCodeClick. onUnlock reverses the two visibilities.
     */
    override fun onLockClick(errorCode: String, msg: String) {
        setPaySource("im_unlock_chat", anchorBean, null)
        viewBinding?.llGetVip?.visibility = View.VISIBLE
        viewBinding?.tvLockDesc?.text = msg
        viewBinding?.llBottomCharting?.visibility = View.GONE
        this.errorCode = errorCode
    }

    /**
     * The refresh spinner always stops. On a refresh the list is cleared, and the scroll is
     * delayed 300 ms, so it runs after addAllToFirst has inserted the new rows.
     */
    override fun onMessageList(isRefresh: Boolean, data: List<ChatMessage>?) {
        viewBinding?.refreshLayout?.finishRefresh()
        if (isRefresh) {
            chattingAdapter?.clear()
            scrollToBottom()
        }
        chattingAdapter?.addAllToFirst(data)
        checkShowAnim(data)
    }

    /**
     * Walks the page from the end. Every message of type 13 that is not a super gift and was not
     * sent by this user replays the finger animation. The cast throws if a type-13 message holds
     * another payload. A null result from checkIsSuperGift skips the message.
     */
    private fun checkShowAnim(data: List<ChatMessage>?) {
        if (data == null) return
        for (msgBean: ChatMessage in data.reversed()) {
            if (msgBean.msg_type == 13) {
                val message: IntimateUpgradeMessage = msgBean.message as IntimateUpgradeMessage
                val flag = chattingAdapter?.checkIsSuperGift(message)
                if (flag != null && !flag && !message.is_send)
                    showFingerAnim()
            }
        }
    }

    /**
     * New messages are appended at the end, while history pages are prepended. For type 13, the
     * animation runs whenever the gift is not super, regardless of is_send.
     */
    override fun onReceiveMessage(message: ChatMessage) {
        chattingAdapter?.add(message)
        scrollToBottom()
        if (message.msg_type == 13) {
            trackAskGiftEvent(message)
            // The cast relies on type 13 always carrying an IntimateUpgradeMessage, like
            // trackAskGiftEvent does.
            val msg: IntimateUpgradeMessage = (message.message as IntimateUpgradeMessage)
            val flag = chattingAdapter?.checkIsSuperGift(msg)
            if (flag != null && !flag) {
                showFingerAnim()
            }
        }
    }

    override fun updateMessageStatus(message: ChatMessage) {
        chattingAdapter?.updateMessageStatus(message)
    }

    /**
     * A successful add-friend call leads straight to the gift sheet.
     */
    override fun onAddFriendSuccess() {
        loadGiftList()
    }

    /**
     * Asks the presenter for fresh account data, which comes back through onMyAccountInfo.
     */
    override fun updateFreeLimit() {
        getPresenter()?.getMyAccountInfo()
    }

    override fun showVipLimit() {
        getPresenter()?.vipLimitCheck()
    }

    override fun closeUI() {
        finish()
    }

    override fun onUnlock() {
        viewBinding?.llGetVip?.visibility = View.GONE
        viewBinding?.llBottomCharting?.visibility = View.VISIBLE
    }

    /**
     * Text, image and contact unlocks only need their row redrawn with the new message state.
     */
    override fun showBlurTextView(message: ChatMessage) {
        chattingAdapter?.updateMessageStatus(message)
    }

    override fun showBlurImageView(message: ChatMessage) {
        chattingAdapter?.updateMessageStatus(message)
    }

    override fun showBlurContactInfoView(message: ChatMessage) {
        chattingAdapter?.updateMessageStatus(message)
    }

    /**
     * The unlocked video is built from the message, with video_id 0 when it is missing, and
     * inserted at index 0 so it plays first. When videoUrlList is null nothing is added and
     * goPlayVideo returns without starting.
     */
    override fun showBlurVideoView(
        message: ChatMessage,
        videoUrlList: ArrayList<BlurMsgVideoEntity>?
    ) {
        chattingAdapter?.updateMessageStatus(message)
        val customMsg: BlurVideoMessage = message.message as BlurVideoMessage
        val blurMsgVideoEntity = BlurMsgVideoEntity(
            customMsg.video_id ?: 0,
            customMsg.content ?: "",
            "",
            "",
            anchorId = getPresenter()?.getPeer().toString(),
            isLook = true
        )
        videoUrlList?.add(0, blurMsgVideoEntity)
        goPlayVideo(videoUrlList)
    }

    /**
     * Only "video" cards open the player. Without a server list the player gets a single entry.
     * Otherwise this message's video goes in front of the list the server returned.
     */
    override fun onUnlockVideoList(blurMsgEntity: BlurMsgEntity?, message: ChatMessage) {
        if (blurMsgEntity?.getCard_type() == "video") {
            val customMsg: BlurVideoMessage = message.message as BlurVideoMessage
            val blurMsgVideoEntity = BlurMsgVideoEntity(
                customMsg.video_id ?: 0,
                customMsg.content ?: "",
                "",
                "",
                anchorId = getPresenter()?.getPeer().toString(),
                isLook = true
            )
            if (blurMsgEntity.getList() == null) {
                val videoModels = ArrayList<BlurMsgVideoEntity>()
                videoModels.add(blurMsgVideoEntity)
                goPlayVideo(videoModels)
                return
            }
            blurMsgEntity.getList()?.add(0, blurMsgVideoEntity)
            goPlayVideo(blurMsgEntity.getList())
        }
    }

    override fun updateGiftMessage(message: ChatMessage) {
        chattingAdapter?.updateGiftMessage(message)
    }

    override fun createPresenter(): ChattingPresenter? {
        return initPresenter(ChattingPresenter::class.java)
    }

    /**
     * The observation is tied to this activity's lifecycle, so updates stop once the activity is
     * destroyed.
     */
    private fun createObserver() {
        getPresenter()?.intimacyInfo?.observe(this) { updateIntimacyInfo(it) }
    }

    /**
     * While free_message is "doing", the task icon depends on the anchor's intimate_value. For
     * example, 120 gives star3, 1000 gives star4, and a value above 1800, a negative value or a
     * missing anchor gives star2. In every other state the free-task icon is shown.
     */
    private fun updateIntimacyInfo(info: IntimacyExplain) {

        if ("doing" == info.free_message) {
            // Overwritten by the when below in every branch.
            viewBinding?.ivTaskState?.setImageResource(R.drawable.ic_im_free_task)
            when (anchorBean?.intimate_value) {
                in 0..50 -> {
                    viewBinding?.ivTaskState?.setImageResource(R.drawable.img_im_intimacy_star2)
                }
                in 51..300 -> {
                    viewBinding?.ivTaskState?.setImageResource(R.drawable.img_im_intimacy_star3)
                }
                in 301..1800 -> {
                    viewBinding?.ivTaskState?.setImageResource(R.drawable.img_im_intimacy_star4)
                }
                else -> {
                    viewBinding?.ivTaskState?.setImageResource(R.drawable.img_im_intimacy_star2)
                }
            }
        } else {
            viewBinding?.ivTaskState?.setImageResource(R.drawable.ic_im_free_task)
        }
        var index: Int = 0
        // The first three detail entries fill the message, call and gift counters in that order,
        // and later entries are ignored. For example, doing_count 2 of count 5 shows "2 / 5",
        // while 5 or more shows the finish text.
        for (detail in info.detail_info) {
            val txt = if (detail.doing_count >= detail.count) {
                getString(R.string.str_finish)
            } else {
                "${detail.doing_count} / ${detail.count}"
            }
            when (index) {
                0 -> viewBinding?.tvTaskMsg?.text = txt
                1 -> viewBinding?.tvTaskCall?.text = txt
                2 -> viewBinding?.tvTaskGift?.text = txt
            }
            index++
        }
    }

    /**
     * A null info is ignored. Otherwise the anchor, like state (checkLike == 1) and profile are
     * stored for later use by pay tagging, video playback and the dialogs.
     */
    override fun onRemoteUserInfo(info: AnchorData?) {
        if (info == null) return
        anchorBean = info.anchor
        isLiked = info.checkLike == 1
        profile = info.profile

        val item = info.anchor

        if (anchorBean?.is_free == 1) {
            startVideoAnim()
        }
        // The peer avatar is loaded into both title variants, because either one may be shown,
        // depending on the intimacy check below.
        ImageLoader.loadWithPlaceholder(
            this,
            item.avatar,
            titleBinding?.userAvatarImg,
            R.drawable.icon_default_avatar
        )
        ImageLoader.loadWithPlaceholder(
            this,
            item.avatar,
            titleBinding?.userAvatarImg1,
            R.drawable.icon_default_avatar
        )
        ImageLoader.loadWithPlaceholder(
            this,
            UserSession.getInstance().avatarUrl,
            titleBinding?.selfAvatarImg,
            R.drawable.icon_default_avatar
        )
        // The same avatar, blurred with radius 50 and sampling 3, becomes the screen background.
        ImageLoader.loadImageWithOptions(
            this, item.avatar,
            viewBinding?.backgroundImg,
            RequestOptions.bitmapTransform(
                BlurTransformation(50, 3)
            )
        )
        // Online codes 1, 2 and 3 set the offline, busy and online dots. Any other value leaves
        // the previous dot in place.
        when (item.online) {
            1 -> {
                titleBinding?.onlineStatusImg?.setImageResource(R.drawable.ic_point_offline)
                titleBinding?.onlineStatusImg1?.setImageResource(R.drawable.ic_point_offline)
            }
            2 -> {
                titleBinding?.onlineStatusImg?.setImageResource(R.drawable.ic_point_busy)
                titleBinding?.onlineStatusImg1?.setImageResource(R.drawable.ic_point_busy)
            }
            3 -> {
                titleBinding?.onlineStatusImg?.setImageResource(R.drawable.ic_point_online)
                titleBinding?.onlineStatusImg1?.setImageResource(R.drawable.ic_point_online)
            }
        }

        // At or above max_show_intimate_value, the first center layout and the task area are
        // shown. Below it, the second layout is shown and the task area is INVISIBLE, so it still
        // takes up space.
        if (item.intimate_value >= item.max_show_intimate_value) {
            titleBinding?.centerInfoLayout?.visibility = View.VISIBLE
            titleBinding?.centerInfoLayout2?.visibility = View.GONE
            viewBinding?.taskLayout?.visibility = View.VISIBLE
        } else {
            titleBinding?.centerInfoLayout?.visibility = View.GONE
            titleBinding?.centerInfoLayout2?.visibility = View.VISIBLE
            viewBinding?.taskLayout?.visibility = View.INVISIBLE
        }
        // Shows the raw intimate_value followed by a unit suffix.
        titleBinding?.intimateValueTv?.text = "${item.intimate_value}\u00b0C"
        // Bands map to a fraction of the animation. For example, 400 gives 0.75, and with maxFrame
        // 120 the view is set to frame 90. Values above 1800 or below 0 give 1.
        val progress: Float = when (item.intimate_value) {
            in 0..50 -> 0.25f
            in 51..300 -> 0.5f
            in 301..1800 -> 0.75f
            else -> 1f
        }
        titleBinding?.intimateValueView?.let {
            it.frame = (it.maxFrame * progress).toInt()
        }

    }

    // builds a shake animation that is not started
    private fun startVideoAnim() {
        val translateAnimation =
            TranslateAnimation(0f, 5f, 0f, 0f).apply {
                interpolator = CycleInterpolator(5f)
                duration = 1000
            }
    }

    /**
     * The stay duration is reported only for the official account's conversation. The adapter
     * countdown and the bubble timer are stopped so they no longer touch the destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (ConfigCenter.instance.officialId
                .equals(getPresenter()?.getPeer().toString(), ignoreCase = true)
        ) {
            val map: MutableMap<String, Any> = mutableMapOf()
            map["stay_duration"] = stayDuration
            AnalyticsTracker.track("left_officia_msg_page", map)
        }
        chattingAdapter?.cancelCountDown()
        bubbleDisposable?.dispose()
    }

    /**
     * AudioRecordManager is a shared instance, so its callback is cleared here to stop it reaching
     * this recorder after the screen closes.
     */
    override fun finish() {
        super.finish()
        // release the recorder callbacks and pending messages
        bottomBinding?.llMessageRecorder?.let { recorder ->
            recorder.audioManager.audioResultCallback = null
            recorder.finishRecorderListener = null
            // A null token removes every pending runnable and message from the recorder's handler.
            recorder.recordHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code that showPicSelectDialog passes to forResult. Only the first
        // selection is used, since the picker allows one item.
        if (resultCode == RESULT_OK && requestCode == 188) {
            val list: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            if (!list.isNullOrEmpty()) {
                val media: LocalMedia = list[0]
                val hasImage = PictureMimeType.isHasImage(media.mimeType)
                val hasVideo = PictureMimeType.isHasVideo(media.mimeType)
                if (hasImage) {
                    // Images are sent from their compressed file and videos from their real path.
                    // The pay source is set only when one of the two was sent.
                    getPresenter()?.sendImageMessage(media.compressPath)
                }
                if (hasVideo) {
                    getPresenter()?.sendVideoMessage(media.realPath)
                }
                if (hasVideo || hasImage) {
                    setPaySource("send_msg", anchorBean, null)
                }
            }
        }
    }

    /**
     * A new intent reuses this screen. loadData clears the list and switches the presenter to the
     * new peer.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadData(intent)
    }

    /**
     * Called after the system grants a request: the camera code opens the picker and the audio
     * code opens the recorder panel.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            PERMISSION_STORAGE_CAMERA_CODE -> {
                showPicSelectDialog()
            }
            PERMISSION_AUDIO_STORAGE_CODE -> {
                showAudioRecorder()
            }
        }
    }

    /**
     * If permission is already held, the grant handler is called directly, so both paths end in
     * showAudioRecorder.
     */
    fun checkAudioStoragePermission() {
        if (!EasyPermissions.hasPermissions(this, *audio_storage)) {
            EasyPermissions.requestPermissions(this, "", PERMISSION_AUDIO_STORAGE_CODE, *audio_storage)
        } else {
            onAllPermissionsGranted(PERMISSION_AUDIO_STORAGE_CODE)
        }
    }

    /**
     * Unlike the audio check, this opens the picker directly when the permissions are already
     * held.
     */
    fun checkCameraStoragePermission() {
        if (!EasyPermissions.hasPermissions(this, *camera_storage)) {
            EasyPermissions.requestPermissions(this, "", PERMISSION_STORAGE_CAMERA_CODE, *camera_storage)
        } else {
            showPicSelectDialog()
        }
    }

    /**
     * Always reports false, so permissions are requested without first showing a rationale.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return false
    }

    /**
     * Only the audio code is handled here. The camera path opens the picker from
     * checkCameraStoragePermission.
     */
    override fun onAllPermissionsGranted(requestCode: Int) {
        when (requestCode) {
            PERMISSION_AUDIO_STORAGE_CODE -> {
                showAudioRecorder()
            }
        }
    }

    /**
     * The advert request comes after the normal back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdvertFactory.showAdvert("message", "im_list")
    }

    /**
     * The 300 ms delay lets rows added right after this call, as in onMessageList, be counted
     * before the scroll.
     */
    private fun scrollToBottom() {
        viewBinding?.recyclerView?.postDelayed({
            scrollToLatest()
        }, 300)
    }

    /**
     * The count comes from the list's combined adapter, so an optional header row is included in
     * the last index.
     */
    private fun scrollToLatest() {
        viewBinding?.recyclerView?.adapter?.itemCount
            ?.let { itemCount: Int ->
                viewBinding?.recyclerView?.scrollToPosition(itemCount - 1)
            }
    }

    /**
     * Reads the shared PayEvent, sets order_source and, when the anchor is known, its id and
     * sub_item, then writes the event back. For example, ("send_msg", id 42, sub_item 3) stores
     * "send_msg", "42" and "3". With a null anchor, the previous anchor fields stay as they were.
     */
    private fun setPaySource(
        order_source: String,
        anchorBean: AnchorBean?,
        msgBean: ChatMessage? = null
    ) {
        val payEvent: PayEvent = getPayEventValue()
        payEvent.order_source = order_source
        if (anchorBean != null) {
            payEvent.anchor_id = anchorBean.id.toString()
            payEvent.anchor_type = anchorBean.sub_item.toString()
        }
        setPayEventValue(payEvent)

        // When a message is given, its story fields are also copied into the PayEvent and reported
        // by trackBlurMsgClickEvent.
        msgBean?.message?.let { trackBlurMsgClickEvent(it) }
    }

    /**
     * Callers call this only for msg_type 13, whose payload is cast here. The anchor id is taken
     * from the message sender, not from the presenter's peer.
     */
    private fun trackAskGiftEvent(message: ChatMessage) {
        val data: IntimateUpgradeMessage = message.message as IntimateUpgradeMessage
        val map = mutableMapOf<String, String>()
        map["anchor_id"] = message.sender_id
        map["gift_id"] = data.id.toString()
        map["gift_name"] = data.name.toString()
        map["item_num"] = data.count.toString()
        map["gift_price"] = data.price.toString()
        map["gift_source"] = message.source.toString()
        AnalyticsTracker.track("receive_request_gift_card", map)
    }

    /**
     * Opens the profile only in the official account's conversation. In any other conversation
     * this click does nothing.
     */
    private fun onAnchorDetailClick(v: View) {
        requireOfficialAccount {
            anchorBean?.id?.let { id: Int ->
                ARouter.getInstance().build("/home/anchor/activity")
                    .withInt("anchorId", id)
                    .withString("source", "chat")
                    .withBoolean(
                        "isFromChatting",
                        true
                    )
                    .navigation()
            }
        }

    }

    /**
     * Old listeners are removed before the new one is added, so repeated calls keep a single end
     * listener. When the animation ends, the finger view is hidden again.
     */
    private fun showFingerAnim() {
        viewBinding?.let { binding ->
            binding.ivLittleFinger.visible()
            binding.ivLittleFinger.playAnimation()
            binding.ivLittleFinger.removeAllAnimatorListeners()
            binding.ivLittleFinger.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.ivLittleFinger.gone()
                }
            })
        }
    }

    /**
     * Deleting the conversation or changing do-not-disturb both close the chat after updating the
     * conversation store.
     */
    private fun showMoreDialog() {
        val moreDialog = MoreChatDialog()
        moreDialog.showDialog(this, getPresenter()?.getPeer())
        moreDialog.setListener(object : MoreChatDialog.OnMoreActionListener {
            override fun deleteConversation(userId: String?) {
                IMCore.getService(ConversationService::class.java).deleteConversation(
                    UserSession.getInstance().uid,
                    userId
                )
                ToastHelper.getInstance().show(R.string.delete)
                this@ChattingActivity.finish()
            }

            override fun onDisturbChanged(userId: String?, isDisturb: Boolean) {
                val conversation: Conversation? =
                    IMCore.getService(ConversationService::class.java).getConversation(
                        UserSession.getInstance().uid, userId
                    )
                if (conversation != null)
                    conversation.isDisturb = isDisturb
                IMCore.getService(ConversationService::class.java).updateConversation(
                    conversation
                )
                this@ChattingActivity.finish()
            }

            override fun onDismiss() {
            }
        })
    }


    /**
     * Both paths close the gift sheet. A recharge request opens the dialog for code "8101" with
     * source 1. A gift is marked with the scene "customer_send_gift" before it is sent with the
     * chosen count.
     */
    fun loadGiftList() {
        GiftServiceProvider.showGiftDialog(
            this,
            object : IGiftServiceCallback {
                override fun goReCharge()  {
                    GiftServiceProvider.dismissGiftDialog()
                    val bundle: Bundle = Bundle()
                    bundle.putInt("source", 1)
                    DialogDispatcher.showDialogForCode(bundle, "8101")
                }

                override fun onSendGiftBean(count: Int, entity: GiftsBean?) {
                    setPaySource("im_send_gift", anchorBean, null)
                    entity?.scene = "customer_send_gift"
                    getPresenter()?.sendGiftMessageToServer(count, entity)

                    GiftServiceProvider.dismissGiftDialog()
                }

            })
    }

    /**
     * Runs [onOfficial] for the official account conversation, [onOther] otherwise.
     */
    private fun requireOfficialAccount(onOfficial: (() -> Unit)? = null, onOther: (() -> Unit)? = null) {
        val officialId = ConfigCenter.instance.officialId
        // The id check ignores case. When the presenter or peer is missing, the text "null" is
        // compared, so onOther runs in that case.
        if (officialId.equals(getPresenter()?.getPeer().toString(), ignoreCase = true)) {
            onOfficial?.invoke()
        } else {
            onOther?.invoke()
        }
    }

    /**
     * Resets the screen for the peer in the intent. Both center layouts stay hidden until
     * onRemoteUserInfo picks one. The program button is hidden for userStatus 4 and for the
     * official account, and shown and animated otherwise.
     */
    private fun loadData(data: Intent?) {
        val peerId = data?.getStringExtra("peerId")
        val source = data?.getStringExtra("source")

        titleBinding?.centerInfoLayout?.visibility = View.GONE
        titleBinding?.centerInfoLayout2?.visibility = View.GONE

        if (UserSession.getInstance().userStatus == 4) {
            bottomBinding?.rlMessageProgram?.gone()
        } else {
            requireOfficialAccount(onOfficial = {
                bottomBinding?.rlMessageProgram?.gone()
            }, onOther = {
                bottomBinding?.rlMessageProgram?.visible()
                bottomBinding?.rlMessageProgram?.playAnimation()
            })
        }

        // The old peer's messages are cleared before the new peer is set on the presenter.
        chattingAdapter?.clear()
        freeCountDownDisposable?.dispose()
        // Here the intent's peerId is compared case-sensitively, and a null peerId takes the
        // non-official branch. The official chat hides the more button, the gift, program and call
        // buttons and the online dot.
        if (peerId.equals(ConfigCenter.instance.officialId)) {
            titleBinding?.btnMore?.visibility = View.GONE
            bottomBinding?.rootBottom?.visibility = View.VISIBLE
            titleBinding?.onlineStatusImg?.visibility = View.GONE
            viewBinding?.llBottomCharting?.visibility = View.VISIBLE
            bottomBinding?.ivMessageGift?.gone()
            bottomBinding?.rlMessageProgram?.gone()
            viewBinding?.callLottieView?.gone()
        } else {
            titleBinding?.btnMore?.visibility = View.VISIBLE
            bottomBinding?.rootBottom?.visibility = View.VISIBLE
            titleBinding?.onlineStatusImg?.visibility = View.VISIBLE
            viewBinding?.callLottieView?.visible()
            ProgramProvider.showProgramGuideDialog(this, true);
        }

        // userStatus 4 hides the call button even when the branch above showed it.
        if (UserSession.getInstance().userStatus == 4) {
            viewBinding?.callLottieView?.gone()
        }
        getPresenter()?.setPeer(peerId)
        viewBinding?.cDVCountDown?.setTextSize(10F)
        viewBinding?.cDVCountDown?.setTextColonSize(10F)
        viewBinding?.cDVCountDown?.setTextColonColor(ContextCompat.getColor(this, R.color.color_212121))
        viewBinding?.cDVCountDown?.setTextColor(ContextCompat.getColor(this, R.color.color_212121))
        // The countdown starts from whatever value TimeFormatter reports when the peer loads.
        viewBinding?.cDVCountDown?.startCountDown(TimeFormatter.getCountDownTime())
    }

    /**
     * Only a visible recorder is swapped back to the message-type row. Unlike the list touch
     * handler, the voice icon is not reset.
     */
    private fun hideMessageRecorder() {
        if (bottomBinding?.llMessageRecorder?.visibility == View.VISIBLE) {
            bottomBinding?.llMessageRecorder?.visibility = View.GONE
            bottomBinding?.llMessageType?.visibility = View.VISIBLE
        }
    }

    /**
     * Opening the keyboard hides the five action items and any open gift sheet. Closing it hides
     * the send icon and restores the items, with the gift and program buttons still depending on
     * userStatus 4 and on whether the peer is the official account.
     */
    private fun showKeyBoard(isShow: Boolean) {
        if (isShow) {
            KeyboardUtils.showSoftInput(this, bottomBinding?.etMessageInput)
            bottomBinding?.ivAudioImg?.visibility = View.GONE
            bottomBinding?.rlMessageImg?.visibility = View.GONE
            bottomBinding?.ivMessageGift?.visibility = View.GONE
            bottomBinding?.rlMessageEmoji?.visibility = View.GONE
            bottomBinding?.rlMessageProgram?.visibility = View.GONE
            GiftServiceProvider.dismissGiftDialog()
        } else {
            KeyboardUtils.hideSoftInput(this)
            bottomBinding?.ivSend?.visibility = View.GONE
            bottomBinding?.ivAudioImg?.visibility = View.VISIBLE
            bottomBinding?.rlMessageImg?.visibility = View.VISIBLE
            bottomBinding?.rlMessageEmoji?.visibility = View.VISIBLE
            if (UserSession.getInstance().userStatus == 4) {
                bottomBinding?.rlMessageProgram?.gone()
            } else {
                requireOfficialAccount(onOfficial = {
                    bottomBinding?.ivMessageGift?.visibility = View.GONE
                    bottomBinding?.rlMessageProgram?.gone()
                }, onOther = {
                    bottomBinding?.ivMessageGift?.visibility = View.VISIBLE
                    bottomBinding?.rlMessageProgram?.visible()
                    bottomBinding?.rlMessageProgram?.playAnimation()
                })
            }
        }
    }

    /**
     * A successful purchase sends a program message to the anchor the dialog reports. A failure
     * shows its message as a toast.
     */
    private fun showProgramListDialog() {
        ProgramProvider.showProgramDialog(this, getPresenter()?.getPeer(), null, true,
            object : ProgramBuyResultCallback {
                override fun onBuySuccess(anchorId: String, program: ProgramList) {
                    getPresenter()?.sendProgramMessage(anchorId, program)
                }

                override fun onBuyFailure(message: String?) {
                    ToastHelper.getInstance().show(0, message)
                }

            })
    }

    /**
     * Each resume re-runs the VIP check, except in the official conversation, and logs a page
     * view. The official conversation also logs a separate page event to three more trackers.
     */
    override fun onResume() {
        super.onResume()
        val anchorId: String = getPresenter()?.getPeer().toString()
        requireOfficialAccount(onOther = {
            getPresenter()?.vipLimitCheck()
        })


        val map: MutableMap<String, String> = mutableMapOf()
        map["anchor_id"] = anchorId
        AnalyticsTracker.track("im_msg_page", map)
        if (ConfigCenter.instance.officialId
                .equals(anchorId, ignoreCase = true)
        ) {
            AnalyticsTracker.thinkingAnalytics?.track("officia_msg_page", null)
            AnalyticsTracker.firebaseAnalytics?.logEvent("officia_msg_page", null)
            AnalyticsTracker.appEventsLogger?.logEvent("officia_msg_page", null)
        }
    }

    /**
     * stayDuration is reported on every pause. It is also sent for the official chat in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(this)
        val map: MutableMap<String, Any> = mutableMapOf()
        map["stay_duration"] = stayDuration
        AnalyticsTracker.track("left_im_msg_page", map)
    }

    /**
     * The intimacy view, its value text and the heart curve all open the same explanation dialog.
     */
    private fun onIntimacyInfoClickInternal(v: View) {
        showIntimacyExplainDialog()
    }

    private fun onIntimacyInfoClickTip(v: View) {
        showIntimacyExplainDialog()
    }

    private fun onIntimacyHintClick(v: View) {
        showIntimacyExplainDialog()
    }

    /**
     * Logs one event before building the dialog and another after showing it. The intimate value
     * is passed as text, so it is "null" before the anchor has loaded. A click inside the dialog
     * closes it and reports the clicked type.
     */
    private fun showIntimacyExplainDialog() {
        val map: MutableMap<String, String> = mutableMapOf()
        map["anchor_id"] = getPresenter()?.getPeer().toString()
        AnalyticsTracker.track("click_im_intimacy_value", map)
        val intimacyDialog = IntimacyExplainDialog()
        val bundle = Bundle()
        bundle.putString("peerId", getPresenter()?.getPeer())
        bundle.putString("intimate_value", anchorBean?.intimate_value.toString())
        intimacyDialog.setOnClick { type: String ->
            intimacyDialog.dismiss()
            trackIntimacyClickEvent(type)
        }
        intimacyDialog.setOnClose { }
        intimacyDialog.showDialog(this, bundle)

        val eventMap: MutableMap<String, String> = mutableMapOf()
        eventMap["anchor_id"] = getPresenter()?.getPeer().toString()
        AnalyticsTracker.track("popup_intimacy_value_descript", eventMap)
    }


    private fun showPicSelectDialog() {
        // The gallery shows all media types and offers the camera. It compresses at quality 80,
        // allows one item and returns it right away, with the result arriving under code 188.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofAll())
            .loadImageEngine(ImageLoaderEngine.get())
            .isEnableCrop(false)
            .isCamera(true)
            .isCompress(true)
            .maxSelectNum(1)
            .compressQuality(80)
            .selectionMode(1)
            .isSingleDirectReturn(true)
            .isZoomAnim(false)
            .setLanguage(2)
            .forResult(188)
    }

    /**
     * Only a GONE recorder is shown. The message-type row is hidden in its place, and
     * hideMessageRecorder reverses this.
     */
    private fun showAudioRecorder() {
        if (bottomBinding?.llMessageRecorder?.visibility == View.GONE) {
            bottomBinding?.llMessageRecorder?.visibility = View.VISIBLE
            bottomBinding?.llMessageType?.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread. Only the "unlock_dialog" action is handled, and only once the
     * anchor is known and the event has a payload. The message is looked up by id in the local
     * store, and nothing happens when it is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEventUnLock(event: UnlockEvent) {
        Log.e("TAG", "onReceiveEventUnLock: \u6536\u5230\u6d88\u606f" + event.action)
        Log.e("TAG", "onReceiveEventUnLock: \u6536\u5230\u6d88\u606f" + event.messageId)
        Log.e("TAG", "onReceiveEventUnLock: \u6536\u5230\u6d88\u606f" + event.payload)
        if ("unlock_dialog" != event.action)
            return
        if (anchorBean == null || event.payload == null)
            return
        val message: ChatMessage? =
            IMCore.getService(MessageService::class.java).queryMessageByMessageId(event.messageId)
        if (message != null) {
            unlockBlurMessage(message)
        }
    }

    /**
     * Picks the card type from the payload class: text is "message", image "img", video "video"
     * and contact "contact_info". A CallVideoMessage keeps an empty type and icon -1, which is
     * sent as "-1".
     */
    private fun unlockBlurMessage(message: ChatMessage) {
        setPaySource("strategy_message", anchorBean, message)
        var cardType: String = ""
        var videoId: Int? = null
        var icon: Int? = -1
        var story_id: String? = ""
        if (message.message is BlurTextMessage) {
            cardType = "message"
            icon = (message.message as BlurTextMessage).icon
            story_id = (message.message as BlurTextMessage).story_id
        } else if (message.message is BlurImageMessage) {
            cardType = "img"
            icon = (message.message as BlurImageMessage).icon
            story_id = (message.message as BlurImageMessage).story_id
        } else if (message.message is BlurVideoMessage) {
            cardType = "video"
            videoId = (message.message as BlurVideoMessage).video_id
            icon = (message.message as BlurVideoMessage).icon
            story_id = (message.message as BlurVideoMessage).story_id
        } else if (message.message is AnchorContactMessage) {
            cardType = "contact_info"
            icon = (message.message as AnchorContactMessage).icon
            story_id = (message.message as AnchorContactMessage).story_id
        } else if (message.message is CallVideoMessage) {
            story_id = (message.message as CallVideoMessage).story_id
        }
        // The id sent is the msg_id joined to story_id, so "m1" with story "s9" gives "m1_s9" and
        // a null story gives "m1_null". This differs from the adapter path, which sends the raw
        // msg_id.
        val msgId = message.msg_id + "_" + story_id
        getPresenter()?.getUnlockGoldCoins(
            getPresenter()?.getPeer(),
            msgId,
            videoId,
            cardType,
            icon?.toString(),
            message
        )
    }

    private fun showBubbleDelay() {
        // The first tick comes after 15 seconds and then every 15 seconds. The subscription is
        // kept in bubbleDisposable and ended in onDestroy.
        val observable =
            Observable.interval(15, TimeUnit.SECONDS)
        bubbleDisposable =
            observable.compose(ThreadTransformer())
                .subscribe(this::onBubbleTick)
    }

    /**
     * Each tick plays the program button's animation with a repeat count of 2.
     */
    private fun onBubbleTick(tick: Long?) {
        bottomBinding?.rlMessageProgram?.setRepeatCount(2)
        bottomBinding?.rlMessageProgram?.playAnimation()
    }

    /**
     * Each video entry gets the anchor's id, avatar, name, the like count (0 without a profile)
     * and the like state. Play and comment counts are drawn at random from 100 to 200 inclusive.
     * Without an anchor the entries keep their own values, and a null list opens nothing.
     */
    private fun goPlayVideo(videoUrlList: ArrayList<BlurMsgVideoEntity>?) {
        if (videoUrlList == null) return
        for (model in videoUrlList) {
            anchorBean?.let {
                model.anchorId = it.id.toString()
                model.anchorAvatar = it.avatar
                model.anchorName = it.nickname
                model.likeNum = profile?.like ?: 0
                model.isLiked = isLiked
                model.playNum = (100..200).random(Random)
                model.commentNum = (100..200).random(Random)
            }
        }

        val anchorId: String = getPresenter()?.getPeer().toString()
        val intent = Intent(
            this,
            VideoRecommendActivity::class.java
        )
        intent.putExtra("urlList", videoUrlList)
        intent.putExtra("anchorId", anchorId)
        startActivity(intent)
    }

    private fun goVideoCallActivity() {
        // A null or empty peer starts no call.
        getPresenter()?.getPeer()?.takeIf { it.isNotEmpty() }?.let {
            CallingServiceProvider.call("im_msg_page", it)
        }
    }

    /**
     * Other message types are ignored. Every type records story, group, number, story type, anchor
     * and a flag. Video also records video_id, image records photo_id, and call messages always
     * get an empty flag.
     */
    private fun trackBlurMsgClickEvent(msgBean: CustomMessage) {
        if (msgBean !is BlurTextMessage && msgBean !is BlurImageMessage && msgBean !is BlurVideoMessage && msgBean !is AnchorContactMessage && msgBean !is CallVideoMessage) {
            return
        }

        val map = mutableMapOf<String, Any>()
        if (msgBean is BlurTextMessage) {
            map["story_id"] = msgBean.story_id ?: ""
            map["story_group_id"] = msgBean.story_group_id ?: ""
            map["number_id"] = msgBean.number_id ?: ""
            map["story_type"] = msgBean.story_type ?: ""
            map["anchor_id"] = getPresenter()?.getPeer().toString()
            map["msg_flag"] = msgBean.getMsgFlag(msgBean.icon)
        } else if (msgBean is BlurVideoMessage) {
            map["story_id"] = msgBean.story_id ?: ""
            map["story_group_id"] = msgBean.story_group_id ?: ""
            map["number_id"] = msgBean.number_id ?: ""
            map["story_type"] = msgBean.story_type ?: ""
            map["anchor_id"] = getPresenter()?.getPeer().toString()
            map["msg_flag"] = msgBean.getMsgFlag(msgBean.icon)
            map["video_id"] = msgBean.video_id ?: ""
        } else if (msgBean is BlurImageMessage) {
            map["story_id"] = msgBean.story_id ?: ""
            map["story_group_id"] = msgBean.story_group_id ?: ""
            map["number_id"] = msgBean.number_id ?: ""
            map["story_type"] = msgBean.story_type ?: ""
            map["anchor_id"] = getPresenter()?.getPeer().toString()
            map["msg_flag"] = msgBean.getMsgFlag(msgBean.icon)
            map["photo_id"] = msgBean.photo_id ?: ""
        } else if (msgBean is AnchorContactMessage) {
            map["story_id"] = msgBean.story_id ?: ""
            map["story_group_id"] = msgBean.story_group_id ?: ""
            map["number_id"] = msgBean.number_id ?: ""
            map["story_type"] = msgBean.story_type ?: ""
            map["anchor_id"] = getPresenter()?.getPeer().toString()
            map["msg_flag"] = msgBean.getMsgFlag(msgBean.icon)
        } else if (msgBean is CallVideoMessage) {
            map["story_id"] = msgBean.story_id ?: ""
            map["story_group_id"] = msgBean.story_group_id ?: ""
            map["number_id"] = msgBean.number_id ?: ""
            map["story_type"] = msgBean.story_type ?: ""
            map["anchor_id"] = getPresenter()?.getPeer().toString()
            map["msg_flag"] = ""
        }
        // The same values go into the shared PayEvent before the event is tracked, so a payment
        // started next carries this message's story fields.
        val payEvent: PayEvent = getPayEventValue()
        payEvent.story_id = MapUtils.getValue(map, "story_id").toString()
        payEvent.story_group_id = MapUtils.getValue(map, "story_group_id").toString()
        payEvent.story_type = MapUtils.getValue(map, "story_type").toString()
        payEvent.number_id = MapUtils.getValue(map, "number_id").toString()
        payEvent.msg_flag = MapUtils.getValue(map, "msg_flag").toString()
        payEvent.photo_id = MapUtils.getValue(map, "photo_id").toString()
        payEvent.video_id = MapUtils.getValue(map, "video_id").toString()
        setPayEventValue(payEvent)
        AnalyticsTracker.track("click_strategy_message", map)
    }

    companion object {
        /**
         * Opens the chat with only the peerId extra, so loadData reads a null source.
         */
        fun start(context: Context, peerId: String?) {
            val intent = Intent(context, ChattingActivity::class.java)
            intent.putExtra("peerId", peerId)
            context.startActivity(intent)
        }
    }
}
