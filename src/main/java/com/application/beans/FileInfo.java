/*
 * Holds one file of a broadcast, filled in three ways. Gson sets the fields by their JSON key
 * names, retrieveFromDatabase copies a cursor row through the setters, and the Parcel constructor
 * restores what writeToParcel wrote. Every field is text. The read and access flags stay text
 * along all three paths and become booleans only in their getters, so a stored "1" survives a
 * round trip unchanged. Course.getFieInfo also builds one from a course row.
 */
package com.application.beans;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One file of a broadcast, a row of the files table. The fields are named as the server's JSON
 * keys, so Gson fills them. The read and access flags are held as text and read as booleans.
 */
public class FileInfo implements Parcelable {
    /**
     * The empty defaults hold only until something sets a field. The setters and the Parcel path
     * accept null and store it as given.
     */
    private String ModuleID = "";
    private String BroadcastID = "";
    private String FileID = "";
    private String Name = "";
    private String RemoteURLPath = "";
    private String RemoteURL = "";
    private String Type = "";
    private String Size = "";
    private String IsRead = "";
    private String IsAccess = "";

    public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    public FileInfo() {
    }

    /**
     * Reads the ten strings in the exact order writeToParcel writes them; changing one side alone
     * shifts every later field.
     */
    protected FileInfo(Parcel in) {
        ModuleID = in.readString();
        BroadcastID = in.readString();
        FileID = in.readString();
        Name = in.readString();
        RemoteURLPath = in.readString();
        RemoteURL = in.readString();
        Type = in.readString();
        Size = in.readString();
        IsRead = in.readString();
        IsAccess = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(ModuleID);
        out.writeString(BroadcastID);
        out.writeString(FileID);
        out.writeString(Name);
        out.writeString(RemoteURLPath);
        out.writeString(RemoteURL);
        out.writeString(Type);
        out.writeString(Size);
        // Written as raw text, not as a boolean, so the exact stored value survives.
        out.writeString(IsRead);
        out.writeString(IsAccess);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One FileInfo per row of a files-table cursor, in cursor order. The cursor is left open.
     */
    public static ArrayList<FileInfo> retrieveFromDatabase(Cursor cursor) {
        ArrayList<FileInfo> list = new ArrayList<>();
        // Rewinds first, so a cursor already moved past some rows still yields them all. With no
        // rows the list is empty.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            FileInfo info = new FileInfo();
            // Column names are looked up on every row and must match the files table exactly,
            // including the leading underscore.
            info.setModuleID(cursor.getString(cursor.getColumnIndex("_moduleid")));
            info.setBroadcastID(cursor.getString(cursor.getColumnIndex("_broadcastid")));
            info.setFileID(cursor.getString(cursor.getColumnIndex("_fileid")));
            info.setName(cursor.getString(cursor.getColumnIndex("_name")));
            info.setRemoteURLPath(cursor.getString(cursor.getColumnIndex("_remoteurlpath")));
            info.setRemoteURL(cursor.getString(cursor.getColumnIndex("_remoteurl")));
            info.setType(cursor.getString(cursor.getColumnIndex("_type")));
            info.setSize(cursor.getString(cursor.getColumnIndex("_size")));
            // The flags are copied as stored, so a column holding either "1" or "true" later reads
            // as true.
            info.setIsRead(cursor.getString(cursor.getColumnIndex("_isread")));
            info.setIsAccess(cursor.getString(cursor.getColumnIndex("_isaccess")));
            list.add(info);
        }
        return list;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

    public String getBroadcastID() {
        return BroadcastID;
    }

    public void setBroadcastID(String broadcastID) {
        BroadcastID = broadcastID;
    }

    public String getFileID() {
        return FileID;
    }

    public void setFileID(String fileID) {
        FileID = fileID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * The local path of the downloaded file.
     */
    public String getRemoteURLPath() {
        return RemoteURLPath;
    }

    public void setRemoteURLPath(String remoteURLPath) {
        RemoteURLPath = remoteURLPath;
    }

    /**
     * The download link.
     */
    public String getRemoteURL() {
        return RemoteURL;
    }

    public void setRemoteURL(String remoteURL) {
        RemoteURL = remoteURL;
    }

    /**
     * The type text: image, video, audio, doc, pdf, ppt, xls, link, scorm and so on.
     */
    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * The size in bytes, as text.
     */
    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    /**
     * True only for "true" or "1" in any case; null reads as false.
     */
    public boolean getIsRead() {
        // For example, "TRUE" gives true through equalsIgnoreCase, while "yes" or "0" give false.
        return "true".equalsIgnoreCase(IsRead) || "1".equals(IsRead);
    }

    public void setIsRead(String isRead) {
        IsRead = isRead;
    }

    /**
     * Follows the same rule as getIsRead: "true" in any case, or "1", reads as true.
     */
    public boolean getIsAccess() {
        return "true".equalsIgnoreCase(IsAccess) || "1".equals(IsAccess);
    }

    public void setIsAccess(String isAccess) {
        IsAccess = isAccess;
    }
}
