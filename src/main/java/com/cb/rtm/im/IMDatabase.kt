package com.cb.rtm.im

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The IM engine's store on the device: messages (each kept as its JSON, with its send status), the
 * conversations of each signed-in user (owner) with their peers, and the users messages came from.
 */
internal class IMDatabase(context: Context) : SQLiteOpenHelper(context, "im.db", null, 2) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE message (msg_id TEXT PRIMARY KEY, owner TEXT NOT NULL, conversation_id TEXT NOT NULL, " +
            "time INTEGER NOT NULL, status TEXT NOT NULL, json TEXT NOT NULL)")
        db.execSQL("CREATE INDEX message_conversation ON message (owner, conversation_id, time)")
        db.execSQL("CREATE TABLE conversation (owner TEXT NOT NULL, peer_id TEXT NOT NULL, last_message TEXT, " +
            "last_time INTEGER NOT NULL, unread_count INTEGER NOT NULL, blocked INTEGER NOT NULL, hidden INTEGER NOT NULL, " +
            "pinned INTEGER NOT NULL, disturb INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (owner, peer_id))")
        db.execSQL("CREATE TABLE user (id TEXT PRIMARY KEY, nickname TEXT, avatar TEXT, time INTEGER NOT NULL, extras TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) db.execSQL("ALTER TABLE conversation ADD COLUMN disturb INTEGER NOT NULL DEFAULT 0")
    }
}
