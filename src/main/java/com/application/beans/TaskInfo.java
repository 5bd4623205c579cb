/*
 * Holds one task's id and title, built from a tasks-table cursor or passed through a Parcel that
 * carries the id before the title.
 */
package com.application.beans;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One task of a broadcast, a row of the tasks table.
 */
public class TaskInfo implements Parcelable {
    private String TaskID = "";
    private String Title = "";

    public static final Parcelable.Creator<TaskInfo> CREATOR = new Parcelable.Creator<TaskInfo>() {
        @Override
        public TaskInfo createFromParcel(Parcel source) {
            return new TaskInfo(source);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            return new TaskInfo[size];
        }
    };

    public TaskInfo() {
    }

    /**
     * Must read in the same order writeToParcel writes; a swap would put the title into TaskID.
     */
    protected TaskInfo(Parcel in) {
        TaskID = in.readString();
        Title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(TaskID);
        out.writeString(Title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One TaskInfo per row of a tasks-table cursor, in cursor order. The cursor is left open.
     */
    public static ArrayList<TaskInfo> retrieveFromDatabase(Cursor cursor) {
        ArrayList<TaskInfo> list = new ArrayList<>();
        // Rewinds before reading, so every row is returned even if the cursor was used before. No
        // rows gives an empty list.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            TaskInfo task = new TaskInfo();
            // Columns are looked up by name on each row and must be named _taskid and _title in
            // the query.
            task.setTaskID(cursor.getString(cursor.getColumnIndex("_taskid")));
            task.setTitle(cursor.getString(cursor.getColumnIndex("_title")));
            list.add(task);
        }
        return list;
    }

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
