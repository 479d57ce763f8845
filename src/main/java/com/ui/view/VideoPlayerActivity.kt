/*
 * Puts a single SampleCoverVideo player in as the whole screen, sets it up with the URL from the
 * "url" extra and starts playing at once. The player is paused and resumed with the activity and
 * released when it is destroyed.
 */
package com.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ui.view.video.SampleCoverVideo

/** Plays one video ("url" extra) on its own screen. */
class VideoPlayerActivity : AppCompatActivity() {
    private lateinit var player: SampleCoverVideo

    companion object {
        @JvmStatic
        fun startActivity(context: Context, url: String?) {
            // A null URL is put in the extra as it is and read back as null in onCreate.
            context.startActivity(Intent(context, VideoPlayerActivity::class.java).putExtra("url", url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        player = SampleCoverVideo(this)
        setContentView(player)
        player.setUp(intent.getStringExtra("url"), true, "")
        player.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
