/*
 * Holds one question's id, type and attempt count, all as text. It is built from a questions-table
 * cursor or restored from a Parcel, which carries id, type, then count. Nothing here parses the
 * count or checks the type; callers compare the type text themselves.
 */
package com.application.beans;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One question of a broadcast's quiz or feedback, a row of the questions table.
 */
public class QuizQuestion implements Parcelable {
    private String QuestionID = "";
    private String QuestionType = "";
    private String AttemptCount = "";

    public static final Parcelable.Creator<QuizQuestion> CREATOR = new Parcelable.Creator<QuizQuestion>() {
        @Override
        public QuizQuestion createFromParcel(Parcel source) {
            return new QuizQuestion(source);
        }

        @Override
        public QuizQuestion[] newArray(int size) {
            return new QuizQuestion[size];
        }
    };

    public QuizQuestion() {
    }

    protected QuizQuestion(Parcel in) {
        QuestionID = in.readString();
        QuestionType = in.readString();
        AttemptCount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(QuestionID);
        out.writeString(QuestionType);
        out.writeString(AttemptCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One QuizQuestion per row of a questions-table cursor, in cursor order. The cursor is left
     * open.
     */
    public static ArrayList<QuizQuestion> retrieveFromDatabase(Cursor cursor) {
        ArrayList<QuizQuestion> list = new ArrayList<>();
        // Rewinding first makes the method read every row, wherever the cursor was left. An empty
        // cursor yields an empty list.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            QuizQuestion question = new QuizQuestion();
            // Columns are found by name, so the query must select _questionid, _questiontype and
            // _attemptcount.
            question.setQuestionID(cursor.getString(cursor.getColumnIndex("_questionid")));
            question.setQuestionType(cursor.getString(cursor.getColumnIndex("_questiontype")));
            question.setAttemptCount(cursor.getString(cursor.getColumnIndex("_attemptcount")));
            list.add(question);
        }
        return list;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    /**
     * "feedback" for a feedback question; any other text is a quiz question.
     */
    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    /**
     * Text as stored, for example "2". The empty default, which Integer.parseInt rejects, must be
     * handled before parsing it as a number.
     */
    public String getAttemptCount() {
        return AttemptCount;
    }

    public void setAttemptCount(String attemptCount) {
        AttemptCount = attemptCount;
    }
}
