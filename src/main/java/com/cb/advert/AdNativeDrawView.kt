/*
 * Provides a FrameLayout that shows a native ad and starts loading it as soon as the view is
 * constructed. The constructor reads text and button styling from XML attributes, inflates the
 * native_draw_ad layout into itself and finds the ATNativeAdView inside it. It then picks a random
 * id from the configured banner ad units and requests an ad, handing this view and the id to
 * NativeLoadListener. When the view leaves the window it destroys the held NativeAd, if any.
 */
package com.cb.advert

import app.advert.impl.AdConfig
import advert.NativeLoadListener
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.NativeAd

class AdNativeDrawView : FrameLayout {
    private var rootView: View? = null
    private var nativeAdView: ATNativeAdView? = null
    private var atNative: ATNative? = null
    private var nativeAd: NativeAd? = null
    /**
     * Every constructor chains to the three-argument one, which overwrites these initial values,
     * so a missing attribute yields black text colors and blue button defaults rather than white.
     */
    private var titleTextColor = R.color.white
    private var descTextColor = R.color.white
    private var ctaTextColor = R.color.white
    private var ctaBackgroundColor: Int? = null
    private var ctaBackground: Int? = null
    private var titleTextSize = 16f
    private var descTextSize = 12f
    private var ctaTextSize = 14f
    private var adMode = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AdNativeDrawView)
        adMode = array.getInt(R.styleable.AdNativeDrawView_ad_mode, 0)
        titleTextColor = array.getResourceId(R.styleable.AdNativeDrawView_title_text_color, R.color.black)
        // getDimension returns pixels; dividing by scaledDensity converts to sp, and adding 0.5
        // before toInt rounds to the nearest whole sp. For example, 48px at scaledDensity 3 gives
        // 16.5 and becomes 16. When the attribute is absent, the 16f default is divided as well,
        // giving 5 at scaledDensity 3.
        titleTextSize = (array.getDimension(R.styleable.AdNativeDrawView_title_text_size, 16f) /
                context.resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
        descTextColor = array.getResourceId(R.styleable.AdNativeDrawView_desc_text_color, R.color.black)
        descTextSize = (array.getDimension(R.styleable.AdNativeDrawView_desc_text_size, 12f) /
                context.resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
        ctaTextColor = array.getResourceId(R.styleable.AdNativeDrawView_cta_text_color, R.color.black)
        ctaTextSize = (array.getDimension(R.styleable.AdNativeDrawView_cta_text_size, 14f) /
                context.resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
        ctaBackgroundColor = array.getResourceId(R.styleable.AdNativeDrawView_cta_background_color, R.color.blue)
        ctaBackground = array.getResourceId(R.styleable.AdNativeDrawView_cta_background, R.color.blue)
        // The TypedArray is returned to the pool here, so every attribute must already have been
        // read above.
        array.recycle()
        Log.i("AdNativeDrawView", "loadNativeAd")
        rootView = LayoutInflater.from(context).inflate(R.layout.native_draw_ad, this, true)
        // inflate with attachToRoot true returns this view, so rootView is non-null and the lookup
        // searches the inflated layout.
        nativeAdView = rootView!!.findViewById(R.id.at_native_ad_view)
        val units = AdConfig.bannerAdUnitIds
        // With a null or empty unit list no request is made, and the view shows only the inflated
        // layout.
        if (units?.isNotEmpty() == true) {
            // shuffle reorders the list held by AdConfig in place, so taking index 0 picks a
            // random unit and also changes the order other readers of that list see.
            units.shuffle()
            val id = units[0]
            // atNative is always null at this point in the constructor, so a new ATNative is
            // created for every view instance.
            if (null == atNative) atNative = ATNative(context, id, NativeLoadListener(this, id))
            atNative!!.makeAdRequest()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the ad when the view leaves the window, since onDetachedFromWindow is the last
        // point where this view can release it.
        nativeAd?.destory()
    }
}
