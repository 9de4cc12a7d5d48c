/*
 * Maps Command objects to rows of the COMMAND table for greenDAO. createTable and dropTable issue
 * the DDL, both bindValues methods copy an entity's fields into statement slots 1 to 5, and
 * readKey and the readEntity methods rebuild values from cursor columns offset+0 to offset+4. The
 * same column order is used by the DDL, the Properties ordinals, the bind indices and the Command
 * constructor, so a new column has to sit at the same place in each. After an insert,
 * updateKeyAfterInsert writes the new row id into the entity, so getKey and hasKey then see it as
 * stored.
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
 * DAO for table "COMMAND".
*/
public class CommandDao extends AbstractDao<Command, Long> {

    public static final String TABLENAME = "COMMAND";

    /**
     * Properties of entity Command.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must follow the column order in createTable. A field is read at cursor offset +
         * ordinal and bound at ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Status = new Property(2, String.class, "status", false, "STATUS");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        /**
         * A plain INTEGER column with no REFERENCES clause, so deleting a Camera leaves its
         * command rows in place.
         */
        public final static Property CameraId = new Property(4, Long.class, "cameraId", false, "CAMERA_ID");
    }


    public CommandDao(DaoConfig config) {
        super(config);
    }
    
    public CommandDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if COMMAND already exists;
        // DaoMaster.OpenHelper.onCreate passes false because it runs only on a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the rows
        // holding them are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMAND\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"TYPE\" TEXT," + // 1: type
                "\"STATUS\" TEXT," + // 2: status
                "\"TIME\" TEXT," + // 3: time
                "\"CAMERA_ID\" INTEGER);"); // 4: cameraId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DevOpenHelper.onUpgrade passes true, so an upgrade also works when the table was never
        // created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMAND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Command entity) {
        // The statement is reused across entities and null fields are skipped below, so without
        // clearing, a slot would keep the previous entity's value; cleared slots are written as
        // NULL.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // A null Id leaves slot 1 NULL, and SQLite then assigns a new row id, which the insert
        // returns.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        Long cameraId = entity.getCameraId();
        if (cameraId != null) {
            stmt.bindLong(5, cameraId);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; greenDAO may use either overload, so both
     * have to stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Command entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        Long cameraId = entity.getCameraId();
        if (cameraId != null) {
            stmt.bindLong(5, cameraId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Command readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow the Command constructor's parameter order,
        // which matches the column order.
        Command entity = new Command(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // cameraId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Command entity, int offset) {
        // Refreshes an existing object in place; every field is overwritten, so a NULL column
        // clears the field it maps to.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCameraId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Command entity, long rowId) {
        // Without this the inserted entity would keep a null Id, hasKey would stay false and a
        // later update or delete by key would not find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Command entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Command entity) {
        // True once the entity has been inserted, loaded or given an Id by hand; hasKey reads
        // getId directly and, unlike getKey, does not check entity for null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update and refresh for Command rows.
        return true;
    }
    
}
