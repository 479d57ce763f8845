/*
 * Builds a ProfileAlbumDao for one session from the master's config map. It gives the DAO its own
 * config copy with an identity scope of the chosen type, and clear empties that scope.
 */
package com.greenrobot.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The app's greenDAO session, in the generator's form. */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig profileAlbumDaoConfig;
    private final ProfileAlbumDao profileAlbumDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives each session its own copy of the config, so two sessions never share
        // cached entities.
        profileAlbumDaoConfig = daoConfigMap.get(ProfileAlbumDao.class).clone();
        profileAlbumDaoConfig.initIdentityScope(type);
        profileAlbumDao = new ProfileAlbumDao(profileAlbumDaoConfig, this);
        registerDao(com.db.database.entity.ProfileAlbum.class, profileAlbumDao);
    }

    public void clear() {
        // Drops only the cached ProfileAlbum objects; rows in the database are untouched.
        profileAlbumDaoConfig.clearIdentityScope();
    }

    public ProfileAlbumDao getProfileAlbumDao() {
        return profileAlbumDao;
    }
}
