/*
 * Holds one broadcast parsed from server JSON. Gson creates it through the implicit no-argument
 * constructor and sets the private fields by reflection, matching each JSON key to a field name
 * exactly, including case. Nothing in the class writes a field after construction, so the getters
 * only expose what parsing put there. Every text field starts as an empty string and every list as
 * an empty list, so a key the server leaves out reads as empty rather than null. A key sent as
 * JSON null still replaces the default with null.
 */
package com.application.beans;

import java.util.ArrayList;

/**
 * A broadcast as the server sends it, filled by Gson: each field is named as its JSON key.
 * Universal.setCommonProperties copies it. IsArchived is a JSON boolean; the other flags are text.
 */
public class BaseBroadcast {
    /**
     * The field names are the wire format. Renaming one, even changing only its case, makes Gson
     * stop filling it, and it silently stays empty.
     */
    private String ModuleID = "";
    private String SubModuleID = "";
    private String BroadcastID = "";
    private String GroupID = "";
    private String TagID = "";
    private String GroupType = "";
    private String Title = "";
    private String Description = "";
    private String By = "";
    private String Priority = "";
    /**
     * Counts are kept as text exactly as sent, so a reader must parse them, for example "12" to
     * 12. The reader must also handle the empty default, which Integer.parseInt rejects.
     */
    private String ViewCount = "";
    private String LikeCount = "";
    private String CongratulatedCount = "";
    private String ContestDate = "";
    /**
     * Dates and times are also plain text in whatever form the server sends; nothing here parses
     * or checks them.
     */
    private String UpdatedOn = "";
    private String SentOn = "";
    private String SentDate = "";
    private String SentTime = "";
    private String Type = "";
    /**
     * The Is flags are text too. This class never turns them into booleans, unlike FileInfo, whose
     * getters do.
     */
    private String IsRead = "";
    private String IsLike = "";
    private String IsSharingEnabled = "";
    private String IsCommentEnabled = "";
    private String IsDownloadable = "";
    private String Link = "";
    private String ThumbLink = "";
    private String ThumbPath = "";
    private String IsExpiryDateSet = "";
    private String ExpiryDate = "";
    private String ExpiryTime = "";
    private String ShowExpiry = "";
    private String UnixTimestamp = "";
    private String ContentExpiry = "";
    private String Sharing = "";
    private String Points = "";
    private String Tags = "";
    private String ActionName = "";
    private String LiveStreamSettings = "";
    private String ChooseSection = "";
    private String LimitedSeats = "";
    private String CommentsSettings = "";
    private String URLSettings = "";
    private String ActionURL = "";
    private String LinkedBroadcast = "";
    private String IsTargettedNotification = "";
    private String HideStatsView = "";
    private String ResetLimit = "";
    private String AttemptLimit = "";
    private String AttemptCount = "";
    private String IsViewed = "";
    private String SubTagID = "";
    private String TimeLimit = "";
    private String ShowSectionDropDown = "";
    private String PassingPoints = "";
    private String PointsScored = "";
    private String PointsScoredInPercent = "";
    private String CertificatePassingPercentage = "";
    private String QuestionsCount = "";
    private String FeedbacksCount = "";
    private String ArchiveDate = "";
    private String ArchiveTagID = "";
    /**
     * With no key this stays false, the primitive default. Gson also accepts a JSON string here,
     * which reads as true only when it is "true" in any case.
     */
    private boolean IsArchived;
    /**
     * Each element is parsed with the same field-name rule, from the arrays under the keys Files,
     * Tasks, Questions and Courses.
     */
    private ArrayList<FileInfo> Files = new ArrayList<>();
    private ArrayList<TaskInfo> Tasks = new ArrayList<>();
    private ArrayList<QuizQuestion> Questions = new ArrayList<>();
    private ArrayList<CourseList> Courses = new ArrayList<>();

    /**
     * Getter names play no part in parsing, since Gson reads and writes the fields directly.
     */
    public String getModuleID() {
        return ModuleID;
    }

    public String getSubModuleID() {
        return SubModuleID;
    }

    public String getBroadcastID() {
        return BroadcastID;
    }

    public String getGroupID() {
        return GroupID;
    }

    public String getTagID() {
        return TagID;
    }

    public String getGroupType() {
        return GroupType;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public String getBy() {
        return By;
    }

    public String getPriority() {
        return Priority;
    }

    public String getViewCount() {
        return ViewCount;
    }

    public String getLikeCount() {
        return LikeCount;
    }

    public String getCongratulatedCount() {
        return CongratulatedCount;
    }

    public String getContestDate() {
        return ContestDate;
    }

    public String getUpdatedOn() {
        return UpdatedOn;
    }

    public String getSentOn() {
        return SentOn;
    }

    public String getSentDate() {
        return SentDate;
    }

    public String getSentTime() {
        return SentTime;
    }

    public String getType() {
        return Type;
    }

    public String getIsRead() {
        return IsRead;
    }

    public String getIsLike() {
        return IsLike;
    }

    public String getIsSharingEnabled() {
        return IsSharingEnabled;
    }

    public String getIsCommentEnabled() {
        return IsCommentEnabled;
    }

    public String getIsDownloadable() {
        return IsDownloadable;
    }

    public String getLink() {
        return Link;
    }

    public String getThumbLink() {
        return ThumbLink;
    }

    public String getThumbPath() {
        return ThumbPath;
    }

    public String getIsExpiryDateSet() {
        return IsExpiryDateSet;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public String getExpiryTime() {
        return ExpiryTime;
    }

    public String getShowExpiry() {
        return ShowExpiry;
    }

    public String getUnixTimestamp() {
        return UnixTimestamp;
    }

    public String getContentExpiry() {
        return ContentExpiry;
    }

    public String getSharing() {
        return Sharing;
    }

    public String getPoints() {
        return Points;
    }

    public String getTags() {
        return Tags;
    }

    public String getActionName() {
        return ActionName;
    }

    public String getLiveStreamSettings() {
        return LiveStreamSettings;
    }

    public String getChooseSection() {
        return ChooseSection;
    }

    public String getLimitedSeats() {
        return LimitedSeats;
    }

    public String getCommentsSettings() {
        return CommentsSettings;
    }

    public String getURLSettings() {
        return URLSettings;
    }

    public String getActionURL() {
        return ActionURL;
    }

    public String getLinkedBroadcast() {
        return LinkedBroadcast;
    }

    public String getIsTargettedNotification() {
        return IsTargettedNotification;
    }

    public String getHideStatsView() {
        return HideStatsView;
    }

    public String getResetLimit() {
        return ResetLimit;
    }

    public String getAttemptLimit() {
        return AttemptLimit;
    }

    public String getAttemptCount() {
        return AttemptCount;
    }

    public String getIsViewed() {
        return IsViewed;
    }

    public String getSubTagID() {
        return SubTagID;
    }

    public String getTimeLimit() {
        return TimeLimit;
    }

    public String getShowSectionDropDown() {
        return ShowSectionDropDown;
    }

    public String getPassingPoints() {
        return PassingPoints;
    }

    public String getPointsScored() {
        return PointsScored;
    }

    public String getPointsScoredInPercent() {
        return PointsScoredInPercent;
    }

    public String getCertificatePassingPercentage() {
        return CertificatePassingPercentage;
    }

    public String getQuestionsCount() {
        return QuestionsCount;
    }

    public String getFeedbacksCount() {
        return FeedbacksCount;
    }

    public String getArchiveDate() {
        return ArchiveDate;
    }

    public String getArchiveTagID() {
        return ArchiveTagID;
    }

    public boolean getIsArchived() {
        return IsArchived;
    }

    /**
     * Returns the list itself rather than a copy, so adding or removing through it changes this
     * broadcast for every holder of the object. The same holds for the three list getters below.
     */
    public ArrayList<FileInfo> getmArrayListFileInfo() {
        return Files;
    }

    public ArrayList<TaskInfo> getmArrayListTaskInfo() {
        return Tasks;
    }

    public ArrayList<QuizQuestion> getmArrayListQuestions() {
        return Questions;
    }

    public ArrayList<CourseList> getmArrayListCourses() {
        return Courses;
    }
}
