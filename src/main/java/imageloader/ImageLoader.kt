package imageloader

import com.bumptech.glide.request.RequestOptions

/** The Glide options the next image load applies (the callers set them just before they load). */
object ImageLoader {
    @JvmStatic
    var requestOptions: RequestOptions? = null
}
