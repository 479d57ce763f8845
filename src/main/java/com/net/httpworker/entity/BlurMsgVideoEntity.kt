package com.net.httpworker.entity

import java.io.Serializable

/** One video of the chat video player: id and url (content), plus anchor and counter fields the chat fills in. */
class BlurMsgVideoEntity(
    var id: Int = 0,
    var content: String = "",
    var cover: String = "",
    var title: String = "",
    var anchorId: String = "",
    var isLook: Boolean = false,
) : Serializable {
    /** Free to watch: a video the user has already seen (isLook) or unlocked. */
    var isFree: Boolean = isLook
    var anchorAvatar: String? = null
    var anchorName: String? = null
    var likeNum: Int = 0
    var isLiked: Boolean = false
    var playNum: Int = 0
    var commentNum: Int = 0
}
