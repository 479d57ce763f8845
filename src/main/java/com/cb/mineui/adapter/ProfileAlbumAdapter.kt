/*
 * Shows the signed-in user's saved album items in a grid of at most six cells, with an "add" cell
 * at the end while there is room. The constructor reads the user's rows from the greenDAO store.
 * Entries whose local file is gone are dropped from the list and deleted from the store. A
 * sentinel item with imageId -999 stands for the add cell, and every count, insert and removal
 * keeps at most one such item at the end. Photo cells open a preview through the hosting activity,
 * and the add cell starts the album-permission flow or a one-time tip dialog.
 */
package com.cb.mineui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.mineui.R
import com.cb.mineui.activity.PhotoPreviewActivity
import com.cb.mineui.activity.ProfileActivity.ProfileActivityCallback
import com.cb.mineui.dialog.OpenAlbumTipDialog
import com.db.database.entity.ProfileAlbum
import com.greenrobot.greendao.ProfileAlbumDao
import com.makeramen.roundedimageview.RoundedImageView
import com.net.httpworker.entity.anchor.AlbumBean
import database.DatabaseHolder
import imageloader.ImageLoader
import executor.BackgroundExecutor
import java.io.File
import db.AppContextHolder
import session.UserSession

class ProfileAlbumAdapter(context: Context?, listener: AlbumActionListener?) :
    BaseRVAdapter<ProfileAlbum?>(context) {

    interface AlbumActionListener   {
    }

    /**
     * Holds the albums passed to addProfileAlbum since this adapter was built; removeProfileAlbum
     * also takes an entry out of it.
     */
    private val newAddFile: MutableList<ProfileAlbum?> = ArrayList()

    /**
     * Expected to be a ProfileActivityCallback, because the click handlers cast it to reach the
     * hosting activity.
     */
    private var listener: AlbumActionListener? = null

    init {
        val uid = UserSession.getInstance().uid
        // Clearing the session's identity cache makes the query below build fresh entities from
        // the database rather than reuse cached ones.
        DatabaseHolder.daoSession.clear()
        setProfileAlbumData(
            DatabaseHolder.daoSession.profileAlbumDao.queryBuilder()
                .where(ProfileAlbumDao.Properties.Uid.eq(uid)).list()
        )
        this.listener = listener
    }

    private val hasAddSlot: Boolean
        get() {
            // Scans from the end because the add cell, when present, is kept last.
            for (i in mList.indices.reversed()) {
                if (mList[i]?.imageId == -999L) {
                    return true
                }
            }
            return false
        }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == View_ADD) R.layout.item_profile_album_add else R.layout.item_profile_album
    }

    /**
     * Every branch sets its own click listeners on each bind, so a recycled holder never keeps a
     * handler from its previous item.
     */
    override fun onBindItemView(holder: SuperViewHolder?, position: Int) {
        val viewType = getItemViewType(position)
        val album = mList[position]
        if (viewType == View_PHOTO) {
            val imageView: RoundedImageView? = holder?.getView(R.id.rounded_img)
            val delBtn: View? = holder?.getView(R.id.delete_btn)
            val playBtn: View? = holder?.getView(R.id.video_play_btn)
            // The play overlay shows only for videos; a null album counts as not a video.
            playBtn?.visibility = if (album?.isVideo ?: false)  View.VISIBLE else View.GONE
            delBtn?.setOnClickListener { v: View? ->
                onDeleteButtonClick(
                    this, position, album, v
                )
            }


            // A remote url wins; the local file path is used only when the url is null or empty.
            var source =  album?.url
            if (source.isNullOrEmpty()) {
                source = album?.path
            }
            val url = source

                // Tapping a video only logs its source. Tapping a photo opens PhotoPreviewActivity
                // with a one-item AlbumBean list under the "album" extra, holding the user id, the
                // resolved source and state 0.
                holder?.itemView?.setOnClickListener {
                    if (album?.isVideo == true) {
                        if (listener != null) {
                            Log.d("TAG", "playVideo: $url")
                        }
                    } else {

                        if (listener != null) {
                            val activityCallback = listener as ProfileActivityCallback

                            val list = ArrayList<AlbumBean>()
                            val bean = AlbumBean()
                            bean.setUser_id(UserSession.getInstance().uid.toInt())
                            bean.setResource(url)
                            bean.setState(0)
                            list.add(bean)
                            val intent = Intent(AppContextHolder.appContext, PhotoPreviewActivity::class.java)
                            intent.putParcelableArrayListExtra("album", list)
                            activityCallback.activity.startActivity(intent)
                        }
                    }
                }

           val context = mContext
           // Because requestOptions is reset here, the first branch is the one taken and Glide
           // loads the source with default options.
           ImageLoader.requestOptions = null
           if (context != null && imageView != null) {
               try {
                   if (ImageLoader.requestOptions == null) {
                       Glide.with(context)
                           .load(url)
                           .into(imageView)
                   } else {
                       val builder: RequestBuilder<Drawable> = Glide.with(context)
                           .load(url)
                       builder.apply(ImageLoader.requestOptions!!)
                           .into(imageView)
                   }

               } catch (e: Exception) {
                   e.printStackTrace()
               }
           }
        }else {
            holder?.itemView?.let {
                it.setOnClickListener{
                        onAddButtonClick(
                            this, it
                        )

                }
            }
        }



    }

    /**
     * Example: two photos plus the add cell give itemCount 3, so position is 2. The add cell is
     * removed, the new album goes in at index 2, and itemCount becomes 3. That is below 6, so a
     * fresh add cell is appended. With five photos the sixth fills the last cell and no add cell
     * returns.
     */
    fun addProfileAlbum(profileAlbum: ProfileAlbum?) {
        //请勿重复添加
        if (mList.contains(profileAlbum)) {
            return
        }

        if (profileAlbum != null) {
            val position = itemCount - 1
            removeAddSlot()
            mList.add(position, profileAlbum)
            notifyItemInserted(position)

            if (itemCount < 6) {
                add(newAddSlot())
            }
            newAddFile.add(profileAlbum)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (mList[position]?.imageId == -999L) View_ADD else View_PHOTO
    }

    override fun getItemCount(): Int {
        // The view shows at most six cells even if mList holds more.
        return if (mList.size < 6) mList.size else 6
    }

    private fun newAddSlot(): ProfileAlbum {
        val album = ProfileAlbum()
        album.imageId = -999
        return album
    }

    /**
     * Deletes the row on a background thread and then drops the cell. If the list had no add cell,
     * it appends one. Example: six photos become five photos plus the add cell.
     */
    fun removeProfileAlbum(position: Int) {
        val profileAlbum = mList[position]
        deleteDataByDb(profileAlbum)
        newAddFile.remove(profileAlbum)
        remove(position)
        if (!hasAddSlot) {
            add(newAddSlot())
        }
    }

    private fun removeAddSlot() {
        for (i in mList.indices.reversed()) {
            if (mList[i]?.imageId == -999L) {
                remove(i)
                break
            }
        }
    }

    private fun deleteDataByDb(album: ProfileAlbum?) {
        BackgroundExecutor.getExecutor(0).execute { deleteFromDatabase(album) }
    }

    /**
     * A null or empty list leaves only the add cell. Otherwise each entry whose path no longer
     * exists on disk is removed from the list and deleted from the store.
     */
    fun setProfileAlbumData(data: MutableList<ProfileAlbum?>?) {
        if (data == null || data.isEmpty()) {
            add(newAddSlot())
            return
        }
        // Iterating indices in reverse keeps the remaining indices valid while entries are
        // removed.
        for (i in data.indices.reversed()) {
            val profileAlbum = data[i]
            if (!File(profileAlbum?.path).exists()) {
                deleteDataByDb(profileAlbum)
                data.remove(profileAlbum)
            }
        }
        // Saved items go in front so that the add cell appended after them ends up last.
        mList.addAll(0, data)
        if (itemCount < 6) {
            mList.add(newAddSlot())
        }
        notifyItemRangeInserted(0, itemCount)
    }

    /**
     * Returns a copy of the whole backing list without the add sentinel; this list is not capped
     * at six.
     */
    val realData: List<ProfileAlbum?>
        get() {
            val data: MutableList<ProfileAlbum?> = ArrayList<ProfileAlbum?>()
            for (t in mList) {
                if (t?.imageId != -999L) {
                    data.add(t)
                }
            }
            return data
        }

    companion object {
        private val View_ADD = 1
        private val View_PHOTO = 0

        /**
         * Runs on a background executor. After deleting, it clears the session cache so that later
         * queries do not return the deleted entity.
         */
        private fun deleteFromDatabase(album: ProfileAlbum?) {
            if (album != null) {
                DatabaseHolder.daoSession.profileAlbumDao.delete(album)
                DatabaseHolder.daoSession.clear()
            }
        }


        private fun onAddButtonClick(adapter: ProfileAlbumAdapter, v: View) {
            // Without a listener, tapping the add cell does nothing.
            if (adapter.listener != null) {
                val activityCallback = adapter.listener as ProfileActivityCallback

                // Until the tip dialog has been confirmed once (it stores "open_album_tip" =
                // true), tapping "add" shows that dialog. After that, tapping goes straight to the
                // storage permission check for the album.
                if (!UserSession.getInstance().prefs.getBoolean("open_album_tip", false)) {
                    val dialog = OpenAlbumTipDialog()
                    dialog.setConfirmListener(activityCallback.activity)
                    dialog.showDialog(activityCallback.activity, null)
                } else {
                    activityCallback.activity.checkStoragePermission(activityCallback.activity.REQUEST_STORAGE_ALBUM_CODE)
                }
            }
        }

        private fun onDeleteButtonClick(
            adapter: ProfileAlbumAdapter,
            position: Int,
            album: ProfileAlbum?,
            v: View?
        ) {
            adapter.removeProfileAlbum(position)

        }
    }
}
