/*
 * Shows one anchor's profile and lets the user act on it. initView wires each button to a
 * presenter call or a route. initData subscribes to the presenter's LiveData and then starts the
 * profile, comment and script requests, so each answer reaches an observer that redraws its own
 * part of the screen. anchorId is read in initView and used by every click and request, so
 * initView has to run before initData. Unlocking the album reloads the profile, and the reloaded
 * profile puts a new album adapter into the banner.
 */
package com.cb.homeui.anchor

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.base.basics.BaseActivity
import com.cb.home.AnchorHomePresenter
import com.cb.homeui.R
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.service.gift.IGiftServiceCallback
import com.net.httpworker.entity.GiftsBean
import com.net.httpworker.entity.anchor.AnchorCommentEntity
import com.net.httpworker.entity.anchor.AnchorProfileAlbum
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import app.dialog.click.DialogDispatcher
import db.ToastHelper
import mvp.BaseView
import navigator.ArouterNavigator

/**
 * An anchor's profile ("anchorId" extra): the album, name and state, the folded introduction, likes, the call
 * price and the comments; like, unlock the album, send a gift, chat or call.
 */
@Route(path = "/home/anchor/activity")
class AnchorProfileActivity : BaseActivity<AnchorHomePresenter, BaseView>() {
    /**
     * Stays 0 until initView reads the extra; if the extra is missing, it stays 0 and every
     * request carries 0.
     */
    private var anchorId = 0
    /**
     * Assigned in initViewBinding; because it is lateinit, reading it before then throws.
     */
    lateinit var banner: Banner<AnchorProfileAlbum, ImgPreviewAdapter>
    /**
     * Built on first use, when initView hands it to the comment list; the anchorCommentData
     * observer fills it later through show.
     */
    private val comments by lazy { CommentAdapter(this) }

    override fun getLayoutResId(): Int = R.layout.activity_anchor_profile

    override fun createPresenter(): AnchorHomePresenter = initPresenter(AnchorHomePresenter::class.java)

    override fun initViewBinding(view: View) {
        // The !! throws at once if the layout has no banner view, instead of failing later on
        // first use.
        banner = view.findViewById(R.id.banner)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        anchorId = intent.getIntExtra("anchorId", 0)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // leaving an album page pauses the video played on it
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Relies on the banner's adapter being the ImgPreviewAdapter that the anchorData
            // observer installs.
            override fun onPageSelected(position: Int) = (banner.adapter as ImgPreviewAdapter).stopCurrentVideo()
            override fun onPageScrollStateChanged(state: Int) {}
        })
        findViewById<RecyclerView>(R.id.rv_comments).apply {
            layoutManager = LinearLayoutManager(this@AnchorProfileActivity)
            adapter = comments
        }
        // Anything but true (null or false) becomes true, and true becomes false. The fold
        // observer then applies maxLines, so the first tap folds the text to two lines when no
        // value was set before.
        findViewById<View>(R.id.tv_intro).setOnClickListener { presenter.fold.value = presenter.fold.value != true }
        findViewById<View>(R.id.iv_like).setOnClickListener { presenter.like(anchorId) }
        // The answer arrives in buySubscribeEvent: success reloads the profile, and anything else
        // opens the dialog for code "8201".
        findViewById<View>(R.id.btn_unlock_album).setOnClickListener { presenter.buySubscribe(anchorId, null) }
        findViewById<View>(R.id.btn_chat).setOnClickListener {
            // The chat route gets the anchor id as the string extra "peerId".
            ArouterNavigator.build("/im/chat/activity").withString("peerId", anchorId.toString()).navigation(this)
        }
        findViewById<View>(R.id.btn_call).setOnClickListener { CallingServiceProvider.call("anchor_profile_page", anchorId.toString()) }
        findViewById<View>(R.id.btn_gift).setOnClickListener {
            GiftServiceProvider.showGiftDialog(this, object : IGiftServiceCallback {
                override fun goReCharge() {
                    GiftServiceProvider.dismissGiftDialog()
                    // Closes the gift dialog first, then opens the recharge dialog for code "8101"
                    // with source 1, so the two do not overlap.
                    DialogDispatcher.showDialogForCode(Bundle().apply { putInt("source", 1) }, "8101")
                }

                override fun onSendGiftBean(gift_count: Int, entity: GiftsBean?) {
                    // The dialog is closed right after the request starts, without waiting for the
                    // answer; the outcome comes back through giftSendResult as a toast.
                    presenter.sendGiftMessageToServer(anchorId.toString(), gift_count, entity)
                    GiftServiceProvider.dismissGiftDialog()
                }
            })
        }
    }

    override fun initData() {
        presenter.anchorData.observe(this) { data ->
            val anchor = data?.anchor ?: return@observe
            findViewById<TextView>(R.id.tv_name).text = anchor.nickname
            findViewById<ImageView>(R.id.iv_online).isSelected = anchor.online == 3
            findViewById<TextView>(R.id.tv_intro).text = anchor.introduction
            // The unlock button shows only while isAlbum_locked is true; after a successful unlock
            // the reloaded profile hides it.
            findViewById<View>(R.id.btn_unlock_album).visibility = if (data.isAlbum_locked) View.VISIBLE else View.GONE
            // Each profile answer replaces the banner's adapter with a new one, for example after
            // an unlock. A null album gives an empty list.
            banner.setAdapter(ImgPreviewAdapter(data.album ?: mutableListOf()))
        }
        presenter.likeData.observe(this) { data ->
            findViewById<ImageView>(R.id.iv_like).isSelected = data?.checkLike == 1
            // A null reply or profile shows 0 likes; the heart is selected only when checkLike is
            // 1.
            findViewById<TextView>(R.id.tv_like_count).text = (data?.profile?.like ?: 0).toString()
        }
        presenter.callPriceData.observe(this) { price ->
            findViewById<TextView>(R.id.tv_price).text = getString(R.string.call_price, price.price)
        }
        presenter.anchorCommentData.observe(this) { comments.show(it) }
        // true limits the intro to two lines; false lets it take every line it needs.
        presenter.fold.observe(this) { folded -> findViewById<TextView>(R.id.tv_intro).maxLines = if (folded) 2 else Int.MAX_VALUE }
        presenter.buySubscribeEvent.observe(this) { bought ->
            if (bought == true) presenter.getUserProfile(anchorId) else DialogDispatcher.showDialogForCode(null, "8201")
        }
        presenter.giftSendResult.observe(this) { sent -> ToastHelper.show(if (sent) R.string.gift_sent else R.string.gift_not_sent) }
        // These requests go out after every observer is registered, and their answers arrive
        // through the LiveData above.
        presenter.getUserProfile(anchorId)
        presenter.getAnchorComments(anchorId)
        presenter.reportScript(anchorId)
    }

    /** The comments on the anchor: who and what. */
    class CommentAdapter(context: android.content.Context) : BaseRVAdapter<AnchorCommentEntity.Comment>(context) {
        /**
         * Replaces the whole list, clear then addAll. A null entity or a null list therefore
         * empties the comments instead of keeping the old ones.
         */
        fun show(entity: AnchorCommentEntity?) {
            clear()
            addAll(entity?.list ?: emptyList())
        }

        override fun getLayoutId(viewType: Int): Int = R.layout.item_anchor_comment

        override fun onBindItemView(holder: SuperViewHolder, position: Int) {
            // Reads mList, the base adapter's list that show has just filled.
            holder.getView<TextView>(R.id.tv_name).text = mList[position].nickname
            holder.getView<TextView>(R.id.tv_content).text = mList[position].content
        }
    }
}
