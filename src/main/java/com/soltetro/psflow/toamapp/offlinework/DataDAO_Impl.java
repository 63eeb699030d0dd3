/*
 * Persists and reads the app's offline tables through one RoomDatabase. Each DAO method hands its
 * SQL to a few shared helpers, which bind arguments by position and run writes inside a
 * transaction. Entity writes go through adapters built once in the constructor; each adapter pairs
 * an INSERT, UPDATE or DELETE string with a binder that fills the placeholders in column order.
 * Reads go through __query with a per-entity reader that maps one cursor row by column name. Apart
 * from the three LiveData getters, every method runs synchronously on the caller's thread.
 */
package com.soltetro.psflow.toamapp.offlinework;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltetro.psflow.toamapp.filter.data.dto.SearchableItemDTO;
import com.soltetro.psflow.toamapp.infoverification.data.entities.BeneficiaryInfoDTO;
import com.soltetro.psflow.toamapp.model.Competitor;
import com.soltetro.psflow.toamapp.model.DayStartEndModel;
import com.soltetro.psflow.toamapp.model.ErrorInfo;
import com.soltetro.psflow.toamapp.model.InstalledPOSM;
import com.soltetro.psflow.toamapp.model.MarketVisitTrack;
import com.soltetro.psflow.toamapp.model.Message;
import com.soltetro.psflow.toamapp.model.OpenedMessage;
import com.soltetro.psflow.toamapp.model.TmrOtherActivityType;
import com.soltetro.psflow.toamapp.model.ToActivityModel;
import com.soltetro.psflow.toamapp.model.ToTmoTrackingModel;
import com.soltetro.psflow.toamapp.model.Uddokta;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.post_body.TmrOtherActivityPostBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for room-runtime 2.3.0, written in the generated style (no annotation
 * processor runs). DataDAO's queries name tables and columns the schema does not have; the SQL
 * here runs each query's intent on the real tables of TMODatabase_Impl, with every caller value
 * bound as a parameter. The List columns of tbl_serverBody go through DataConverter, and
 * ServerBody.isSynced is the syncStatus column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataDAO_Impl implements DataDAO {
  // The one database every adapter and helper here works against. Transactions, compiled
  // statements and table invalidation all come from it.
  private final RoomDatabase __db;

  // Turns the List fields of ServerBody into text for binding, and back into lists when reading.
  // Only the ServerBody binder and reader use it.
  private final DataConverter __dataConverter = new DataConverter();

  // Every plain insertion adapter uses INSERT OR REPLACE, so a row clashing on a key is replaced.
  // The Abort suffix marks INSERT OR ABORT, which throws on a clash. The Ignore suffix marks
  // INSERT OR IGNORE, which drops the new row on a clash.
  private final EntityInsertionAdapter<InstalledPOSM> __insertionAdapterOfInstalledPOSM;
  private final EntityInsertionAdapter<Uddokta> __insertionAdapterOfUddokta;
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;
  private final EntityInsertionAdapter<MarketVisitTrack> __insertionAdapterOfMarketVisitTrackAbort;
  // Update adapters rewrite every column of the row whose key matches. The key is bound once more
  // after all the SET values.
  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;
  private final EntityDeletionOrUpdateAdapter<ErrorInfo> __updateAdapterOfErrorInfo;
  private final EntityInsertionAdapter<OpenedMessage> __insertionAdapterOfOpenedMessage;
  private final EntityInsertionAdapter<Competitor> __insertionAdapterOfCompetitor;
  private final EntityInsertionAdapter<ToActivityModel> __insertionAdapterOfToActivityModel;
  private final EntityDeletionOrUpdateAdapter<ToActivityModel> __deletionAdapterOfToActivityModel;
  private final EntityInsertionAdapter<ToTmoTrackingModel> __insertionAdapterOfToTmoTrackingModel;
  private final EntityDeletionOrUpdateAdapter<ToTmoTrackingModel> __deletionAdapterOfToTmoTrackingModel;
  private final EntityInsertionAdapter<DayStartEndModel> __insertionAdapterOfDayStartEndModel;
  private final EntityDeletionOrUpdateAdapter<DayStartEndModel> __updateAdapterOfDayStartEndModel;
  private final EntityDeletionOrUpdateAdapter<DayStartEndModel> __deletionAdapterOfDayStartEndModel;
  private final EntityInsertionAdapter<ErrorInfo> __insertionAdapterOfErrorInfo;
  private final EntityInsertionAdapter<BeneficiaryInfoDTO> __insertionAdapterOfBeneficiaryInfoDTOIgnore;
  // The only UPDATE here that uses OR IGNORE. A change that would break a unique constraint is
  // skipped instead of thrown, and the count for that row is 0.
  private final EntityDeletionOrUpdateAdapter<BeneficiaryInfoDTO> __updateAdapterOfBeneficiaryInfoDTO;
  private final EntityInsertionAdapter<SearchableItemDTO> __insertionAdapterOfSearchableItemDTOIgnore;
  private final EntityInsertionAdapter<ServerBody> __insertionAdapterOfServerBody;
  private final EntityDeletionOrUpdateAdapter<ServerBody> __updateAdapterOfServerBody;
  private final EntityDeletionOrUpdateAdapter<ServerBody> __deletionAdapterOfServerBody;
  private final EntityInsertionAdapter<TmrOtherActivityType> __insertionAdapterOfTmrOtherActivityType;
  private final EntityInsertionAdapter<TmrOtherActivityPostBody> __insertionAdapterOfTmrOtherActivityPostBodyAbort;
  private final EntityDeletionOrUpdateAdapter<TmrOtherActivityPostBody> __updateAdapterOfTmrOtherActivityPostBody;
  private final EntityDeletionOrUpdateAdapter<TmrOtherActivityPostBody> __deletionAdapterOfTmrOtherActivityPostBody;

  // Builds each adapter from its SQL string and a binder. A binder's placeholder order must match
  // the column list written in its string.
  public DataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // No nullif on this insert: the POSM id is bound as given, so a fetched list keeps the ids it
    // came with.
    this.__insertionAdapterOfInstalledPOSM = __insertionAdapter("INSERT OR REPLACE INTO `tbl_installedPOSM` (`id`,`POSMName`,`numOfInstalledPOSM`,`posmDigits`,`isInstallable`,`isMaintainable`,`isReplaceable`,`maxInstallationLimit`,`posmOrder`) VALUES (?,?,?,?,?,?,?,?,?)", this::__bindInstalledPOSM);
    this.__insertionAdapterOfUddokta = __insertionAdapter("INSERT OR REPLACE INTO `tbl_uddokta` (`id`,`dh`,`name`,`number`,`latitude`,`longitude`,`thana`,`district`,`marketType`) VALUES (?,?,?,?,?,?,?,?,?)", this::__bindUddokta);
    this.__insertionAdapterOfMessage = __insertionAdapter("INSERT OR REPLACE INTO `tbl_message` (`pkMsgId`,`body`,`sendingDateTime`,`status`) VALUES (?,?,?,?)", this::__bindMessage);
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the id. A fresh MarketVisitTrack
    // has id 0 and gets a new row id. OR ABORT makes any key clash throw, and the enclosing
    // transaction rolls back.
    this.__insertionAdapterOfMarketVisitTrackAbort = __insertionAdapter("INSERT OR ABORT INTO `tbl_marketVisitTrack` (`id`,`visitId`,`uddoktaNumber`,`entryDate`) VALUES (nullif(?, 0),?,?,?)", this::__bindMarketVisitTrack);
    // The message fields fill placeholders 1 to 4 and the key goes at 5. A null pkMsgId binds NULL
    // there, and = NULL matches no row, so nothing changes.
    this.__updateAdapterOfMessage = __deletionOrUpdateAdapter("UPDATE OR ABORT `tbl_message` SET `pkMsgId` = ?,`body` = ?,`sendingDateTime` = ?,`status` = ? WHERE `pkMsgId` = ?", (stmt, value) -> {
      __bindMessage(stmt, value);
      __bindInteger(stmt, 5, value.getPkMsgId());
    });
    // Six SET values, then the id again at 7 for the WHERE clause.
    this.__updateAdapterOfErrorInfo = __deletionOrUpdateAdapter("UPDATE OR ABORT `tbl_error_info` SET `id` = ?,`form_id` = ?,`error` = ?,`status` = ?,`created_date` = ?,`created_time` = ? WHERE `id` = ?", (stmt, value) -> {
      __bindErrorInfo(stmt, value);
      stmt.bindLong(7, value.getId());
    });
    // An OpenedMessage with id 0 gets a fresh row id, so each call adds a row.
    this.__insertionAdapterOfOpenedMessage = __insertionAdapter("INSERT OR REPLACE INTO `tbl_openedMessage` (`id`,`messageId`) VALUES (nullif(?, 0),?)", this::__bindOpenedMessage);
    // For competitors, nullif applies to the local dbId at position 1. The server id is ordinary
    // text in the column named id.
    this.__insertionAdapterOfCompetitor = __insertionAdapter("INSERT OR REPLACE INTO `tbl_competitors` (`dbId`,`id`,`name`) VALUES (nullif(?, 0),?,?)", this::__bindCompetitor);
    this.__insertionAdapterOfToActivityModel = __insertionAdapter("INSERT OR REPLACE INTO `tbl_toActivity` (`id`,`date`,`userToken`,`time`,`latitude`,`longitude`,`activityDetails`,`selfieOne`,`selfieTwo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)", this::__bindToActivityModel);
    // Delete adapters bind only the key. A model whose id is still 0 matches no row, so handle
    // returns 0.
    this.__deletionAdapterOfToActivityModel = __deletionOrUpdateAdapter("DELETE FROM `tbl_toActivity` WHERE `id` = ?", (stmt, value) -> {
      stmt.bindLong(1, value.getId());
    });
    this.__insertionAdapterOfToTmoTrackingModel = __insertionAdapter("INSERT OR REPLACE INTO `tbl_toTmoTracking` (`id`,`date`,`time`,`userToken`,`latitude`,`longitude`,`assistedGPS`) VALUES (nullif(?, 0),?,?,?,?,?,?)", this::__bindToTmoTrackingModel);
    this.__deletionAdapterOfToTmoTrackingModel = __deletionOrUpdateAdapter("DELETE FROM `tbl_toTmoTracking` WHERE `id` = ?", (stmt, value) -> {
      stmt.bindLong(1, value.getId());
    });
    // Day rows are replaced on a key clash at insert time. Their update adapter below uses OR
    // ABORT with the key at 14.
    this.__insertionAdapterOfDayStartEndModel = __insertionAdapter("INSERT OR REPLACE INTO `tbl_dayStartEnd` (`id`,`date`,`userToken`,`hasStartData`,`startTime`,`startTimeLatitude`,`startTimeLongitude`,`hasEndData`,`endTime`,`endTimeLatitude`,`endTimeLongitude`,`startDataSubmitted`,`endDataSubmitted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)", this::__bindDayStartEndModel);
    this.__updateAdapterOfDayStartEndModel = __deletionOrUpdateAdapter("UPDATE OR ABORT `tbl_dayStartEnd` SET `id` = ?,`date` = ?,`userToken` = ?,`hasStartData` = ?,`startTime` = ?,`startTimeLatitude` = ?,`startTimeLongitude` = ?,`hasEndData` = ?,`endTime` = ?,`endTimeLatitude` = ?,`endTimeLongitude` = ?,`startDataSubmitted` = ?,`endDataSubmitted` = ? WHERE `id` = ?", (stmt, value) -> {
      __bindDayStartEndModel(stmt, value);
      stmt.bindLong(14, value.getId());
    });
    this.__deletionAdapterOfDayStartEndModel = __deletionOrUpdateAdapter("DELETE FROM `tbl_dayStartEnd` WHERE `id` = ?", (stmt, value) -> {
      stmt.bindLong(1, value.getId());
    });
    // MyUtils.updateTMOvisit saves a new ErrorInfo with id 0 and status 0. nullif gives it a fresh
    // id, and it starts unread.
    this.__insertionAdapterOfErrorInfo = __insertionAdapter("INSERT OR REPLACE INTO `tbl_error_info` (`id`,`form_id`,`error`,`status`,`created_date`,`created_time`) VALUES (nullif(?, 0),?,?,?,?,?)", this::__bindErrorInfo);
    // OR IGNORE drops a clashing row silently, and insertAndReturnId then yields -1.
    // insertBeneficiaryInfo discards that value.
    this.__insertionAdapterOfBeneficiaryInfoDTOIgnore = __insertionAdapter("INSERT OR IGNORE INTO `tbl_beneficiaryInfo` (`id`,`beneficiaryID`,`nidBris`,`name`,`nameEnglish`,`gender`,`type`,`dob`,`oldContact`,`newContact`,`isAbsent`,`shouldBeUnique`,`syncStatus`,`createDate`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)", this::__bindBeneficiaryInfoDTO);
    this.__updateAdapterOfBeneficiaryInfoDTO = __deletionOrUpdateAdapter("UPDATE OR IGNORE `tbl_beneficiaryInfo` SET `id` = ?,`beneficiaryID` = ?,`nidBris` = ?,`name` = ?,`nameEnglish` = ?,`gender` = ?,`type` = ?,`dob` = ?,`oldContact` = ?,`newContact` = ?,`isAbsent` = ?,`shouldBeUnique` = ?,`syncStatus` = ?,`createDate` = ?,`createTime` = ? WHERE `id` = ?", (stmt, value) -> {
      __bindBeneficiaryInfoDTO(stmt, value);
      stmt.bindLong(16, value.id);
    });
    // The filter cache binds all seven text columns as given. Items that clash on a key are
    // ignored, so the first stored copy stays.
    this.__insertionAdapterOfSearchableItemDTOIgnore = __insertionAdapter("INSERT OR IGNORE INTO `tbl_filter_cache` (`tid`,`role`,`zone`,`name`,`number`,`designation`,`parent_id`) VALUES (?,?,?,?,?,?,?)", this::__bindSearchableItemDTO);
    // 34 placeholders, matched one to one by __bindServerBody. Adding a column means changing this
    // list, the UPDATE below (whose key sits at 35), the binder and the reader together.
    this.__insertionAdapterOfServerBody = __insertionAdapter("INSERT OR REPLACE INTO `tbl_serverBody` (`id`,`API`,`APP_VERSION`,`userToken`,`userPhone`,`agentPhone`,`lattitude`,`longitude`,`create_date`,`create_time`,`dataId`,`marketVisitType`,`visitStartTime`,`visitEndTime`,`district`,`thana`,`distanceFromUddoktaPoint`,`distanceFlug`,`setUddoktaInfo`,`competitorId`,`competitorComment`,`image1`,`image2`,`syncStatus`,`shopImageBeforeInstallPOSM`,`competitionInputModels`,`shopImageAfterInstallPOSM`,`shopImageBeforeFixedPOSM`,`shopImageAfterFixedPOSM`,`installedPOSMs`,`fixedPOSMs`,`replacedPosms`,`auditType`,`auditData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", this::__bindServerBody);
    this.__updateAdapterOfServerBody = __deletionOrUpdateAdapter("UPDATE OR ABORT `tbl_serverBody` SET `id` = ?,`API` = ?,`APP_VERSION` = ?,`userToken` = ?,`userPhone` = ?,`agentPhone` = ?,`lattitude` = ?,`longitude` = ?,`create_date` = ?,`create_time` = ?,`dataId` = ?,`marketVisitType` = ?,`visitStartTime` = ?,`visitEndTime` = ?,`district` = ?,`thana` = ?,`distanceFromUddoktaPoint` = ?,`distanceFlug` = ?,`setUddoktaInfo` = ?,`competitorId` = ?,`competitorComment` = ?,`image1` = ?,`image2` = ?,`syncStatus` = ?,`shopImageBeforeInstallPOSM` = ?,`competitionInputModels` = ?,`shopImageAfterInstallPOSM` = ?,`shopImageBeforeFixedPOSM` = ?,`shopImageAfterFixedPOSM` = ?,`installedPOSMs` = ?,`fixedPOSMs` = ?,`replacedPosms` = ?,`auditType` = ?,`auditData` = ? WHERE `id` = ?", (stmt, value) -> {
      __bindServerBody(stmt, value);
      stmt.bindLong(35, value.getId());
    });
    this.__deletionAdapterOfServerBody = __deletionOrUpdateAdapter("DELETE FROM `tbl_serverBody` WHERE `id` = ?", (stmt, value) -> {
      stmt.bindLong(1, value.getId());
    });
    // Activity types keep their given id because there is no nullif here. A type that clashes with
    // a stored key replaces that row.
    this.__insertionAdapterOfTmrOtherActivityType = __insertionAdapter("INSERT OR REPLACE INTO `tbl_tmrOtherActivityType` (`id`,`activityType`) VALUES (?,?)", this::__bindTmrOtherActivityType);
    // OR ABORT: inserting with a nonzero id that is already stored throws. An id of 0 becomes
    // NULL, so SQLite assigns one.
    this.__insertionAdapterOfTmrOtherActivityPostBodyAbort = __insertionAdapter("INSERT OR ABORT INTO `tbl_tmrOtherActivity` (`id`,`userToken`,`APP_VERSION`,`startDate`,`startTime`,`endDate`,`endTime`,`startLatitude`,`startLongitude`,`endLatitude`,`endLongitude`,`activityType`,`startPhotoString`,`endPhotoString`,`activityStatus`,`comment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", this::__bindTmrOtherActivityPostBody);
    this.__updateAdapterOfTmrOtherActivityPostBody = __deletionOrUpdateAdapter("UPDATE OR ABORT `tbl_tmrOtherActivity` SET `id` = ?,`userToken` = ?,`APP_VERSION` = ?,`startDate` = ?,`startTime` = ?,`endDate` = ?,`endTime` = ?,`startLatitude` = ?,`startLongitude` = ?,`endLatitude` = ?,`endLongitude` = ?,`activityType` = ?,`startPhotoString` = ?,`endPhotoString` = ?,`activityStatus` = ?,`comment` = ? WHERE `id` = ?", (stmt, value) -> {
      __bindTmrOtherActivityPostBody(stmt, value);
      stmt.bindLong(17, value.getId());
    });
    this.__deletionAdapterOfTmrOtherActivityPostBody = __deletionOrUpdateAdapter("DELETE FROM `tbl_tmrOtherActivity` WHERE `id` = ?", (stmt, value) -> {
      stmt.bindLong(1, value.getId());
    });
  }

  // Returns all cached POSM rows. There is no ORDER BY, so the order is whatever SQLite's scan
  // gives.
  @Override
  public List<InstalledPOSM> getInstalledPOSM() {
    return __query("SELECT * FROM tbl_installedPOSM", this::__entityCursorConverter_InstalledPOSM);
  }

  @Override
  public List<InstalledPOSM> getMaintainablePosm() {
    // The three flag queries compare text exactly: only 'maintain' here, and 'replace' or
    // 'install' below. NULL or any other value in the flag column is left out.
    return __query("SELECT * FROM tbl_installedPOSM WHERE isMaintainable = 'maintain'", this::__entityCursorConverter_InstalledPOSM);
  }

  @Override
  public List<InstalledPOSM> getReplaceablePosm() {
    return __query("SELECT * FROM tbl_installedPOSM WHERE isReplaceable = 'replace'", this::__entityCursorConverter_InstalledPOSM);
  }

  @Override
  public List<InstalledPOSM> getInstallablePosm() {
    return __query("SELECT * FROM tbl_installedPOSM WHERE isInstallable = 'install'", this::__entityCursorConverter_InstalledPOSM);
  }

  // Returns one row id per item, in list order. All inserts share one transaction, so if any
  // insert throws, none of the list is kept.
  @Override
  public long[] insertInstalledPOSM(final List<InstalledPOSM> keyValues) {
    return __insertAll(__insertionAdapterOfInstalledPOSM, keyValues);
  }

  @Override
  public long[] insertMyUddoktas(final List<Uddokta> uddoktas) {
    return __insertAll(__insertionAdapterOfUddokta, uddoktas);
  }

  // Single-row form of the same REPLACE insert; it returns the row id SQLite gives the row.
  @Override
  public long insertSingleUddokta(final Uddokta uddokta) {
    return __insert(__insertionAdapterOfUddokta, uddokta);
  }

  @Override
  public List<Uddokta> getMyUddoktas() {
    return __query("SELECT * FROM tbl_uddokta", this::__entityCursorConverter_Uddokta);
  }

  // Returns the first uddokta whose number text matches, or null when none does.
  @Override
  public Uddokta getUddoktaByNumber(final String number) {
    return __queryFirst("SELECT * FROM tbl_uddokta WHERE number = ? LIMIT 1", this::__entityCursorConverter_Uddokta, number);
  }

  // count(*) always yields one row, so this returns the table's row count, or 0 when the table is
  // empty.
  @Override
  public int getUddoktaCount() {
    return __queryInt("SELECT count(*) FROM tbl_uddokta");
  }

  @Override
  public void deleteAllUddokta() {
    __execute("DELETE FROM tbl_uddokta");
  }

  // Keeps the number's rows for start_date and removes its rows for any other date; rows of other
  // numbers are untouched. Example: number N has rows on two days and start_date is one of them,
  // so only the other day's row is deleted.
  @Override
  public void deletePreviousMarketVisitData(final String start_date, final String number) {
    __execute("DELETE FROM tbl_marketVisitTrack WHERE entryDate != ? AND uddoktaNumber = ?", start_date, number);
  }

  // The int is bound as its decimal text, so 1712345678 is compared as "1712345678" against the
  // text column.
  @Override
  public void deleteMarketVisitTrack(final int number) {
    // The table keeps no exit/active flags: the visit rows of the number are removed.
    __execute("DELETE FROM tbl_marketVisitTrack WHERE uddoktaNumber = ?", String.valueOf(number));
  }

  // Messages keep their own pkMsgId. A fetched message that clashes with a stored row replaces it,
  // status included.
  @Override
  public void insertMyMessages(final List<Message> messages) {
    __insertAll(__insertionAdapterOfMessage, messages);
  }

  @Override
  public void insertNewMarketVisitTrack(final MarketVisitTrack marketVisitTrack) {
    // OR ABORT: a key clash throws. An id of 0 lets SQLite assign the id.
    __insert(__insertionAdapterOfMarketVisitTrackAbort, marketVisitTrack);
  }

  @Override
  public void updateMessage(final Message message) {
    // Changes only the row whose pkMsgId equals the message's; if no row has it, nothing happens.
    __handle(__updateAdapterOfMessage, message);
  }

  @Override
  public void updateError(final ErrorInfo error) {
    // Rewrites every column of the error row with the same id, status included.
    __handle(__updateAdapterOfErrorInfo, error);
  }

  @Override
  public void insertOpenedMessage(final OpenedMessage openedMessage) {
    __insert(__insertionAdapterOfOpenedMessage, openedMessage);
  }

  @Override
  public LiveData<List<Message>> getMyMessages() {
    // Room's InvalidationTracker re-runs this query whenever tbl_message changes while the
    // LiveData has observers. The query runs on Room's executor, not on the caller's thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_message"}, false, () -> __query("SELECT * FROM tbl_message", this::__entityCursorConverter_Message));
  }

  @Override
  public List<MarketVisitTrack> getAllMarketVisitTrack() {
    // Returns every visit row, unfiltered and in no fixed order.
    return __query("SELECT * FROM tbl_marketVisitTrack", this::__entityCursorConverter_MarketVisitTrack);
  }

  @Override
  public int getCountOfMarketVisitTrackByNumber(final String date, final String number, final String visit) {
    // Callers pass the week's first day, its last day and the uddokta number, in that order.
    return __queryInt("SELECT count(*) FROM tbl_marketVisitTrack WHERE entryDate BETWEEN ? AND ? AND uddoktaNumber = ?", date, number, visit);
  }

  @Override
  public void deleteOpenedMessages() {
    __execute("DELETE FROM tbl_openedMessage");
  }

  @Override
  public List<OpenedMessage> getOpenedMessages() {
    return __query("SELECT * FROM tbl_openedMessage", this::__entityCursorConverter_OpenedMessage);
  }

  @Override
  public void deleteMyMessages() {
    __execute("DELETE FROM tbl_message");
  }

  @Override
  public long[] saveCompetitors(final List<Competitor> competitors) {
    // Returns the dbIds the rows got, in list order; items with dbId 0 get fresh ones.
    return __insertAll(__insertionAdapterOfCompetitor, competitors);
  }

  @Override
  public List<Competitor> getCompetitors() {
    return __query("SELECT * FROM tbl_competitors", this::__entityCursorConverter_Competitor);
  }

  @Override
  public void deleteCompetitors() {
    __execute("DELETE FROM tbl_competitors");
  }

  @Override
  public long saveToActivity(final ToActivityModel activityModel) {
    // Returns the row id SQLite gives the entry. deleteToActivity later matches on that id, so a
    // model still holding 0 deletes nothing.
    return __insert(__insertionAdapterOfToActivityModel, activityModel);
  }

  @Override
  public List<ToActivityModel> getAllToActivity() {
    // Newest entries first, by descending id.
    return __query("SELECT * FROM tbl_toActivity ORDER BY id DESC", this::__entityCursorConverter_ToActivityModel);
  }

  @Override
  public int deleteToActivity(final ToActivityModel dayStartEnd) {
    // Returns the number of rows deleted: 1 when the id matched, 0 otherwise.
    return __handle(__deletionAdapterOfToActivityModel, dayStartEnd);
  }

  @Override
  public long saveToTmoTrackingData(final ToTmoTrackingModel tmoTrackingModel) {
    // Returns the new fix's row id; deleteToTmoTrackingData and deleteAllTrackingDataByList match
    // on it.
    return __insert(__insertionAdapterOfToTmoTrackingModel, tmoTrackingModel);
  }

  @Override
  public List<ToTmoTrackingModel> getAllTrackingData() {
    // Newest fixes first, by descending id.
    return __query("SELECT * FROM tbl_toTmoTracking ORDER BY id DESC", this::__entityCursorConverter_ToTmoTrackingModel);
  }

  @Override
  public int deleteToTmoTrackingData(final ToTmoTrackingModel tmoTrackingModel) {
    return __handle(__deletionAdapterOfToTmoTrackingModel, tmoTrackingModel);
  }

  @Override
  public long saveDayStartEndData(final DayStartEndModel dayStartEndModel) {
    // With id 0 the day row gets a new id. With a stored id, REPLACE overwrites that row, whereas
    // updateDayStartEndData would throw on a clash.
    return __insert(__insertionAdapterOfDayStartEndModel, dayStartEndModel);
  }

  @Override
  public void updateDayStartEndData(final DayStartEndModel dayStartEndModel) {
    __handle(__updateAdapterOfDayStartEndModel, dayStartEndModel);
  }

  @Override
  public List<DayStartEndModel> getStartEndDetails() {
    // Only the row with the highest id, so the list holds one item, or none when the table is
    // empty.
    return __query("SELECT * FROM tbl_dayStartEnd ORDER BY id DESC LIMIT 1", this::__entityCursorConverter_DayStartEndModel);
  }

  @Override
  public DayStartEndModel getStartEndDetails(final String start_date, final String user) {
    // Returns the row for that date and user, or null when there is none.
    return __queryFirst("SELECT * FROM tbl_dayStartEnd WHERE date = ? AND userToken = ? LIMIT 1", this::__entityCursorConverter_DayStartEndModel, start_date, user);
  }

  @Override
  public void deleteOtherDateStartEnd(final String start_date) {
    // Deletes every day row whose date is not start_date, whatever user it belongs to.
    __execute("DELETE FROM tbl_dayStartEnd WHERE date != ?", start_date);
  }

  @Override
  public int deleteDayStartEndData(final DayStartEndModel dayStartEndModel) {
    return __handle(__deletionAdapterOfDayStartEndModel, dayStartEndModel);
  }

  @Override
  public long saveError(final ErrorInfo errorInfo) {
    // Returns the id the new error row received.
    return __insert(__insertionAdapterOfErrorInfo, errorInfo);
  }

  @Override
  public LiveData<List<ErrorInfo>> getAllError() {
    // Newest errors first. The query re-runs when tbl_error_info changes, for example after
    // updateTMOvisit saves a row or updateError rewrites one.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_error_info"}, false, () -> __query("SELECT * FROM tbl_error_info ORDER BY id DESC", this::__entityCursorConverter_ErrorInfo));
  }

  @Override
  public void deleteSyncedInfoUpdateExcludingDate(final String today) {
    // Removes synced (1) and failed (2) updates not created on the given day. Unsent rows (0) stay
    // whatever their date. Example: a status-1 row from an earlier day goes, and a status-0 row
    // from that same day stays.
    __execute("DELETE FROM tbl_beneficiaryInfo WHERE syncStatus IN (1, 2) AND createDate != ?", today);
  }

  @Override
  public void insertBeneficiaryInfo(final BeneficiaryInfoDTO infoDTO) {
    // Uses the IGNORE adapter, so a clashing row is dropped with no error.
    __insert(__insertionAdapterOfBeneficiaryInfoDTOIgnore, infoDTO);
  }

  @Override
  public void updateBeneficiaryInfo(final BeneficiaryInfoDTO infoDTO) {
    // Writes back all fields, syncStatus included, to the row with the same id. A clash on a
    // unique key is skipped silently.
    __handle(__updateAdapterOfBeneficiaryInfoDTO, infoDTO);
  }

  @Override
  public List<BeneficiaryInfoDTO> getAllUnsyncedBeneficiaryInfo() {
    // Unsent updates only, oldest id first.
    return __query("SELECT * FROM tbl_beneficiaryInfo WHERE syncStatus = 0 ORDER BY id ASC", this::__entityCursorConverter_BeneficiaryInfoDTO);
  }

  @Override
  public List<BeneficiaryInfoDTO> getAllBeneficiaryInfo() {
    // Every update in any status, newest first.
    return __query("SELECT * FROM tbl_beneficiaryInfo ORDER BY id DESC", this::__entityCursorConverter_BeneficiaryInfoDTO);
  }

  @Override
  public void insertSingleSearchable(final SearchableItemDTO saved) {
    // IGNORE: an item already cached under the same key stays as it is.
    __insert(__insertionAdapterOfSearchableItemDTOIgnore, saved);
  }

  @Override
  public void insertAllSearchable(final List<SearchableItemDTO> saved) {
    __insertAll(__insertionAdapterOfSearchableItemDTOIgnore, saved);
  }

  @Override
  public List<SearchableItemDTO> getSearchableListByParent(final String parent) {
    // Returns at most 10 children of the parent. There is no ORDER BY, so which ten come back is
    // up to SQLite.
    return __query("SELECT * FROM tbl_filter_cache WHERE parent_id = ? LIMIT 10", this::__entityCursorConverter_SearchableItemDTO, parent);
  }

  @Override
  public void deleteAllSearchable() {
    __execute("DELETE FROM tbl_filter_cache");
  }

  @Override
  public void deleteAllPosm() {
    __execute("DELETE FROM tbl_installedPOSM");
  }

  @Override
  public void deleteAllTrackingData() {
    __execute("DELETE FROM tbl_toTmoTracking");
  }

  @Override
  public void deleteAllTrackingDataByList(final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbl_toTmoTracking WHERE id IN (");
    // Adds one placeholder per id: three ids give DELETE FROM tbl_toTmoTracking WHERE id IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(")");
    final Object[] _args = new Object[id.length];
    for (int _i = 0; _i < id.length; _i++) {
      // Each int is boxed into an Integer, so __execute binds it with bindLong.
      _args[_i] = id[_i];
    }
    // An empty array gives IN (), which SQLite accepts and which deletes nothing.
    __execute(_stringBuilder.toString(), _args);
  }

  @Override
  public long serverBodyInsert(final ServerBody serverBody) {
    // Returns the visit's new id. MarketVisitTrack.visitId refers to this value.
    return __insert(__insertionAdapterOfServerBody, serverBody);
  }

  @Override
  public void updateServerBody(final ServerBody serverBody) {
    // Rewrites every column of the row with the same id. MyUtils.updateTMOvisit uses this to store
    // syncStatus 2.
    __handle(__updateAdapterOfServerBody, serverBody);
  }

  @Override
  public int deleteServerBody(final ServerBody serverBody) {
    return __handle(__deletionAdapterOfServerBody, serverBody);
  }

  @Override
  public void deleteSyncedAuditDataExcludingDate(final String dateTill) {
    // Same rule as the beneficiary clean-up: finished rows (1 or 2) from other dates are deleted,
    // and unsent rows (0) stay.
    __execute("DELETE FROM tbl_serverBody WHERE syncStatus IN (1, 2) AND create_date != ?", dateTill);
  }

  @Override
  public List<ServerBody> getAllSavedShopVisit() {
    // Every saved visit in any status, in no fixed order.
    return __query("SELECT * FROM tbl_serverBody", this::__entityCursorConverter_ServerBody);
  }

  @Override
  public LiveData<List<ServerBody>> getAllAuditLiveDataByType(final String type) {
    // Rows of one audit type. The query re-runs on any tbl_serverBody change, such as a status
    // update after a send.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_serverBody"}, false, () -> __query("SELECT * FROM tbl_serverBody WHERE auditType = ?", this::__entityCursorConverter_ServerBody, type));
  }

  @Override
  public List<ServerBody> getAllUnsyncedAuditData() {
    // Unsent visits, oldest id first.
    return __query("SELECT * FROM tbl_serverBody WHERE syncStatus = 0 ORDER BY id ASC", this::__entityCursorConverter_ServerBody);
  }

  @Override
  public List<ServerBody> getAllUnsyncedAuditDataByTypeTillToday(final String dateTill, final String type) {
    // The SQL takes type first and dateTill second, the reverse of the method's parameters, and
    // the arguments follow the SQL. create_date <= ? compares text, so it covers the given day and
    // earlier ones when dates are year-first.
    return __query("SELECT * FROM tbl_serverBody WHERE syncStatus = 0 AND auditType = ? AND create_date <= ?", this::__entityCursorConverter_ServerBody, type, dateTill);
  }

  @Override
  public List<ServerBody> getAllAuditDataByTypeForDate(final String dateTill, final String type) {
    // Any status, with an exact type and an exact date.
    return __query("SELECT * FROM tbl_serverBody WHERE auditType = ? AND create_date = ?", this::__entityCursorConverter_ServerBody, type, dateTill);
  }

  @Override
  public List<ServerBody> getAllAuditDataByType(final String type) {
    // IN (1, 2, 0) keeps only rows in one of those three states; a row with any other syncStatus
    // is left out.
    return __query("SELECT * FROM tbl_serverBody WHERE syncStatus IN (1, 2, 0) AND auditType = ?", this::__entityCursorConverter_ServerBody, type);
  }

  @Override
  public List<ServerBody> getAllUnsyncedAuditDataByType(final String type) {
    return __query("SELECT * FROM tbl_serverBody WHERE syncStatus = 0 AND auditType = ?", this::__entityCursorConverter_ServerBody, type);
  }

  @Override
  public List<ServerBody> getAllUnsyncedAuditDataNotByType(final String type) {
    // type is a LIKE pattern: % and _ act as wildcards, and SQLite's LIKE ignores case for ASCII
    // letters. A row with a NULL auditType matches neither this query nor the LIKE one below.
    return __query("SELECT * FROM tbl_serverBody WHERE syncStatus = 0 AND auditType NOT LIKE ?", this::__entityCursorConverter_ServerBody, type);
  }

  @Override
  public List<ServerBody> getAllUnsyncedAuditDataLikeByType(final String type) {
    // Same pattern rules. For example, a pattern ending in % picks every type that starts with the
    // given text.
    return __query("SELECT * FROM tbl_serverBody WHERE syncStatus = 0 AND auditType LIKE ?", this::__entityCursorConverter_ServerBody, type);
  }

  @Override
  public List<ServerBody> getAllAuditedTimeSlotsByTypeForDate(final String dateTill, final String type) {
    // Finished rows (1 or 2) whose type matches the pattern and whose create_date is on or after
    // dateTill. As above, type is bound before the date.
    return __query("SELECT * FROM tbl_serverBody WHERE syncStatus IN (1, 2) AND auditType LIKE ? AND create_date >= ?", this::__entityCursorConverter_ServerBody, type, dateTill);
  }

  @Override
  public void insertTmOtherActivityTypes(final List<TmrOtherActivityType> tmOtherActivityTypes) {
    // Writes through the same adapter and table as insertTmrOtherActivityTypes. The two getters
    // and the two counters below also read the same table.
    __insertAll(__insertionAdapterOfTmrOtherActivityType, tmOtherActivityTypes);
  }

  @Override
  public List<TmrOtherActivityType> getTmOtherActivityTypes() {
    return __query("SELECT * FROM tbl_tmrOtherActivityType", this::__entityCursorConverter_TmrOtherActivityType);
  }

  @Override
  public int getTmOtherActTypeCount() {
    return __queryInt("SELECT count(*) FROM tbl_tmrOtherActivityType");
  }

  @Override
  public void insertTmrOtherActivityTypes(final List<TmrOtherActivityType> types) {
    __insertAll(__insertionAdapterOfTmrOtherActivityType, types);
  }

  @Override
  public List<TmrOtherActivityType> getTmrOtherActivityTypes() {
    return __query("SELECT * FROM tbl_tmrOtherActivityType", this::__entityCursorConverter_TmrOtherActivityType);
  }

  @Override
  public int getTmrOtherActTypeCount() {
    return __queryInt("SELECT count(*) FROM tbl_tmrOtherActivityType");
  }

  @Override
  public void insertTmrOtherActivity(final TmrOtherActivityPostBody postBody) {
    // OR ABORT: reusing a stored nonzero id throws and rolls back. An id of 0 lets SQLite assign
    // one.
    __insert(__insertionAdapterOfTmrOtherActivityPostBodyAbort, postBody);
  }

  @Override
  public void updateTmrOtherActivity(final TmrOtherActivityPostBody postBody) {
    // Rewrites all sixteen fields of the row with that id.
    __handle(__updateAdapterOfTmrOtherActivityPostBody, postBody);
  }

  @Override
  public TmrOtherActivityPostBody getTmrOtherActivity(final String date) {
    // Callers pass the activity status ("Running").
    return __queryFirst("SELECT * FROM tbl_tmrOtherActivity WHERE activityStatus = ? LIMIT 1", this::__entityCursorConverter_TmrOtherActivityPostBody, date);
  }

  @Override
  public List<TmrOtherActivityPostBody> getDoneTmrOtherActivity(final String date) {
    // Callers pass the activity status ("Done").
    return __query("SELECT * FROM tbl_tmrOtherActivity WHERE activityStatus = ? LIMIT 30", this::__entityCursorConverter_TmrOtherActivityPostBody, date);
  }

  @Override
  public void deleteTmrOtherActivity(final TmrOtherActivityPostBody activityType) {
    // Deletes by id only; the other fields are not compared.
    __handle(__deletionAdapterOfTmrOtherActivityPostBody, activityType);
  }

  // Fills a statement's placeholders from one entity. Each entity has one binder, shared by its
  // insert adapter and its update adapter.
  private interface Binder<T> {
    void bind(SupportSQLiteStatement stmt, T value);
  }

  // Maps the cursor's current row to one item. __query calls it once per row and never moves the
  // cursor inside it.
  private interface Reader<T> {
    T read(Cursor cursor);
  }

  // Wraps an SQL string and a binder as a Room insertion adapter. Room compiles the statement from
  // createQuery and calls bind before each execution.
  private <T> EntityInsertionAdapter<T> __insertionAdapter(final String sql, final Binder<T> binder) {
    return new EntityInsertionAdapter<T>(__db) {
      @Override
      public String createQuery() {
        return sql;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T value) {
        binder.bind(stmt, value);
      }
    };
  }

  // Same wrapping for UPDATE and DELETE. handle executes the statement and returns how many rows
  // it changed.
  private <T> EntityDeletionOrUpdateAdapter<T> __deletionOrUpdateAdapter(final String sql, final Binder<T> binder) {
    return new EntityDeletionOrUpdateAdapter<T>(__db) {
      @Override
      public String createQuery() {
        return sql;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T value) {
        binder.bind(stmt, value);
      }
    };
  }

  // Each single insert runs in its own transaction.
  private <T> long __insert(final EntityInsertionAdapter<T> adapter, final T entity) {
    // Room throws here if a suspending transaction is open and this thread is not the one bound to
    // it.
    __db.assertNotSuspendingTransaction();
    // Room's beginTransaction also rejects the main thread unless main-thread queries were allowed
    // when the database was built.
    __db.beginTransaction();
    try {
      long _result = adapter.insertAndReturnId(entity);
      // Reached only if the insert did not throw. Without this call, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All entities share one transaction, so a throw on any one of them rolls back the whole list.
  private <T> long[] __insertAll(final EntityInsertionAdapter<T> adapter, final List<T> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = adapter.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the changed-row count; 0 means no row had the entity's key.
  private <T> int __handle(final EntityDeletionOrUpdateAdapter<T> adapter, final T entity) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += adapter.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  private static void __bindText(final SupportSQLiteStatement stmt, final int index, final String value) {
    // bindString rejects null, so a null string is bound as SQL NULL.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void __bindInteger(final SupportSQLiteStatement stmt, final int index, final Integer value) {
    // Used for boxed Integer fields such as posmOrder and pkMsgId: null becomes SQL NULL instead
    // of failing on unboxing.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  /**
   * Binds Strings, whole numbers and nulls at 1.. in order.
   */
  private static void __bindArgs(final RoomSQLiteQuery statement, final Object[] args) {
    // Example: args {"Done"} bind text at 1. Args {5, null} bind 5 at 1 and NULL at 2. A
    // fractional Number would lose its fraction through longValue.
    for (int _i = 0; _i < args.length; _i++) {
      if (args[_i] == null) {
        statement.bindNull(_i + 1);
      } else if (args[_i] instanceof Number) {
        statement.bindLong(_i + 1, ((Number) args[_i]).longValue());
      } else {
        statement.bindString(_i + 1, args[_i].toString());
      }
    }
  }

  // Runs one write statement with positional arguments, binding them the same way as __bindArgs.
  // The statement is compiled before the transaction and closed afterwards, even on failure.
  private void __execute(final String sql, final Object... args) {
    __db.assertNotSuspendingTransaction();
    // compileStatement applies the same thread checks as beginTransaction.
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    for (int _i = 0; _i < args.length; _i++) {
      if (args[_i] == null) {
        _stmt.bindNull(_i + 1);
      } else if (args[_i] instanceof Number) {
        _stmt.bindLong(_i + 1, ((Number) args[_i]).longValue());
      } else {
        _stmt.bindString(_i + 1, args[_i].toString());
      }
    }
    __db.beginTransaction();
    try {
      // The changed-row count is dropped; no caller of __execute gets a count back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is Closeable, so close may throw IOException. That exception is ignored so
      // it cannot replace an exception thrown by the statement.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  // Reads every row through the reader. Arguments are bound at 1 onward in order, and the list is
  // sized to the cursor's row count.
  private <T> List<T> __query(final String sql, final Reader<T> reader, final Object... args) {
    // acquire takes a pooled query object with room for args.length bindings. The release in
    // finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    __bindArgs(_statement, args);
    __db.assertNotSuspendingTransaction();
    // maybeCopy false reads rows straight from the database cursor, and the null signal means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(reader.read(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, because a released object can be
      // reused by another query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row's item, or null when there are no rows. Every caller's SQL ends with
  // LIMIT 1.
  private <T> T __queryFirst(final String sql, final Reader<T> reader, final Object... args) {
    final List<T> _result = __query(sql, reader, args);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private int __queryInt(final String sql, final Object... args) {
    // For count(*) queries: reads column 0 of the first row. NULL gives 0, and so does a result
    // with no rows.
    final List<Integer> _result = __query(sql, _cursor -> _cursor.isNull(0) ? 0 : _cursor.getInt(0), args);
    return _result.isEmpty() ? 0 : _result.get(0);
  }

  // Placeholders 1 to 9 follow the column list of the POSM insert. posmOrder is a boxed Integer,
  // so null stays NULL.
  private void __bindInstalledPOSM(final SupportSQLiteStatement stmt, final InstalledPOSM value) {
    stmt.bindLong(1, value.getId());
    __bindText(stmt, 2, value.getPOSMName());
    __bindText(stmt, 3, value.getNumOfInstalledPOSM());
    __bindText(stmt, 4, value.getPosmDigits());
    __bindText(stmt, 5, value.getIsInstallable());
    __bindText(stmt, 6, value.getIsMaintainable());
    __bindText(stmt, 7, value.getIsReplaceable());
    __bindText(stmt, 8, value.getMaxInstallationLimit());
    __bindInteger(stmt, 9, value.getPosmOrder());
  }

  // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing. posmOrder checks
  // isNull first, because getInt reads NULL as 0.
  private InstalledPOSM __entityCursorConverter_InstalledPOSM(final Cursor _cursor) {
    final InstalledPOSM _item = new InstalledPOSM();
    _item.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
    _item.setPOSMName(_cursor.getString(_cursor.getColumnIndexOrThrow("POSMName")));
    _item.setNumOfInstalledPOSM(_cursor.getString(_cursor.getColumnIndexOrThrow("numOfInstalledPOSM")));
    _item.setPosmDigits(_cursor.getString(_cursor.getColumnIndexOrThrow("posmDigits")));
    _item.setIsInstallable(_cursor.getString(_cursor.getColumnIndexOrThrow("isInstallable")));
    _item.setIsMaintainable(_cursor.getString(_cursor.getColumnIndexOrThrow("isMaintainable")));
    _item.setIsReplaceable(_cursor.getString(_cursor.getColumnIndexOrThrow("isReplaceable")));
    _item.setMaxInstallationLimit(_cursor.getString(_cursor.getColumnIndexOrThrow("maxInstallationLimit")));
    _item.setPosmOrder(_cursor.isNull(_cursor.getColumnIndexOrThrow("posmOrder")) ? null : _cursor.getInt(_cursor.getColumnIndexOrThrow("posmOrder")));
    return _item;
  }

  // Positions 1 to 34 must follow the column list of both ServerBody statements; the update adds
  // the id at 35.
  private void __bindServerBody(final SupportSQLiteStatement stmt, final ServerBody value) {
    stmt.bindLong(1, value.getId());
    __bindText(stmt, 2, value.getAPI());
    __bindText(stmt, 3, value.getAPP_VERSION());
    __bindText(stmt, 4, value.getUserToken());
    __bindText(stmt, 5, value.getUserPhone());
    __bindText(stmt, 6, value.getAgentPhone());
    __bindText(stmt, 7, value.getLattitude());
    __bindText(stmt, 8, value.getLongitude());
    __bindText(stmt, 9, value.getCreate_date());
    __bindText(stmt, 10, value.getCreate_time());
    __bindText(stmt, 11, value.getDataId());
    __bindText(stmt, 12, value.getMarketVisitType());
    __bindText(stmt, 13, value.getVisitStartTime());
    __bindText(stmt, 14, value.getVisitEndTime());
    __bindText(stmt, 15, value.getDistrict());
    __bindText(stmt, 16, value.getThana());
    __bindText(stmt, 17, value.getDistanceFromUddoktaPoint());
    __bindText(stmt, 18, value.getDistanceFlug());
    __bindText(stmt, 19, value.getSetUddoktaInfo());
    __bindText(stmt, 20, value.getCompetitorId());
    __bindText(stmt, 21, value.getCompetitorComment());
    __bindText(stmt, 22, value.getImage1());
    __bindText(stmt, 23, value.getImage2());
    // 0 is unsent for every query here, and 1 and 2 are the finished states the clean-up removes.
    // MyUtils sets 2 when the server refuses a visit.
    stmt.bindLong(24, value.getIsSynced());
    // Each List field becomes one text column through the converter. The reader rebuilds it with
    // the matching get method.
    __bindText(stmt, 25, __dataConverter.convertShopImage(value.getShopImageBeforeInstallPOSM()));
    __bindText(stmt, 26, __dataConverter.convertCompetitionModel(value.getCompetitionInputModels()));
    __bindText(stmt, 27, __dataConverter.convertShopImage(value.getShopImageAfterInstallPOSM()));
    __bindText(stmt, 28, __dataConverter.convertShopImage(value.getShopImageBeforeFixedPOSM()));
    __bindText(stmt, 29, __dataConverter.convertShopImage(value.getShopImageAfterFixedPOSM()));
    __bindText(stmt, 30, __dataConverter.convertInstalledPOSM(value.getInstalledPOSMs()));
    __bindText(stmt, 31, __dataConverter.convertFixedPOSM(value.getFixedPOSMs()));
    __bindText(stmt, 32, __dataConverter.convertReplacedPOSM(value.getReplacedPosms()));
    __bindText(stmt, 33, value.getAuditType());
    __bindText(stmt, 34, value.getAuditData());
  }

  // Reads each column by name, so the position of a column in the table does not matter here.
  private ServerBody __entityCursorConverter_ServerBody(final Cursor _cursor) {
    final ServerBody _item = new ServerBody();
    _item.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
    _item.setAPI(_cursor.getString(_cursor.getColumnIndexOrThrow("API")));
    _item.setAPP_VERSION(_cursor.getString(_cursor.getColumnIndexOrThrow("APP_VERSION")));
    _item.setUserToken(_cursor.getString(_cursor.getColumnIndexOrThrow("userToken")));
    _item.setUserPhone(_cursor.getString(_cursor.getColumnIndexOrThrow("userPhone")));
    _item.setAgentPhone(_cursor.getString(_cursor.getColumnIndexOrThrow("agentPhone")));
    _item.setLattitude(_cursor.getString(_cursor.getColumnIndexOrThrow("lattitude")));
    _item.setLongitude(_cursor.getString(_cursor.getColumnIndexOrThrow("longitude")));
    _item.setCreate_date(_cursor.getString(_cursor.getColumnIndexOrThrow("create_date")));
    _item.setCreate_time(_cursor.getString(_cursor.getColumnIndexOrThrow("create_time")));
    _item.setDataId(_cursor.getString(_cursor.getColumnIndexOrThrow("dataId")));
    _item.setMarketVisitType(_cursor.getString(_cursor.getColumnIndexOrThrow("marketVisitType")));
    _item.setVisitStartTime(_cursor.getString(_cursor.getColumnIndexOrThrow("visitStartTime")));
    _item.setVisitEndTime(_cursor.getString(_cursor.getColumnIndexOrThrow("visitEndTime")));
    _item.setDistrict(_cursor.getString(_cursor.getColumnIndexOrThrow("district")));
    _item.setThana(_cursor.getString(_cursor.getColumnIndexOrThrow("thana")));
    _item.setDistanceFromUddoktaPoint(_cursor.getString(_cursor.getColumnIndexOrThrow("distanceFromUddoktaPoint")));
    _item.setDistanceFlug(_cursor.getString(_cursor.getColumnIndexOrThrow("distanceFlug")));
    _item.setSetUddoktaInfo(_cursor.getString(_cursor.getColumnIndexOrThrow("setUddoktaInfo")));
    _item.setCompetitorId(_cursor.getString(_cursor.getColumnIndexOrThrow("competitorId")));
    _item.setCompetitorComment(_cursor.getString(_cursor.getColumnIndexOrThrow("competitorComment")));
    _item.setImage1(_cursor.getString(_cursor.getColumnIndexOrThrow("image1")));
    _item.setImage2(_cursor.getString(_cursor.getColumnIndexOrThrow("image2")));
    // syncStatus fills isSynced; a NULL there reads as 0, which every query here treats as unsent.
    _item.setIsSynced(_cursor.getInt(_cursor.getColumnIndexOrThrow("syncStatus")));
    _item.setShopImageBeforeInstallPOSM(__dataConverter.getShopImageItem(_cursor.getString(_cursor.getColumnIndexOrThrow("shopImageBeforeInstallPOSM"))));
    _item.setCompetitionInputModels(__dataConverter.getCompetitionModel(_cursor.getString(_cursor.getColumnIndexOrThrow("competitionInputModels"))));
    _item.setShopImageAfterInstallPOSM(__dataConverter.getShopImageItem(_cursor.getString(_cursor.getColumnIndexOrThrow("shopImageAfterInstallPOSM"))));
    _item.setShopImageBeforeFixedPOSM(__dataConverter.getShopImageItem(_cursor.getString(_cursor.getColumnIndexOrThrow("shopImageBeforeFixedPOSM"))));
    _item.setShopImageAfterFixedPOSM(__dataConverter.getShopImageItem(_cursor.getString(_cursor.getColumnIndexOrThrow("shopImageAfterFixedPOSM"))));
    _item.setInstalledPOSMs(__dataConverter.getInstalledPOSMList(_cursor.getString(_cursor.getColumnIndexOrThrow("installedPOSMs"))));
    _item.setFixedPOSMs(__dataConverter.getFixedPOSMList(_cursor.getString(_cursor.getColumnIndexOrThrow("fixedPOSMs"))));
    _item.setReplacedPosms(__dataConverter.getReplacedPOSMList(_cursor.getString(_cursor.getColumnIndexOrThrow("replacedPosms"))));
    _item.setAuditType(_cursor.getString(_cursor.getColumnIndexOrThrow("auditType")));
    _item.setAuditData(_cursor.getString(_cursor.getColumnIndexOrThrow("auditData")));
    return _item;
  }

  // Nine placeholders, with the id first so the insert's nullif sees it. The selfies are bound as
  // the text the model holds.
  private void __bindToActivityModel(final SupportSQLiteStatement stmt, final ToActivityModel value) {
    stmt.bindLong(1, value.getId());
    __bindText(stmt, 2, value.getDate());
    __bindText(stmt, 3, value.getUserToken());
    __bindText(stmt, 4, value.getTime());
    __bindText(stmt, 5, value.getLatitude());
    __bindText(stmt, 6, value.getLongitude());
    __bindText(stmt, 7, value.getActivityDetails());
    __bindText(stmt, 8, value.getSelfieOne());
    __bindText(stmt, 9, value.getSelfieTwo());
  }

  private ToActivityModel __entityCursorConverter_ToActivityModel(final Cursor _cursor) {
    final ToActivityModel _item = new ToActivityModel();
    _item.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
    _item.setDate(_cursor.getString(_cursor.getColumnIndexOrThrow("date")));
    _item.setUserToken(_cursor.getString(_cursor.getColumnIndexOrThrow("userToken")));
    _item.setTime(_cursor.getString(_cursor.getColumnIndexOrThrow("time")));
    _item.setLatitude(_cursor.getString(_cursor.getColumnIndexOrThrow("latitude")));
    _item.setLongitude(_cursor.getString(_cursor.getColumnIndexOrThrow("longitude")));
    _item.setActivityDetails(_cursor.getString(_cursor.getColumnIndexOrThrow("activityDetails")));
    _item.setSelfieOne(_cursor.getString(_cursor.getColumnIndexOrThrow("selfieOne")));
    _item.setSelfieTwo(_cursor.getString(_cursor.getColumnIndexOrThrow("selfieTwo")));
    return _item;
  }

  // The start and end flags and the two submitted markers are ints bound with bindLong. All other
  // fields are text.
  private void __bindDayStartEndModel(final SupportSQLiteStatement stmt, final DayStartEndModel value) {
    stmt.bindLong(1, value.getId());
    __bindText(stmt, 2, value.getDate());
    __bindText(stmt, 3, value.getUserToken());
    stmt.bindLong(4, value.getHasStartData());
    __bindText(stmt, 5, value.getStartTime());
    __bindText(stmt, 6, value.getStartTimeLatitude());
    __bindText(stmt, 7, value.getStartTimeLongitude());
    stmt.bindLong(8, value.getHasEndData());
    __bindText(stmt, 9, value.getEndTime());
    __bindText(stmt, 10, value.getEndTimeLatitude());
    __bindText(stmt, 11, value.getEndTimeLongitude());
    stmt.bindLong(12, value.getStartDataSubmitted());
    stmt.bindLong(13, value.getEndDataSubmitted());
  }

  private DayStartEndModel __entityCursorConverter_DayStartEndModel(final Cursor _cursor) {
    final DayStartEndModel _item = new DayStartEndModel();
    _item.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
    _item.setDate(_cursor.getString(_cursor.getColumnIndexOrThrow("date")));
    _item.setUserToken(_cursor.getString(_cursor.getColumnIndexOrThrow("userToken")));
    _item.setHasStartData(_cursor.getInt(_cursor.getColumnIndexOrThrow("hasStartData")));
    _item.setStartTime(_cursor.getString(_cursor.getColumnIndexOrThrow("startTime")));
    _item.setStartTimeLatitude(_cursor.getString(_cursor.getColumnIndexOrThrow("startTimeLatitude")));
    _item.setStartTimeLongitude(_cursor.getString(_cursor.getColumnIndexOrThrow("startTimeLongitude")));
    _item.setHasEndData(_cursor.getInt(_cursor.getColumnIndexOrThrow("hasEndData")));
    _item.setEndTime(_cursor.getString(_cursor.getColumnIndexOrThrow("endTime")));
    _item.setEndTimeLatitude(_cursor.getString(_cursor.getColumnIndexOrThrow("endTimeLatitude")));
    _item.setEndTimeLongitude(_cursor.getString(_cursor.getColumnIndexOrThrow("endTimeLongitude")));
    _item.setStartDataSubmitted(_cursor.getInt(_cursor.getColumnIndexOrThrow("startDataSubmitted")));
    _item.setEndDataSubmitted(_cursor.getInt(_cursor.getColumnIndexOrThrow("endDataSubmitted")));
    return _item;
  }

  // Binds in the table's column order (date, time, userToken), not the model constructor's
  // argument order.
  private void __bindToTmoTrackingModel(final SupportSQLiteStatement stmt, final ToTmoTrackingModel value) {
    stmt.bindLong(1, value.getId());
    __bindText(stmt, 2, value.getDate());
    __bindText(stmt, 3, value.getTime());
    __bindText(stmt, 4, value.getUserToken());
    __bindText(stmt, 5, value.getLatitude());
    __bindText(stmt, 6, value.getLongitude());
    stmt.bindLong(7, value.getAssistedGPS());
  }

  private ToTmoTrackingModel __entityCursorConverter_ToTmoTrackingModel(final Cursor _cursor) {
    final ToTmoTrackingModel _item = new ToTmoTrackingModel();
    _item.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
    _item.setDate(_cursor.getString(_cursor.getColumnIndexOrThrow("date")));
    _item.setTime(_cursor.getString(_cursor.getColumnIndexOrThrow("time")));
    _item.setUserToken(_cursor.getString(_cursor.getColumnIndexOrThrow("userToken")));
    _item.setLatitude(_cursor.getString(_cursor.getColumnIndexOrThrow("latitude")));
    _item.setLongitude(_cursor.getString(_cursor.getColumnIndexOrThrow("longitude")));
    _item.setAssistedGPS(_cursor.getInt(_cursor.getColumnIndexOrThrow("assistedGPS")));
    return _item;
  }

  // dbId at 1 goes through nullif, so 0 gets a fresh local id; the server id is text at 2.
  private void __bindCompetitor(final SupportSQLiteStatement stmt, final Competitor value) {
    stmt.bindLong(1, value.getDbId());
    __bindText(stmt, 2, value.getId());
    __bindText(stmt, 3, value.getName());
  }

  private Competitor __entityCursorConverter_Competitor(final Cursor _cursor) {
    final Competitor _item = new Competitor();
    _item.setDbId(_cursor.getInt(_cursor.getColumnIndexOrThrow("dbId")));
    _item.setId(_cursor.getString(_cursor.getColumnIndexOrThrow("id")));
    _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
    return _item;
  }

  // The id is bound as given, with no nullif, followed by the type name.
  private void __bindTmrOtherActivityType(final SupportSQLiteStatement stmt, final TmrOtherActivityType value) {
    stmt.bindLong(1, value.getId());
    __bindText(stmt, 2, value.getActivityType());
  }

  private TmrOtherActivityType __entityCursorConverter_TmrOtherActivityType(final Cursor _cursor) {
    final TmrOtherActivityType _item = new TmrOtherActivityType();
    _item.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
    _item.setActivityType(_cursor.getString(_cursor.getColumnIndexOrThrow("activityType")));
    return _item;
  }

  // Sixteen placeholders for the insert; the update binds the id again at 17.
  private void __bindTmrOtherActivityPostBody(final SupportSQLiteStatement stmt, final TmrOtherActivityPostBody value) {
    stmt.bindLong(1, value.getId());
    __bindText(stmt, 2, value.getUserToken());
    __bindText(stmt, 3, value.getAPP_VERSION());
    __bindText(stmt, 4, value.getStartDate());
    __bindText(stmt, 5, value.getStartTime());
    __bindText(stmt, 6, value.getEndDate());
    __bindText(stmt, 7, value.getEndTime());
    __bindText(stmt, 8, value.getStartLatitude());
    __bindText(stmt, 9, value.getStartLongitude());
    __bindText(stmt, 10, value.getEndLatitude());
    __bindText(stmt, 11, value.getEndLongitude());
    __bindText(stmt, 12, value.getActivityType());
    __bindText(stmt, 13, value.getStartPhotoString());
    __bindText(stmt, 14, value.getEndPhotoString());
    __bindText(stmt, 15, value.getActivityStatus());
    __bindText(stmt, 16, value.getComment());
  }

  private TmrOtherActivityPostBody __entityCursorConverter_TmrOtherActivityPostBody(final Cursor _cursor) {
    final TmrOtherActivityPostBody _item = new TmrOtherActivityPostBody();
    _item.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
    _item.setUserToken(_cursor.getString(_cursor.getColumnIndexOrThrow("userToken")));
    _item.setAPP_VERSION(_cursor.getString(_cursor.getColumnIndexOrThrow("APP_VERSION")));
    _item.setStartDate(_cursor.getString(_cursor.getColumnIndexOrThrow("startDate")));
    _item.setStartTime(_cursor.getString(_cursor.getColumnIndexOrThrow("startTime")));
    _item.setEndDate(_cursor.getString(_cursor.getColumnIndexOrThrow("endDate")));
    _item.setEndTime(_cursor.getString(_cursor.getColumnIndexOrThrow("endTime")));
    _item.setStartLatitude(_cursor.getString(_cursor.getColumnIndexOrThrow("startLatitude")));
    _item.setStartLongitude(_cursor.getString(_cursor.getColumnIndexOrThrow("startLongitude")));
    _item.setEndLatitude(_cursor.getString(_cursor.getColumnIndexOrThrow("endLatitude")));
    _item.setEndLongitude(_cursor.getString(_cursor.getColumnIndexOrThrow("endLongitude")));
    _item.setActivityType(_cursor.getString(_cursor.getColumnIndexOrThrow("activityType")));
    _item.setStartPhotoString(_cursor.getString(_cursor.getColumnIndexOrThrow("startPhotoString")));
    _item.setEndPhotoString(_cursor.getString(_cursor.getColumnIndexOrThrow("endPhotoString")));
    _item.setActivityStatus(_cursor.getString(_cursor.getColumnIndexOrThrow("activityStatus")));
    _item.setComment(_cursor.getString(_cursor.getColumnIndexOrThrow("comment")));
    return _item;
  }

  // The id is bound as given, followed by eight text fields in the insert's column order.
  private void __bindUddokta(final SupportSQLiteStatement stmt, final Uddokta value) {
    stmt.bindLong(1, value.getId());
    __bindText(stmt, 2, value.getDh());
    __bindText(stmt, 3, value.getName());
    __bindText(stmt, 4, value.getNumber());
    __bindText(stmt, 5, value.getLatitude());
    __bindText(stmt, 6, value.getLongitude());
    __bindText(stmt, 7, value.getThana());
    __bindText(stmt, 8, value.getDistrict());
    __bindText(stmt, 9, value.getMarketType());
  }

  private Uddokta __entityCursorConverter_Uddokta(final Cursor _cursor) {
    final Uddokta _item = new Uddokta();
    _item.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
    _item.setDh(_cursor.getString(_cursor.getColumnIndexOrThrow("dh")));
    _item.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
    _item.setNumber(_cursor.getString(_cursor.getColumnIndexOrThrow("number")));
    _item.setLatitude(_cursor.getString(_cursor.getColumnIndexOrThrow("latitude")));
    _item.setLongitude(_cursor.getString(_cursor.getColumnIndexOrThrow("longitude")));
    _item.setThana(_cursor.getString(_cursor.getColumnIndexOrThrow("thana")));
    _item.setDistrict(_cursor.getString(_cursor.getColumnIndexOrThrow("district")));
    _item.setMarketType(_cursor.getString(_cursor.getColumnIndexOrThrow("marketType")));
    return _item;
  }

  // visitId is bound as a number and links the row to its saved visit in tbl_serverBody.
  private void __bindMarketVisitTrack(final SupportSQLiteStatement stmt, final MarketVisitTrack value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getVisitId());
    __bindText(stmt, 3, value.getUddoktaNumber());
    __bindText(stmt, 4, value.getEntryDate());
  }

  private MarketVisitTrack __entityCursorConverter_MarketVisitTrack(final Cursor _cursor) {
    final MarketVisitTrack _item = new MarketVisitTrack();
    _item.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
    _item.setVisitId(_cursor.getInt(_cursor.getColumnIndexOrThrow("visitId")));
    _item.setUddoktaNumber(_cursor.getString(_cursor.getColumnIndexOrThrow("uddoktaNumber")));
    _item.setEntryDate(_cursor.getString(_cursor.getColumnIndexOrThrow("entryDate")));
    return _item;
  }

  // pkMsgId is a boxed Integer, so a null id binds NULL instead of failing on unboxing.
  private void __bindMessage(final SupportSQLiteStatement stmt, final Message value) {
    __bindInteger(stmt, 1, value.getPkMsgId());
    __bindText(stmt, 2, value.getBody());
    __bindText(stmt, 3, value.getSendingDateTime());
    __bindText(stmt, 4, value.getStatus());
  }

  // isNull is checked first so a NULL key comes back as null rather than 0.
  private Message __entityCursorConverter_Message(final Cursor _cursor) {
    final Message _item = new Message();
    _item.setPkMsgId(_cursor.isNull(_cursor.getColumnIndexOrThrow("pkMsgId")) ? null : _cursor.getInt(_cursor.getColumnIndexOrThrow("pkMsgId")));
    _item.setBody(_cursor.getString(_cursor.getColumnIndexOrThrow("body")));
    _item.setSendingDateTime(_cursor.getString(_cursor.getColumnIndexOrThrow("sendingDateTime")));
    _item.setStatus(_cursor.getString(_cursor.getColumnIndexOrThrow("status")));
    return _item;
  }

  private void __bindOpenedMessage(final SupportSQLiteStatement stmt, final OpenedMessage value) {
    stmt.bindLong(1, value.getId());
    __bindText(stmt, 2, value.getMessageId());
  }

  private OpenedMessage __entityCursorConverter_OpenedMessage(final Cursor _cursor) {
    final OpenedMessage _item = new OpenedMessage();
    _item.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
    _item.setMessageId(_cursor.getString(_cursor.getColumnIndexOrThrow("messageId")));
    return _item;
  }

  // All seven columns are text, with tid first; there is no numeric id for nullif to act on.
  private void __bindSearchableItemDTO(final SupportSQLiteStatement stmt, final SearchableItemDTO value) {
    __bindText(stmt, 1, value.getTid());
    __bindText(stmt, 2, value.getRole());
    __bindText(stmt, 3, value.getZone());
    __bindText(stmt, 4, value.getName());
    __bindText(stmt, 5, value.getNumber());
    __bindText(stmt, 6, value.getDesignation());
    __bindText(stmt, 7, value.getParentId());
  }

  // Built through the constructor, whose argument order must match the order of the columns read
  // here.
  private SearchableItemDTO __entityCursorConverter_SearchableItemDTO(final Cursor _cursor) {
    return new SearchableItemDTO(_cursor.getString(_cursor.getColumnIndexOrThrow("tid")), _cursor.getString(_cursor.getColumnIndexOrThrow("role")), _cursor.getString(_cursor.getColumnIndexOrThrow("zone")), _cursor.getString(_cursor.getColumnIndexOrThrow("name")), _cursor.getString(_cursor.getColumnIndexOrThrow("number")), _cursor.getString(_cursor.getColumnIndexOrThrow("designation")), _cursor.getString(_cursor.getColumnIndexOrThrow("parent_id")));
  }

  // Booleans are stored as 1 and 0; the reader turns any nonzero value back into true.
  private void __bindBeneficiaryInfoDTO(final SupportSQLiteStatement stmt, final BeneficiaryInfoDTO value) {
    stmt.bindLong(1, value.id);
    __bindText(stmt, 2, value.beneficiaryID);
    __bindText(stmt, 3, value.nidBris);
    __bindText(stmt, 4, value.name);
    __bindText(stmt, 5, value.nameEnglish);
    __bindText(stmt, 6, value.gender);
    __bindText(stmt, 7, value.type);
    __bindText(stmt, 8, value.dob);
    __bindText(stmt, 9, value.oldContact);
    __bindText(stmt, 10, value.newContact);
    stmt.bindLong(11, value.isAbsent ? 1 : 0);
    stmt.bindLong(12, value.shouldBeUnique ? 1 : 0);
    stmt.bindLong(13, value.syncStatus);
    __bindText(stmt, 14, value.createDate);
    __bindText(stmt, 15, value.createTime);
  }

  private BeneficiaryInfoDTO __entityCursorConverter_BeneficiaryInfoDTO(final Cursor _cursor) {
    final BeneficiaryInfoDTO _item = new BeneficiaryInfoDTO();
    _item.id = _cursor.getInt(_cursor.getColumnIndexOrThrow("id"));
    _item.beneficiaryID = _cursor.getString(_cursor.getColumnIndexOrThrow("beneficiaryID"));
    _item.nidBris = _cursor.getString(_cursor.getColumnIndexOrThrow("nidBris"));
    _item.name = _cursor.getString(_cursor.getColumnIndexOrThrow("name"));
    _item.nameEnglish = _cursor.getString(_cursor.getColumnIndexOrThrow("nameEnglish"));
    _item.gender = _cursor.getString(_cursor.getColumnIndexOrThrow("gender"));
    _item.type = _cursor.getString(_cursor.getColumnIndexOrThrow("type"));
    _item.dob = _cursor.getString(_cursor.getColumnIndexOrThrow("dob"));
    _item.oldContact = _cursor.getString(_cursor.getColumnIndexOrThrow("oldContact"));
    _item.newContact = _cursor.getString(_cursor.getColumnIndexOrThrow("newContact"));
    _item.isAbsent = _cursor.getInt(_cursor.getColumnIndexOrThrow("isAbsent")) != 0;
    _item.shouldBeUnique = _cursor.getInt(_cursor.getColumnIndexOrThrow("shouldBeUnique")) != 0;
    _item.syncStatus = _cursor.getInt(_cursor.getColumnIndexOrThrow("syncStatus"));
    _item.createDate = _cursor.getString(_cursor.getColumnIndexOrThrow("createDate"));
    _item.createTime = _cursor.getString(_cursor.getColumnIndexOrThrow("createTime"));
    return _item;
  }

  // The insert sends the id at 1 through nullif, while the update binds it plainly there and again
  // at 7 for the WHERE clause.
  private void __bindErrorInfo(final SupportSQLiteStatement stmt, final ErrorInfo value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getForm_id());
    __bindText(stmt, 3, value.getError());
    stmt.bindLong(4, value.getStatus());
    __bindText(stmt, 5, value.getCreated_date());
    __bindText(stmt, 6, value.getCreated_time());
  }

  // status reads back as an int. A NULL would read as 0, the unread state.
  private ErrorInfo __entityCursorConverter_ErrorInfo(final Cursor _cursor) {
    final ErrorInfo _item = new ErrorInfo();
    _item.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
    _item.setForm_id(_cursor.getInt(_cursor.getColumnIndexOrThrow("form_id")));
    _item.setError(_cursor.getString(_cursor.getColumnIndexOrThrow("error")));
    _item.setStatus(_cursor.getInt(_cursor.getColumnIndexOrThrow("status")));
    _item.setCreated_date(_cursor.getString(_cursor.getColumnIndexOrThrow("created_date")));
    _item.setCreated_time(_cursor.getString(_cursor.getColumnIndexOrThrow("created_time")));
    return _item;
  }
}
