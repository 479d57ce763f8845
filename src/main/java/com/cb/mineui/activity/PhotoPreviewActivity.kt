/*
 * Pages through a parcelable list of AlbumBean from the launching intent, using a Banner whose
 * pages come from PhotoPreviewAdapter. All set-up happens in initView, and initData does nothing.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import com.cb.base.basics.BaseActivity
import com.cb.mineui.R
import com.cb.mineui.adapter.PhotoPreviewAdapter
import com.net.httpworker.entity.anchor.AlbumBean
import com.youth.banner.Banner

/** Pages through the photos of the "album" extra. */
class PhotoPreviewActivity : BaseActivity<Nothing, Nothing>() {
    lateinit var banner: Banner<AlbumBean?, PhotoPreviewAdapter>

    override fun getLayoutResId(): Int = R.layout.activity_photo_preview

    override fun initViewBinding(view: View) {
        banner = view.findViewById(R.id.banner)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without the extra this is null, and the adapter receives null as is.
        val album = intent.getParcelableArrayListExtra<AlbumBean>("album")
        banner.isAutoLoop(false)
        banner.setAdapter(PhotoPreviewAdapter(album))
        banner.setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
