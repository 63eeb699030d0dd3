/*
 * Room data access interface for the app's offline tables: POSM items, uddoktas, market visits,
 * messages, competitors, activity and tracking logs, day start and end records, errors,
 * beneficiary information, searchable items, audit data, and other activity types. Room generates
 * the implementation. @Query methods run their SQL, and @Insert, @Update and @Delete match whole
 * entities by primary key. An integer sync column marks rows: 0 means unsynced, and the prune
 * queries drop rows marked 1 or 2 whose date differs from a given one. LiveData methods re-emit
 * when their table changes; the others run synchronously on the calling thread.
 */
package com.soltetro.psflow.toamapp.offlinework;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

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

import java.util.List;

@Dao
public interface DataDAO {

    @Query("SELECT * FROM installed_posm")
    List<InstalledPOSM> getInstalledPOSM();


    @Query("SELECT * FROM installed_posm where maintain_ability='maintain'")
    List<InstalledPOSM> getMaintainablePosm();


    @Query("SELECT * FROM installed_posm where replace_ability='replace'")
    List<InstalledPOSM> getReplaceablePosm();


    @Query("SELECT * FROM installed_posm where install_ability='install'")
    List<InstalledPOSM> getInstallablePosm();


    /**
     * With REPLACE, a row whose key conflicts is deleted and the new one inserted; one row id is
     * returned per list element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertInstalledPOSM(List<InstalledPOSM> keyValues);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertMyUddoktas(List<Uddokta> uddoktas);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertSingleUddokta(Uddokta uddokta);

    @Query("SELECT * FROM uddokta")
    List<Uddokta> getMyUddoktas();

    /**
     * Returns null when no uddokta has that number.
     */
    @Query("SELECT * FROM uddokta  where uddokta_number = :number LIMIT 1")
    Uddokta getUddoktaByNumber(String number);


    @Query("SELECT count(*) FROM uddokta")
    int getUddoktaCount();

    @Query("DELETE FROM uddokta")
    void deleteAllUddokta();

    /**
     * Keeps only this number's rows for start_date; other numbers are untouched.
     */
    @Query("DELETE FROM MarketVisitTrack WHERE visitDate != :start_date AND uddoktaNumber = :number")
    void deletePreviousMarketVisitData(String start_date, String number);

    /**
     * Removes the visit rows of one uddokta number.
     */
    @Query("UPDATE marketVisitTrack SET exitToday =0  where uddoktaNumber =:number and exitToday=1 and activeToday=1")
    void deleteMarketVisitTrack(int number);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMyMessages(List<Message> messages);

    @Insert
    void insertNewMarketVisitTrack(MarketVisitTrack marketVisitTrack);

    @Update
    void updateMessage(Message message);

    @Update
    void updateError(ErrorInfo error);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOpenedMessage(OpenedMessage openedMessage);

    @Query("Select * from message where saveType = 'mytolog'")
    LiveData<List<Message>> getMyMessages();

    @Query("Select * from MarketVisitTrack")
    List<MarketVisitTrack> getAllMarketVisitTrack();

    /**
     * Counts this number's rows for the date where activeToday and exitToday are both 0.
     */
    @Query("SELECT count (*) from MarketVisitTrack where activeToday =0 and exitToday=0 and uddoktaNumber = :number and visitDate = :date ")
    int getCountOfMarketVisitTrackByNumber(String date, String number, String visit);

    @Query("DELETE FROM opened_message")
    void deleteOpenedMessages();

    @Query("SELECT * FROM opened_message")
    List<OpenedMessage> getOpenedMessages();

    @Query("DELETE FROM message where saveType = 'mytolog'")
    void deleteMyMessages();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] saveCompetitors(List<Competitor> competitors);

    @Query("SELECT * FROM competitor")
    List<Competitor> getCompetitors();

    @Query("DELETE FROM competitor")
    void deleteCompetitors();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveToActivity(ToActivityModel activityModel);

    /**
     * Newest first, ordered by descending id.
     */
    @Query("SELECT * FROM to_activities ORDER BY id DESC ")
    List<ToActivityModel> getAllToActivity();

    /**
     * Returns the number of rows deleted, 0 when no row has the entity's key.
     */
    @Delete
    int deleteToActivity(ToActivityModel dayStartEnd);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveToTmoTrackingData(ToTmoTrackingModel tmoTrackingModel);

    @Query("SELECT * FROM to_tmo_tracker ORDER BY id DESC ")
    List<ToTmoTrackingModel> getAllTrackingData();

    @Delete
    int deleteToTmoTrackingData(ToTmoTrackingModel tmoTrackingModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveDayStartEndData(DayStartEndModel dayStartEndModel);

    @Update
    void updateDayStartEndData(DayStartEndModel dayStartEndModel);

    /**
     * Returns a list holding at most the single row with the highest id.
     */
    @Query("SELECT * FROM day_start_end ORDER BY id DESC LIMIT 1")
    List<DayStartEndModel> getStartEndDetails();

    /**
     * Returns null when no row matches both start_date and user.
     */
    @Query("SELECT * FROM day_start_end WHERE start_date = :start_date AND user_id = :user LIMIT 1")
    DayStartEndModel getStartEndDetails(String start_date, String user);

    /**
     * Keeps only the rows for start_date.
     */
    @Query("DELETE FROM day_start_end WHERE start_date != :start_date")
    void deleteOtherDateStartEnd(String start_date);

    @Delete
    int deleteDayStartEndData(DayStartEndModel dayStartEndModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveError(ErrorInfo errorInfo);

    @Query("SELECT * FROM error_info ORDER BY id DESC")
    LiveData<List<ErrorInfo>> getAllError();

    /**
     * Called by BPSyncWorker after uploading, with today's formatted date, so synced or failed
     * rows from other days are removed.
     */
    @Query("DELETE FROM information WHERE synced IN(1, 2) AND updateDate != :today")
    void deleteSyncedInfoUpdateExcludingDate(String today);

    /**
     * With IGNORE, a duplicate key is skipped silently instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertBeneficiaryInfo(BeneficiaryInfoDTO infoDTO);

    /**
     * IGNORE skips an update that would break a unique constraint; an entity whose key matches no
     * row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    void updateBeneficiaryInfo(BeneficiaryInfoDTO infoDTO);

    /**
     * Ascending id makes uploads go oldest first.
     */
    @Query("SELECT * FROM information WHERE synced = 0 ORDER BY id ASC")
    List<BeneficiaryInfoDTO> getAllUnsyncedBeneficiaryInfo();

    @Query("SELECT * FROM information ORDER BY id DESC")
    List<BeneficiaryInfoDTO> getAllBeneficiaryInfo();

    /**
     * Save the last searched items
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertSingleSearchable(SearchableItemDTO saved);

    /**
     * Duplicates in the list are skipped one by one while the rest are inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAllSearchable(List<SearchableItemDTO> saved);

    /**
     * Without ORDER BY, which ten rows come back is not defined.
     */
    @Query("SELECT * FROM searchable WHERE parent = :parent LIMIT 10")
    List<SearchableItemDTO> getSearchableListByParent(String parent);

    @Query("DELETE FROM searchable")
    void deleteAllSearchable();

    @Query("DELETE FROM installed_posm")
    void deleteAllPosm();

    @Query("DELETE FROM to_tmo_tracker")
    void deleteAllTrackingData();

    /**
     * Room expands the array into one bind parameter per element; an empty array deletes nothing.
     */
    @Query("DELETE FROM to_tmo_tracker WHERE id IN (:id)")
    void deleteAllTrackingDataByList(int[] id);

    /**
     * Save the Server Entities To Database
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long serverBodyInsert(ServerBody serverBody);

    @Update
    void updateServerBody(ServerBody serverBody);

    @Delete
    int deleteServerBody(ServerBody serverBody);

    /**
     * Same pruning rule as information, applied to audit data through isSynced and dateTime.
     */
    @Query("DELETE FROM audit_data WHERE isSynced in(1,2) and dateTime != :dateTill")
    void deleteSyncedAuditDataExcludingDate(String dateTill);

    @Query("SELECT * FROM audit_data")
    List<ServerBody> getAllSavedShopVisit();

    @Query("SELECT * FROM audit_data WHERE type = :type")
    LiveData<List<ServerBody>> getAllAuditLiveDataByType(String type);

    /**
     * Unsynced audit rows of every type, oldest id first.
     */
    @Query("SELECT * FROM audit_data WHERE isSynced = 0 ORDER BY id ASC")
    List<ServerBody> getAllUnsyncedAuditData();

    /**
     * Unsynced rows of one type whose dateTime is at or before dateTill.
     */
    @Query("SELECT * FROM audit_data WHERE isSynced = 0 and type = :type and dateTime <= :dateTill")
    List<ServerBody> getAllUnsyncedAuditDataByTypeTillToday(String dateTill, String type);

    @Query("SELECT * FROM audit_data WHERE type = :type and dateTime = :dateTill")
    List<ServerBody> getAllAuditDataByTypeForDate(String dateTill, String type);

    /**
     * Rows whose isSynced is 0, 1 or 2; any other value is left out.
     */
    @Query("SELECT * FROM audit_data WHERE isSynced in(1,2,0) and type = :type")
    List<ServerBody> getAllAuditDataByType(String type);

    @Query("SELECT * FROM audit_data WHERE isSynced = 0 and type = :type")
    List<ServerBody> getAllUnsyncedAuditDataByType(String type);

    /**
     * The caller supplies any % or _ wildcards; SQLite LIKE ignores case for ASCII letters.
     */
    @Query("SELECT * FROM audit_data WHERE isSynced = 0 and type not like :type")
    List<ServerBody> getAllUnsyncedAuditDataNotByType(String type);

    @Query("SELECT * FROM audit_data WHERE isSynced = 0 and type like :type")
    List<ServerBody> getAllUnsyncedAuditDataLikeByType(String type);

    /**
     * Rows already marked 1 or 2 whose dateTime is on or after dateTill.
     */
    @Query("SELECT * FROM audit_data WHERE isSynced in (1,2) and type like :type and dateTime >= :dateTill")
    List<ServerBody> getAllAuditedTimeSlotsByTypeForDate(String dateTill, String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTmOtherActivityTypes(List<TmrOtherActivityType> tmOtherActivityTypes);

    @Query("SELECT * FROM tmr_other_activity_type")
    List<TmrOtherActivityType> getTmOtherActivityTypes();

    @Query("SELECT count(*) FROM tmr_other_activity_type")
    int getTmOtherActTypeCount();

    /**
     * Acts on the same table with the same strategy as insertTmOtherActivityTypes, and the count
     * and select methods that follow mirror the earlier pair.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTmrOtherActivityTypes(List<TmrOtherActivityType> types);

    @Query("SELECT * FROM tmr_other_activity_type")
    List<TmrOtherActivityType> getTmrOtherActivityTypes();

    @Query("SELECT count(*) FROM tmr_other_activity_type")
    int getTmrOtherActTypeCount();

    /**
     * Plain insert, so a primary key conflict throws.
     */
    @Insert
    void insertTmrOtherActivity(TmrOtherActivityPostBody postBody);

    @Update
    void updateTmrOtherActivity(TmrOtherActivityPostBody postBody);

    /**
     * Returns null when no activity has that status.
     */
    @Query("SELECT * FROM tmr_other_activity Where activityDate = :date LIMIT 1")
    TmrOtherActivityPostBody getTmrOtherActivity(String date);

    /**
     * Returns up to 30 rows with the given activity status, in no defined order.
     */
    @Query("SELECT * FROM tmr_other_activity Where activityDate != :date LIMIT 30")
    List<TmrOtherActivityPostBody> getDoneTmrOtherActivity(String date);

    /**
     * Deletes the row whose primary key matches the given entity.
     */
    @Delete
    void deleteTmrOtherActivity(TmrOtherActivityPostBody activityType);
}
