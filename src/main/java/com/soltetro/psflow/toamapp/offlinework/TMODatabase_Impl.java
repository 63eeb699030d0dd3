/*
 * Implements the Room database for the offline work store. It declares sixteen entity tables,
 * creates them on a new file and drops them when a destructive migration falls back to a wipe.
 * When RoomOpenHelper asks, it also checks each table in the file against the shape the entities
 * expect. createOpenHelper wires a RoomOpenHelper delegate into the platform SQLite open helper,
 * so creation, migration, validation and open callbacks all run inside that helper's open
 * sequence. createInvalidationTracker lists the same tables so observers hear of writes,
 * clearAllTables empties them in one transaction, and getDatasDao hands out one lazily built DAO
 * per database instance.
 */
package com.soltetro.psflow.toamapp.offlinework;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class TMODatabase_Impl extends TMODatabase {
  /**
   * Cached DAO, null until the first getDatasDao call. It is volatile so that a thread reading it
   * outside the synchronized block sees a fully constructed DataDAO_Impl rather than a partly
   * published reference.
   */
  private volatile DataDAO _dataDAO;

  /**
   * Builds the SQLite open helper that every connection to this database goes through. The schema
   * version given to the delegate is 13. A file at an older version therefore goes through Room's
   * migration path, while a file already at 13 skips it.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // None of the delegate methods below is called directly in this class; RoomOpenHelper invokes
    // them as the file is created, upgraded, validated or opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table is created with IF NOT EXISTS, so running this against a file that already
        // holds a table leaves that table and its rows as they are. tbl_installedPOSM declares its
        // integer id as a plain primary key without AUTOINCREMENT, so two rows with the same id
        // collide on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_installedPOSM` (`id` INTEGER NOT NULL, `POSMName` TEXT, `numOfInstalledPOSM` TEXT, `posmDigits` TEXT, `isInstallable` TEXT, `isMaintainable` TEXT, `isReplaceable` TEXT, `maxInstallationLimit` TEXT, `posmOrder` INTEGER, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite record the highest id in sqlite_sequence and never reuse an
        // id after its row is deleted, unlike the plain keys of tbl_installedPOSM or tbl_uddokta.
        // Besides id, syncStatus is the only NOT NULL column here. Every other field, the image
        // and list columns included, is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_serverBody` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `API` TEXT, `APP_VERSION` TEXT, `userToken` TEXT, `userPhone` TEXT, `agentPhone` TEXT, `lattitude` TEXT, `longitude` TEXT, `create_date` TEXT, `create_time` TEXT, `dataId` TEXT, `marketVisitType` TEXT, `visitStartTime` TEXT, `visitEndTime` TEXT, `district` TEXT, `thana` TEXT, `distanceFromUddoktaPoint` TEXT, `distanceFlug` TEXT, `setUddoktaInfo` TEXT, `competitorId` TEXT, `competitorComment` TEXT, `image1` TEXT, `image2` TEXT, `syncStatus` INTEGER NOT NULL, `shopImageBeforeInstallPOSM` TEXT, `competitionInputModels` TEXT, `shopImageAfterInstallPOSM` TEXT, `shopImageBeforeFixedPOSM` TEXT, `shopImageAfterFixedPOSM` TEXT, `installedPOSMs` TEXT, `fixedPOSMs` TEXT, `replacedPosms` TEXT, `auditType` TEXT, `auditData` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_toActivity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `userToken` TEXT, `time` TEXT, `latitude` TEXT, `longitude` TEXT, `activityDetails` TEXT, `selfieOne` TEXT, `selfieTwo` TEXT)");
        // The four flag columns (hasStartData, hasEndData, startDataSubmitted and
        // endDataSubmitted) are INTEGER NOT NULL, so every row must carry a value for all four.
        // The time and coordinate columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_dayStartEnd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `userToken` TEXT, `hasStartData` INTEGER NOT NULL, `startTime` TEXT, `startTimeLatitude` TEXT, `startTimeLongitude` TEXT, `hasEndData` INTEGER NOT NULL, `endTime` TEXT, `endTimeLatitude` TEXT, `endTimeLongitude` TEXT, `startDataSubmitted` INTEGER NOT NULL, `endDataSubmitted` INTEGER NOT NULL)");
        // Each tracking row must carry assistedGPS; date, time, token and coordinates may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_toTmoTracking` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `time` TEXT, `userToken` TEXT, `latitude` TEXT, `longitude` TEXT, `assistedGPS` INTEGER NOT NULL)");
        // tbl_competitors keys its rows on its own dbId counter. The id column is nullable TEXT
        // with no unique constraint, so the same competitor id can appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_competitors` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT)");
        // tbl_tmrOtherActivityType and tbl_tmOtherActivityType have identical shapes but are
        // separate tables. Each is created, dropped, validated, tracked and cleared on its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_tmrOtherActivityType` (`id` INTEGER NOT NULL, `activityType` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_tmOtherActivityType` (`id` INTEGER NOT NULL, `activityType` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_tmrOtherActivity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userToken` TEXT, `APP_VERSION` TEXT, `startDate` TEXT, `startTime` TEXT, `endDate` TEXT, `endTime` TEXT, `startLatitude` TEXT, `startLongitude` TEXT, `endLatitude` TEXT, `endLongitude` TEXT, `activityType` TEXT, `startPhotoString` TEXT, `endPhotoString` TEXT, `activityStatus` TEXT, `comment` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_uddokta` (`id` INTEGER NOT NULL, `dh` TEXT, `name` TEXT, `number` TEXT, `latitude` TEXT, `longitude` TEXT, `thana` TEXT, `district` TEXT, `marketType` TEXT, PRIMARY KEY(`id`))");
        // visitId is NOT NULL but has no foreign key, so SQLite does not check it against any
        // other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_marketVisitTrack` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitId` INTEGER NOT NULL, `uddoktaNumber` TEXT, `entryDate` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_message` (`pkMsgId` INTEGER NOT NULL, `body` TEXT, `sendingDateTime` TEXT, `status` TEXT, PRIMARY KEY(`pkMsgId`))");
        // messageId is TEXT while tbl_message keys on an INTEGER pkMsgId. No foreign key links the
        // two tables, so nothing in the schema keeps them in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_openedMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT)");
        // The only table keyed on TEXT. tid is the primary key and, like role, zone, number,
        // designation and parent_id, it is NOT NULL, which leaves name as the one nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_filter_cache` (`tid` TEXT NOT NULL, `role` TEXT NOT NULL, `zone` TEXT NOT NULL, `name` TEXT, `number` TEXT NOT NULL, `designation` TEXT NOT NULL, `parent_id` TEXT NOT NULL, PRIMARY KEY(`tid`))");
        // isAbsent, shouldBeUnique and syncStatus are required integers. The table has no UNIQUE
        // constraint and no index on any column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_beneficiaryInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beneficiaryID` TEXT, `nidBris` TEXT, `name` TEXT, `nameEnglish` TEXT, `gender` TEXT, `type` TEXT, `dob` TEXT, `oldContact` TEXT, `newContact` TEXT, `isAbsent` INTEGER NOT NULL, `shouldBeUnique` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `createDate` TEXT, `createTime` TEXT)");
        // form_id and status are required integers; form_id has no foreign key to any other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_error_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `form_id` INTEGER NOT NULL, `error` TEXT, `status` INTEGER NOT NULL, `created_date` TEXT, `created_time` TEXT)");
        // room_master_table holds the schema identity hash that RoomOpenHelper reads on later
        // opens. If the stored hash differs from the identity hash passed to the RoomOpenHelper
        // constructor, Room refuses to open the file as this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed key, so running this again
        // overwrites the stored hash instead of failing on a duplicate key. The hash written here
        // must stay identical to the first hash argument passed to RoomOpenHelper where the
        // delegate ends.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e43536af47c27855fe336c26fb1a5f5')");
      }

      // Used when Room falls back to a destructive migration. It drops the sixteen entity tables
      // but not room_master_table, whose row is rewritten when createAllTables runs afterwards. A
      // table created in createAllTables but not dropped here would survive the wipe in its old
      // shape, because IF NOT EXISTS would then skip recreating it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped in creation order; since no foreign keys link them, the order does
        // not affect whether a drop succeeds.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_installedPOSM`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_serverBody`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_toActivity`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_dayStartEnd`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_toTmoTracking`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_competitors`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_tmrOtherActivityType`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_tmOtherActivityType`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_tmrOtherActivity`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_uddokta`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_marketVisitTrack`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_message`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_openedMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_filter_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_beneficiaryInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_error_info`");
        // Registered callbacks hear of the wipe only after every drop has run, so they see a
        // database without the entity tables. The callback list may be null, hence the guard.
        if (mCallbacks != null) {
          // An indexed loop over a size read once; callbacks run in the order the list holds them.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created file, so any callback that runs here finds
      // all sixteen tables already present. Files that already existed do not pass through this
      // method.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters here. mDatabase is stored first so that anything querying through the
      // database finds an open connection. The invalidation tracker is then initialised on that
      // connection before any callback runs, and user callbacks come last.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          // Each callback receives the same connection that was just stored in mDatabase.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, DBUtil.dropFtsSyncTriggers removes any FTS sync triggers Room
      // placed in the file, so they do not interfere with the migration statements.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Rebuilds in code the expected shape of each entity table and compares it with the shape
      // read from the file. Tables are checked in creation order. The first mismatch returns a
      // failed result whose message names the table, its entity class and both shapes, and no
      // later table is examined. Room treats a failed result as a reason not to continue with the
      // open.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes the column name, declared type, whether it is NOT NULL, its
        // position in the primary key (0 when it is not part of the key) and a default value. For
        // example, id is (INTEGER, true, 1), matching `id` INTEGER NOT NULL with PRIMARY
        // KEY(`id`). posmOrder is (INTEGER, false, 0): nullable and outside the key. The initial
        // capacity, 9, equals the column count.
        final HashMap<String, TableInfo.Column> _columnsTblInstalledPOSM = new HashMap<String, TableInfo.Column>(9);
        _columnsTblInstalledPOSM.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblInstalledPOSM.put("POSMName", new TableInfo.Column("POSMName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblInstalledPOSM.put("numOfInstalledPOSM", new TableInfo.Column("numOfInstalledPOSM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblInstalledPOSM.put("posmDigits", new TableInfo.Column("posmDigits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblInstalledPOSM.put("isInstallable", new TableInfo.Column("isInstallable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblInstalledPOSM.put("isMaintainable", new TableInfo.Column("isMaintainable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblInstalledPOSM.put("isReplaceable", new TableInfo.Column("isReplaceable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblInstalledPOSM.put("maxInstallationLimit", new TableInfo.Column("maxInstallationLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblInstalledPOSM.put("posmOrder", new TableInfo.Column("posmOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that this table has no foreign keys and no indices, matching the
        // CREATE statement, which defines neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblInstalledPOSM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblInstalledPOSM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblInstalledPOSM = new TableInfo("tbl_installedPOSM", _columnsTblInstalledPOSM, _foreignKeysTblInstalledPOSM, _indicesTblInstalledPOSM);
        final TableInfo _existingTblInstalledPOSM = TableInfo.read(_db, "tbl_installedPOSM");
        // Any difference in the column map (a column's name, type, nullability or key position),
        // or in the foreign keys or indices, makes the two shapes unequal.
        if (! _infoTblInstalledPOSM.equals(_existingTblInstalledPOSM)) {
          // The message pairs the table name with its entity class and then prints the expected
          // and found shapes, so a failed open shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "tbl_installedPOSM(com.soltetro.psflow.toamapp.model.InstalledPOSM).\n"
                  + " Expected:\n" + _infoTblInstalledPOSM + "\n"
                  + " Found:\n" + _existingTblInstalledPOSM);
        }
        // tbl_serverBody is the widest table, and the capacity of 34 equals its column count. A
        // column added to the CREATE statement without a matching entry here would make this check
        // fail on a file created from that statement.
        final HashMap<String, TableInfo.Column> _columnsTblServerBody = new HashMap<String, TableInfo.Column>(34);
        _columnsTblServerBody.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("API", new TableInfo.Column("API", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("APP_VERSION", new TableInfo.Column("APP_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("userToken", new TableInfo.Column("userToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("userPhone", new TableInfo.Column("userPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("agentPhone", new TableInfo.Column("agentPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("lattitude", new TableInfo.Column("lattitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("create_date", new TableInfo.Column("create_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("dataId", new TableInfo.Column("dataId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("marketVisitType", new TableInfo.Column("marketVisitType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("visitStartTime", new TableInfo.Column("visitStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("visitEndTime", new TableInfo.Column("visitEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("thana", new TableInfo.Column("thana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("distanceFromUddoktaPoint", new TableInfo.Column("distanceFromUddoktaPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("distanceFlug", new TableInfo.Column("distanceFlug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("setUddoktaInfo", new TableInfo.Column("setUddoktaInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("competitorId", new TableInfo.Column("competitorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("competitorComment", new TableInfo.Column("competitorComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("image1", new TableInfo.Column("image1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("image2", new TableInfo.Column("image2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // syncStatus is the only required column in this table besides id. Its notNull flag, true,
        // mirrors INTEGER NOT NULL in the CREATE statement.
        _columnsTblServerBody.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("shopImageBeforeInstallPOSM", new TableInfo.Column("shopImageBeforeInstallPOSM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("competitionInputModels", new TableInfo.Column("competitionInputModels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("shopImageAfterInstallPOSM", new TableInfo.Column("shopImageAfterInstallPOSM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("shopImageBeforeFixedPOSM", new TableInfo.Column("shopImageBeforeFixedPOSM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("shopImageAfterFixedPOSM", new TableInfo.Column("shopImageAfterFixedPOSM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("installedPOSMs", new TableInfo.Column("installedPOSMs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("fixedPOSMs", new TableInfo.Column("fixedPOSMs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("replacedPosms", new TableInfo.Column("replacedPosms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("auditType", new TableInfo.Column("auditType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblServerBody.put("auditData", new TableInfo.Column("auditData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblServerBody = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblServerBody = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblServerBody = new TableInfo("tbl_serverBody", _columnsTblServerBody, _foreignKeysTblServerBody, _indicesTblServerBody);
        // Reads the live tbl_serverBody. A file missing even one of the 34 expected columns fails
        // here, and the tables after it are not checked.
        final TableInfo _existingTblServerBody = TableInfo.read(_db, "tbl_serverBody");
        if (! _infoTblServerBody.equals(_existingTblServerBody)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_serverBody(com.soltetro.psflow.toamapp.post_body.ServerBody).\n"
                  + " Expected:\n" + _infoTblServerBody + "\n"
                  + " Found:\n" + _existingTblServerBody);
        }
        final HashMap<String, TableInfo.Column> _columnsTblToActivity = new HashMap<String, TableInfo.Column>(9);
        _columnsTblToActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToActivity.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToActivity.put("userToken", new TableInfo.Column("userToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToActivity.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToActivity.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToActivity.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToActivity.put("activityDetails", new TableInfo.Column("activityDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToActivity.put("selfieOne", new TableInfo.Column("selfieOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToActivity.put("selfieTwo", new TableInfo.Column("selfieTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblToActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblToActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblToActivity = new TableInfo("tbl_toActivity", _columnsTblToActivity, _foreignKeysTblToActivity, _indicesTblToActivity);
        final TableInfo _existingTblToActivity = TableInfo.read(_db, "tbl_toActivity");
        if (! _infoTblToActivity.equals(_existingTblToActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_toActivity(com.soltetro.psflow.toamapp.model.ToActivityModel).\n"
                  + " Expected:\n" + _infoTblToActivity + "\n"
                  + " Found:\n" + _existingTblToActivity);
        }
        // Thirteen columns. The four flags below are the ones whose notNull is true, mirroring
        // their NOT NULL declarations, while the time and coordinate columns stay nullable.
        final HashMap<String, TableInfo.Column> _columnsTblDayStartEnd = new HashMap<String, TableInfo.Column>(13);
        _columnsTblDayStartEnd.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblDayStartEnd.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblDayStartEnd.put("userToken", new TableInfo.Column("userToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblDayStartEnd.put("hasStartData", new TableInfo.Column("hasStartData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblDayStartEnd.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblDayStartEnd.put("startTimeLatitude", new TableInfo.Column("startTimeLatitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblDayStartEnd.put("startTimeLongitude", new TableInfo.Column("startTimeLongitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblDayStartEnd.put("hasEndData", new TableInfo.Column("hasEndData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblDayStartEnd.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblDayStartEnd.put("endTimeLatitude", new TableInfo.Column("endTimeLatitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblDayStartEnd.put("endTimeLongitude", new TableInfo.Column("endTimeLongitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblDayStartEnd.put("startDataSubmitted", new TableInfo.Column("startDataSubmitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblDayStartEnd.put("endDataSubmitted", new TableInfo.Column("endDataSubmitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblDayStartEnd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblDayStartEnd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblDayStartEnd = new TableInfo("tbl_dayStartEnd", _columnsTblDayStartEnd, _foreignKeysTblDayStartEnd, _indicesTblDayStartEnd);
        final TableInfo _existingTblDayStartEnd = TableInfo.read(_db, "tbl_dayStartEnd");
        if (! _infoTblDayStartEnd.equals(_existingTblDayStartEnd)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_dayStartEnd(com.soltetro.psflow.toamapp.model.DayStartEndModel).\n"
                  + " Expected:\n" + _infoTblDayStartEnd + "\n"
                  + " Found:\n" + _existingTblDayStartEnd);
        }
        // assistedGPS is the only required column in this table besides the id key.
        final HashMap<String, TableInfo.Column> _columnsTblToTmoTracking = new HashMap<String, TableInfo.Column>(7);
        _columnsTblToTmoTracking.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToTmoTracking.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToTmoTracking.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToTmoTracking.put("userToken", new TableInfo.Column("userToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToTmoTracking.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToTmoTracking.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblToTmoTracking.put("assistedGPS", new TableInfo.Column("assistedGPS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblToTmoTracking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblToTmoTracking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblToTmoTracking = new TableInfo("tbl_toTmoTracking", _columnsTblToTmoTracking, _foreignKeysTblToTmoTracking, _indicesTblToTmoTracking);
        final TableInfo _existingTblToTmoTracking = TableInfo.read(_db, "tbl_toTmoTracking");
        if (! _infoTblToTmoTracking.equals(_existingTblToTmoTracking)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_toTmoTracking(com.soltetro.psflow.toamapp.model.ToTmoTrackingModel).\n"
                  + " Expected:\n" + _infoTblToTmoTracking + "\n"
                  + " Found:\n" + _existingTblToTmoTracking);
        }
        // Here key position 1 sits on dbId, and id is an ordinary nullable TEXT column, matching
        // the CREATE statement, where dbId is the AUTOINCREMENT key.
        final HashMap<String, TableInfo.Column> _columnsTblCompetitors = new HashMap<String, TableInfo.Column>(3);
        _columnsTblCompetitors.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCompetitors.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblCompetitors.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblCompetitors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblCompetitors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblCompetitors = new TableInfo("tbl_competitors", _columnsTblCompetitors, _foreignKeysTblCompetitors, _indicesTblCompetitors);
        final TableInfo _existingTblCompetitors = TableInfo.read(_db, "tbl_competitors");
        if (! _infoTblCompetitors.equals(_existingTblCompetitors)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_competitors(com.soltetro.psflow.toamapp.model.Competitor).\n"
                  + " Expected:\n" + _infoTblCompetitors + "\n"
                  + " Found:\n" + _existingTblCompetitors);
        }
        // This block and the next build identical column maps. Each block compares only against
        // its own table name, so one table can fail while the other passes.
        final HashMap<String, TableInfo.Column> _columnsTblTmrOtherActivityType = new HashMap<String, TableInfo.Column>(2);
        _columnsTblTmrOtherActivityType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivityType.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblTmrOtherActivityType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblTmrOtherActivityType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblTmrOtherActivityType = new TableInfo("tbl_tmrOtherActivityType", _columnsTblTmrOtherActivityType, _foreignKeysTblTmrOtherActivityType, _indicesTblTmrOtherActivityType);
        final TableInfo _existingTblTmrOtherActivityType = TableInfo.read(_db, "tbl_tmrOtherActivityType");
        if (! _infoTblTmrOtherActivityType.equals(_existingTblTmrOtherActivityType)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_tmrOtherActivityType(com.soltetro.psflow.toamapp.model.TmrOtherActivityType).\n"
                  + " Expected:\n" + _infoTblTmrOtherActivityType + "\n"
                  + " Found:\n" + _existingTblTmrOtherActivityType);
        }
        final HashMap<String, TableInfo.Column> _columnsTblTmOtherActivityType = new HashMap<String, TableInfo.Column>(2);
        _columnsTblTmOtherActivityType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmOtherActivityType.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblTmOtherActivityType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblTmOtherActivityType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblTmOtherActivityType = new TableInfo("tbl_tmOtherActivityType", _columnsTblTmOtherActivityType, _foreignKeysTblTmOtherActivityType, _indicesTblTmOtherActivityType);
        final TableInfo _existingTblTmOtherActivityType = TableInfo.read(_db, "tbl_tmOtherActivityType");
        if (! _infoTblTmOtherActivityType.equals(_existingTblTmOtherActivityType)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_tmOtherActivityType(com.soltetro.psflow.toamapp.model.TmOtherActivityType).\n"
                  + " Expected:\n" + _infoTblTmOtherActivityType + "\n"
                  + " Found:\n" + _existingTblTmOtherActivityType);
        }
        // Sixteen columns, all nullable TEXT apart from the integer id key.
        final HashMap<String, TableInfo.Column> _columnsTblTmrOtherActivity = new HashMap<String, TableInfo.Column>(16);
        _columnsTblTmrOtherActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("userToken", new TableInfo.Column("userToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("APP_VERSION", new TableInfo.Column("APP_VERSION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("startLatitude", new TableInfo.Column("startLatitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("startLongitude", new TableInfo.Column("startLongitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("endLatitude", new TableInfo.Column("endLatitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("endLongitude", new TableInfo.Column("endLongitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("startPhotoString", new TableInfo.Column("startPhotoString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("endPhotoString", new TableInfo.Column("endPhotoString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("activityStatus", new TableInfo.Column("activityStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblTmrOtherActivity.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblTmrOtherActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblTmrOtherActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblTmrOtherActivity = new TableInfo("tbl_tmrOtherActivity", _columnsTblTmrOtherActivity, _foreignKeysTblTmrOtherActivity, _indicesTblTmrOtherActivity);
        final TableInfo _existingTblTmrOtherActivity = TableInfo.read(_db, "tbl_tmrOtherActivity");
        if (! _infoTblTmrOtherActivity.equals(_existingTblTmrOtherActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_tmrOtherActivity(com.soltetro.psflow.toamapp.post_body.TmrOtherActivityPostBody).\n"
                  + " Expected:\n" + _infoTblTmrOtherActivity + "\n"
                  + " Found:\n" + _existingTblTmrOtherActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsTblUddokta = new HashMap<String, TableInfo.Column>(9);
        _columnsTblUddokta.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUddokta.put("dh", new TableInfo.Column("dh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUddokta.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUddokta.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUddokta.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUddokta.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUddokta.put("thana", new TableInfo.Column("thana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUddokta.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblUddokta.put("marketType", new TableInfo.Column("marketType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblUddokta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblUddokta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblUddokta = new TableInfo("tbl_uddokta", _columnsTblUddokta, _foreignKeysTblUddokta, _indicesTblUddokta);
        final TableInfo _existingTblUddokta = TableInfo.read(_db, "tbl_uddokta");
        if (! _infoTblUddokta.equals(_existingTblUddokta)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_uddokta(com.soltetro.psflow.toamapp.model.Uddokta).\n"
                  + " Expected:\n" + _infoTblUddokta + "\n"
                  + " Found:\n" + _existingTblUddokta);
        }
        // visitId is marked notNull but has key position 0; only id forms the primary key.
        final HashMap<String, TableInfo.Column> _columnsTblMarketVisitTrack = new HashMap<String, TableInfo.Column>(4);
        _columnsTblMarketVisitTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMarketVisitTrack.put("visitId", new TableInfo.Column("visitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMarketVisitTrack.put("uddoktaNumber", new TableInfo.Column("uddoktaNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMarketVisitTrack.put("entryDate", new TableInfo.Column("entryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMarketVisitTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMarketVisitTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMarketVisitTrack = new TableInfo("tbl_marketVisitTrack", _columnsTblMarketVisitTrack, _foreignKeysTblMarketVisitTrack, _indicesTblMarketVisitTrack);
        final TableInfo _existingTblMarketVisitTrack = TableInfo.read(_db, "tbl_marketVisitTrack");
        if (! _infoTblMarketVisitTrack.equals(_existingTblMarketVisitTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_marketVisitTrack(com.soltetro.psflow.toamapp.model.MarketVisitTrack).\n"
                  + " Expected:\n" + _infoTblMarketVisitTrack + "\n"
                  + " Found:\n" + _existingTblMarketVisitTrack);
        }
        // The key column here is pkMsgId, so its entry carries position 1 while the other three
        // carry 0.
        final HashMap<String, TableInfo.Column> _columnsTblMessage = new HashMap<String, TableInfo.Column>(4);
        _columnsTblMessage.put("pkMsgId", new TableInfo.Column("pkMsgId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMessage.put("sendingDateTime", new TableInfo.Column("sendingDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblMessage.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMessage = new TableInfo("tbl_message", _columnsTblMessage, _foreignKeysTblMessage, _indicesTblMessage);
        final TableInfo _existingTblMessage = TableInfo.read(_db, "tbl_message");
        if (! _infoTblMessage.equals(_existingTblMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_message(com.soltetro.psflow.toamapp.model.Message).\n"
                  + " Expected:\n" + _infoTblMessage + "\n"
                  + " Found:\n" + _existingTblMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsTblOpenedMessage = new HashMap<String, TableInfo.Column>(2);
        _columnsTblOpenedMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblOpenedMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblOpenedMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblOpenedMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblOpenedMessage = new TableInfo("tbl_openedMessage", _columnsTblOpenedMessage, _foreignKeysTblOpenedMessage, _indicesTblOpenedMessage);
        final TableInfo _existingTblOpenedMessage = TableInfo.read(_db, "tbl_openedMessage");
        if (! _infoTblOpenedMessage.equals(_existingTblOpenedMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_openedMessage(com.soltetro.psflow.toamapp.model.OpenedMessage).\n"
                  + " Expected:\n" + _infoTblOpenedMessage + "\n"
                  + " Found:\n" + _existingTblOpenedMessage);
        }
        // Expected shape for the TEXT-keyed cache. Six of its seven columns are notNull, and only
        // name is nullable.
        final HashMap<String, TableInfo.Column> _columnsTblFilterCache = new HashMap<String, TableInfo.Column>(7);
        // tid is both notNull and at key position 1, the TEXT-keyed counterpart of the integer id
        // entries in the other tables.
        _columnsTblFilterCache.put("tid", new TableInfo.Column("tid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFilterCache.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFilterCache.put("zone", new TableInfo.Column("zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFilterCache.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFilterCache.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFilterCache.put("designation", new TableInfo.Column("designation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFilterCache.put("parent_id", new TableInfo.Column("parent_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblFilterCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblFilterCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblFilterCache = new TableInfo("tbl_filter_cache", _columnsTblFilterCache, _foreignKeysTblFilterCache, _indicesTblFilterCache);
        final TableInfo _existingTblFilterCache = TableInfo.read(_db, "tbl_filter_cache");
        if (! _infoTblFilterCache.equals(_existingTblFilterCache)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_filter_cache(com.soltetro.psflow.toamapp.filter.data.dto.SearchableItemDTO).\n"
                  + " Expected:\n" + _infoTblFilterCache + "\n"
                  + " Found:\n" + _existingTblFilterCache);
        }
        // Fifteen columns, three of them required integers: isAbsent, shouldBeUnique and
        // syncStatus.
        final HashMap<String, TableInfo.Column> _columnsTblBeneficiaryInfo = new HashMap<String, TableInfo.Column>(15);
        _columnsTblBeneficiaryInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("beneficiaryID", new TableInfo.Column("beneficiaryID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("nidBris", new TableInfo.Column("nidBris", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("nameEnglish", new TableInfo.Column("nameEnglish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("oldContact", new TableInfo.Column("oldContact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("newContact", new TableInfo.Column("newContact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("isAbsent", new TableInfo.Column("isAbsent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("shouldBeUnique", new TableInfo.Column("shouldBeUnique", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("syncStatus", new TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblBeneficiaryInfo.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblBeneficiaryInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblBeneficiaryInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblBeneficiaryInfo = new TableInfo("tbl_beneficiaryInfo", _columnsTblBeneficiaryInfo, _foreignKeysTblBeneficiaryInfo, _indicesTblBeneficiaryInfo);
        final TableInfo _existingTblBeneficiaryInfo = TableInfo.read(_db, "tbl_beneficiaryInfo");
        if (! _infoTblBeneficiaryInfo.equals(_existingTblBeneficiaryInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_beneficiaryInfo(com.soltetro.psflow.toamapp.infoverification.data.entities.BeneficiaryInfoDTO).\n"
                  + " Expected:\n" + _infoTblBeneficiaryInfo + "\n"
                  + " Found:\n" + _existingTblBeneficiaryInfo);
        }
        // This is the last table checked. A mismatch here is reported only after all fifteen
        // earlier tables have matched.
        final HashMap<String, TableInfo.Column> _columnsTblErrorInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsTblErrorInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblErrorInfo.put("form_id", new TableInfo.Column("form_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblErrorInfo.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblErrorInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblErrorInfo.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblErrorInfo.put("created_time", new TableInfo.Column("created_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblErrorInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblErrorInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblErrorInfo = new TableInfo("tbl_error_info", _columnsTblErrorInfo, _foreignKeysTblErrorInfo, _indicesTblErrorInfo);
        final TableInfo _existingTblErrorInfo = TableInfo.read(_db, "tbl_error_info");
        if (! _infoTblErrorInfo.equals(_existingTblErrorInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_error_info(com.soltetro.psflow.toamapp.model.ErrorInfo).\n"
                  + " Expected:\n" + _infoTblErrorInfo + "\n"
                  + " Found:\n" + _existingTblErrorInfo);
        }
        // Reached only when all sixteen comparisons succeeded; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Empty: no step runs after migrations complete.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "7e43536af47c27855fe336c26fb1a5f5", "4dca9e77076e369390393510c13ad492");
    // configuration.name selects the database file; as with the platform SQLite helper, a null
    // name gives an in-memory database. The callback is the RoomOpenHelper built above, so create,
    // upgrade and open events all route into the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from whatever factory the configuration carries; this class supplies only
    // the configuration built just above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells the invalidation tracker which tables to watch for writes. The shadow-table and view
   * maps are empty because no FTS or view entities exist here. All sixteen entity tables are
   * listed, and room_master_table is not.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_installedPOSM","tbl_serverBody","tbl_toActivity","tbl_dayStartEnd","tbl_toTmoTracking","tbl_competitors","tbl_tmrOtherActivityType","tbl_tmOtherActivityType","tbl_tmrOtherActivity","tbl_uddokta","tbl_marketVisitTrack","tbl_message","tbl_openedMessage","tbl_filter_cache","tbl_beneficiaryInfo","tbl_error_info");
  }

  /**
   * Deletes every row from all sixteen tables but keeps the tables themselves and
   * room_master_table. assertNotMainThread throws when this is called on the main thread, unless
   * the builder allowed main-thread queries. DELETE does not reset sqlite_sequence, so
   * AUTOINCREMENT tables keep counting: if the last tbl_serverBody id was 57 before clearing, the
   * next insert gets 58.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens or creates the file if needed, which can run the
    // delegate's create or migration path before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All sixteen deletes share one transaction. If any execSQL throws, setTransactionSuccessful
      // is skipped and endTransaction rolls everything back, so the tables are never left partly
      // cleared. Rows are deleted in creation order, and since no foreign keys exist, that order
      // does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_installedPOSM`");
      _db.execSQL("DELETE FROM `tbl_serverBody`");
      _db.execSQL("DELETE FROM `tbl_toActivity`");
      _db.execSQL("DELETE FROM `tbl_dayStartEnd`");
      _db.execSQL("DELETE FROM `tbl_toTmoTracking`");
      _db.execSQL("DELETE FROM `tbl_competitors`");
      _db.execSQL("DELETE FROM `tbl_tmrOtherActivityType`");
      _db.execSQL("DELETE FROM `tbl_tmOtherActivityType`");
      _db.execSQL("DELETE FROM `tbl_tmrOtherActivity`");
      _db.execSQL("DELETE FROM `tbl_uddokta`");
      _db.execSQL("DELETE FROM `tbl_marketVisitTrack`");
      _db.execSQL("DELETE FROM `tbl_message`");
      _db.execSQL("DELETE FROM `tbl_openedMessage`");
      _db.execSQL("DELETE FROM `tbl_filter_cache`");
      _db.execSQL("DELETE FROM `tbl_beneficiaryInfo`");
      _db.execSQL("DELETE FROM `tbl_error_info`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally whether or not the deletes succeeded, committing or rolling
      // back before the cleanup steps below.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages back into the main database file. The cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when this call was not nested
      // inside an outer transaction. VACUUM then rebuilds the file to reclaim the pages the
      // deleted rows held.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single DataDAO for this database instance. The unsynchronized null check is the
   * fast path once the DAO exists. The second check under the lock stops two threads that both saw
   * null from building two instances.
   */
  @Override
  public DataDAO getDatasDao() {
    if (_dataDAO != null) {
      return _dataDAO;
    } else {
      synchronized(this) {
        if(_dataDAO == null) {
          // The DAO is built while the lock is held and published through the volatile field
          // before the lock is released, so later readers on the fast path see the finished
          // object.
          _dataDAO = new DataDAO_Impl(this);
        }
        return _dataDAO;
      }
    }
  }
}
