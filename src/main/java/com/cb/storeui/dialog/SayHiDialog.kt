/*
 * Loads the new anchors into a horizontal row of avatars with their count, and the say-hi button
 * greets every listed anchor by id in one request. The anchors list is the only shared state:
 * initData fills it, the adapter reads it and sayHi takes its ids from it. A tap before the load
 * has finished finds no ids and just closes the dialog. A successful greeting toasts the count and
 * closes; a refused one shows the server's message and keeps the dialog open.
 */
package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cb.base.dialog.BaseCenterDialog
import com.cb.http.BaseResponse
import com.cb.http.model.HomeModel
import com.cb.http.repository.HomeRepo
import com.cb.main.databinding.DialogRecommondAnchorBinding
import com.cb.main.databinding.ItemRecommondAnchorBinding
import com.cb.storeui.R
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.anchor.AnchorBean
import db.ToastHelper
import imageloader.ImageLoaderEngine
import network.ResponseCallback

/**
 * Pop code 8603: the new anchors waiting for a hello (/v1/anchor/index/new_say_hi); "say hi" greets them
 * all (/v1/anchor/index/say_hi_do) and closes.
 */
class SayHiDialog : BaseCenterDialog() {
    private lateinit var binding: DialogRecommondAnchorBinding
    /**
     * Replaced as a whole on each successful load; the adapter's count and positions index it
     * directly.
     */
    private val anchors = ArrayList<AnchorBean>()

    /**
     * The dialog takes no arguments, so the bundle is ignored.
     */
    override fun parseBundle(bundle: Bundle?) {
    }

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogRecommondAnchorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View?) {
        binding.rvAnchor.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAnchor.adapter = AnchorAdapter()
        binding.ivClose.setOnClickListener { dismissDialog() }
        binding.tvSayHi.setOnClickListener { sayHi() }
    }

    override fun initData() {
        HomeRepo.requestSayHiAnchors(this, object : ResponseCallback<SayHiData>(null) {
            override fun onSuccess(response: BaseResponse<SayHiData>?) {
                anchors.clear()
                anchors.addAll(response?.data?.list.orEmpty())
                // The count label gets the number of anchors loaded; for example, four anchors
                // show "4".
                binding.tvNewSubtitleNum.text = anchors.size.toString()
                binding.tvNewSubtitle.text = getString(R.string.say_hi_title)
                // The whole list was replaced, so every row is rebound instead of individual items
                // being notified.
                binding.rvAnchor.adapter?.notifyDataSetChanged()
            }
        })
    }

    private fun sayHi() {
        val ids = anchors.map { it.id }
        // With no anchors loaded, either still loading or an empty reply, there is no one to
        // greet, so the dialog only closes.
        if (ids.isEmpty()) return dismissDialog()
        HomeModel(null).sayHiTo(ids, object : ResponseCallback<Any>(null) {
            override fun onSuccess(response: BaseResponse<Any>?) {
                if (response?.isSuccess == true) {
                    // The toast's number is the count of ids sent; three loaded anchors give 3.
                    ToastHelper.show(android.widget.Toast.LENGTH_SHORT, getString(R.string.say_hi_sent, ids.size))
                    dismissDialog()
                } else {
                    ToastHelper.show(android.widget.Toast.LENGTH_SHORT, response?.errorMsg)
                }
            }
        })
    }

    private inner class AnchorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = ItemRecommondAnchorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(item.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The row's binding is rebuilt from the holder's view on each bind instead of being
            // kept in the holder.
            val item = ItemRecommondAnchorBinding.bind(holder.itemView)
            val avatar = anchors[position].avatar
            if (!avatar.isNullOrEmpty()) ImageLoaderEngine.get().loadImage(holder.itemView.context, avatar, item.avatarImg)
        }

        override fun getItemCount() = anchors.size
    }
}
