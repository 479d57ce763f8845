/*
 * Feeds a banner with album entries, each loading its image through Glide into a PhotoView and,
 * for non-photo entries, also showing a GSY video player. Binding a video entry stores its holder
 * under the banner position and starts loading; the player callbacks read that position back from
 * the view to update the matching holder's play icon and progress bar. Tapping an icon pauses the
 * video that played before, then resumes the tapped one and records it in currentPlay.
 * stopCurrentVideo lets the owner pause that recorded video from outside.
 */
package com.cb.homeui.anchor

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import com.library.common.ext.goneView as gone
import com.library.common.ext.showView as visible
import com.luck.picture.lib.photoview.PhotoView
import com.net.httpworker.entity.anchor.AnchorProfileAlbum
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.ui.view.video.AnchorHomeVideo
import com.youth.banner.adapter.BannerAdapter
import imageloader.ImageLoader
import imageoptions.GlideRequestOptions
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.GSYVideoManager

class ImgPreviewAdapter(
    data: MutableList<AnchorProfileAlbum>
) : BannerAdapter<AnchorProfileAlbum, SuperViewHolder>(data) {
    companion object {
        /**
         * Status codes passed only to bindVideoStatus; the player callbacks send PREPARED,
         * COMPLETE and ERROR, while stopVideo and playVideo send PAUSE and PLAY.
         */
        private const val ERROR = 1
        private const val COMPLETE = 2
        private const val PAUSE = 4
        private const val PREPARED = 0
        private const val PLAY = 3
    }

    /**
     * Holds holders of video entries only, keyed by banner position; photo positions never enter,
     * so bindVideoStatus and stopVideo return early for them. A rebind overwrites the entry, and
     * nothing removes one.
     */
    private val holders by lazy { mutableMapOf<Int, SuperViewHolder?>() }
    /**
     * Position last started by a tap, or -1 before the first tap, so the first stopVideo call
     * finds no holder and does nothing.
     */
    private var currentPlay = -1


    /**
     * Maps a status code to icon and progress visibility for the holder at position. Only ERROR
     * shows the progress bar, and only PREPARED also pauses the view.
     */
    private fun bindVideoStatus(position: Int, status: Int) {
        if (!holders.containsKey(position)) return
        val holder = holders[position]
        val videoView = holder?.getView<AnchorHomeVideo>(R.id.video_player_main)
        val ivPlay = holder?.getView<ImageView>(R.id.iv_play)
        val ivPause = holder?.getView<ImageView>(R.id.iv_pause)
        val pb = holder?.getView<ProgressBar>(R.id.pb_loading)
        when (status) {
            ERROR -> {
                //加载视频出错
                ivPlay?.gone()
                ivPause?.gone()
                pb?.visible()
            }
            // The builder sets start-after-prepared, so this pause stops the video as soon as it
            // is ready, and the play icon waits for a tap.
            PREPARED -> {
                //准备完成
                videoView?.onVideoPause()
                ivPlay?.visible()
                ivPause?.gone()
                pb?.gone()
            }
            COMPLETE -> {
                //完成
                ivPlay?.visible()
                ivPause?.gone()
                pb?.gone()
            }
            PAUSE -> {
                //暂停
                ivPlay?.visible()
                ivPause?.gone()
                pb?.gone()
            }
            PLAY -> {
                //播放
                ivPlay?.gone()
                ivPause?.gone()
                pb?.gone()
            }
        }
    }

    private fun loadVideo(position: Int, url: String, videoView: AnchorHomeVideo?) {
        // The GSY manager is shared, so releasing everything here means each new video bind tears
        // down the player of the video bound before it.
        GSYVideoManager.instance().releaseMediaPlayer()
        GSYVideoManager.releaseAllVideos()
        GSYVideoManager.clearCache()
        //配置并启动播放器
        GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setUrl(url)
            .setLooping(false)//不循环
            .setCacheWithPlay(true)
            .setPlayTag("ImgPreviewAdapter")
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setShowFullAnimation(true)
            .setNeedLockFull(false)
            .setPlayPosition(position)
            .setStartAfterPrepared(true)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    // Clears the error flag that onPlayError sets, once a later load prepares.
                    GSYVideoManager.instance().setErrorState(false)
                    // The callbacks take the view from objects[1] and cast it, so they depend on
                    // the player passing the view at that index.
                    val gsyVideo = objects[1] as AnchorHomeVideo
                    Log.i("ImgPreviewAdapter", "onPrepared=${gsyVideo.playPosition}")
                    bindVideoStatus(gsyVideo.playPosition, PREPARED)
                }

                override fun onAutoComplete(url: String, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                    Log.i("ImgPreviewAdapter", "onAutoComplete")
                    val gsyVideo = objects[1] as AnchorHomeVideo
                    bindVideoStatus(gsyVideo.playPosition, COMPLETE)
                }

                override fun onComplete(url: String, vararg objects: Any) {
                    Log.i("ImgPreviewAdapter", "onComplete")
                    val gsyVideo = objects[1] as AnchorHomeVideo
                    bindVideoStatus(gsyVideo.playPosition, COMPLETE)
                }

                override fun onEnterFullscreen(url: String, vararg objects: Any) {
                    Log.i("ImgPreviewAdapter", "onEnterFullscreen")
                    super.onEnterFullscreen(url, *objects)
                }

                override fun onPlayError(url: String, vararg objects: Any) {
                    Log.i("ImgPreviewAdapter", "onPlayError")
                    GSYVideoManager.instance().setErrorState(true)
                    val gsyVideo = objects[1] as AnchorHomeVideo
                    bindVideoStatus(gsyVideo.playPosition, ERROR)
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    Log.i("ImgPreviewAdapter", "onQuitFullscreen")
                    super.onQuitFullscreen(url, *objects)
                }
            })
            .build(videoView)
        videoView?.setStartAfterPrepared(true)
        // These are global GSYVideoType settings, applied to every player, set before
        // startPlayLogic so this start uses them.
        GSYVideoType.setRenderType(GSYVideoType.TEXTURE)//使用TestureView
        GSYVideoType.setShowType(0)
        videoView?.startPlayLogic()
    }

    private fun playVideo(position: Int, videoView: AnchorHomeVideo?) {
        // The video playing before is paused first (the same view when it is this position).
        // Resume and PLAY then run last and leave both icons hidden.
        stopVideo(currentPlay)
        currentPlay = position
        videoView?.onVideoResume()
        bindVideoStatus(position, PLAY)
    }

    /**
     * Unknown positions, including -1, return quietly, so callers need no check of their own.
     */
    private fun stopVideo(position: Int) {
        if (!holders.containsKey(position)) return
        val holder = holders[position]
        val videoView = holder?.getView<AnchorHomeVideo>(R.id.video_player_main)
        videoView?.onVideoPause()
        bindVideoStatus(position, PAUSE)
    }

    /**
     * Pauses only the video started by a tap; a video that reached PREPARED and was never tapped
     * is already paused there.
     */
    fun stopCurrentVideo() {
        stopVideo(currentPlay)
    }

    override fun onBindView(
        holder: SuperViewHolder?,
        data: AnchorProfileAlbum,
        position: Int,
        size: Int
    ) {
        val photoView = holder?.getView<PhotoView>(R.id.photoView)
        val videoView = holder?.getView<AnchorHomeVideo>(R.id.video_player_main)
        val ivPlay = holder?.getView<ImageView>(R.id.iv_play)
        val ivPause = holder?.getView<ImageView>(R.id.iv_pause)
        val pb = holder?.getView<ProgressBar>(R.id.pb_loading)
        val rootView = holder?.itemView
        rootView?.tag = position
        photoView?.visible()

        val context = photoView?.context
        val url = data.url
        // ImageLoader.requestOptions is shared state, so each bind overwrites it and any other
        // reader of it then sees these placeholder options.
        ImageLoader.requestOptions = GlideRequestOptions.placeholderOf(R.drawable.shape_placeholder)
            .error(R.drawable.shape_placeholder)
        // A Glide failure is caught and printed, so the photo or video branch below still runs and
        // the item stays bound.
        try {
            if (context != null && photoView != null) {
                ImageLoader.requestOptions.let {
                    when (it) {
                        null -> Glide.with(context)
                            .load(url)
                            .into(photoView)

                        else -> Glide.with(context)
                            .load(url)
                            .apply(it)
                            .into(photoView)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Photo entries hide the player and every control, leaving the image alone.
        if (data.is_photo) {
            videoView?.gone()
            ivPlay?.gone()
            ivPause?.gone()
            pb?.gone()
        } else {
            // All controls start hidden; the PREPARED callback later shows the play icon, or ERROR
            // shows the progress bar.
            videoView?.visible()
            ivPlay?.gone()
            pb?.gone()
            ivPause?.gone()
            // The holder is stored before loadVideo, so callbacks for this position find it in
            // holders.
            holders[position] = holder
            loadVideo(position, data.url, videoView)
        }
        // Both icons hide at once; playVideo then pauses the earlier position, showing its play
        // icon, and sends PLAY here, which keeps both icons of this item hidden.
        ivPlay?.setOnClickListener {
            ivPause?.visibility = View.GONE
            ivPlay.visibility = View.GONE
            playVideo(position, videoView)
        }
        ivPause?.setOnClickListener {
            ivPause.visibility = View.GONE
            ivPlay?.visibility = View.GONE
            playVideo(position, videoView)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SuperViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_img_preview_list, parent, false)
        return SuperViewHolder(view)
    }


}
