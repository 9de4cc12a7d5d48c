/*
 * Maps CameraSetting objects to rows of the CAMERA_SETTING table and back for greenDAO's
 * AbstractDao, keyed by a Long row id. The 22 columns have one fixed order that the Properties
 * ordinals, the CREATE TABLE list, the bind indexes (ordinal plus one) and the cursor reads
 * (offset plus ordinal) all follow, so adding or moving a column means changing every one of them
 * together. Nullable columns (the id, cameraId and the text fields) are bound only when non-null
 * and read back through an isNull check, while int fields map to NOT NULL columns and are always
 * bound and read directly. On insert a null id stays unbound so SQLite assigns _id, and
 * updateKeyAfterInsert writes that value back into the entity.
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
 * DAO for table "CAMERA_SETTING".
*/
public class CameraSettingDao extends AbstractDao<CameraSetting, Long> {

    /**
     * Unquoted table name; createTable and dropTable spell the same name in double quotes, so a
     * rename touches all three.
     */
    public static final String TABLENAME = "CAMERA_SETTING";

    /**
     * Properties of entity CameraSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 21 in declaration order; the column with ordinal n is bound at index
         * n+1 and read at cursor column offset+n.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * A nullable Long stored as INTEGER; the CREATE TABLE below declares no constraint on it.
         */
        public final static Property CameraId = new Property(1, Long.class, "cameraId", false, "CAMERA_ID");
        public final static Property Email1 = new Property(2, String.class, "email1", false, "EMAIL1");
        public final static Property Email2 = new Property(3, String.class, "email2", false, "EMAIL2");
        public final static Property Email3 = new Property(4, String.class, "email3", false, "EMAIL3");
        public final static Property Email4 = new Property(5, String.class, "email4", false, "EMAIL4");
        /**
         * The int.class properties are primitives with no null state, which is why their columns
         * are declared NOT NULL.
         */
        public final static Property Instantcheck = new Property(6, int.class, "instantcheck", false, "INSTANTCHECK");
        public final static Property Instant = new Property(7, int.class, "instant", false, "INSTANT");
        public final static Property Dailyreportcheck = new Property(8, int.class, "dailyreportcheck", false, "DAILYREPORTCHECK");
        public final static Property Dailyreport = new Property(9, String.class, "dailyreport", false, "DAILYREPORT");
        public final static Property Sendsize = new Property(10, int.class, "sendsize", false, "SENDSIZE");
        public final static Property Camramode = new Property(11, int.class, "camramode", false, "CAMRAMODE");
        public final static Property Videosize = new Property(12, int.class, "videosize", false, "VIDEOSIZE");
        public final static Property Videolength = new Property(13, int.class, "videolength", false, "VIDEOLENGTH");
        public final static Property Pirtriggercheck = new Property(14, int.class, "pirtriggercheck", false, "PIRTRIGGERCHECK");
        public final static Property Pirsentity = new Property(15, int.class, "pirsentity", false, "PIRSENTITY");
        public final static Property Pirinterval = new Property(16, int.class, "pirinterval", false, "PIRINTERVAL");
        public final static Property Timelapsecheck = new Property(17, int.class, "timelapsecheck", false, "TIMELAPSECHECK");
        public final static Property Timelapse = new Property(18, int.class, "timelapse", false, "TIMELAPSE");
        public final static Property Smsswitch = new Property(19, int.class, "smsswitch", false, "SMSSWITCH");
        public final static Property Smsstart = new Property(20, String.class, "smsstart", false, "SMSSTART");
        public final static Property Smsstop = new Property(21, String.class, "smsstop", false, "SMSSTOP");
    }


    public CameraSettingDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant passes the owning DaoSession to the base class; both constructors only
     * delegate.
     */
    public CameraSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS and is a no-op on an
        // existing table; with false an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by int fields carry NOT NULL while the Long and String columns stay
        // nullable; an insert that leaves _id NULL receives the next AUTOINCREMENT value.
        db.execSQL("CREATE TABLE " + constraint + "\"CAMERA_SETTING\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"CAMERA_ID\" INTEGER," + // 1: cameraId
                "\"EMAIL1\" TEXT," + // 2: email1
                "\"EMAIL2\" TEXT," + // 3: email2
                "\"EMAIL3\" TEXT," + // 4: email3
                "\"EMAIL4\" TEXT," + // 5: email4
                "\"INSTANTCHECK\" INTEGER NOT NULL ," + // 6: instantcheck
                "\"INSTANT\" INTEGER NOT NULL ," + // 7: instant
                "\"DAILYREPORTCHECK\" INTEGER NOT NULL ," + // 8: dailyreportcheck
                "\"DAILYREPORT\" TEXT," + // 9: dailyreport
                "\"SENDSIZE\" INTEGER NOT NULL ," + // 10: sendsize
                "\"CAMRAMODE\" INTEGER NOT NULL ," + // 11: camramode
                "\"VIDEOSIZE\" INTEGER NOT NULL ," + // 12: videosize
                "\"VIDEOLENGTH\" INTEGER NOT NULL ," + // 13: videolength
                "\"PIRTRIGGERCHECK\" INTEGER NOT NULL ," + // 14: pirtriggercheck
                "\"PIRSENTITY\" INTEGER NOT NULL ," + // 15: pirsentity
                "\"PIRINTERVAL\" INTEGER NOT NULL ," + // 16: pirinterval
                "\"TIMELAPSECHECK\" INTEGER NOT NULL ," + // 17: timelapsecheck
                "\"TIMELAPSE\" INTEGER NOT NULL ," + // 18: timelapse
                "\"SMSSWITCH\" INTEGER NOT NULL ," + // 19: smsswitch
                "\"SMSSTART\" TEXT," + // 20: smsstart
                "\"SMSSTOP\" TEXT);"); // 21: smsstop
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true tolerates a missing table; false makes dropping a missing table fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAMERA_SETTING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CameraSetting entity) {
        // Clearing first matters when a statement is bound again: a null field is skipped below,
        // and without clearing it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // Index 1 is ordinal 0; a null id stays unbound and therefore NULL, so SQLite assigns
            // the key.
            stmt.bindLong(1, Id);
        }
 
        Long cameraId = entity.getCameraId();
        if (cameraId != null) {
            // A null cameraId is skipped and so stored as NULL, not 0.
            stmt.bindLong(2, cameraId);
        }
 
        String email1 = entity.getEmail1();
        if (email1 != null) {
            stmt.bindString(3, email1);
        }
 
        String email2 = entity.getEmail2();
        if (email2 != null) {
            stmt.bindString(4, email2);
        }
 
        String email3 = entity.getEmail3();
        if (email3 != null) {
            stmt.bindString(5, email3);
        }
 
        String email4 = entity.getEmail4();
        if (email4 != null) {
            stmt.bindString(6, email4);
        }
        // Primitive ints need no null check and are widened to long without loss; indexes 7 to 9
        // are ordinals 6 to 8 plus one.
        stmt.bindLong(7, entity.getInstantcheck());
        stmt.bindLong(8, entity.getInstant());
        stmt.bindLong(9, entity.getDailyreportcheck());
 
        String dailyreport = entity.getDailyreport();
        if (dailyreport != null) {
            // dailyreport sits between int columns at ordinal 9, so its index 10 is fixed by
            // position and shifts if any column before it is added or removed.
            stmt.bindString(10, dailyreport);
        }
        // Ordinals 10 through 19 bind at 11 through 20 in Properties order; for example smsswitch,
        // ordinal 19, binds at 20.
        stmt.bindLong(11, entity.getSendsize());
        stmt.bindLong(12, entity.getCamramode());
        stmt.bindLong(13, entity.getVideosize());
        stmt.bindLong(14, entity.getVideolength());
        stmt.bindLong(15, entity.getPirtriggercheck());
        stmt.bindLong(16, entity.getPirsentity());
        stmt.bindLong(17, entity.getPirinterval());
        stmt.bindLong(18, entity.getTimelapsecheck());
        stmt.bindLong(19, entity.getTimelapse());
        stmt.bindLong(20, entity.getSmsswitch());
 
        String smsstart = entity.getSmsstart();
        if (smsstart != null) {
            // The last two text columns take indexes 21 and 22, and 22 is the highest index, one
            // per column.
            stmt.bindString(21, smsstart);
        }
 
        String smsstop = entity.getSmsstop();
        if (smsstop != null) {
            stmt.bindString(22, smsstop);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CameraSetting entity) {
        // Same bindings as the DatabaseStatement overload, against Android's SQLiteStatement; both
        // must keep identical indexes and null checks.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        Long cameraId = entity.getCameraId();
        if (cameraId != null) {
            stmt.bindLong(2, cameraId);
        }
 
        String email1 = entity.getEmail1();
        if (email1 != null) {
            stmt.bindString(3, email1);
        }
 
        String email2 = entity.getEmail2();
        if (email2 != null) {
            stmt.bindString(4, email2);
        }
 
        String email3 = entity.getEmail3();
        if (email3 != null) {
            stmt.bindString(5, email3);
        }
 
        String email4 = entity.getEmail4();
        if (email4 != null) {
            stmt.bindString(6, email4);
        }
        stmt.bindLong(7, entity.getInstantcheck());
        stmt.bindLong(8, entity.getInstant());
        stmt.bindLong(9, entity.getDailyreportcheck());
 
        String dailyreport = entity.getDailyreport();
        if (dailyreport != null) {
            stmt.bindString(10, dailyreport);
        }
        stmt.bindLong(11, entity.getSendsize());
        stmt.bindLong(12, entity.getCamramode());
        stmt.bindLong(13, entity.getVideosize());
        stmt.bindLong(14, entity.getVideolength());
        stmt.bindLong(15, entity.getPirtriggercheck());
        stmt.bindLong(16, entity.getPirsentity());
        stmt.bindLong(17, entity.getPirinterval());
        stmt.bindLong(18, entity.getTimelapsecheck());
        stmt.bindLong(19, entity.getTimelapse());
        stmt.bindLong(20, entity.getSmsswitch());
 
        String smsstart = entity.getSmsstart();
        if (smsstart != null) {
            stmt.bindString(21, smsstart);
        }
 
        String smsstop = entity.getSmsstop();
        if (smsstop != null) {
            stmt.bindString(22, smsstop);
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
    public CameraSetting readEntity(Cursor cursor, int offset) {
        // Values are passed in constructor parameter order, which equals column order, each read
        // at offset plus its ordinal; for offset 3, email1 (ordinal 2) comes from cursor column 5.
        // The int columns use getInt with no isNull check, relying on their NOT NULL constraint.
        CameraSetting entity = new CameraSetting(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cameraId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email2
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email3
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email4
            cursor.getInt(offset + 6), // instantcheck
            cursor.getInt(offset + 7), // instant
            cursor.getInt(offset + 8), // dailyreportcheck
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dailyreport
            cursor.getInt(offset + 10), // sendsize
            cursor.getInt(offset + 11), // camramode
            cursor.getInt(offset + 12), // videosize
            cursor.getInt(offset + 13), // videolength
            cursor.getInt(offset + 14), // pirtriggercheck
            cursor.getInt(offset + 15), // pirsentity
            cursor.getInt(offset + 16), // pirinterval
            cursor.getInt(offset + 17), // timelapsecheck
            cursor.getInt(offset + 18), // timelapse
            cursor.getInt(offset + 19), // smsswitch
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // smsstart
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // smsstop
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CameraSetting entity, int offset) {
        // Refreshes an existing instance in place: every field is overwritten, nullable ones with
        // null where the cell is NULL and int ones straight from getInt, so nothing from its
        // earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCameraId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEmail1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail4(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInstantcheck(cursor.getInt(offset + 6));
        entity.setInstant(cursor.getInt(offset + 7));
        entity.setDailyreportcheck(cursor.getInt(offset + 8));
        entity.setDailyreport(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSendsize(cursor.getInt(offset + 10));
        entity.setCamramode(cursor.getInt(offset + 11));
        entity.setVideosize(cursor.getInt(offset + 12));
        entity.setVideolength(cursor.getInt(offset + 13));
        entity.setPirtriggercheck(cursor.getInt(offset + 14));
        entity.setPirsentity(cursor.getInt(offset + 15));
        entity.setPirinterval(cursor.getInt(offset + 16));
        entity.setTimelapsecheck(cursor.getInt(offset + 17));
        entity.setTimelapse(cursor.getInt(offset + 18));
        entity.setSmsswitch(cursor.getInt(offset + 19));
        entity.setSmsstart(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSmsstop(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CameraSetting entity, long rowId) {
        // rowId is the row id SQLite reports for the insert; since _id is the INTEGER PRIMARY KEY,
        // row id and _id are the same value, so the entity's key now matches its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CameraSetting entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CameraSetting entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true; updateKeyAfterInsert and the in-place readEntity both write into existing
        // instances through their setters.
        return true;
    }
    
}
