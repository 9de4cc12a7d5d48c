/*
 * Maps Camera objects to rows of the CAMERA table and back for greenDAO's AbstractDao, keyed by a
 * Long row id. The column order is shared by four places that must agree: the Properties ordinals,
 * the CREATE TABLE column list, the bind indexes in both bindValues overloads (ordinal plus one)
 * and the cursor reads in readKey and readEntity (offset plus ordinal). On insert, a null id is
 * left unbound so SQLite assigns _id, and updateKeyAfterInsert copies that row id back into the
 * entity. Every column other than _id is nullable text, so each is bound only when non-null and
 * read back as null when the cell is NULL.
 */
package com.velvivel.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CAMERA".
*/
public class CameraDao extends AbstractDao<Camera, Long> {

    /**
     * Unquoted table name; the SQL in createTable and dropTable spells the same name in double
     * quotes, so a rename must change all three places.
     */
    public static final String TABLENAME = "CAMERA";

    /**
     * Properties of entity Camera.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, entity field name, primary-key flag and
         * column name; Id is the only key and lives in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Phonenumber = new Property(3, String.class, "phonenumber", false, "PHONENUMBER");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
    }


    public CameraDao(DaoConfig config) {
        super(config);
    }
    
    public CameraDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS and does nothing when
        // the table already exists; with false an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAMERA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" TEXT," + // 2: type
                "\"PHONENUMBER\" TEXT," + // 3: phonenumber
                "\"TIME\" TEXT);"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true tolerates a missing table; false makes dropping a missing table fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAMERA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Camera entity) {
        // Clearing first matters when a statement is bound again: a field that is null now is
        // skipped below, and without clearing it would keep the previous entity's value instead of
        // NULL.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // Parameters are 1-based, so ordinal 0 binds at 1 and name (ordinal 1) at 2; leaving
            // _id unbound on insert lets the AUTOINCREMENT key be assigned.
            stmt.bindLong(1, Id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String phonenumber = entity.getPhonenumber();
        if (phonenumber != null) {
            stmt.bindString(4, phonenumber);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Camera entity) {
        // Same bindings as the DatabaseStatement overload, against Android's SQLiteStatement; the
        // two must keep identical indexes and null checks.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String phonenumber = entity.getPhonenumber();
        if (phonenumber != null) {
            stmt.bindString(4, phonenumber);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and the key is the first
        // of them; NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Camera readEntity(Cursor cursor, int offset) {
        Camera entity = new Camera(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phonenumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Camera entity, int offset) {
        // Overwrites every field of an existing instance, setting null where the cell is NULL, so
        // nothing from its earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhonenumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Camera entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it makes hasKey true for this entity
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Camera entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Camera entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
