/*
 * Adapter with a single row. The constructor puts the chat_text_header string into mList as its
 * only item, and each bind writes that string into tv_content of the shared item_chat_message row.
 */
package com.cb.chat.adapter

import android.content.Context
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.cb.base.adapter.BaseVLayoutAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.chat.R

/** The one-row tip above the chat's messages (shown when the session asks for it). */
class ChatTextHeaderAdapter(context: Context) : BaseVLayoutAdapter<String>(context) {
    init {
        mList.add(context.getString(R.string.chat_text_header))
    }

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun getLayoutId(viewType: Int) = R.layout.item_chat_message

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        holder.getView<TextView>(R.id.tv_content).text = mList[position]
    }
}
