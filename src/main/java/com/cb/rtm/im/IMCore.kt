package com.cb.rtm.im

import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.MsgServiceObserver
import com.cb.rtm.im.service.UserService
import db.AppContextHolder

/**
 * The IM engine: its services over the store on the device, and the RTM login that brings the messages
 * addressed to the user. Its state belongs to the running application (a new one starts it afresh).
 */
object IMCore {
    private var owner: Any? = null
    private var database: IMDatabase? = null
    private val services = HashMap<Class<*>, Any>()

    fun <T> get(service: Class<T>): T = getService(service)

    @Synchronized
    fun <T> getService(service: Class<T>): T {
        val app = AppContextHolder.instance
        if (owner !== app) {
            (services[UserService::class.java] as UserService?)?.release()
            database?.close()
            services.clear()
            val database = IMDatabase(app).also { database = it }
            val observer = MsgServiceObserver()
            val conversations = ConversationService(database, observer)
            val messages = MessageService(database)
            services[MsgServiceObserver::class.java] = observer
            services[ConversationService::class.java] = conversations
            services[MessageService::class.java] = messages
            services[UserService::class.java] = UserService(app, database, conversations, messages, observer)
            owner = app
        }
        return service.cast(services[service])!!
    }

    /** The RTM app key (from the app's config) the next login uses. */
    fun setAppKey(appKey: String?) {
        getService(UserService::class.java).appKey = appKey
    }
}
