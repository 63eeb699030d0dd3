/*
 * Holds one beneficiary's identity and contact fields as public fields, which BeneficiaryInfoDTO
 * copies in both directions. The same eleven fields also move through a Parcel: writeToParcel
 * writes them in one fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that order. Only newContact has a setter; the other fields are set directly.
 */
package com.soltetro.psflow.toamapp.infoverification.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One beneficiary as the search endpoint returns it and the update endpoint takes it (Gson, by
 * field name). Parcelable so the search screen can hand it to the verification screen.
 */
public class BeneficiaryInfo implements Parcelable {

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

    public BeneficiaryInfo() {
    }

    /**
     * Reads the nine strings and then the two flags in exactly the order they were written. A flag
     * byte other than 0 reads as true, so a written 1 comes back as true.
     */
    protected BeneficiaryInfo(Parcel in) {
        beneficiaryID = in.readString();
        nidBris = in.readString();
        name = in.readString();
        nameEnglish = in.readString();
        gender = in.readString();
        type = in.readString();
        dob = in.readString();
        oldContact = in.readString();
        newContact = in.readString();
        isAbsent = in.readByte() != 0;
        shouldBeUnique = in.readByte() != 0;
    }

    /**
     * The platform looks up this static field by name to rebuild the object from a Parcel.
     * newArray only creates an empty array of the requested size.
     */
    public static final Creator<BeneficiaryInfo> CREATOR = new Creator<BeneficiaryInfo>() {
        @Override
        public BeneficiaryInfo createFromParcel(Parcel in) {
            return new BeneficiaryInfo(in);
        }

        @Override
        public BeneficiaryInfo[] newArray(int size) {
            return new BeneficiaryInfo[size];
        }
    };

    public String getOldContact() {
        return oldContact;
    }

    public String getNewContact() {
        return newContact;
    }

    public void setNewContact(String newContact) {
        this.newContact = newContact;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(beneficiaryID);
        dest.writeString(nidBris);
        dest.writeString(name);
        dest.writeString(nameEnglish);
        dest.writeString(gender);
        dest.writeString(type);
        dest.writeString(dob);
        dest.writeString(oldContact);
        dest.writeString(newContact);
        // Each boolean travels as a single byte: 1 for true, 0 for false.
        dest.writeByte((byte) (isAbsent ? 1 : 0));
        dest.writeByte((byte) (shouldBeUnique ? 1 : 0));
    }
}
