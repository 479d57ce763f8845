/*
 * Maps ProfileAlbum to the PROFILE_ALBUM table for greenDAO. The static createTable and dropTable
 * calls shape the table. bindValues writes an entity into a statement in column order, and the
 * readKey and readEntity methods read cursor columns back starting at an offset. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity.
 */
package com.greenrobot.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.db.database.entity.ProfileAlbum;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "PROFILE_ALBUM", in the form greenDAO's generator gives it. */
public class ProfileAlbumDao extends AbstractDao<ProfileAlbum, Long> {
    public static final String TABLENAME = "PROFILE_ALBUM";

    public static class Properties {
        /**
         * The first number is the column's position. Columns 0 to 5 are read at offset+0 to
         * offset+5 and bound at parameters 1 to 6, so all three places must change together.
         */
        public final static Property ImageId = new Property(0, Long.class, "imageId", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property IsVideo = new Property(3, boolean.class, "isVideo", false, "IS_VIDEO");
        public final static Property Size = new Property(4, long.class, "size", false, "SIZE");
        public final static Property Uid = new Property(5, String.class, "uid", false, "UID");
    }

    public ProfileAlbumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is INTEGER PRIMARY KEY, so it aliases SQLite's rowid, and an insert that binds no
        // id gets the next one.
        db.execSQL("CREATE TABLE " + constraint + "\"PROFILE_ALBUM\" (\"_id\" INTEGER PRIMARY KEY ,\"PATH\" TEXT,\"URL\" TEXT,"
                + "\"IS_VIDEO\" INTEGER NOT NULL ,\"SIZE\" INTEGER NOT NULL ,\"UID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROFILE_ALBUM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProfileAlbum entity) {
        // Clearing first turns any parameter skipped below into NULL. Otherwise a null path or uid
        // would reuse the previous entity's value when the statement is reused.
        stmt.clearBindings();
        Long imageId = entity.getImageId();
        // A null key is left unbound, so SQLite picks the row id. For example, if the highest id
        // is 6, the new row gets 7.
        if (imageId != null) stmt.bindLong(1, imageId);
        if (entity.getPath() != null) stmt.bindString(2, entity.getPath());
        if (entity.getUrl() != null) stmt.bindString(3, entity.getUrl());
        // true is stored as 1 and false as 0, keeping the NOT NULL column filled.
        stmt.bindLong(4, entity.isVideo() ? 1L : 0L);
        stmt.bindLong(5, entity.getSize());
        if (entity.getUid() != null) stmt.bindString(6, entity.getUid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProfileAlbum entity) {
        // The same binding as above, for the platform's SQLiteStatement; the two overloads must
        // stay identical.
        stmt.clearBindings();
        Long imageId = entity.getImageId();
        if (imageId != null) stmt.bindLong(1, imageId);
        if (entity.getPath() != null) stmt.bindString(2, entity.getPath());
        if (entity.getUrl() != null) stmt.bindString(3, entity.getUrl());
        stmt.bindLong(4, entity.isVideo() ? 1L : 0L);
        stmt.bindLong(5, entity.getSize());
        if (entity.getUid() != null) stmt.bindString(6, entity.getUid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column at the offset, which is null only for a row without
        // an id.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ProfileAlbum readEntity(Cursor cursor, int offset) {
        // Reads each column by offset so the entity's columns can start anywhere in the cursor.
        // Each nullable column is checked with isNull before it is read.
        return new ProfileAlbum(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getShort(offset + 3) != 0,
                cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, ProfileAlbum entity, int offset) {
        // Refreshes an existing object in place through the setters, using the same column order
        // as the constructor path.
        entity.setImageId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideo(cursor.getShort(offset + 3) != 0);
        entity.setSize(cursor.getLong(offset + 4));
        entity.setUid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ProfileAlbum entity, long rowId) {
        // Stores SQLite's new row id in the entity, so a second save of the same object updates
        // that row instead of inserting a new one.
        entity.setImageId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProfileAlbum entity) {
        // A null entity gives a null key here instead of an exception.
        return entity != null ? entity.getImageId() : null;
    }

    @Override
    public boolean hasKey(ProfileAlbum entity) {
        // Only an entity with a non-null imageId counts as having a key.
        return entity.getImageId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls, which find the row through the key that getKey returns.
        return true;
    }
}
