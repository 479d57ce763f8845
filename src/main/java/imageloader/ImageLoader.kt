package imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import imageoptions.GlideRequestOptions

/** The Glide options the next image load applies (the callers set them just before they load). */
object ImageLoader {
    @JvmStatic
    var requestOptions: RequestOptions? = null

    /** What the next load through this loader tells when it ends; null for nothing. */
    @JvmStatic
    var listener: RequestListener<Drawable>? = null

    /** Loads the picture at url into the view, showing the drawable while it loads and when it fails. */
    @JvmStatic
    fun loadWithPlaceholder(context: Context, url: String?, imageView: ImageView?, @DrawableRes placeholder: Int) {
        imageView ?: return
        Glide.with(context).load(url).apply(GlideRequestOptions.placeholderOf(placeholder)).listener(listener).into(imageView)
    }

    /** Loads the picture at the url into the view, with the options set. */
    @JvmStatic
    fun load(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).apply(requestOptions ?: RequestOptions()).into(view)
    }

    /** Loads the picture at the url into the view with these options (a blur, ...). */
    @JvmStatic
    fun loadImageWithOptions(context: Context, url: String?, imageView: ImageView?, options: RequestOptions) {
        imageView ?: return
        Glide.with(context).load(url).apply(options).into(imageView)
    }
}
