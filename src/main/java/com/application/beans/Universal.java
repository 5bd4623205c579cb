/*
 * Holds one broadcast record as a flat set of String fields, JSON array text and typed lists of
 * comments, files, tasks, questions and courses, and moves it between a content-provider cursor,
 * an Android Parcel and a BaseBroadcast source. retrieveFromDatabase turns each cursor row into an
 * instance, closes the cursor, and sorts the list newest first with UniversalSort. It then runs
 * separate queries keyed by each item's ModuleID and BroadcastID to attach child lists, and
 * comments when they are enabled. Many getters write a default such as "0" back into an empty or
 * "null" field, so reading a value can change what is later parceled. The Parcel constructor and
 * writeToParcel must handle fields in one identical order.
 */
package com.application.beans;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.application.utils.ApplicationLoader;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import unnamed.ByFormatter;
import unnamed.CommentsUri;
import unnamed.CourseUri;
import unnamed.FileInfoTable;
import unnamed.ListSerializer;
import unnamed.Logger;
import unnamed.QuestionUri;
import unnamed.TaskUri;

public class Universal implements Parcelable {
    // String Constants
    private static final String TAG = Universal.class.getSimpleName();

    /**
     * Each scalar field starts as "" ("[]" for the JSON array text fields), so a fresh instance
     * holds no nulls. Values set from a cursor or a parcel can still be null, because the setters
     * store their argument as given. The getters that return boolean read "1" or "true", in any
     * case, as true.
     */
    private String ArchiveDate = "";
    private String ArchiveTagID = "";
    /**
     * Text flag read by getIsArchived(). setCommonProperties stores String.valueOf of the source's
     * value here, and retrieveFromDatabase stores the raw column text.
     */
    private String IsArchived = "";
    private String ModuleID = "";
    private String SubModuleID = "";
    private String BroadcastID = "";
    /**
     * Read through getGroupID(), which replaces empty, null or the text "null" with "0" and keeps
     * that replacement in the field.
     */
    private String GroupID = "";
    private String TagID = "";
    private String Title = "";
    private String Description = "";
    private String By = "";
    private String Priority = "";
    private String ViewCount = "";
    private String LikeCount = "";
    private String ShareCount = "";
    private String CongratulatedCount = "";
    private String ContestDate = "";
    private String UpdatedOn = "";
    private String SentOn = "";
    private String SentDate = "";
    private String SentTime = "";
    private String Type = "";
    /**
     * IsLike, IsRead, IsSharingEnabled and IsCommentEnabled can be set from outside the class only
     * through their boolean setters, which store "true" or "false". Their String setters are
     * private and are not called in this class, so once set these fields are not null.
     */
    private String IsLike = "";
    private String IsRead = "";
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
    /**
     * Kept as text. Only UniversalSort turns it into a number, so the stored value must be plain
     * decimal digits within int range to take part in the ordering.
     */
    private String UnixTimestamp = "";
    /**
     * Compared with the current time in milliseconds by isContentExpired(). Empty, null, "null"
     * and "0" all mean that the content does not expire.
     */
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
    private String GroupType = "";
    private String IsTargettedNotification = "";
    private String HideStatsView = "";
    private String AwardReceiverName = "";
    private String AwardReceiverEmployeeID = "";
    private String AwardDate = "";
    private String WishCount = "";
    private String IsCongratulated = "";
    private String IsMessaged = "";
    /**
     * Holds the comment count as text. retrieveFromDatabase overwrites it with the size of the
     * loaded comment list when comments are enabled; otherwise it keeps the cursor column as
     * stored.
     */
    private String TotalBroadcastComments = "";
    /**
     * Filled in place by setBroadcastComments(String) and addBroadcastComments, and replaced with
     * a new list by setBroadcastCommentsFromDatabase. The getter hands out this same list, so a
     * caller that modifies it changes this object.
     */
    private ArrayList<MobcastComment> BroadcastComments = new ArrayList<>();
    /**
     * Filled in place by setRecentComment(String). It is parsed separately from BroadcastComments,
     * although both build each element through MobcastComment.dataSetter.
     */
    private ArrayList<MobcastComment> RecentComment = new ArrayList<>();
    private String Deadline = "";
    private String IsApproved = "";
    private String TodoManagerSelection = "";
    private String ApproverID = "";
    private String ApproverName = "";
    private String ApproverRemark = "";
    private String ReporteeRemark = "";
    private String SubmittedBy = "";
    private String SubmittedByEmpID = "";
    /**
     * Raw text that starts as an empty JSON array. Nothing in this class parses it; it is only
     * stored, copied from the cursor and parceled.
     */
    private String Attachments = "[]";
    private String IsPassedOnce = "";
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
    private String IsViewedCertificateDialog = "";
    /**
     * Not part of the parcel stream and not copied by setCommonProperties. A copy rebuilt from a
     * Parcel starts with "", and getIsProgressStatSent() then gives false until the field is set
     * again.
     */
    private String IsProgressStatSent = "";
    private String IsTrainingCall = "";
    private String IsCancelled = "";
    private String TrainerName = "";
    private String StartDate = "";
    private String StartTime = "";
    private String EndDate = "";
    private String EndTime = "";
    private String Venue = "";
    private String TotalInvited = "";
    private String TotalGoing = "";
    private String TotalPresent = "";
    /**
     * getIsGoing() reports "3" when this field is empty, null or the text "null", and stores that
     * value back.
     */
    private String IsGoing = "";
    private String CalendarID = "";
    private String ContactName = "";
    private String ContactEmailAddress = "";
    private String PublicURL = "";
    private String IsSelfApplied = "";
    private String HeaderTitle1 = "";
    private String HeaderTitle2 = "";
    private String HeaderTitle3 = "";
    private String ListType = "";
    private String SelfData = "[]";// JSON array
    private String DataList = "[]";// JSON array
    private String ContentText = "";
    private String ContentAccess = "";


    /**
     * Child record lists attached after the main query by the attach helpers. Their setters keep
     * the caller's list reference rather than copying it, so two objects can end up sharing one
     * list.
     */
    private ArrayList<FileInfo> mArrayListFileInfo = new ArrayList<>();
    private ArrayList<TaskInfo> mArrayListTaskInfo = new ArrayList<>();
    private ArrayList<QuizQuestion> mArrayListQuestions = new ArrayList<>();
    private ArrayList<CourseList> mArrayListCourses = new ArrayList<>();

    //Implementing the parcelable interface
    public static final Parcelable.Creator<Universal> CREATOR = new Parcelable.Creator<Universal>() {
        // Delegates to the Parcel constructor, which consumes the fields in the order that
        // writeToParcel wrote them.
        @Override
        public Universal createFromParcel(Parcel source) {
            return new Universal(source);
        }

        @Override
        public Universal[] newArray(int size) {
            // Returns an array of the requested length with every slot null, as the Parcelable
            // contract expects from newArray.
            return new Universal[size];
        }
    };
    
    //Parcelable Object and its methods
    public Universal() {
    }

    /**
     * Two items are equal when both ModuleID and BroadcastID match, ignoring case, even if every
     * other field differs. For example, module "7" with broadcast "ab12" equals module "7" with
     * broadcast "AB12". Any object that is not a Universal is unequal. ArrayList.contains, indexOf
     * and remove use this identity.
     */
    @Override
    public boolean equals(Object o) {
        boolean isEquals = false;

        if (o instanceof Universal) {
            Universal obj = (Universal) o;

            String newBroadcastID = obj.getBroadcastID();
            String newModuleID = obj.getModuleID();

            // equalsIgnoreCase is called on this object's IDs, so this side's ModuleID and
            // BroadcastID must not be null. A null ID on the other side simply fails to match.
            if (((getModuleID().equalsIgnoreCase(newModuleID)) && (getBroadcastID().equalsIgnoreCase(newBroadcastID)))) {
                isEquals = true;
            }
        }

        return isEquals;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Parcel strings carry no
     * names, so adding, removing or moving one read without the matching write shifts every later
     * field into the wrong member. Lists are rebuilt with each element type's CREATOR.
     */
    public Universal(Parcel in) {

        ArchiveDate = in.readString();
        ArchiveTagID = in.readString();
        IsArchived = in.readString();

        ModuleID = in.readString();
        SubModuleID = in.readString();
        BroadcastID = in.readString();
        GroupID = in.readString();
        TagID = in.readString();

        Title = in.readString();
        Description = in.readString();
        By = in.readString();

        Priority = in.readString();
        ViewCount = in.readString();
        LikeCount = in.readString();
        ShareCount = in.readString();
        CongratulatedCount = in.readString();

        ContestDate = in.readString();
        UpdatedOn = in.readString();
        SentOn = in.readString();
        SentDate = in.readString();
        SentTime = in.readString();

        Type = in.readString();
        IsLike = in.readString();
        IsRead = in.readString();

        IsSharingEnabled = in.readString();
        IsCommentEnabled = in.readString();
        IsDownloadable = in.readString();

        Link = in.readString();
        ThumbLink = in.readString();
        ThumbPath = in.readString();
        IsExpiryDateSet = in.readString();
        ExpiryDate = in.readString();
        ExpiryTime = in.readString();
        ShowExpiry = in.readString();
        UnixTimestamp = in.readString();
        ContentExpiry = in.readString();
        Sharing = in.readString();
        Points = in.readString();
        Tags = in.readString();
        ActionName = in.readString();
        LiveStreamSettings = in.readString();
        ChooseSection = in.readString();
        LimitedSeats = in.readString();
        CommentsSettings = in.readString();
        URLSettings = in.readString();
        ActionURL = in.readString();
        LinkedBroadcast = in.readString();
        GroupType = in.readString();
        IsTargettedNotification = in.readString();
        HideStatsView = in.readString();
        AwardReceiverName = in.readString();
        AwardReceiverEmployeeID = in.readString();
        AwardDate = in.readString();
        WishCount = in.readString();

        IsCongratulated = in.readString();
        IsMessaged = in.readString();
        TotalBroadcastComments = in.readString();

        // The two comment lists sit between TotalBroadcastComments and Deadline, just as in
        // writeToParcel. createTypedArrayList returns null when a null list was written, so these
        // fields can be null after unparceling.
        BroadcastComments = in.createTypedArrayList(MobcastComment.CREATOR);
        RecentComment = in.createTypedArrayList(MobcastComment.CREATOR);
        Deadline = in.readString();
        IsApproved = in.readString();
        TodoManagerSelection = in.readString();
        ApproverID = in.readString();
        ApproverName = in.readString();
        ApproverRemark = in.readString();
        ReporteeRemark = in.readString();
        SubmittedBy = in.readString();
        SubmittedByEmpID = in.readString();
        Attachments = in.readString();

        // IsPassedOnce is followed directly by ResetLimit, with no IsProgressStatSent in between;
        // the write side keeps the same gap.
        IsPassedOnce = in.readString();

        ResetLimit = in.readString();
        AttemptLimit = in.readString();
        AttemptCount = in.readString();
        IsViewed = in.readString();
        SubTagID = in.readString();
        TimeLimit = in.readString();
        ShowSectionDropDown = in.readString();
        PassingPoints = in.readString();
        PointsScored = in.readString();
        PointsScoredInPercent = in.readString();
        CertificatePassingPercentage = in.readString();
        QuestionsCount = in.readString();
        FeedbacksCount = in.readString();
        IsViewedCertificateDialog = in.readString();

        IsTrainingCall = in.readString();
        IsCancelled = in.readString();
        TrainerName = in.readString();
        StartDate = in.readString();
        StartTime = in.readString();
        EndDate = in.readString();
        EndTime = in.readString();
        Venue = in.readString();
        TotalInvited = in.readString();
        TotalGoing = in.readString();
        TotalPresent = in.readString();
        IsGoing = in.readString();
        CalendarID = in.readString();

        ContactName = in.readString();
        ContactEmailAddress = in.readString();
        PublicURL = in.readString();
        IsSelfApplied = in.readString();
        HeaderTitle1 = in.readString();
        HeaderTitle2 = in.readString();
        HeaderTitle3 = in.readString();
        ListType = in.readString();
        SelfData = in.readString();
        DataList = in.readString();
        ContentText = in.readString();
        ContentAccess = in.readString();

        // The four child lists come last, matching the last four writes in writeToParcel, and they
        // are read in the same order: files, tasks, questions, courses.
        mArrayListFileInfo = in.createTypedArrayList(FileInfo.CREATOR);
        mArrayListTaskInfo = in.createTypedArrayList(TaskInfo.CREATOR);
        mArrayListQuestions = in.createTypedArrayList(QuizQuestion.CREATOR);
        mArrayListCourses = in.createTypedArrayList(CourseList.CREATOR);

    }

    //Copies the common properties of a BaseBroadcast into this object
    public void setCommonProperties(BaseBroadcast item) {
        // Copies field by field from the BaseBroadcast. Fields not named here keep their current
        // values on this object: ShareCount, WishCount, the comment lists and totals, the
        // approval, training and header fields, and the award fields.
        setModuleID(item.getModuleID());
        setSubModuleID(item.getSubModuleID());
        setBroadcastID(item.getBroadcastID());
        setGroupID(item.getGroupID());
        setTagID(item.getTagID());
        setGroupType(item.getGroupType());

        setTitle(item.getTitle());
        setDescription(item.getDescription());
        setBy(item.getBy());
        setPriority(item.getPriority());

        setViewCount(item.getViewCount());
        setLikeCount(item.getLikeCount());
        setCongratulatedCount(item.getCongratulatedCount());
        setContestDate(item.getContestDate());
        setUpdatedOn(item.getUpdatedOn());
        setSentOn(item.getSentOn());
        setSentDate(item.getSentDate());
        setSentTime(item.getSentTime());

        setType(item.getType());
        setIsRead(item.getIsRead());
        setIsLike(item.getIsLike());
        setIsSharingEnabled(item.getIsSharingEnabled());
        setIsCommentEnabled(item.getIsCommentEnabled());
        setIsDownloadable(item.getIsDownloadable());

        setLink(item.getLink());
        setThumbLink(item.getThumbLink());
        setThumbPath(item.getThumbPath());
        setIsExpiryDateSet(item.getIsExpiryDateSet());
        setExpiryDate(item.getExpiryDate());
        setExpiryTime(item.getExpiryTime());
        setShowExpiry(item.getShowExpiry());
        setUnixTimestamp(item.getUnixTimestamp());
        setContentExpiry(item.getContentExpiry());
        setSharing(item.getSharing());

        setPoints(item.getPoints());
        setTags(item.getTags());
        setActionName(item.getActionName());
        setLiveStreamSettings(item.getLiveStreamSettings());
        setChooseSection(item.getChooseSection());
        setLimitedSeats(item.getLimitedSeats());
        setCommentsSettings(item.getCommentsSettings());
        setURLSettings(item.getURLSettings());
        setActionURL(item.getActionURL());
        setLinkedBroadcast(item.getLinkedBroadcast());
        setIsTargettedNotification(item.getIsTargettedNotification());
        setHideStatsView(item.getHideStatsView());

        setResetLimit(item.getResetLimit());
        setAttemptLimit(item.getAttemptLimit());
        setAttemptCount(item.getAttemptCount());
        setIsViewed(item.getIsViewed());
        setSubTagID(item.getSubTagID());
        setTimeLimit(item.getTimeLimit());
        setShowSectionDropDown(item.getShowSectionDropDown());
        setPassingPoints(item.getPassingPoints());
        setPointsScored(item.getPointsScored());
        setPointsScoredInPercent(item.getPointsScoredInPercent());
        setCertificatePassingPercentage(item.getCertificatePassingPercentage());

        setQuestionsCount(item.getQuestionsCount());
        setFeedbacksCount(item.getFeedbacksCount());

        // String.valueOf turns whatever getIsArchived() returns on the source into text. A boolean
        // source therefore arrives as "true" or "false", and both are understood by
        // getIsArchived() here.
        setIsArchived(String.valueOf(item.getIsArchived()));
        setArchiveDate(item.getArchiveDate());
        setArchiveTagID(item.getArchiveTagID());

        // The four list setters keep the source's list references, so later changes to a list
        // through either object appear on both.
        setmArrayListFileInfo(item.getmArrayListFileInfo());
        setmArrayListTaskInfo(item.getmArrayListTaskInfo());
        setmArrayListQuestions(item.getmArrayListQuestions());
        setmArrayListCourses(item.getmArrayListCourses());

    }
    // --getters & setters--

    public static class UniversalSort implements Comparator<Universal> {

        // Newest timestamp first
        @Override
        public int compare(Universal lhs, Universal rhs) {
            // Orders by UnixTimestamp, descending. Example: lhs "1700" and rhs "1600" give -1, so
            // lhs sorts first. Both values go through Integer.parseInt, so text above 2147483647,
            // empty text, null or non-digits throw. The error is logged and that value counts as
            // 0, the oldest time.
            int lhsUnixtimeStamp = 0;
            int rhsUnixtimeStamp = 0;
            try {
                lhsUnixtimeStamp = Integer.parseInt(lhs.getUnixTimestamp());
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
            try {
                rhsUnixtimeStamp = Integer.parseInt(rhs.getUnixTimestamp());
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
            // The larger timestamp returns -1 and sorts first. Equal values, including two
            // unparsable ones that both count as 0, return 0. Collections.sort is stable, so such
            // items keep their cursor order.
            if (lhsUnixtimeStamp < rhsUnixtimeStamp) {
                return 1;
            }
            if (lhsUnixtimeStamp > rhsUnixtimeStamp) {
                return -1;
            }
            return 0;
        }

    }

    public String getArchiveDate() {
        return ArchiveDate;
    }

    public void setArchiveDate(String archiveDate) {
        this.ArchiveDate = archiveDate;
    }

    public String getArchiveTagID() {
        return ArchiveTagID;
    }

    public void setArchiveTagID(String archiveTagID) {
        this.ArchiveTagID = archiveTagID;
    }

    /**
     * An empty or null flag is first rewritten to "0" and stored. Then "1" or "true", in any case,
     * gives true; any other text, such as "yes", gives false.
     */
    public boolean getIsArchived() {

        if (TextUtils.isEmpty(IsArchived)) {
            IsArchived = "0";
        }
        return IsArchived.equalsIgnoreCase("1") || IsArchived.equalsIgnoreCase("true");
    }

    public void setIsArchived(String isArchived) {
        this.IsArchived = isArchived;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleid) {
        this.ModuleID = moduleid;
    }

    public String getSubModuleID() {
        return SubModuleID;
    }

    public void setSubModuleID(String submoduleid) {
        this.SubModuleID = submoduleid;
    }

    public String getBroadcastID() {
        return BroadcastID;
    }

    public void setBroadcastID(String broadcastid) {
        this.BroadcastID = broadcastid;
    }

    /**
     * Normalizes empty, null and the text "null" (any case) to "0" and saves the result. After one
     * call the field itself holds "0"; for example, a cursor value of "NULL" becomes "0" for all
     * later reads and for the parcel.
     */
    public String getGroupID() {

        if (TextUtils.isEmpty(GroupID)) {
            GroupID = "0";
        }

        if (GroupID.equalsIgnoreCase("null")) {
            GroupID = "0";
        }

        return GroupID;
    }

    public void setGroupID(String groupid) {
        this.GroupID = groupid;
    }

    /**
     * Uses the same normalization as getGroupID: empty, null or "null" in any case become a stored
     * "0", and any other text is returned unchanged.
     */
    public String getTagID() {

        if (TextUtils.isEmpty(TagID)) {
            TagID = "0";
        }

        if (TagID.equalsIgnoreCase("null")) {
            TagID = "0";
        }

        return TagID;
    }

    public void setTagID(String tagid) {
        this.TagID = tagid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    /**
     * Builds the display text from TrainerName when it is non-empty, otherwise from By, passing
     * the sent date and time to ByFormatter.format. When both are empty the stored By is returned
     * as it is. The field is never changed, so getBy() returns formatted text rather than what
     * setBy stored.
     */
    public String getBy() {
        String formattedBy = By;

        try {
            if (!TextUtils.isEmpty(getTrainerName())) {
                //set by name to be same as the trainer name
                formattedBy = ByFormatter.format(getTrainerName(), getSentDate(), getSentTime());

            } else if (!TextUtils.isEmpty(By)) {
                formattedBy = ByFormatter.format(By, getSentDate(), getSentTime());
            }

        } catch (Exception e) {
            // A failure inside the formatter is printed and swallowed, and formattedBy still holds
            // the unformatted By value.
            e.printStackTrace();
        }

        return formattedBy;
    }

    public void setBy(String by) {
        this.By = by;
    }

    /**
     * Empty or null becomes a stored "0". Unlike the count getters, this one returns the text
     * "null" unchanged.
     */
    public String getPriority() {

        if (TextUtils.isEmpty(Priority)) {
            Priority = "0";
        }

        return Priority;
    }

    public void setPriority(String priority) {
        this.Priority = priority;
    }

    /**
     * Empty, null or the text "null" in any case becomes a stored "0". Any other text, numeric or
     * not, is returned as it is.
     */
    public String getViewCount() {

        if (TextUtils.isEmpty(ViewCount)) {
            ViewCount = "0";
        }

        if (ViewCount.equalsIgnoreCase("null")) {
            ViewCount = "0";
        }

        return ViewCount;
    }

    public void setViewCount(String viewcount) {
        this.ViewCount = viewcount;
    }

    /**
     * Applies the same "0" default for empty, null or "null" as getViewCount, and keeps the
     * replacement in the field.
     */
    public String getLikeCount() {

        if (TextUtils.isEmpty(LikeCount)) {
            LikeCount = "0";
        }

        if (LikeCount.equalsIgnoreCase("null")) {
            LikeCount = "0";
        }

        return LikeCount;
    }

    public void setLikeCount(String likecount) {
        this.LikeCount = likecount;
    }

    /**
     * Applies the same "0" default as the other count getters. setCommonProperties does not copy
     * this field, so it keeps whatever the cursor or an earlier setter stored.
     */
    public String getShareCount() {

        if (TextUtils.isEmpty(ShareCount)) {
            ShareCount = "0";
        }

        if (ShareCount.equalsIgnoreCase("null")) {
            ShareCount = "0";
        }

        return ShareCount;
    }

    public void setShareCount(String sharecount) {
        this.ShareCount = sharecount;
    }

    /**
     * Applies the same "0" default for empty, null or "null", stored back into the field.
     */
    public String getCongratulatedCount() {

        if (TextUtils.isEmpty(CongratulatedCount)) {
            CongratulatedCount = "0";
        }

        if (CongratulatedCount.equalsIgnoreCase("null")) {
            CongratulatedCount = "0";
        }

        return CongratulatedCount;
    }

    public void setCongratulatedCount(String congratulatedcount) {
        this.CongratulatedCount = congratulatedcount;
    }

    public String getContestDate() {
        return ContestDate;
    }

    public void setContestDate(String contestdate) {
        this.ContestDate = contestdate;
    }

    public String getUpdatedOn() {
        return UpdatedOn;
    }

    public void setUpdatedOn(String updatedon) {
        this.UpdatedOn = updatedon;
    }

    public String getSentOn() {
        return SentOn;
    }

    public void setSentOn(String senton) {
        this.SentOn = senton;
    }

    public String getSentDate() {
        return SentDate;
    }

    public void setSentDate(String sentdate) {
        this.SentDate = sentdate;
    }

    public String getSentTime() {
        return SentTime;
    }

    public void setSentTime(String senttime) {
        this.SentTime = senttime;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    /**
     * True only for "true" or "1", ignoring case. The call is made on the field itself, so IsLike
     * must be non-null here; values stored by setIsLike(boolean) are always "true" or "false".
     */
    public boolean getIsLike() {
        return IsLike.equalsIgnoreCase("true") || IsLike.equalsIgnoreCase("1");
    }

    /**
     * Public entry for this flag. It stores String.valueOf(isLike), which is "true" or "false".
     */
    public void setIsLike(boolean isLike) {
        setIsLike(String.valueOf(isLike));
    }

    private void setIsLike(String isLike) {
        this.IsLike = isLike;
    }

    /**
     * Same test as getIsLike, with the same need for a non-null field.
     */
    public boolean getIsRead() {
        return IsRead.equalsIgnoreCase("true") || IsRead.equalsIgnoreCase("1");
    }

    public void setIsRead(boolean isRead) {
        setIsRead(String.valueOf(isRead));
    }

    private void setIsRead(String isRead) {
        this.IsRead = isRead;
    }

    public boolean getIsSharingEnabled() {
        return IsSharingEnabled.equalsIgnoreCase("true") || IsSharingEnabled.equalsIgnoreCase("1");
    }

    public void setIsSharingEnabled(boolean issharingenabled) {
        setIsSharingEnabled(String.valueOf(issharingenabled));
    }

    private void setIsSharingEnabled(String issharingenabled) {
        this.IsSharingEnabled = issharingenabled;
    }

    /**
     * The literal is the receiver here, so a null field gives false instead of throwing.
     * retrieveFromDatabase stores the cursor text directly through the private String setter.
     */
    public boolean getIsCongratulated() {
        return "true".equalsIgnoreCase(IsCongratulated) || "1".equalsIgnoreCase(IsCongratulated);
    }

    public void setIsCongratulated(boolean isCongratulated) {
        setIsCongratulated(String.valueOf(isCongratulated));
    }

    private void setIsCongratulated(String isCongratulated) {
        this.IsCongratulated = isCongratulated;
    }

    /**
     * Null-tolerant in the same way as getIsCongratulated, since the cursor text is stored without
     * conversion.
     */
    public boolean getIsMessaged() {
        return "true".equalsIgnoreCase(IsMessaged) || "1".equalsIgnoreCase(IsMessaged);
    }

    public void setIsMessaged(boolean isMessaged) {
        setIsMessaged(String.valueOf(isMessaged));
    }

    private void setIsMessaged(String isMessaged) {
        this.IsMessaged = isMessaged;
    }

    /**
     * Read by retrieveFromDatabase to decide whether to query the comments table for an item, so
     * its value controls both the comment list and TotalBroadcastComments.
     */
    public boolean getIsCommentEnabled() {
        return IsCommentEnabled.equalsIgnoreCase("true") || IsCommentEnabled.equalsIgnoreCase("1");
    }

    public void setIsCommentEnabled(boolean iscommentenabled) {
        setIsCommentEnabled(String.valueOf(iscommentenabled));
    }

    private void setIsCommentEnabled(String iscommentenabled) {
        this.IsCommentEnabled = iscommentenabled;
    }

    /**
     * Returned as raw text, unlike most of the Is flags, and the caller interprets the value.
     */
    public String getIsDownloadable() {
        return IsDownloadable;
    }

    public void setIsDownloadable(String isdownloadable) {
        this.IsDownloadable = isdownloadable;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        this.Link = link;
    }

    public String getThumbLink() {
        return ThumbLink;
    }

    public void setThumbLink(String thumblink) {
        this.ThumbLink = thumblink;
    }

    public String getThumbPath() {
        return ThumbPath;
    }

    public void setThumbPath(String thumbpath) {
        this.ThumbPath = thumbpath;
    }

    public String getIsExpiryDateSet() {
        return IsExpiryDateSet;
    }

    public void setIsExpiryDateSet(String isexpirydateset) {
        this.IsExpiryDateSet = isexpirydateset;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expirydate) {
        this.ExpiryDate = expirydate;
    }

    public String getExpiryTime() {
        return ExpiryTime;
    }

    public void setExpiryTime(String expirytime) {
        this.ExpiryTime = expirytime;
    }

    /**
     * The literal is the receiver, so null or empty give false. Both a String setter and a boolean
     * setter exist, and the boolean one stores "true" or "false".
     */
    public boolean getShowExpiry() {
        return "true".equalsIgnoreCase(ShowExpiry) || "1".equalsIgnoreCase(ShowExpiry);
    }

    public void setShowExpiry(String showexpiry) {
        this.ShowExpiry = showexpiry;
    }

    public void setShowExpiry(boolean showExpiry) {
        setShowExpiry(String.valueOf(showExpiry));
    }

    public String getUnixTimestamp() {
        return UnixTimestamp;
    }

    public void setUnixTimestamp(String unixtimestamp) {
        this.UnixTimestamp = unixtimestamp;
    }

    /**
     * Empty, null or "null" become a stored "0", which isContentExpired() reads as never expiring.
     */
    public String getContentExpiry() {

        if (TextUtils.isEmpty(ContentExpiry)) {
            ContentExpiry = "0";
        }

        if (ContentExpiry.equalsIgnoreCase("null")) {
            ContentExpiry = "0";
        }

        return ContentExpiry;
    }

    public void setContentExpiry(String contentexpiry) {
        this.ContentExpiry = contentexpiry;
    }

    public String getSharing() {
        return Sharing;
    }

    public void setSharing(String sharing) {
        Sharing = sharing;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String points) {
        Points = points;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public String getActionName() {
        return ActionName;
    }

    public void setActionName(String actionname) {
        this.ActionName = actionname;
    }

    public String getLiveStreamSettings() {
        return LiveStreamSettings;
    }

    public void setLiveStreamSettings(String livestreamsettings) {
        this.LiveStreamSettings = livestreamsettings;
    }

    public String getChooseSection() {
        return ChooseSection;
    }

    public void setChooseSection(String choosesection) {
        this.ChooseSection = choosesection;
    }

    /**
     * Empty, null or "null" become a stored "0". No other check is made on the text.
     */
    public String getLimitedSeats() {
        if (TextUtils.isEmpty(LimitedSeats)) {
            LimitedSeats = "0";
        }

        if (LimitedSeats.equalsIgnoreCase("null")) {
            LimitedSeats = "0";
        }

        return LimitedSeats;
    }

    public void setLimitedSeats(String limitedseats) {
        this.LimitedSeats = limitedseats;
    }

    public String getCommentsSettings() {
        return CommentsSettings;
    }

    public void setCommentsSettings(String commentssettings) {
        this.CommentsSettings = commentssettings;
    }

    public String getURLSettings() {
        return URLSettings;
    }

    public void setURLSettings(String urlsettings) {
        this.URLSettings = urlsettings;
    }

    public String getActionURL() {
        return ActionURL;
    }

    public void setActionURL(String actionurl) {
        this.ActionURL = actionurl;
    }

    public String getLinkedBroadcast() {
        return LinkedBroadcast;
    }

    public void setLinkedBroadcast(String linkedbroadcast) {
        this.LinkedBroadcast = linkedbroadcast;
    }

    public String getGroupType() {
        return GroupType;
    }

    public void setGroupType(String grouptype) {
        this.GroupType = grouptype;
    }

    public String getIsTargettedNotification() {
        return IsTargettedNotification;
    }

    public void setIsTargettedNotification(String istargettednotification) {
        this.IsTargettedNotification = istargettednotification;
    }

    /**
     * Empty or null is stored as "0" before the test, so only "true" or "1", in any case, gives
     * true. The text "null" gives false without being rewritten.
     */
    public boolean getHideStatsView() {

        if (TextUtils.isEmpty(HideStatsView)) {
            HideStatsView = "0";
        }
        return HideStatsView.equalsIgnoreCase("true") || HideStatsView.equalsIgnoreCase("1");
    }

    public void setHideStatsView(String hideStatsView) {
        this.HideStatsView = hideStatsView;
    }

    public String getAwardReceiverName() {
        return AwardReceiverName;
    }

    public void setAwardReceiverName(String awardreceivername) {
        this.AwardReceiverName = awardreceivername;
    }

    public String getAwardReceiverEmployeeID() {
        return AwardReceiverEmployeeID;
    }

    public void setAwardReceiverEmployeeID(String awardreceiveremployeeid) {
        this.AwardReceiverEmployeeID = awardreceiveremployeeid;
    }

    public String getAwardDate() {
        return AwardDate;
    }

    public void setAwardDate(String awarddate) {
        this.AwardDate = awarddate;
    }

    public String getWishCount() {
        return WishCount;
    }

    public void setWishCount(String WishCount) {
        this.WishCount = WishCount;
    }

    public String getTotalBroadcastComments() {
        return TotalBroadcastComments;
    }

    public void setTotalBroadcastComments(String totalBroadcastComments) {
        this.TotalBroadcastComments = totalBroadcastComments;
    }

    /**
     * Returns the live list rather than a copy, and it can be null after unparceling if a null
     * list was written.
     */
    public ArrayList<MobcastComment> getBroadcastComments() {
        return BroadcastComments;
    }

    /**
     * Parses the text as a JSON array and rebuilds the list in place. Each element is turned back
     * into its JSON text and passed to a new MobcastComment's dataSetter, so a two-element array
     * yields two comments. Null or empty input is treated as "[]" and gives an empty list. Any
     * failure is logged and not rethrown.
     */
    public void setBroadcastComments(String broadcastcomments) {
        try {
            if (TextUtils.isEmpty(broadcastcomments)) {
                broadcastcomments = "[]";
            }

            JsonParser jsonParser = new JsonParser();

            JsonArray jsonArray = jsonParser.parse(broadcastcomments).getAsJsonArray();

            // Clearing only after a successful parse means text that is not a JSON array leaves
            // the previous list untouched. A failure inside dataSetter part-way through leaves
            // only the comments added before it.
            BroadcastComments.clear();

            for (int i = 0; i < jsonArray.size(); i++) {
                MobcastComment mObj = new MobcastComment();
                mObj.dataSetter(jsonArray.get(i).toString());
                BroadcastComments.add(mObj);
            }

        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Appends without checking for duplicates or null, and does not change TotalBroadcastComments.
     */
    public void addBroadcastComments(MobcastComment broadcastcomments) {
        try {
            BroadcastComments.add(broadcastcomments);
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Loads this item's comments in entryid order from the comments provider, using its ModuleID
     * and BroadcastID as the bound arguments. The list is replaced only when the query returns
     * rows; with zero rows or a null cursor the current list stays. This table's column names lack
     * the leading underscore that the other tables use.
     */
    public void setBroadcastCommentsFromDatabase(ContentResolver resolver) {
        try {
            Logger.d(TAG, "setBroadcastCommentsFromDatabase");
            Logger.d(TAG, "ModuleID : " + getModuleID());
            Logger.d(TAG, "BroadcastID : " + getBroadcastID());

            Cursor cursor = resolver.query(CommentsUri.CONTENT_URI, null, "moduleid=? AND broadcastid=?", new String[]{getModuleID(), getBroadcastID()}, "entryid ASC");

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // This assigns a new list, so a reference obtained earlier from
                    // getBroadcastComments() no longer tracks this object.
                    BroadcastComments = MobcastComment.retrieveFromDatabase(cursor);
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * Turns a null field into "" and stores it, so callers always get a non-null string. There is
     * no "0" default here.
     */
    public String getDeadline() {

        if (TextUtils.isEmpty(Deadline)) {
            Deadline = "";
        }

        return Deadline;
    }

    public void setDeadline(String deadline) {
        Deadline = deadline;
    }

    public String getIsApproved() {
        return IsApproved;
    }

    public void setIsApproved(String isApproved) {
        IsApproved = isApproved;
    }

    /**
     * Empty or null becomes a stored "0", which reads as false. "true" or "1", in any case, gives
     * true.
     */
    public boolean getTodoManagerSelection() {
        if (TextUtils.isEmpty(TodoManagerSelection)) {
            TodoManagerSelection = "0";
        }
        return TodoManagerSelection.equalsIgnoreCase("true") || TodoManagerSelection.equalsIgnoreCase("1");
    }

    /**
     * Stores "true" or "false". The private String overload is the one retrieveFromDatabase uses,
     * to keep the cursor text as it is.
     */
    public void setTodoManagerSelection(boolean todoManagerSelection) {
        TodoManagerSelection = String.valueOf(todoManagerSelection);
    }

    private void setTodoManagerSelection(String todoManagerSelection) {
        TodoManagerSelection = todoManagerSelection;
    }

    public String getApproverID() {
        return ApproverID;
    }

    public void setApproverID(String approverID) {
        ApproverID = approverID;
    }

    public String getApproverName() {
        return ApproverName;
    }

    public void setApproverName(String approverName) {
        ApproverName = approverName;
    }

    /**
     * Applies the same null-to-empty rewrite as getDeadline, stored back into the field.
     */
    public String getApproverRemark() {

        if (TextUtils.isEmpty(ApproverRemark)) {
            ApproverRemark = "";
        }

        return ApproverRemark;
    }

    public void setApproverRemark(String approverRemark) {
        ApproverRemark = approverRemark;
    }

    public String getReporteeRemark() {
        return ReporteeRemark;
    }

    public void setReporteeRemark(String reporteeRemark) {
        ReporteeRemark = reporteeRemark;
    }

    public String getSubmittedBy() {
        return SubmittedBy;
    }

    public void setSubmittedBy(String submittedBy) {
        SubmittedBy = submittedBy;
    }

    public String getSubmittedByEmpID() {
        return SubmittedByEmpID;
    }

    public void setSubmittedByEmpID(String submittedByEmpID) {
        SubmittedByEmpID = submittedByEmpID;
    }

    public ArrayList<FileInfo> getmArrayListFileInfo() {
        return mArrayListFileInfo;
    }

    /**
     * Keeps the given reference as it is, including null. writeToParcel then writes that null, and
     * unparceling restores it as null.
     */
    public void setmArrayListFileInfo(ArrayList<FileInfo> mArrayListFileInfo) {
        this.mArrayListFileInfo = mArrayListFileInfo;
    }

    public ArrayList<TaskInfo> getmArrayListTaskInfo() {
        return mArrayListTaskInfo;
    }

    public void setmArrayListTaskInfo(ArrayList<TaskInfo> mArrayListTaskInfo) {
        this.mArrayListTaskInfo = mArrayListTaskInfo;
    }

    /**
     * Replaces a null list, such as one stored by a setter given null, with a new empty list and
     * keeps it. The other list getters return their field as it is, including null.
     */
    public ArrayList<QuizQuestion> getmArrayListQuestions() {
        if (mArrayListQuestions == null) {
            mArrayListQuestions = new ArrayList<>();
        }
        return mArrayListQuestions;
    }

    public void setmArrayListQuestions(ArrayList<QuizQuestion> mArrayListQuestions) {
        this.mArrayListQuestions = mArrayListQuestions;
    }

    public String getAttachments() {
        return Attachments;
    }

    public void setAttachments(String attachments) {
        Attachments = attachments;
    }

    /**
     * Empty or null becomes a stored "false" rather than "0". The result is false in either case.
     */
    public boolean getIsPassedOnce() {
        if (TextUtils.isEmpty(IsPassedOnce)) {
            IsPassedOnce = "false";
        }
        return IsPassedOnce.equalsIgnoreCase("true") || IsPassedOnce.equalsIgnoreCase("1");
    }

    public void setIsPassedOnce(String IsPassedOnce) {
        this.IsPassedOnce = IsPassedOnce;
    }

    /**
     * Empty, null or "null" become a stored "0". Any other text is returned as given.
     */
    public String getResetLimit() {
        if (TextUtils.isEmpty(ResetLimit)) {
            ResetLimit = "0";
        }
        if (ResetLimit.equalsIgnoreCase("null")) {
            ResetLimit = "0";
        }

        return ResetLimit;
    }

    public void setResetLimit(String ResetLimit) {
        this.ResetLimit = ResetLimit;
    }

    /**
     * Applies the same "0" default as getResetLimit, with the replacement kept in the field.
     */
    public String getAttemptLimit() {
        if (TextUtils.isEmpty(AttemptLimit)) {
            AttemptLimit = "0";
        }

        if (AttemptLimit.equalsIgnoreCase("null")) {
            AttemptLimit = "0";
        }

        return AttemptLimit;
    }

    public void setAttemptLimit(String AttemptLimit) {
        this.AttemptLimit = AttemptLimit;
    }

    /**
     * Applies the same "0" default for empty, null or "null", so the value is never empty or null
     * after this call.
     */
    public String getAttemptCount() {
        if (TextUtils.isEmpty(AttemptCount)) {
            AttemptCount = "0";
        }
        if (AttemptCount.equalsIgnoreCase("null")) {
            AttemptCount = "0";
        }
        return AttemptCount;
    }

    public void setAttemptCount(String AttemptCount) {
        this.AttemptCount = AttemptCount;
    }

    /**
     * Empty or null is stored as "0" before the test. Only "true" or "1", in any case, gives true.
     */
    public boolean getIsViewed() {
        if (TextUtils.isEmpty(IsViewed)) {
            IsViewed = "0";
        }
        return IsViewed.equalsIgnoreCase("true") || IsViewed.equalsIgnoreCase("1");
    }

    public void setIsViewed(String isviewed) {
        this.IsViewed = isviewed;
    }

    public String getSubTagID() {
        return SubTagID;
    }

    public void setSubTagID(String SubTagID) {
        this.SubTagID = SubTagID;
    }

    /**
     * Empty, null or "null" become a stored "0". The text is not checked to be numeric.
     */
    public String getTimeLimit() {
        if (TextUtils.isEmpty(TimeLimit)) {
            TimeLimit = "0";
        }

        if (TimeLimit.equalsIgnoreCase("null")) {
            TimeLimit = "0";
        }

        return TimeLimit;
    }

    public void setTimeLimit(String TimeLimit) {
        this.TimeLimit = TimeLimit;
    }

    /**
     * The literal is the receiver, so null, empty or any text other than "true" or "1" gives false
     * without changing the field.
     */
    public boolean getShowSectionDropDown() {
        return "true".equalsIgnoreCase(ShowSectionDropDown) || "1".equalsIgnoreCase(ShowSectionDropDown);
    }

    public void setShowSectionDropDown(String ShowSectionDropDown) {
        this.ShowSectionDropDown = ShowSectionDropDown;
    }

    /**
     * Applies the same stored "0" default for empty, null or "null" as the other limit and points
     * getters.
     */
    public String getPassingPoints() {
        if (TextUtils.isEmpty(PassingPoints)) {
            PassingPoints = "0";
        }

        if (PassingPoints.equalsIgnoreCase("null")) {
            PassingPoints = "0";
        }

        return PassingPoints;
    }

    public void setPassingPoints(String PassingPoints) {
        this.PassingPoints = PassingPoints;
    }

    /**
     * Applies the same stored "0" default for empty, null or "null".
     */
    public String getPointsScored() {
        if (TextUtils.isEmpty(PointsScored)) {
            PointsScored = "0";
        }

        if (PointsScored.equalsIgnoreCase("null")) {
            PointsScored = "0";
        }

        return PointsScored;
    }

    public void setPointsScored(String PointsScored) {
        this.PointsScored = PointsScored;
    }

    /**
     * Returned unchanged and with no default, unlike PointsScored, so it can be empty or null.
     */
    public String getPointsScoredInPercent() {
        return PointsScoredInPercent;
    }

    public void setPointsScoredInPercent(String PointsScoredInPercent) {
        this.PointsScoredInPercent = PointsScoredInPercent;
    }

    /**
     * Empty or null becomes a stored "-1", unlike the "0" most getters use. The text "null" is not
     * rewritten.
     */
    public String getCertificatePassingPercentage() {
        if (TextUtils.isEmpty(CertificatePassingPercentage)) {
            CertificatePassingPercentage = "-1";
        }
        return CertificatePassingPercentage;
    }

    public void setCertificatePassingPercentage(String CertificatePassingPercentage) {
        this.CertificatePassingPercentage = CertificatePassingPercentage;
    }


    /**
     * Empty or null becomes a stored "0". The text "null" is returned unchanged.
     */
    public String getQuestionsCount() {
        if (TextUtils.isEmpty(QuestionsCount)) {
            QuestionsCount = "0";
        }
        return QuestionsCount;
    }

    public void setQuestionsCount(String questionsCount) {
        QuestionsCount = questionsCount;
    }

    /**
     * Applies the same empty-or-null to "0" rule as getQuestionsCount.
     */
    public String getFeedbacksCount() {
        if (TextUtils.isEmpty(FeedbacksCount)) {
            FeedbacksCount = "0";
        }
        return FeedbacksCount;
    }

    public void setFeedbacksCount(String FeedbacksCount) {
        this.FeedbacksCount = FeedbacksCount;
    }

    /**
     * Empty or null is stored as "0" before the test, so only "true" or "1" gives true.
     */
    public boolean getIsProgressStatSent() {
        if (TextUtils.isEmpty(IsProgressStatSent)) {
            IsProgressStatSent = "0";
        }
        return IsProgressStatSent.equalsIgnoreCase("true") || IsProgressStatSent.equalsIgnoreCase("1");
    }

    public void setIsProgressStatSent(String progressstatsent) {
        this.IsProgressStatSent = progressstatsent;
    }

    /**
     * Uses the same stored "0" default and the same true test as the other lazy boolean getters.
     */
    public boolean getIsViewedCertificateDialog() {
        if (TextUtils.isEmpty(IsViewedCertificateDialog)) {
            IsViewedCertificateDialog = "0";
        }
        return IsViewedCertificateDialog.equalsIgnoreCase("true") || IsViewedCertificateDialog.equalsIgnoreCase("1");
    }

    public void setIsViewedCertificateDialog(String IsViewedCertificateDialog) {
        this.IsViewedCertificateDialog = IsViewedCertificateDialog;
    }

    /**
     * Returned as raw text, and the caller interprets the value.
     */
    public String getIsTrainingCall() {
        return IsTrainingCall;
    }

    public void setIsTrainingCall(String isTrainingCall) {
        IsTrainingCall = isTrainingCall;
    }

    /**
     * Empty or null is stored as "0". "1" or "true", in any case, gives true.
     */
    public boolean getIsCancelled() {
        if (TextUtils.isEmpty(IsCancelled)) {
            IsCancelled = "0";
        }
        return IsCancelled.equalsIgnoreCase("1") || IsCancelled.equalsIgnoreCase("true");
    }

    public void setIsCancelled(String isCancelled) {
        IsCancelled = isCancelled;
    }

    public String getTrainerName() {
        return TrainerName;
    }

    public void setTrainerName(String trainerName) {
        TrainerName = trainerName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getVenue() {
        return Venue;
    }

    public void setVenue(String venue) {
        Venue = venue;
    }

    /**
     * Returned without a default, unlike TotalGoing and TotalPresent, so it can be empty or null.
     */
    public String getTotalInvited() {
        return TotalInvited;
    }

    public void setTotalInvited(String totalInvited) {
        TotalInvited = totalInvited;
    }

    /**
     * Empty, null or "null" become a stored "0".
     */
    public String getTotalGoing() {
        if (TextUtils.isEmpty(TotalGoing)) {
            TotalGoing = "0";
        }

        if (TotalGoing.equalsIgnoreCase("null")) {
            TotalGoing = "0";
        }

        return TotalGoing;
    }

    public void setTotalGoing(String totalGoing) {
        TotalGoing = totalGoing;
    }

    /**
     * Applies the same stored "0" default as getTotalGoing.
     */
    public String getTotalPresent() {
        if (TextUtils.isEmpty(TotalPresent)) {
            TotalPresent = "0";
        }

        if (TotalPresent.equalsIgnoreCase("null")) {
            TotalPresent = "0";
        }

        return TotalPresent;
    }

    public void setTotalPresent(String totalPresent) {
        TotalPresent = totalPresent;
    }

    /**
     * Empty, null or "null" become a stored "3" rather than "0". Any other text, such as "0" or
     * "1", is returned unchanged.
     */
    public String getIsGoing() {
        if (TextUtils.isEmpty(IsGoing)) {
            IsGoing = "3";
        }

        if (IsGoing.equalsIgnoreCase("null")) {
            IsGoing = "3";
        }

        return IsGoing;
    }

    public void setIsGoing(String isGoing) {
        IsGoing = isGoing;
    }


    public ArrayList<CourseList> getmArrayListCourses() {
        return mArrayListCourses;
    }

    public void setmArrayListCourses(ArrayList<CourseList> mArrayListCourses) {
        this.mArrayListCourses = mArrayListCourses;
    }


    public String getCalendarID() {
        return CalendarID;
    }

    public void setCalendarID(String calendarID) {
        CalendarID = calendarID;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactEmailAddress() {
        return ContactEmailAddress;
    }

    public void setContactEmailAddress(String contactEmailAddress) {
        ContactEmailAddress = contactEmailAddress;
    }

    public String getPublicURL() {
        return PublicURL;
    }

    public void setPublicURL(String publicURL) {
        PublicURL = publicURL;
    }

    /**
     * Calls equalsIgnoreCase on the field, so it must be non-null. Values stored through
     * setIsSelfApplied(boolean) are always "true" or "false".
     */
    public boolean getIsSelfApplied() {
        return IsSelfApplied.equalsIgnoreCase("true") || IsSelfApplied.equalsIgnoreCase("1");
    }

    private void setIsSelfApplied(String isSelfApplied) {
        IsSelfApplied = isSelfApplied;
    }

    public void setIsSelfApplied(boolean isSelfApplied) {
        setIsSelfApplied(String.valueOf(isSelfApplied));
    }

    public String getHeaderTitle1() {
        return HeaderTitle1;
    }

    public void setHeaderTitle1(String headerTitle1) {
        HeaderTitle1 = headerTitle1;
    }

    public String getHeaderTitle2() {
        return HeaderTitle2;
    }

    public void setHeaderTitle2(String headerTitle2) {
        HeaderTitle2 = headerTitle2;
    }

    public String getHeaderTitle3() {
        return HeaderTitle3;
    }

    public void setHeaderTitle3(String headerTitle3) {
        HeaderTitle3 = headerTitle3;
    }

    public String getSelfData() {
        return SelfData;
    }

    public void setSelfData(String selfData) {
        SelfData = selfData;
    }

    public String getDataList() {
        return DataList;
    }

    public void setDataList(String dataList) {
        DataList = dataList;
    }

    public String getListType() {
        return ListType;
    }

    public void setListType(String listType) {
        ListType = listType;
    }

    public String getContentText() {
        return ContentText;
    }

    public void setContentText(String contentText) {
        ContentText = contentText;
    }

    /**
     * Empty or null is stored as "0" before the test. Only "true" or "1", in any case, gives true.
     */
    public boolean getContentAccess() {

        if (TextUtils.isEmpty(ContentAccess)) {
            ContentAccess = "0";
        }

        return ContentAccess.equalsIgnoreCase("true") || ContentAccess.equalsIgnoreCase("1");
    }

    public void setContentAccess(String ContentAccess) {
        this.ContentAccess = ContentAccess;
    }

    public ArrayList<MobcastComment> getRecentComment() {
        return RecentComment;
    }

    /**
     * Uses the same parsing as setBroadcastComments but has no try/catch. Null or empty becomes
     * "[]", while text that is not a JSON array makes JsonParser or getAsJsonArray throw to the
     * caller. In retrieveFromDatabase that exception ends the whole load. The list is cleared only
     * after a successful parse.
     */
    public void setRecentComment(String recentComment) {
        if (TextUtils.isEmpty(recentComment)) {
            recentComment = "[]";
        }

        JsonParser jsonParser = new JsonParser();

        JsonArray jsonArray = jsonParser.parse(recentComment).getAsJsonArray();

        RecentComment.clear();

        for (int i = 0; i < jsonArray.size(); i++) {
            MobcastComment mObj = new MobcastComment();
            mObj.dataSetter(jsonArray.get(i).toString());
            RecentComment.add(mObj);
        }
    }

    /**
     * Expired means the stored expiry, read as milliseconds since the epoch, lies before the
     * current Calendar time. getContentExpiry() has already turned empty and "null" into "0", and
     * "0" means never. For example, "1000" is long past and gives true. Text that is not a whole
     * number makes Long.parseLong throw NumberFormatException, which is not caught here.
     */
    public boolean isContentExpired() {
        boolean isExpired = false;

        String contentExpiry = getContentExpiry();

        if (TextUtils.isEmpty(contentExpiry)) {
            isExpired = false;
        } else if (contentExpiry.equalsIgnoreCase("0")) {
            isExpired = false;
        } else {
            if (Long.parseLong(contentExpiry) < Calendar.getInstance().getTimeInMillis()) {
                isExpired = true;
            } else {
                isExpired = false;
            }
        }
        return isExpired;
    }

    /**
     * Turns every cursor row into a Universal, closes the cursor, sorts the items newest first,
     * and then attaches child lists. That takes four queries per item, plus one for comments when
     * enabled, so n rows cost up to 5n further queries. The cursor must hold at least one row, and
     * the caller must not reuse it afterwards.
     */
    public static ArrayList<Universal> retrieveFromDatabase(Cursor cursor) {

        // Fetched before the cursor is read, and used only for the child queries that run after
        // sorting.
        ContentResolver resolver = ApplicationLoader.h().getContentResolver();

        //Column indices
        int moduleid = cursor.getColumnIndex("_moduleid");
        // Indices are looked up once for the whole cursor. getColumnIndex returns -1 for a name
        // the cursor lacks, so every column listed here must be in the cursor's projection for the
        // reads below to succeed.
        int submoduleid = cursor.getColumnIndex("_submoduleid");
        int broadcastid = cursor.getColumnIndex("_broadcastid");
        int title = cursor.getColumnIndex("_title");

        int description = cursor.getColumnIndex("_description");

        int awardreceivername = cursor.getColumnIndex("_awardreceivername");
        int awardreceiveremployeeid = cursor.getColumnIndex("_awardreceiveremployeeid");
        int awarddate = cursor.getColumnIndex("_awarddate");
        int by = cursor.getColumnIndex("_by");
        int priority = cursor.getColumnIndex("_priority");
        int groupid = cursor.getColumnIndex("_groupid");
        int tagid = cursor.getColumnIndex("_tagid");
        int viewcount = cursor.getColumnIndex("_viewcount");
        int likecount = cursor.getColumnIndex("_likecount");
        int sharecount = cursor.getColumnIndex("_sharecount");
        int wishcount = cursor.getColumnIndex("_wishcount");
        int congratulatedcount = cursor.getColumnIndex("_congratulatedcount");

        int contestdate = cursor.getColumnIndex("_contestdate");
        int updatedon = cursor.getColumnIndex("_updatedon");
        int senton = cursor.getColumnIndex("_senton");
        int sentdate = cursor.getColumnIndex("_sentdate");
        int senttime = cursor.getColumnIndex("_senttime");
        int type = cursor.getColumnIndex("_type");
        int isread = cursor.getColumnIndex("_isread");
        int islike = cursor.getColumnIndex("_islike");
        int issharingenabled = cursor.getColumnIndex("_issharingenabled");
        int iscommentenabled = cursor.getColumnIndex("_iscommentenabled");
        int isdownloadable = cursor.getColumnIndex("_isdownloadable");
        int iscongratulated = cursor.getColumnIndex("_iscongratulated");
        int ismessaged = cursor.getColumnIndex("_ismessaged");
        int link = cursor.getColumnIndex("_link");
        int thumbpath = cursor.getColumnIndex("_thumbpath");
        int thumblink = cursor.getColumnIndex("_thumblink");
        int isexpirydateset = cursor.getColumnIndex("_isexpirydateset");
        int expirydate = cursor.getColumnIndex("_expirydate");
        int expirytime = cursor.getColumnIndex("_expirytime");
        int showexpiry = cursor.getColumnIndex("_showexpiry");
        int unixtimestamp = cursor.getColumnIndex("_unixtimestamp");
        int contentexpiry = cursor.getColumnIndex("_contentexpiry");
        int isarchived = cursor.getColumnIndex("_isarchived");
        int archivedate = cursor.getColumnIndex("_archivedate");
        int archivetagid = cursor.getColumnIndex("_archivetagid");
        int sharing = cursor.getColumnIndex("_sharing");
        int points = cursor.getColumnIndex("_points");
        int tags = cursor.getColumnIndex("_tags");
        // ActionName is read from the "_actionsettings" column, not from a column named after the
        // field.
        int actionname = cursor.getColumnIndex("_actionsettings");
        int livestreamsettings = cursor.getColumnIndex("_livestreamsettings");
        int choosesection = cursor.getColumnIndex("_choosesection");
        int limitedseats = cursor.getColumnIndex("_limitedseats");
        int commentssettings = cursor.getColumnIndex("_commentssettings");
        int urlsettings = cursor.getColumnIndex("_urlsettings");
        int actionurl = cursor.getColumnIndex("_actionurl");
        int linkedbroadcast = cursor.getColumnIndex("_linkedbroadcast");

        int broadcastcomments = cursor.getColumnIndex("_broadcastcomments");
        int totalbroadcastcomments = cursor.getColumnIndex("_totalbroadcastcomments");
        int recentComment = cursor.getColumnIndex("_recentcomment");
        int istargettednotification = cursor.getColumnIndex("_istargettednotification");
        int grouptype = cursor.getColumnIndex("_grouptype");
        int hidestatsview = cursor.getColumnIndex("_hidestatsview");

        int isapproved = cursor.getColumnIndex("_isapproved");
        int deadline = cursor.getColumnIndex("_deadline");
        int istodomanagerselection = cursor.getColumnIndex("_istodomanagerselection");
        int approverid = cursor.getColumnIndex("_approverid");
        int approvername = cursor.getColumnIndex("_approvername");
        int submittedby = cursor.getColumnIndex("_submittedby");
        int submittedbyempid = cursor.getColumnIndex("_submittedbyempid");
        int approverremark = cursor.getColumnIndex("_approverremark");
        int reporteeremark = cursor.getColumnIndex("_reporteeremark");
        int attachments = cursor.getColumnIndex("_attachments");

        int ispassedonce = cursor.getColumnIndex("_ispassedonce");
        int resetlimit = cursor.getColumnIndex("_resetlimit");
        int attemptlimit = cursor.getColumnIndex("_attemptlimit");
        int attemptcount = cursor.getColumnIndex("_attemptcount");
        int isviewed = cursor.getColumnIndex("_isviewed");
        int subtagid = cursor.getColumnIndex("_subtagid");
        int timelimit = cursor.getColumnIndex("_timelimit");
        int showsectiondropdown = cursor.getColumnIndex("_showsectiondropdown");
        int passingpoints = cursor.getColumnIndex("_passingpoints");
        int pointsscored = cursor.getColumnIndex("_pointsscored");
        int pointsscoredinpercent = cursor.getColumnIndex("_pointsscoredinpercent");
        int certificatepassingpercentage = cursor.getColumnIndex("_certificatepassingpercentage");
        int isviewedcertificatedialog = cursor.getColumnIndex("_isviewedcertificatedialog");
        int isprogressstatsent = cursor.getColumnIndex("_isprogressstatsent");
        int questionscount = cursor.getColumnIndex("_questionscount");
        int feedbackscount = cursor.getColumnIndex("_feedbackscount");

        int istrainingcall = cursor.getColumnIndex("_istrainingcall");
        int iscancelled = cursor.getColumnIndex("_iscancelled");
        int trainername = cursor.getColumnIndex("_trainername");
        int startdate = cursor.getColumnIndex("_startdate");
        int starttime = cursor.getColumnIndex("_starttime");
        int enddate = cursor.getColumnIndex("_enddate");
        int endtime = cursor.getColumnIndex("_endtime");
        int venue = cursor.getColumnIndex("_venue");
        int totalinvited = cursor.getColumnIndex("_totalinvited");
        int totalgoing = cursor.getColumnIndex("_totalgoing");
        int totalpresent = cursor.getColumnIndex("_totalpresent");
        int isgoing = cursor.getColumnIndex("_isgoing");
        int calendarid = cursor.getColumnIndex("_calendarid");
        int contactname = cursor.getColumnIndex("_contactname");
        int contactemailaddress = cursor.getColumnIndex("_contactemailaddress");
        int publicurl = cursor.getColumnIndex("_publicurl");
        int isselfapplied = cursor.getColumnIndex("_isselfapplied");

        int headerTitle1 = cursor.getColumnIndex("_headertitle1");
        int headerTitle2 = cursor.getColumnIndex("_headertitle2");
        int headerTitle3 = cursor.getColumnIndex("_headertitle3");
        int listtype = cursor.getColumnIndex("_listtype");
        int selfdata = cursor.getColumnIndex("_selfdata");
        int datalist = cursor.getColumnIndex("_datalist");
        int contentAccess = cursor.getColumnIndex("_contentaccess");
        int contenttext = cursor.getColumnIndex("_contenttext");

        ArrayList<Universal> mArrayListMobBroadcast = new ArrayList<>();

        // moveToFirst's result is not checked, and the do-while body runs once before moveToNext
        // is tested, so the first row must exist.
        cursor.moveToFirst();
        try {
            do {
                Universal mObj = new Universal();

                mObj.setModuleID(cursor.getString(moduleid));
                mObj.setSubModuleID(cursor.getString(submoduleid));
                mObj.setBroadcastID(cursor.getString(broadcastid));
                mObj.setTitle(cursor.getString(title));
                mObj.setDescription(cursor.getString(description));

                mObj.setAwardReceiverName(cursor.getString(awardreceivername));
                mObj.setAwardReceiverEmployeeID(cursor.getString(awardreceiveremployeeid));
                mObj.setAwardDate(cursor.getString(awarddate));
                // Stores the raw column. Formatting with the trainer name or sent date happens
                // later, on every getBy() call.
                mObj.setBy(cursor.getString(by));
                mObj.setPriority(cursor.getString(priority));
                mObj.setGroupID(cursor.getString(groupid));
                mObj.setTagID(cursor.getString(tagid));
                mObj.setViewCount(cursor.getString(viewcount));
                mObj.setLikeCount(cursor.getString(likecount));
                mObj.setShareCount(cursor.getString(sharecount));
                mObj.setWishCount(cursor.getString(wishcount));
                mObj.setCongratulatedCount(cursor.getString(congratulatedcount));

                mObj.setContestDate(cursor.getString(contestdate));
                mObj.setUpdatedOn(cursor.getString(updatedon));
                mObj.setSentOn(cursor.getString(senton));
                mObj.setSentDate(cursor.getString(sentdate));
                mObj.setSentTime(cursor.getString(senttime));
                mObj.setType(cursor.getString(type));

                // Appending "" turns a null column into the text "null", which matches neither
                // "true" nor "1", so a null flag reads as false instead of throwing. For example,
                // "1" gives true, "TRUE" gives true, and null becomes "null" and gives false.
                String isReadStr = cursor.getString(isread);
                isReadStr = isReadStr + "";
                mObj.setIsRead(isReadStr.equalsIgnoreCase("true") || isReadStr.equalsIgnoreCase("1"));

                String isLikeStr = cursor.getString(islike);
                isLikeStr = isLikeStr + "";
                mObj.setIsLike(isLikeStr.equalsIgnoreCase("true") || isLikeStr.equalsIgnoreCase("1"));

                String isSharingEnabledStr = cursor.getString(issharingenabled);
                isSharingEnabledStr = isSharingEnabledStr + "";
                mObj.setIsSharingEnabled(isSharingEnabledStr.equalsIgnoreCase("true") || isSharingEnabledStr.equalsIgnoreCase("1"));

                String isCommentEnabledStr = cursor.getString(iscommentenabled);
                isCommentEnabledStr = isCommentEnabledStr + "";
                mObj.setIsCommentEnabled(isCommentEnabledStr.equalsIgnoreCase("true") || isCommentEnabledStr.equalsIgnoreCase("1"));

                mObj.setIsDownloadable(cursor.getString(isdownloadable));
                // These two go through the private String setters and keep the column text
                // unchanged. Their getters tolerate null.
                mObj.setIsCongratulated(cursor.getString(iscongratulated));
                mObj.setIsMessaged(cursor.getString(ismessaged));

                mObj.setLink(cursor.getString(link));
                mObj.setThumbPath(cursor.getString(thumbpath));
                mObj.setThumbLink(cursor.getString(thumblink));

                mObj.setIsExpiryDateSet(cursor.getString(isexpirydateset));
                mObj.setExpiryDate(cursor.getString(expirydate));
                mObj.setExpiryTime(cursor.getString(expirytime));
                mObj.setShowExpiry(cursor.getString(showexpiry));
                mObj.setUnixTimestamp(cursor.getString(unixtimestamp));
                mObj.setContentExpiry(cursor.getString(contentexpiry));
                mObj.setSharing(cursor.getString(sharing));
                // Stored as raw text. getIsArchived() later rewrites empty or null to "0".
                mObj.setIsArchived(cursor.getString(isarchived));
                mObj.setArchiveDate(cursor.getString(archivedate));
                mObj.setArchiveTagID(cursor.getString(archivetagid));
                mObj.setPoints(cursor.getString(points));
                mObj.setTags(cursor.getString(tags));
                mObj.setActionName(cursor.getString(actionname));
                mObj.setLiveStreamSettings(cursor.getString(livestreamsettings));
                mObj.setChooseSection(cursor.getString(choosesection));
                mObj.setLimitedSeats(cursor.getString(limitedseats));
                mObj.setCommentsSettings(cursor.getString(commentssettings));
                mObj.setURLSettings(cursor.getString(urlsettings));
                mObj.setActionURL(cursor.getString(actionurl));
                mObj.setLinkedBroadcast(cursor.getString(linkedbroadcast));


                // A parse failure for this column is logged inside setBroadcastComments and leaves
                // the new object's empty list. For comment-enabled items the list is rebuilt from
                // the comments table after sorting.
                mObj.setBroadcastComments(cursor.getString(broadcastcomments));
                mObj.setTotalBroadcastComments(cursor.getString(totalbroadcastcomments));
                // A malformed value here throws out of setRecentComment and ends the whole load.
                // The finally block still closes the cursor.
                mObj.setRecentComment(cursor.getString(recentComment));
                mObj.setIsTargettedNotification(cursor.getString(istargettednotification));
                mObj.setGroupType(cursor.getString(grouptype));
                mObj.setHideStatsView(cursor.getString(hidestatsview));

                mObj.setIsApproved(cursor.getString(isapproved));
                mObj.setDeadline(cursor.getString(deadline));
                // Uses the private String overload, so the column text is kept unchanged rather
                // than turned into "true" or "false".
                mObj.setTodoManagerSelection(cursor.getString(istodomanagerselection));
                mObj.setApproverID(cursor.getString(approverid));
                mObj.setApproverName(cursor.getString(approvername));
                mObj.setSubmittedBy(cursor.getString(submittedby));
                mObj.setSubmittedByEmpID(cursor.getString(submittedbyempid));
                mObj.setReporteeRemark(cursor.getString(reporteeremark));
                mObj.setApproverRemark(cursor.getString(approverremark));
                mObj.setAttachments(cursor.getString(attachments));

                mObj.setIsPassedOnce(cursor.getString(ispassedonce));
                mObj.setResetLimit(cursor.getString(resetlimit));
                mObj.setAttemptLimit(cursor.getString(attemptlimit));
                mObj.setAttemptCount(cursor.getString(attemptcount));
                mObj.setIsViewed(cursor.getString(isviewed));
                mObj.setSubTagID(cursor.getString(subtagid));
                mObj.setTimeLimit(cursor.getString(timelimit));
                mObj.setShowSectionDropDown(cursor.getString(showsectiondropdown));
                mObj.setPassingPoints(cursor.getString(passingpoints));
                mObj.setPointsScored(cursor.getString(pointsscored));
                mObj.setPointsScoredInPercent(cursor.getString(pointsscoredinpercent));
                mObj.setCertificatePassingPercentage(cursor.getString(certificatepassingpercentage));

                mObj.setIsViewedCertificateDialog(cursor.getString(isviewedcertificatedialog));
                mObj.setIsProgressStatSent(cursor.getString(isprogressstatsent));
                mObj.setQuestionsCount(cursor.getString(questionscount));
                mObj.setFeedbacksCount(cursor.getString(feedbackscount));
                mObj.setIsTrainingCall(cursor.getString(istrainingcall));
                mObj.setIsCancelled(cursor.getString(iscancelled));
                mObj.setTrainerName(cursor.getString(trainername));
                mObj.setStartDate(cursor.getString(startdate));
                mObj.setStartTime(cursor.getString(starttime));
                mObj.setEndDate(cursor.getString(enddate));
                mObj.setEndTime(cursor.getString(endtime));
                mObj.setVenue(cursor.getString(venue));
                mObj.setTotalInvited(cursor.getString(totalinvited));
                mObj.setTotalGoing(cursor.getString(totalgoing));
                mObj.setTotalPresent(cursor.getString(totalpresent));
                mObj.setIsGoing(cursor.getString(isgoing));
                mObj.setCalendarID(cursor.getString(calendarid));
                mObj.setContactName(cursor.getString(contactname));
                mObj.setContactEmailAddress(cursor.getString(contactemailaddress));
                mObj.setPublicURL(cursor.getString(publicurl));

                // Uses the same null-to-"null" step as the other boolean columns, so a null value
                // gives false.
                String isSelfAppliedStr = cursor.getString(isselfapplied);
                isSelfAppliedStr = isSelfAppliedStr + "";
                mObj.setIsSelfApplied(isSelfAppliedStr.equalsIgnoreCase("true") || isSelfAppliedStr.equalsIgnoreCase("1"));

                mObj.setHeaderTitle1(cursor.getString(headerTitle1));
                mObj.setHeaderTitle2(cursor.getString(headerTitle2));
                mObj.setSelfData(cursor.getString(selfdata));
                mObj.setDataList(cursor.getString(datalist));
                mObj.setHeaderTitle3(cursor.getString(headerTitle3));
                mObj.setListType(cursor.getString(listtype));
                mObj.setContentAccess(cursor.getString(contentAccess));
                mObj.setContentText(cursor.getString(contenttext));

                // Items are added in cursor order, and the sort after the loop fixes the final
                // order.
                mArrayListMobBroadcast.add(mObj);

            } while (cursor.moveToNext());
        } finally {
            // The input cursor is closed once all rows are read, or when a row fails to load; the
            // child data below comes from separate queries with their own cursors.
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        //Sort based on UnixTimestamp
        Collections.sort(mArrayListMobBroadcast, new UniversalSort());


        // These child queries run after the cursor is closed. Each helper opens and closes its own
        // cursor, using the item's ModuleID and BroadcastID as selection arguments.
        for (int i = 0; i < mArrayListMobBroadcast.size(); i++) {
            Universal universal = mArrayListMobBroadcast.get(i);

            universal.setmArrayListFileInfo(attachFileInfo(resolver, universal.getModuleID(), universal.getBroadcastID()));
            universal.setmArrayListQuestions(attachQuizQuestion(resolver, universal.getModuleID(), universal.getBroadcastID()));
            universal.setmArrayListCourses(attachCourseInfo(resolver, universal.getModuleID(), universal.getBroadcastID()));
            universal.setmArrayListTaskInfo(attachTaskInfo(resolver, universal.getModuleID(), universal.getBroadcastID()));

            // Comments are fetched only for items whose IsCommentEnabled reads true. Other items
            // keep the list parsed from the "_broadcastcomments" column and the total stored in
            // the cursor.
            if (universal.getIsCommentEnabled()) {
                ArrayList<MobcastComment> mArrayListComment = attachBroadcastComments(resolver, universal.getModuleID(), universal.getBroadcastID());

                // The total is the number of rows returned; for example, 4 rows give "4",
                // replacing the value read from the cursor column earlier.
                universal.setTotalBroadcastComments(String.valueOf((mArrayListComment.size())));
                // The list is serialized to text by ListSerializer and then parsed back by
                // setBroadcastComments, so the serializer's output must be a JSON array for the
                // comments to survive. If the parse fails, the error is logged and the list parsed
                // earlier from the column stays.
                universal.setBroadcastComments(new ListSerializer().serialize(mArrayListComment));
            }
        }

        return mArrayListMobBroadcast;
    }

    /**
     * Returns the item's file rows ordered by _priority, limited to rows whose _questionid is 0,
     * so rows tied to another question id are left out. A null cursor or zero rows give a new
     * empty list.
     */
    private static ArrayList<FileInfo> attachFileInfo(ContentResolver resolver, String moduleid, String broadcastid) {

        Logger.d(TAG, moduleid + " in attachFileInfo()");
        Logger.d(TAG, broadcastid + " in attachFileInfo()");

        ArrayList<FileInfo> mArrayList = new ArrayList<>();

        String columns[] = null;
        // The question-id condition is literal SQL, while the module and broadcast IDs are bound
        // through selectionArgs.
        String selection = "_moduleid=? AND _broadcastid=? AND _questionid= 0 ";
        String selectionArgs[] = new String[]{moduleid, broadcastid};
        Cursor cursor = resolver.query(FileInfoTable.CONTENT_URI, columns, selection, selectionArgs, "_priority ASC");

        // Only a cursor with rows is handed to FileInfo.retrieveFromDatabase. The isClosed check
        // below closes the cursor in every case, whether or not that helper already closed it.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                mArrayList = FileInfo.retrieveFromDatabase(cursor);
            }
        }

        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return mArrayList;
    }

    /**
     * Loads the item's questions in _order order from the question provider. It returns a new
     * empty list when nothing matches or the cursor is null.
     */
    private static ArrayList<QuizQuestion> attachQuizQuestion(ContentResolver resolver, String moduleid, String broadcastid) {

        Logger.d(TAG, moduleid + " in attachQuizQuestion()");
        Logger.d(TAG, broadcastid + " in attachQuizQuestion()");

        ArrayList<QuizQuestion> mArrayList = new ArrayList<>();

        String columns[] = null;
        String selection = "_moduleid=? AND _broadcastid=?";
        String selectionArgs[] = new String[]{moduleid, broadcastid};
        Cursor cursor = resolver.query(QuestionUri.CONTENT_URI, columns, selection, selectionArgs, "_order ASC");

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                mArrayList = QuizQuestion.retrieveFromDatabase(cursor);
            }
        }

        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return mArrayList;
    }

    /**
     * Loads the item's task rows ordered by _taskid, and returns a new empty list when the query
     * yields nothing.
     */
    private static ArrayList<TaskInfo> attachTaskInfo(ContentResolver resolver, String moduleid, String broadcastid) {

        Logger.d(TAG, moduleid + " in attachTaskInfo()");
        Logger.d(TAG, broadcastid + " in attachTaskInfo()");

        ArrayList<TaskInfo> mArrayList = new ArrayList<>();

        String columns[] = null;
        String selection = "_moduleid=? AND _broadcastid=?";
        String selectionArgs[] = new String[]{moduleid, broadcastid};
        Cursor cursor = resolver.query(TaskUri.CONTENT_URI, columns, selection, selectionArgs, "_taskid ASC");

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                mArrayList = TaskInfo.retrieveFromDatabase(cursor);
            }
        }

        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return mArrayList;
    }

    /**
     * Loads the item's course rows ordered by _courseid, and returns a new empty list when the
     * query yields nothing.
     */
    private static ArrayList<CourseList> attachCourseInfo(ContentResolver resolver, String moduleid, String broadcastid) {

        Logger.d(TAG, moduleid + " in attachCourseInfo()");
        Logger.d(TAG, broadcastid + " in attachCourseInfo()");

        ArrayList<CourseList> mArrayList = new ArrayList<>();

        String columns[] = null;
        String selection = "_moduleid=? AND _broadcastid=?";
        String selectionArgs[] = new String[]{moduleid, broadcastid};
        Cursor cursor = resolver.query(CourseUri.CONTENT_URI, columns, selection, selectionArgs, "_courseid ASC");

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                mArrayList = CourseList.retrieveFromDatabase(cursor);
            }
        }

        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return mArrayList;
    }

    /**
     * Runs the same query as setBroadcastCommentsFromDatabase, with the unprefixed column names
     * and entryid order. It returns the list instead of assigning it, so retrieveFromDatabase can
     * count the rows before storing them.
     */
    private static ArrayList<MobcastComment> attachBroadcastComments(ContentResolver resolver, String moduleid, String broadcastid) {
        Logger.d(TAG, moduleid + " in attachBroadcastComments()");
        Logger.d(TAG, broadcastid + " in attachBroadcastComments()");

        ArrayList<MobcastComment> mArrayList = new ArrayList<>();

        String columns[] = null;
        String selection = "moduleid=? AND broadcastid=?";
        String selectionArgs[] = new String[]{moduleid, broadcastid};
        Cursor cursor = resolver.query(CommentsUri.CONTENT_URI, columns, selection, selectionArgs, "entryid ASC");

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                mArrayList = MobcastComment.retrieveFromDatabase(cursor);
            }
        }

        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return mArrayList;
    }

    //Parcelable methods
    @Override
    public int describeContents() {
        // Returns 0, so no CONTENTS_FILE_DESCRIPTOR bit is set for this object.
        return 0;
    }

    /**
     * Writes every parceled field in a fixed order that the Parcel constructor mirrors. A new
     * field must be written and read at the same position on both sides, or all later fields
     * shift. The fields are written directly, not through getters, so raw values, including nulls
     * and any "" not yet normalized, are what travel.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {

        out.writeString(ArchiveDate);
        out.writeString(ArchiveTagID);
        out.writeString(IsArchived);

        out.writeString(ModuleID);
        out.writeString(SubModuleID);
        out.writeString(BroadcastID);
        out.writeString(GroupID);
        out.writeString(TagID);

        out.writeString(Title);
        out.writeString(Description);
        out.writeString(By);

        out.writeString(Priority);
        out.writeString(ViewCount);
        out.writeString(LikeCount);
        out.writeString(ShareCount);
        out.writeString(CongratulatedCount);

        out.writeString(ContestDate);

        out.writeString(UpdatedOn);
        out.writeString(SentOn);
        out.writeString(SentDate);
        out.writeString(SentTime);

        out.writeString(Type);
        out.writeString(IsLike);
        out.writeString(IsRead);

        out.writeString(IsSharingEnabled);
        out.writeString(IsCommentEnabled);
        out.writeString(IsDownloadable);

        out.writeString(Link);
        out.writeString(ThumbLink);
        out.writeString(ThumbPath);
        out.writeString(IsExpiryDateSet);
        out.writeString(ExpiryDate);
        out.writeString(ExpiryTime);
        out.writeString(ShowExpiry);
        out.writeString(UnixTimestamp);
        out.writeString(ContentExpiry);
        out.writeString(Sharing);

        out.writeString(Points);
        out.writeString(Tags);
        out.writeString(ActionName);
        out.writeString(LiveStreamSettings);
        out.writeString(ChooseSection);
        out.writeString(LimitedSeats);
        out.writeString(CommentsSettings);
        out.writeString(URLSettings);
        out.writeString(ActionURL);
        out.writeString(LinkedBroadcast);

        out.writeString(GroupType);
        out.writeString(IsTargettedNotification);
        out.writeString(HideStatsView);
        out.writeString(AwardReceiverName);
        out.writeString(AwardReceiverEmployeeID);
        out.writeString(AwardDate);
        out.writeString(WishCount);
        out.writeString(IsCongratulated);
        out.writeString(IsMessaged);
        out.writeString(TotalBroadcastComments);

        // Each element is written with its own writeToParcel. A null list is written as a marker
        // that createTypedArrayList reads back as null.
        out.writeTypedList(BroadcastComments);
        out.writeTypedList(RecentComment);

        out.writeString(Deadline);
        out.writeString(IsApproved);
        out.writeString(TodoManagerSelection);
        out.writeString(ApproverID);
        out.writeString(ApproverName);
        out.writeString(ApproverRemark);
        out.writeString(ReporteeRemark);
        out.writeString(SubmittedBy);
        out.writeString(SubmittedByEmpID);
        out.writeString(Attachments);

        // IsProgressStatSent has no write here, matching the constructor, which reads ResetLimit
        // right after IsPassedOnce.
        out.writeString(IsPassedOnce);

        out.writeString(ResetLimit);
        out.writeString(AttemptLimit);
        out.writeString(AttemptCount);

        out.writeString(IsViewed);
        out.writeString(SubTagID);
        out.writeString(TimeLimit);
        out.writeString(ShowSectionDropDown);
        out.writeString(PassingPoints);
        out.writeString(PointsScored);
        out.writeString(PointsScoredInPercent);
        out.writeString(CertificatePassingPercentage);

        out.writeString(QuestionsCount);
        out.writeString(FeedbacksCount);
        out.writeString(IsViewedCertificateDialog);

        out.writeString(IsTrainingCall);
        out.writeString(IsCancelled);
        out.writeString(TrainerName);
        out.writeString(StartDate);
        out.writeString(StartTime);
        out.writeString(EndDate);
        out.writeString(EndTime);
        out.writeString(Venue);
        out.writeString(TotalInvited);
        out.writeString(TotalGoing);
        out.writeString(TotalPresent);
        out.writeString(IsGoing);
        out.writeString(CalendarID);

        out.writeString(ContactName);
        out.writeString(ContactEmailAddress);
        out.writeString(PublicURL);
        out.writeString(IsSelfApplied);
        out.writeString(HeaderTitle1);
        out.writeString(HeaderTitle2);
        out.writeString(HeaderTitle3);
        out.writeString(ListType);
        out.writeString(SelfData);
        out.writeString(DataList);

        out.writeString(ContentText);
        out.writeString(ContentAccess);

        // The four child lists end the stream and are read back last by the constructor, in the
        // same order: files, tasks, questions, courses.
        out.writeTypedList(mArrayListFileInfo);
        out.writeTypedList(mArrayListTaskInfo);
        out.writeTypedList(mArrayListQuestions);
        out.writeTypedList(mArrayListCourses);
    }
}
