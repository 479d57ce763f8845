/*
 * Sets the toolbar title and shows the card count handed over in the launching intent.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cb.base.basics.BaseActivity
import com.cb.mineui.R

/** My chat cards: how many the user holds (the "card_num" extra). */
class ChatCardActivity : BaseActivity<Nothing, Nothing>() {
    lateinit var countView: TextView

    override fun getLayoutResId(): Int = R.layout.activity_chat_card

    override fun initViewBinding(view: View) {
        countView = view.findViewById(R.id.tv_card_count)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.my_cards)
        // A missing extra shows 0; the count is read as a String, so an Int extra under card_num
        // also shows 0.
        countView.text = getString(R.string.card_count, intent.getStringExtra("card_num") ?: "0")
    }

    override fun initData() {
    }
}
