/*
 * Supplies the picture selector's ImageEngine by handing each url straight to Glide, with no
 * options or placeholder.
 */
package imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/** Loads the picture selector's pictures with Glide. */
class ImageLoaderEngine private constructor() : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        /**
         * Created on the first get() call; Kotlin's default synchronized lazy gives every caller
         * this one instance.
         */
        private val engine by lazy { ImageLoaderEngine() }

        @JvmStatic
        fun get(): ImageLoaderEngine = engine
    }
}
