/*
 * Holds one comment with its entry id and text. It is built from a JSON object through dataSetter,
 * from a comments-table cursor, or from a Parcel. dataSetter parses into a temporary instance and
 * copies both fields, so one call replaces the whole comment.
 */
package com.application.beans;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * One comment on a broadcast, a row of the comments table. The fields are named as the JSON keys,
 * so ListSerializer writes them and dataSetter reads them back.
 */
public class MobcastComment implements Parcelable {
    private String EntryID = "";
    private String Comment = "";

    public static final Parcelable.Creator<MobcastComment> CREATOR = new Parcelable.Creator<MobcastComment>() {
        @Override
        public MobcastComment createFromParcel(Parcel source) {
            return new MobcastComment(source);
        }

        @Override
        public MobcastComment[] newArray(int size) {
            return new MobcastComment[size];
        }
    };

    public MobcastComment() {
    }

    protected MobcastComment(Parcel in) {
        EntryID = in.readString();
        Comment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(EntryID);
        out.writeString(Comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills this comment from one JSON object; a missing key reads as empty text.
     */
    public void dataSetter(String json) {
        // Gson creates the temporary through the no-argument constructor, so both fields start
        // empty. The text must hold a JSON object: fromJson returns null for empty input and
        // throws JsonSyntaxException for malformed text.
        MobcastComment parsed = new Gson().fromJson(json, MobcastComment.class);
        // A key sent as JSON null sets the field to null here, overwriting the previous value.
        EntryID = parsed.EntryID;
        Comment = parsed.Comment;
    }

    /**
     * One MobcastComment per row of a comments-table cursor, in cursor order. The comments table
     * spells its columns without the leading underscore. The cursor is left open.
     */
    public static ArrayList<MobcastComment> retrieveFromDatabase(Cursor cursor) {
        ArrayList<MobcastComment> list = new ArrayList<>();
        // Rewinds first, so every row is read even from a cursor that was already moved.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            MobcastComment comment = new MobcastComment();
            comment.setEntryID(cursor.getString(cursor.getColumnIndex("entryid")));
            comment.setComment(cursor.getString(cursor.getColumnIndex("comment")));
            list.add(comment);
        }
        return list;
    }

    public String getEntryID() {
        return EntryID;
    }

    public void setEntryID(String entryID) {
        EntryID = entryID;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }
}
