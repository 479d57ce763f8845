package imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** The Glide options the next image load applies (the callers set them just before they load). */
object ImageLoader {
    @JvmStatic
    var requestOptions: RequestOptions? = null

    /** Loads the picture at the url into the view, with the options set. */
    @JvmStatic
    fun load(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).apply(requestOptions ?: RequestOptions()).into(view)
    }
}
