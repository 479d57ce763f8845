package database

import com.greenrobot.greendao.DaoMaster
import com.greenrobot.greendao.DaoSession
import db.AppContextHolder

/** The app's database on the device (greenDAO). */
object DatabaseHolder {
    private var owner: Any? = null
    private var session: DaoSession? = null

    /** The session of the running application's database, opened on first use. */
    val daoSession: DaoSession
        @Synchronized get() {
            val app = AppContextHolder.instance
            if (session == null || owner !== app) {
                session = DaoMaster(DaoMaster.OpenHelper(app, "app.db").writableDb).newSession()
                owner = app
            }
            return session!!
        }
}
