/*
 * Uploads locally stored beneficiary information rows that are not yet synced, records each
 * upload's outcome on the row, then prunes finished rows from other days. doWork runs doProcess on
 * WorkManager's background thread. doProcess loads rows with synced = 0 in ascending id order and
 * hands them to sendUpdateData, which posts each row through the report API and writes back synced
 * 1 for HTTP 200 or 2 for any other code. Afterwards, rows with synced 1 or 2 whose updateDate
 * differs from today's formatted date are deleted.
 */
package com.soltetro.psflow.toamapp.offlinework;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltetro.psflow.toamapp.apiwork.AppConfigPrismReport;
import com.soltetro.psflow.toamapp.infoverification.data.entities.BeneficiaryInfoDTO;
import com.soltetro.psflow.toamapp.operation.Operation;

import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class BPSyncWorker extends Worker {
    public BPSyncWorker(
            @NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        doProcess();
        // Success is reported even when uploads fail, so WorkManager does not schedule a retry of
        // this run.
        return ListenableWorker.Result.success();
    }

    private void doProcess() {
        List<BeneficiaryInfoDTO> toBeSyncedData = TMODatabase.getInstance(getApplicationContext()).getDatasDao().getAllUnsyncedBeneficiaryInfo();
        sendUpdateData(toBeSyncedData);

        TMODatabase.getInstance(getApplicationContext())
                .getDatasDao().deleteSyncedInfoUpdateExcludingDate(Operation.getFormattedDate(Calendar.getInstance().getTime()));
    }

    private void sendUpdateData(List<BeneficiaryInfoDTO> toBeSyncedData) {
        // One try wraps the whole loop, so an exception on any row stops the loop and the
        // remaining rows stay at synced 0 for a later run.
        try {
            for (BeneficiaryInfoDTO beneficiaryInfoDTO : toBeSyncedData) {
                // execute() makes the call synchronously on the worker thread; a 201 or 500 alike
                // marks the row 2.
                if (AppConfigPrismReport.getInstance().submitUpdatedInformation(beneficiaryInfoDTO.convertToEntity()).execute().code() == 200) {
                    beneficiaryInfoDTO.setSynced(1);
                } else beneficiaryInfoDTO.setSynced(2);
                TMODatabase.getInstance(getApplicationContext()).getDatasDao().updateBeneficiaryInfo(beneficiaryInfoDTO);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
