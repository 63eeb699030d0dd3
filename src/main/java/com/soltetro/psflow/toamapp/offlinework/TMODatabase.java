/*
 * Defines the app's Room database, stored in the file named by DB_NAME, and hands out one shared
 * instance per process through getInstance. Each Migration object rewrites the SQLite schema from
 * one version to another with raw SQL. The SQL adds columns to existing tables, creates new tables
 * and drops old ones. Room chains the migrations passed to the builder to bring an installed
 * database up to the declared version when the database is first opened. Callers reach the data
 * only through getDatasDao on that instance, so every worker shares one open database.
 */
package com.soltetro.psflow.toamapp.offlinework;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room generates the concrete subclass at build time, and that generated code implements the
 * abstract DAO getter below.
 */
public abstract class TMODatabase extends RoomDatabase {

    /**
     * Room opens this file name in the app's database directory. Changing the name would start a
     * fresh, empty database and leave the old file behind.
     */
    public static final String DB_NAME = "db_tmo";

    /**
     * volatile makes the instance built inside the lock visible to threads that take the unlocked
     * fast path in getInstance, so no thread sees a partly published reference.
     */
    private static volatile TMODatabase db;

    /**
     * ALTER TABLE ADD COLUMN leaves the new columns NULL in every existing row, so the matching
     * entity fields must accept null.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN dataId VARCHAR(35)");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN marketVisitType VARCHAR(15)");
        }
    };

    /**
     * This is the largest step: it widens tbl_serverBody and tbl_installedPOSM, creates the
     * activity, tracking, uddokta, visit and message tables, and drops two old tables.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN competitionInputModels TEXT");
            database.execSQL("CREATE TABLE tbl_competitors(dbId INTEGER NOT NULL PRIMARY KEY," +
                    "id TEXT,name TEXT)");
            database.execSQL("CREATE TABLE tbl_toActivity(id INTEGER NOT NULL PRIMARY KEY," +
                    "date TEXT, userToken TEXT, time TEXT, activityDetails TEXT," +
                    "selfieOne TEXT, selfieTwo TEXT, latitude TEXT, longitude TEXT)");
            database.execSQL("CREATE TABLE tbl_dayStartEnd(" +
                    "id INTEGER NOT NULL PRIMARY KEY," +
                    "date TEXT, userToken TEXT, startTime TEXT, startTimeLatitude TEXT, " +
                    "startTimeLongitude TEXT,endTime TEXT, endTimeLatitude TEXT, " +
                    "endTimeLongitude TEXT, hasStartData INTEGER NOT NULL DEFAULT 0," +
                    "hasEndData INTEGER NOT NULL DEFAULT 0,startDataSubmitted INTEGER NOT NULL DEFAULT 0, " +
                    "endDataSubmitted INTEGER NOT NULL DEFAULT 0)");
            database.execSQL("CREATE TABLE tbl_toTmoTracking(" +
                    "id INTEGER NOT NULL PRIMARY KEY,date TEXT,time TEXT," +
                    "userToken TEXT,latitude TEXT,longitude TEXT)");

            // These DROP statements have no IF EXISTS, so both tables must be present at version
            // 2, or execSQL throws and the upgrade stops.
            database.execSQL("DROP TABLE FixedPOSM");
            database.execSQL("DROP TABLE ShopImageItem");
            database.execSQL("CREATE TABLE \"tbl_tmrOtherActivityType\" (\"id\" INTEGER NOT NULL," +
                    "\"activityType\" TEXT,PRIMARY KEY(\"id\"))");
            // AUTOINCREMENT makes SQLite hand out ids that are never reused after deletes. The
            // other tables created here use a plain INTEGER PRIMARY KEY, which may reuse the
            // highest deleted id.
            database.execSQL("CREATE TABLE \"tbl_tmrOtherActivity\" (\"id\" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "\"userToken\" TEXT,\"APP_VERSION\" TEXT,\"startDate\" TEXT," +
                    "\"startTime\" TEXT,\"endDate\" TEXT,\"endTime\" TEXT,\"startLatitude\"\tTEXT," +
                    "\"startLongitude\" TEXT,\"endLatitude\" TEXT,\"endLongitude\" TEXT," +
                    "\"activityType\" TEXT,\"startPhotoString\" TEXT,\"endPhotoString\" TEXT," +
                    "\"activityStatus\" TEXT)");

            database.execSQL("ALTER TABLE tbl_installedPOSM ADD COLUMN isInstallable TEXT");
            database.execSQL("ALTER TABLE tbl_installedPOSM ADD COLUMN isMaintainable TEXT");
            database.execSQL("ALTER TABLE tbl_installedPOSM ADD COLUMN isReplaceable TEXT");
            database.execSQL("ALTER TABLE tbl_installedPOSM ADD COLUMN maxInstallationLimit TEXT");
            // SQLite refuses to add a NOT NULL column without a non-null default, so DEFAULT 0 is
            // required here, and existing rows get 0.
            database.execSQL("ALTER TABLE tbl_installedPOSM ADD COLUMN posmOrder INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN replacedPosms TEXT");

            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN visitStartTime TEXT");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN visitEndTime TEXT");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN district TEXT");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN thana TEXT");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN distanceFromUddoktaPoint TEXT");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN distanceFlug TEXT");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN setUddoktaInfo TEXT");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN competitorId TEXT");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN competitorComment TEXT");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN image1 TEXT");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN image2 TEXT");

            database.execSQL("CREATE TABLE tbl_uddokta(id INTEGER NOT NULL PRIMARY KEY,dh TEXT," +
                    "name TEXT,number TEXT,latitude TEXT,longitude TEXT," +
                    "thana TEXT,district TEXT,marketType TEXT)");
            database.execSQL("CREATE TABLE tbl_marketVisitTrack(" +
                    "id INTEGER NOT NULL PRIMARY KEY,uddoktaNumber TEXT, entryDate TEXT)");

            database.execSQL("CREATE TABLE tbl_message(pkMsgId INTEGER NOT NULL PRIMARY KEY," +
                    "body TEXT,sendingDateTime TEXT,status TEXT)");
            database.execSQL("CREATE TABLE tbl_openedMessage(" +
                    "id INTEGER NOT NULL PRIMARY KEY,messageId TEXT)");
        }
    };

    /**
     * Creates tbl_tmOtherActivityType next to the tbl_tmrOtherActivityType made in the 2→3 step.
     * The two tables have the same columns but different names.
     */
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE \"tbl_tmOtherActivityType\" (\"id\" INTEGER NOT NULL," +
                    "\"activityType\" TEXT,PRIMARY KEY(\"id\"))");
        }
    };

    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN auditType VARCHAR(35)");
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN auditData TEXT");
        }
    };

    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE tbl_tmrOtherActivity ADD COLUMN comment VARCHAR(2000)");
        }
    };

    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing tracking rows get assistedGPS 0, because a NOT NULL column can only be
            // added with a default.
            database.execSQL("ALTER TABLE tbl_toTmoTracking ADD COLUMN assistedGPS INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // tid is a TEXT primary key, so it is declared NOT NULL explicitly, since SQLite
            // otherwise allows NULL in a primary key that is not INTEGER.
            database.execSQL("CREATE TABLE tbl_filter_cache(" +
                    "tid TEXT NOT NULL PRIMARY KEY,role TEXT NOT NULL, " +
                    "name TEXT, number TEXT NOT NULL, parent_id TEXT NOT NULL)");
        }
    };

    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Dropping and recreating the table is how zone and designation arrive as NOT NULL
            // columns without defaults, which ALTER TABLE cannot add. Any rows cached at version 8
            // are discarded.
            database.execSQL("DROP TABLE IF EXISTS tbl_filter_cache");
            database.execSQL("CREATE TABLE tbl_filter_cache(" +
                    "tid TEXT NOT NULL PRIMARY KEY,role TEXT NOT NULL, zone TEXT NOT NULL, " +
                    "name TEXT, designation TEXT NOT NULL, number TEXT NOT NULL, parent_id TEXT NOT NULL)");
        }
    };

    /**
     * Takes a version-7 database straight to 9. It needs no DROP because the filter cache is first
     * created by the 7→8 step. Its CREATE must match MIGRATION_8_9 exactly, since both paths end
     * at version 9 and Room checks the result against the same entity.
     */
    private static final Migration MIGRATION_7_9 = new Migration(7, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE tbl_filter_cache(" +
                    "tid TEXT NOT NULL PRIMARY KEY,role TEXT NOT NULL, zone TEXT NOT NULL, " +
                    "name TEXT, designation TEXT NOT NULL, number TEXT NOT NULL, parent_id TEXT NOT NULL)");
        }
    };

    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // DEFAULT 0 gives every existing serverBody row a syncStatus of 0.
            database.execSQL("ALTER TABLE tbl_serverBody ADD COLUMN syncStatus INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE tbl_beneficiaryInfo(" +
                    "id INTEGER NOT NULL PRIMARY KEY,beneficiaryID TEXT, nidBris TEXT, " +
                    "name TEXT, nameEnglish TEXT, gender TEXT, type TEXT, dob TEXT, " +
                    "oldContact TEXT, newContact TEXT, isAbsent INTEGER NOT NULL, " +
                    "shouldBeUnique INTEGER NOT NULL, syncStatus INTEGER NOT NULL, " +
                    "createDate TEXT, createTime TEXT)");
        }
    };

    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Drops the beneficiary table and recreates it with the same definition as the 10→11
            // step, so rows stored at version 11 are lost.
            database.execSQL("DROP TABLE IF EXISTS tbl_beneficiaryInfo");
            database.execSQL("CREATE TABLE tbl_beneficiaryInfo(" +
                    "id INTEGER NOT NULL PRIMARY KEY,beneficiaryID TEXT, nidBris TEXT, " +
                    "name TEXT, nameEnglish TEXT, gender TEXT, type TEXT, dob TEXT, " +
                    "oldContact TEXT, newContact TEXT, isAbsent INTEGER NOT NULL, " +
                    "shouldBeUnique INTEGER NOT NULL, syncStatus INTEGER NOT NULL, " +
                    "createDate TEXT, createTime TEXT)");
        }
    };

    /**
     * Lets a version-10 database reach 12 in one step. No DROP is needed because the table does
     * not exist at 10. The definition must match MIGRATION_11_12, since both paths end at version
     * 12.
     */
    private static final Migration MIGRATION_10_12 = new Migration(10, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE tbl_beneficiaryInfo(" +
                    "id INTEGER NOT NULL PRIMARY KEY,beneficiaryID TEXT, nidBris TEXT, " +
                    "name TEXT, nameEnglish TEXT, gender TEXT, type TEXT, dob TEXT, " +
                    "oldContact TEXT, newContact TEXT, isAbsent INTEGER NOT NULL, " +
                    "shouldBeUnique INTEGER NOT NULL, syncStatus INTEGER NOT NULL, " +
                    "createDate TEXT, createTime TEXT)");
        }
    };

    private static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // visitId is a nullable INTEGER with no default, so existing visit-track rows hold
            // NULL.
            database.execSQL("ALTER TABLE tbl_marketVisitTrack ADD COLUMN visitId INTEGER");
        }
    };

    /**
     * Double-checked locking: the unlocked read returns an already-built instance cheaply, and the
     * second null test inside the lock stops two threads that both saw null from each building a
     * database. The application context is used so the singleton never keeps the caller's Activity
     * or Service alive.
     */
    public static TMODatabase getInstance(Context context) {
        if (db != null) return db;

        synchronized (TMODatabase.class) {
            // Room looks for a chain of the registered migrations from the installed version to
            // the declared one, for example 10 to 12 through MIGRATION_10_12. With no destructive
            // fallback set, a missing chain makes opening throw rather than wipe data.
            if (db == null) db = Room.databaseBuilder(
                            context.getApplicationContext(),
                            TMODatabase.class,
                            TMODatabase.DB_NAME
                    )
                    .addMigrations(
                            MIGRATION_7_9,
                            MIGRATION_8_9,
                            MIGRATION_9_10,
                            MIGRATION_11_12,
                            MIGRATION_10_12,
                            MIGRATION_12_13
                    )
                    .build();
        }

        return db;
    }

    /**
     * This is the only accessor for queries on this database, and the workers in this package do
     * all their reads and writes through it.
     */
    public abstract DataDAO getDatasDao();
}
