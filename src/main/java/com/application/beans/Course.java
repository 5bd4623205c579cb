/*
 * Holds one row of the course list as a parcelable value, so a row can travel in an Intent or
 * Bundle. Rows are built empty and filled through the setters. getFieInfo copies the file fields
 * into a new FileInfo for screens that take one. The parcel constructor reads fields in exactly
 * the order writeToParcel writes them, and that order is the only link between the two.
 */
package com.application.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the course screen: a file of the course, or its Quiz or Feedback row.
 */
public class Course implements Parcelable {
    /**
     * These start as null, not as empty text like mQuizScorePer. Parcel writeString and readString
     * carry a null through, so a row built without setting them comes back with nulls.
     */
    private String mModuleID, mBroadcastID, mFileID, mName, mFilePath, mFileLink, mURL, mFileType, mFileSize;
    private String mQuizScorePer = "";
    private boolean read, access;
    /**
     * An int code that this class never interprets; it is only stored and parceled.
     */
    private int isNoActionAttemptsInHandExhaustPass;

    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    public Course() {
    }

    /**
     * Must mirror writeToParcel field for field. Adding a field to one side only, or swapping two
     * lines, shifts every later value into the wrong field without any error.
     */
    protected Course(Parcel in) {
        mModuleID = in.readString();
        mBroadcastID = in.readString();
        mFileID = in.readString();
        mName = in.readString();
        mFilePath = in.readString();
        mFileLink = in.readString();
        mURL = in.readString();
        mFileType = in.readString();
        mFileSize = in.readString();
        mQuizScorePer = in.readString();
        // The booleans travel as the ints 1 or 0 written below; any other int would read as false.
        read = in.readInt() == 1;
        access = in.readInt() == 1;
        isNoActionAttemptsInHandExhaustPass = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mModuleID);
        out.writeString(mBroadcastID);
        out.writeString(mFileID);
        out.writeString(mName);
        out.writeString(mFilePath);
        out.writeString(mFileLink);
        out.writeString(mURL);
        out.writeString(mFileType);
        out.writeString(mFileSize);
        out.writeString(mQuizScorePer);
        out.writeInt(read ? 1 : 0);
        out.writeInt(access ? 1 : 0);
        out.writeInt(isNoActionAttemptsInHandExhaustPass);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The FileInfo of this row, as ImageFullScreenActivity receives it.
     */
    public FileInfo getFieInfo() {
        // Builds a new FileInfo on every call, so changes to it never reach this row.
        FileInfo info = new FileInfo();
        info.setModuleID(mModuleID);
        info.setBroadcastID(mBroadcastID);
        info.setFileID(mFileID);
        info.setName(mName);
        info.setRemoteURLPath(mFilePath);
        info.setRemoteURL(mFileLink);
        info.setType(mFileType);
        info.setSize(mFileSize);
        // String.valueOf gives "true" or "false", which FileInfo.getIsRead and getIsAccess read
        // back as the same booleans.
        info.setIsRead(String.valueOf(read));
        info.setIsAccess(String.valueOf(access));
        // mURL, mQuizScorePer and the attempts code are not carried over.
        return info;
    }

    public String getmModuleID() {
        return mModuleID;
    }

    public void setmModuleID(String mModuleID) {
        this.mModuleID = mModuleID;
    }

    public String getmBroadcastID() {
        return mBroadcastID;
    }

    public void setmBroadcastID(String mBroadcastID) {
        this.mBroadcastID = mBroadcastID;
    }

    public String getmFileID() {
        return mFileID;
    }

    public void setmFileID(String mFileID) {
        this.mFileID = mFileID;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmFilePath() {
        return mFilePath;
    }

    public void setmFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    public String getmFileLink() {
        return mFileLink;
    }

    public void setmFileLink(String mFileLink) {
        this.mFileLink = mFileLink;
    }

    public String getmURL() {
        return mURL;
    }

    public void setmURL(String mURL) {
        this.mURL = mURL;
    }

    public String getmFileType() {
        return mFileType;
    }

    public void setmFileType(String mFileType) {
        this.mFileType = mFileType;
    }

    public String getmFileSize() {
        return mFileSize;
    }

    public void setmFileSize(String mFileSize) {
        this.mFileSize = mFileSize;
    }

    /**
     * The quiz score text shown on the Quiz row, for example "(Score: 77%)"; empty otherwise.
     */
    public String getmQuizScorePer() {
        return mQuizScorePer;
    }

    public void setmQuizScorePer(String mQuizScorePer) {
        this.mQuizScorePer = mQuizScorePer;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isAccess() {
        return access;
    }

    public void setAccess(boolean access) {
        this.access = access;
    }

    public int getIsNoActionAttemptsInHandExhaustPass() {
        return isNoActionAttemptsInHandExhaustPass;
    }

    public void setIsNoActionAttemptsInHandExhaustPass(int value) {
        this.isNoActionAttemptsInHandExhaustPass = value;
    }
}
