/*
 * Feeds album photos into a banner as zoomable PhotoViews, drawing each page plain or blurred
 * depending on an unlock flag and the page position. Each bind writes ImageLoader's shared request
 * options before loading with Glide: null for plain pages and the blur options for blurred ones.
 * Load failures are printed, and the page keeps whatever it showed before.
 */
package com.cb.mineui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.SuperViewHolder
import com.cb.mineui.R
import com.luck.picture.lib.photoview.PhotoView
import com.net.httpworker.entity.anchor.AlbumBean
import com.youth.banner.adapter.BannerAdapter
import com.bumptech.glide.request.RequestOptions
import imageloader.ImageLoader
import jp.wasabeef.glide.transformations.BlurTransformation

class PhotoPreviewAdapter(data: List<AlbumBean?>?) :
    BannerAdapter<AlbumBean?, SuperViewHolder?>(data) {
    /**
     * Stays false until setIsUnlock(true); while it is false, only the first two pages show clear.
     */
    private var mIsUnlock = false

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): SuperViewHolder {
        val view =
            LayoutInflater.from(parent!!.context)
                .inflate(R.layout.item_photo_preview_list, parent, false)
        return SuperViewHolder(view)
    }

    override fun onBindView(
        holder: SuperViewHolder?,
        data: AlbumBean?,
        position: Int,
        size: Int
    ) {
        // holder and data are force-unwrapped, so the banner must bind non-null holders and album
        // entries.
        val photoView = holder!!.getView<PhotoView>(R.id.photoView)
        if (mIsUnlock) {
            val context = photoView.getContext()
            val resource = data!!.resource
            ImageLoader.requestOptions = null
            if (context != null) {
                try {
                    Glide.with(context).load(resource).into(photoView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // In the locked case, positions 0 and 1 load clear as a preview and every later
            // position is blurred, e.g. a five-photo album shows two clear pages and three blurred
            // ones.
            if (position < 2) {
                val context = photoView.getContext()
                val resource = data!!.resource
                ImageLoader.requestOptions = null
                if (context != null) {
                    try {
                        Glide.with(context).load(resource).into(photoView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                val context = photoView.getContext()
                val resource = data!!.resource
                // Glide applies the blur as a bitmap transformation on the decoded image, so the
                // unblurred picture is never set on the view.
                val options = RequestOptions.bitmapTransform(
                    BlurTransformation(
                        50,
                        3
                    )
                )
                ImageLoader.requestOptions = options
                if (context != null) {
                    try {
                        if (options == null) {
                            Glide.with(context).load(resource).into(photoView)
                        } else {
                            val builder: RequestBuilder<Drawable> = Glide.with(context).load(resource)
                            builder.apply(ImageLoader.requestOptions!!).into(photoView)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Only stores the flag; pages already bound keep their image until the banner binds them
     * again.
     */
    fun setIsUnlock(isUnlock: Boolean) {
        this.mIsUnlock = isUnlock
    }
}
