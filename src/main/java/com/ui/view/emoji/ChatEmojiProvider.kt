package com.ui.view.emoji

import com.cb.chat.R
import com.vanniktech.emoji.EmojiProvider
import com.vanniktech.emoji.emoji.Emoji
import com.vanniktech.emoji.emoji.EmojiCategory

/**
 * The emoji of the chat's emoji panel (EmojiPopup needs an installed provider): one category of common faces
 * and signs, their art a plain placeholder; a tap types the emoji's character.
 */
class ChatEmojiProvider : EmojiProvider {
    override fun getCategories(): Array<EmojiCategory> = arrayOf(object : EmojiCategory {
        override fun getEmojis(): Array<Emoji> = CODES.map { Emoji(it, emptyArray(), R.drawable.shape_placeholder, false) }.toTypedArray()
        override fun getIcon(): Int = R.drawable.shape_placeholder
        override fun getCategoryName(): Int = R.string.chat_emoji
    })

    private companion object {
        val CODES = intArrayOf(0x1F600, 0x1F602, 0x1F60A, 0x1F60D, 0x1F618, 0x1F622, 0x1F44D, 0x2764)
    }
}
