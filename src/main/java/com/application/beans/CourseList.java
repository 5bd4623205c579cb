/*
 * Holds one course's id and title, built from a cursor row or sent through a Parcel. The Parcel
 * carries the two fields in the same order in both directions.
 */
package com.application.beans;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One course of a broadcast, a row of the courses table.
 */
public class CourseList implements Parcelable {
    private String CourseID = "";
    private String Title = "";

    public static final Parcelable.Creator<CourseList> CREATOR = new Parcelable.Creator<CourseList>() {
        @Override
        public CourseList createFromParcel(Parcel source) {
            return new CourseList(source);
        }

        @Override
        public CourseList[] newArray(int size) {
            return new CourseList[size];
        }
    };

    public CourseList() {
    }

    /**
     * Reads in writeToParcel's order, id then title.
     */
    protected CourseList(Parcel in) {
        CourseID = in.readString();
        Title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(CourseID);
        out.writeString(Title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One CourseList per row of a courses-table cursor, in cursor order. The cursor is left open.
     */
    public static ArrayList<CourseList> retrieveFromDatabase(Cursor cursor) {
        ArrayList<CourseList> list = new ArrayList<>();
        // Rewinds before the loop, so a cursor that was already read still yields every row. An
        // empty cursor gives an empty list.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            CourseList course = new CourseList();
            // Columns are looked up by name on each row, so the query must select _courseid and
            // _title under exactly these names.
            course.setCourseID(cursor.getString(cursor.getColumnIndex("_courseid")));
            course.setTitle(cursor.getString(cursor.getColumnIndex("_title")));
            list.add(course);
        }
        return list;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
