package com.soltetro.psflow.toamapp.infoverification.data.entities;

import com.soltetro.psflow.toamapp.infoverification.domain.entities.BeneficiaryInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Local row of table tbl_beneficiaryInfo: one submitted beneficiary update with its sync state
 * (0 not sent, 1 synced, 2 failed) and the date and time it was saved.
 */
public class BeneficiaryInfoDTO {

    public int id;
    public String beneficiaryID;
    public String nidBris;
    public String name;
    public String nameEnglish;
    public String gender;
    public String type;
    public String dob;
    public String oldContact;
    public String newContact;
    public boolean isAbsent;
    public boolean shouldBeUnique;
    public int syncStatus;
    public String createDate;
    public String createTime;

    public BeneficiaryInfoDTO() {
    }

    /**
     * Copies the beneficiary and stamps it with the current date and time, in the formats of
     * Operation.getFormattedDate/getFormattedTime (the sync worker clears rows by that date).
     * Not synced yet.
     */
    public BeneficiaryInfoDTO(BeneficiaryInfo info) {
        beneficiaryID = info.beneficiaryID;
        nidBris = info.nidBris;
        name = info.name;
        nameEnglish = info.nameEnglish;
        gender = info.gender;
        type = info.type;
        dob = info.dob;
        oldContact = info.oldContact;
        newContact = info.newContact;
        isAbsent = info.isAbsent;
        shouldBeUnique = info.shouldBeUnique;
        Date now = new Date();
        createDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        createTime = new SimpleDateFormat("HH:mm:ss", Locale.US).format(now);
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSynced(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * The beneficiary as the update endpoint takes it.
     */
    public BeneficiaryInfo convertToEntity() {
        BeneficiaryInfo info = new BeneficiaryInfo();
        info.beneficiaryID = beneficiaryID;
        info.nidBris = nidBris;
        info.name = name;
        info.nameEnglish = nameEnglish;
        info.gender = gender;
        info.type = type;
        info.dob = dob;
        info.oldContact = oldContact;
        info.newContact = newContact;
        info.isAbsent = isAbsent;
        info.shouldBeUnique = shouldBeUnique;
        return info;
    }
}
