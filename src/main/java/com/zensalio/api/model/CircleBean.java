/*
 * Models one circle post built from JSON keys, possibly wrapping a forwarded post in
 * mWeiBoSolrEntity, and derives display decisions from it. Flag fields hold "1" or "0" strings and
 * counters hold decimal text, so the query methods compare against "1" and the count methods
 * parse, adjust and write the text back. For a forwarded post, most type and image questions are
 * answered from the nested bean rather than from this bean's own fields. The favorite and comment
 * lists are not written to the Parcel and take no part in equals or hashCode.
 */
package com.zensalio.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zensalio.api.interfaces.CoverUrlWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * CoverUrlWrapper is served by getCoverUrl, getInformationId, getTagId and getAuthor below, and
 * the last two return the fixed text "unknown".
 */
public class CircleBean implements Parcelable, CoverUrlWrapper {
    /**
     * Type codes are compared with mType, or with the nested bean's mType for forwards; code "4"
     * is recognised only by isSpiderNews and adds no suffix in getCircleType.
     */
    public static final String TYPE_MOMENT = "0";
    public static final String TYPE_FORWARD_NEWS = "2";
    public static final String TYPE_POST_ARTICLE = "3";
    public static final String TYPE_NEWS_BY_SPIDER = "4";

    /**
     * Gson fills each field below from the JSON key named in its annotation.
     */
    @SerializedName("id")
    public String mId;
    @SerializedName("create_time")
    public String mCreateTime;
    @SerializedName("member_id")
    public String mMemberId;
    @SerializedName("type")
    public String mType;
    @SerializedName("content")
    public String content;
    @SerializedName("favor")
    public String mFavor;        //点赞总数
    @SerializedName("status")
    public String mStatus;
    /**
     * "1" marks this post as a forward; isForward reads it to choose between the nested
     * mWeiBoSolrEntity and this bean's own fields.
     */
    @SerializedName("is_fllow")
    public String mIsFllow;      //是否是转发
    @SerializedName("forwardid")
    public String mForwardid;
    @SerializedName("forwardidtwo")
    public String mForwardidtwo;
    @SerializedName("user_ids")
    public String mUserIds;
    @SerializedName("isShow")
    public String mIsShow;       //原创是否被删除
    @SerializedName("isFavor")
    public String mIsFavor;      //是否点赞
    @SerializedName("forwardCount")
    public String mForwardCount; //转发总数
    @SerializedName("isFans")
    public String mIsFans;
    @SerializedName("commentCount")
    public String mCommentCount; //评论总数
    @SerializedName("memberName")
    public String mMemberName;
    @SerializedName("avatar")
    public String mAvatar;
    @SerializedName("infojson")
    public String mInfojson;
    @SerializedName("imgPath")
    public String mImgPath;
    @SerializedName("imgWidth")
    public String mImgWidth;
    @SerializedName("imgHeight")
    public String mImgHeight;
    @SerializedName("weiBoSolrEntity")
    public CircleBean mWeiBoSolrEntity; //转发微博
    @SerializedName("imgPathArr")
    public List<String> mImgPathArr;
    @SerializedName("myCommented")
    public String myCommented;   //是否对该动态评论
    @SerializedName("myForwd")
    public String myForwd;       //是否对该动态转发
    @SerializedName("newsid")
    public String newsid;
    @SerializedName("title")
    public String title;
    @SerializedName("newsUrl")
    public String newsUrl;
    /**
     * Any value above 0 counts as VIP in isVipUser; unlike isTop, it takes part in equals and
     * hashCode.
     */
    @SerializedName("authentication")
    public int authentication; //是否进行vip验证
    /**
     * Only 1 means pinned in isTopCircle. The value is parcelled but left out of equals, hashCode
     * and toString.
     */
    @SerializedName("isTop")
    public int isTop;
    /*------------------自己拓展的字段-------------------*/
    private List<FavoriteUserBean> mFavoriteUserBeanList;
    private List<CommentBean> mCommentBeanList;

    /**
     * Android calls this to rebuild beans through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CircleBean> CREATOR = new Parcelable.Creator<CircleBean>() {
        @Override
        public CircleBean createFromParcel(Parcel source) {
            return new CircleBean(source);
        }

        @Override
        public CircleBean[] newArray(int size) {
            return new CircleBean[size];
        }
    };

    public List<FavoriteUserBean> getFavoriteUserBeanList() {
        return mFavoriteUserBeanList;
    }

    public void setFavoriteUserBeanList(List<FavoriteUserBean> favoriteUserBeanList) {
        this.mFavoriteUserBeanList = favoriteUserBeanList;
    }

    public List<CommentBean> getCommentBeanList() {
        return mCommentBeanList;
    }

    public void setCommentBeanList(List<CommentBean> commentBeanList) {
        this.mCommentBeanList = commentBeanList;
    }

    /**
     * Returns false both when the list was never created and when it is empty.
     */
    public boolean hasFavort() {
        return mFavoriteUserBeanList != null && mFavoriteUserBeanList.size() > 0;
    }

    public boolean hasComment() {
        return mCommentBeanList != null && mCommentBeanList.size() > 0;
    }

    /**
     * Inserting at index 0 keeps the newest favorite first; the list is created on first use.
     */
    public void addFavorite(FavoriteUserBean bean) {
        if (mFavoriteUserBeanList == null) {
            mFavoriteUserBeanList = new ArrayList<>();
        }
        mFavoriteUserBeanList.add(0, bean);
    }

    /**
     * Removes every entry whose member_id equals the given one, so duplicates for one member all
     * go; removing through the iterator avoids ConcurrentModificationException during the loop.
     * The list is expected to exist already.
     */
    public void removeFavorite(FavoriteUserBean bean) {
        for (Iterator<FavoriteUserBean> iterator = mFavoriteUserBeanList.iterator(); iterator.hasNext(); ) {
            FavoriteUserBean favorite = iterator.next();
            if (favorite.member_id.equals(bean.member_id)) {
                iterator.remove();
            }
        }
    }

    /**
     * Uses the same head insertion and lazy creation as addFavorite, so the newest comment sits at
     * index 0.
     */
    public void addComment(CommentBean commentBean) {
        if (mCommentBeanList == null) {
            mCommentBeanList = new ArrayList<>();
        }
        mCommentBeanList.add(0, commentBean);
    }

    /**
     * Matches on comment id by calling equals on the reference's id, and removes every match.
     */
    public void removeComment(CommentBean reference) {
        for (Iterator<CommentBean> iterator = mCommentBeanList.iterator(); iterator.hasNext();) {
            CommentBean comment = iterator.next();
            if (reference.id.equals(comment.id)) {
                iterator.remove();
            }
        }
    }

    /**
     * Copies only the favor count and the own-favor flag from a fresher copy of the same post,
     * leaving every other field unchanged; notifyComment and notifyForward do the same for the
     * comment pair and the forward pair.
     */
    public void notifyApprove(CircleBean bean) {
        this.mFavor = bean.mFavor;
        this.mIsFavor = bean.mIsFavor;
    }

    public void notifyComment(CircleBean bean) {
        this.mCommentCount = bean.mCommentCount;
        this.myCommented = bean.myCommented;
    }

    public void notifyForward(CircleBean bean) {
        this.mForwardCount = bean.mForwardCount;
        this.myForwd = bean.myForwd;
    }

    public boolean isTopCircle() {
        return isTop == 1;
    }

    public boolean isVipUser() {
        return authentication > 0 ? true : false;
    }

    public String getName() {
        return CircleUserBean.getName(mMemberName, mMemberId);
    }

    /**
     * For a forward, the answer comes from the nested post's images. A forward with no nested post
     * counts as one picture in isForwardOne and never as two.
     */
    public boolean isOnePic() {
        return isForward() ? isForwardOne() : isOne();
    }

    public boolean isTwoPic() {
        return isForward() ? isForwardTwo() : isTwo();
    }

    /**
     * Two or more entries count, empty strings included. For example, size 3 gives isTwo true and
     * isOne false, while size 0 or a null list gives isOne true.
     */
    private boolean isTwo() {
        return mImgPathArr != null && mImgPathArr.size() > 1;
    }

    private boolean isForwardTwo() {
        return mWeiBoSolrEntity != null && mWeiBoSolrEntity.isTwo();
    }

    private boolean isForwardOne() {
        return mWeiBoSolrEntity == null || mWeiBoSolrEntity.isOne();
    }

    private boolean isOne() {
        return mImgPathArr == null || mImgPathArr.size() <= 1;
    }

    /**
     * Null, or any text other than exactly "1", reads as false; the flag checks that follow use
     * the same rule.
     */
    public boolean isCommended() {
        return myCommented != null ? "1".equals(myCommented) : false;
    }

    public boolean isForwarded() {
        return myForwd != null ? "1".equals(myForwd) : false;
    }

    public boolean isApproved() {
        return mIsFavor != null ? "1".equals(mIsFavor) : false;
    }

    /**
     * 是否已关注
     */
    public boolean isFollowed() {
        return mIsFans != null ? "1".equals(mIsFans) : false;
    }

    /**
     * 是否是转发
     */
    public boolean isForward() {
        return mIsFllow != null ? "1".equals(mIsFllow) : false;
    }

    /**
     * parseInt turns null or non-numeric text into 0, so a null count becomes "1" here; "12"
     * becomes "13". The own-favor flag is then set to "1".
     */
    public void addApproveCount() {
        int approveCount = parseInt(mFavor);
        approveCount++;
        this.mFavor = String.valueOf(approveCount);
        setApprove(true);
    }

    /**
     * Mirror of addApproveCount: "13" becomes "12", null or non-numeric text is read as 0 before
     * the decrement, and the own-favor flag becomes "0".
     */
    public void removeApproveCount() {
        int approveCount = parseInt(mFavor);
        approveCount--;
        this.mFavor = String.valueOf(approveCount);
        setApprove(false);
    }

    /**
     * Parses and increments the forward count the same way, then sets myForwd to "1".
     */
    public void addForwardCount() {
        int forwardCount = parseInt(mForwardCount);
        forwardCount++;
        this.mForwardCount = String.valueOf(forwardCount);
        setForward(true);
    }

    /**
     * Same parse-and-increment on the comment count, then sets myCommented to "1".
     */
    public void addCommentCount() {
        int commentCount = parseInt(mCommentCount);
        commentCount++;
        this.mCommentCount = String.valueOf(commentCount);
        setComment(true);
    }

    /**
     * Needs both a non-empty newsUrl and type "4", read from the nested post when this bean is a
     * forward. A forward is expected to carry its nested post here, because mWeiBoSolrEntity is
     * read directly.
     */
    public boolean isSpiderNews() {
        boolean spiderNews = false;
        if (isForward()) {
            if (!TextUtils.isEmpty(mWeiBoSolrEntity.newsUrl) && TextUtils.equals(mWeiBoSolrEntity.mType, TYPE_NEWS_BY_SPIDER)) {
                spiderNews = true;
            }
        } else {
            if (!TextUtils.isEmpty(newsUrl) && TextUtils.equals(mType, TYPE_NEWS_BY_SPIDER)) {
                spiderNews = true;
            }
        }
        return spiderNews;
    }

    public boolean isPostArticle() {
        return TextUtils.equals(mType, TYPE_POST_ARTICLE);
    }

    public boolean isForwardArticle() {
        return isForward() && mWeiBoSolrEntity != null && TextUtils.equals(mWeiBoSolrEntity.mType, TYPE_POST_ARTICLE);
    }

    /**
     * Uses the same two-part test as isSpiderNews with type "2". getForwardNewsUrl repeats this
     * condition, so it returns a URL exactly when this is true and "" otherwise.
     */
    public boolean isForwardNews() {
        boolean forwardNews = false;
        if (isForward()) {
            if (!TextUtils.isEmpty(mWeiBoSolrEntity.newsUrl) && TextUtils.equals(mWeiBoSolrEntity.mType, TYPE_FORWARD_NEWS)) {
                forwardNews = true;
            }
        } else {
            if (!TextUtils.isEmpty(newsUrl) && TextUtils.equals(mType, TYPE_FORWARD_NEWS)) {
                forwardNews = true;
            }
        }
        return forwardNews;
    }

    public String getForwardNewsUrl() {
        String forwardNewsUrl = "";
        if (isForward()) {
            if (!TextUtils.isEmpty(mWeiBoSolrEntity.newsUrl) && TextUtils.equals(mWeiBoSolrEntity.mType, TYPE_FORWARD_NEWS)) {
                forwardNewsUrl = mWeiBoSolrEntity.newsUrl;
            }
        } else {
            if (!TextUtils.isEmpty(newsUrl) && TextUtils.equals(mType, TYPE_FORWARD_NEWS)) {
                forwardNewsUrl = newsUrl;
            }
        }
        return forwardNewsUrl;
    }

    /**
     * Type "0" counts as a moment only when newsUrl is also non-empty, the same way the news
     * checks work.
     */
    private boolean isMoment() {
        boolean moment = false;
        if (isForward()) {
            if (!TextUtils.isEmpty(mWeiBoSolrEntity.newsUrl) && TextUtils.equals(mWeiBoSolrEntity.mType, TYPE_MOMENT)) {
                moment = true;
            }
        } else {
            if (!TextUtils.isEmpty(newsUrl) && TextUtils.equals(mType, TYPE_MOMENT)) {
                moment = true;
            }
        }
        return moment;
    }

    /**
     * Builds a label from a prefix plus at most one suffix, checked in the order news, article,
     * moment. A forward whose nested post has type "2" and a newsUrl gives "转发资讯". An original of
     * type "3" stays "原创", because isForwardArticle requires a forward.
     */
    public String getCircleType() {
        String type = isForward() ? "转发" : "原创";
        if (isForwardNews()) {
            type += "资讯";
        } else if (isForwardArticle()) {
            type += "文章";
        } else if (isMoment()) {
            type += "动态";
        }
        return type;
    }

    /**
     * Writes the follow flag as "1" or "0", the format isFollowed reads; setApprove, setForward
     * and setComment below do the same for their own flags.
     */
    public void setFuns(boolean isFuns) {
        this.mIsFans = isFuns ? "1" : "0";
    }

    private void setApprove(boolean isApprove) {
        this.mIsFavor = isApprove ? "1" : "0";
    }

    private void setForward(boolean isForward) {
        this.myForwd = isForward ? "1" : "0";
    }

    private void setComment(boolean isComment) {
        this.myCommented = isComment ? "1" : "0";
    }

    public CircleBean() {
    }

    /**
     * 解析失败时返回0
     */
    private Integer parseInt(@NonNull String string) {
        int result = 0;
        try {
            result = Integer.valueOf(string);
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public String getCoverUrl() {
        return mImgPath;
    }

    @Override
    public String getInformationId() {
        return newsid;
    }

    /**
     * Fixed value; setApprove and the other private setters below are used only by the count
     * methods above.
     */
    @Override
    public String getTagId() {
        return "unknown";
    }

    @Override
    public String getAuthor() {
        return "unknown";
    }

    /**
     * Compares authentication and every JSON string field, plus the nested post and the image
     * list. isTop and the two local lists are ignored, so beans that differ only in those are
     * equal; any field added here must also be added to hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CircleBean)) return false;

        CircleBean that = (CircleBean) o;

        if (authentication != that.authentication) return false;
        if (mId != null ? !mId.equals(that.mId) : that.mId != null) return false;
        if (mCreateTime != null ? !mCreateTime.equals(that.mCreateTime) : that.mCreateTime != null)
            return false;
        if (mMemberId != null ? !mMemberId.equals(that.mMemberId) : that.mMemberId != null)
            return false;
        if (mType != null ? !mType.equals(that.mType) : that.mType != null) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (mFavor != null ? !mFavor.equals(that.mFavor) : that.mFavor != null) return false;
        if (mStatus != null ? !mStatus.equals(that.mStatus) : that.mStatus != null) return false;
        if (mIsFllow != null ? !mIsFllow.equals(that.mIsFllow) : that.mIsFllow != null)
            return false;
        if (mForwardid != null ? !mForwardid.equals(that.mForwardid) : that.mForwardid != null)
            return false;
        if (mForwardidtwo != null ? !mForwardidtwo.equals(that.mForwardidtwo) : that.mForwardidtwo != null)
            return false;
        if (mUserIds != null ? !mUserIds.equals(that.mUserIds) : that.mUserIds != null)
            return false;
        if (mIsShow != null ? !mIsShow.equals(that.mIsShow) : that.mIsShow != null) return false;
        if (mIsFavor != null ? !mIsFavor.equals(that.mIsFavor) : that.mIsFavor != null)
            return false;
        if (mForwardCount != null ? !mForwardCount.equals(that.mForwardCount) : that.mForwardCount != null)
            return false;
        if (mIsFans != null ? !mIsFans.equals(that.mIsFans) : that.mIsFans != null) return false;
        if (mCommentCount != null ? !mCommentCount.equals(that.mCommentCount) : that.mCommentCount != null)
            return false;
        if (mMemberName != null ? !mMemberName.equals(that.mMemberName) : that.mMemberName != null)
            return false;
        if (mAvatar != null ? !mAvatar.equals(that.mAvatar) : that.mAvatar != null) return false;
        if (mInfojson != null ? !mInfojson.equals(that.mInfojson) : that.mInfojson != null)
            return false;
        if (mImgPath != null ? !mImgPath.equals(that.mImgPath) : that.mImgPath != null)
            return false;
        if (mImgWidth != null ? !mImgWidth.equals(that.mImgWidth) : that.mImgWidth != null)
            return false;
        if (mImgHeight != null ? !mImgHeight.equals(that.mImgHeight) : that.mImgHeight != null)
            return false;
        if (mWeiBoSolrEntity != null ? !mWeiBoSolrEntity.equals(that.mWeiBoSolrEntity) : that.mWeiBoSolrEntity != null)
            return false;
        if (mImgPathArr != null ? !mImgPathArr.equals(that.mImgPathArr) : that.mImgPathArr != null)
            return false;
        if (myCommented != null ? !myCommented.equals(that.myCommented) : that.myCommented != null)
            return false;
        if (myForwd != null ? !myForwd.equals(that.myForwd) : that.myForwd != null) return false;
        if (newsid != null ? !newsid.equals(that.newsid) : that.newsid != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return newsUrl != null ? newsUrl.equals(that.newsUrl) : that.newsUrl == null;

    }

    /**
     * Combines the same fields as equals with the usual multiplier 31, with nulls contributing 0
     * and authentication added last, so equal beans get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mCreateTime != null ? mCreateTime.hashCode() : 0);
        result = 31 * result + (mMemberId != null ? mMemberId.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (mFavor != null ? mFavor.hashCode() : 0);
        result = 31 * result + (mStatus != null ? mStatus.hashCode() : 0);
        result = 31 * result + (mIsFllow != null ? mIsFllow.hashCode() : 0);
        result = 31 * result + (mForwardid != null ? mForwardid.hashCode() : 0);
        result = 31 * result + (mForwardidtwo != null ? mForwardidtwo.hashCode() : 0);
        result = 31 * result + (mUserIds != null ? mUserIds.hashCode() : 0);
        result = 31 * result + (mIsShow != null ? mIsShow.hashCode() : 0);
        result = 31 * result + (mIsFavor != null ? mIsFavor.hashCode() : 0);
        result = 31 * result + (mForwardCount != null ? mForwardCount.hashCode() : 0);
        result = 31 * result + (mIsFans != null ? mIsFans.hashCode() : 0);
        result = 31 * result + (mCommentCount != null ? mCommentCount.hashCode() : 0);
        result = 31 * result + (mMemberName != null ? mMemberName.hashCode() : 0);
        result = 31 * result + (mAvatar != null ? mAvatar.hashCode() : 0);
        result = 31 * result + (mInfojson != null ? mInfojson.hashCode() : 0);
        result = 31 * result + (mImgPath != null ? mImgPath.hashCode() : 0);
        result = 31 * result + (mImgWidth != null ? mImgWidth.hashCode() : 0);
        result = 31 * result + (mImgHeight != null ? mImgHeight.hashCode() : 0);
        result = 31 * result + (mWeiBoSolrEntity != null ? mWeiBoSolrEntity.hashCode() : 0);
        result = 31 * result + (mImgPathArr != null ? mImgPathArr.hashCode() : 0);
        result = 31 * result + (myCommented != null ? myCommented.hashCode() : 0);
        result = 31 * result + (myForwd != null ? myForwd.hashCode() : 0);
        result = 31 * result + (newsid != null ? newsid.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (newsUrl != null ? newsUrl.hashCode() : 0);
        result = 31 * result + authentication;
        return result;
    }

    /**
     * Copies only the id; every other field keeps its default of null or 0, so all the flag checks
     * read false.
     */
    public CircleBean(ForwardBean forwardBean) {
        mId = forwardBean.id;
    }

    public boolean isShow() {
        return "1".equals(mIsShow);
    }

    /**
     * 删除评论需要更新的信息
     */
    public void deleteComment(int actionType) {
        // Calls Integer.parseInt directly rather than the lenient helper, so a non-empty count
        // must be numeric text. A count of "3" becomes "2", while "0" is left unchanged and
        // myCommented is kept.
        if (!TextUtils.isEmpty(mCommentCount)) {
            int commentCount = Integer.parseInt(mCommentCount);
            if (commentCount > 0) {
                mCommentCount = "" + (--commentCount);
                // Only action type 1 clears the own-comment flag; any other value changes just the
                // count.
                if (actionType == 1) {
                    myCommented = "0";
                }
            }
        }
    }

    /**
     * getImages drops empty paths first, so a list holding only blanks reports no image.
     */
    public boolean hasImage() {
        return !getImages().isEmpty();
    }

    /**
     * Only forwards can report this. The result is true when the nested post exists and its
     * mIsShow is not "1", which includes null.
     */
    public boolean isOriginalDelete() {
        boolean result = false;
        if (isForward()) {
            result = mWeiBoSolrEntity != null && !mWeiBoSolrEntity.isShow();
        }
        return result;
    }

    /**
     * Returns a new list on each call, never null, holding the non-empty paths in their original
     * order.
     */
    @NonNull
    public ArrayList<String> getImages() {
        ArrayList<String> images = new ArrayList<>();
        if (mImgPathArr != null && !mImgPathArr.isEmpty()) {
            for (String imagePath : mImgPathArr) {
                if (!TextUtils.isEmpty(imagePath)) {
                    images.add(imagePath);
                }
            }
        }
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves out authentication and isTop.
     */
    @Override
    public String toString() {
        return "CircleBean{" +
                "mId='" + mId + '\'' +
                ", mCreateTime='" + mCreateTime + '\'' +
                ", mMemberId='" + mMemberId + '\'' +
                ", mType='" + mType + '\'' +
                ", content='" + content + '\'' +
                ", mFavor='" + mFavor + '\'' +
                ", mStatus='" + mStatus + '\'' +
                ", mIsFllow='" + mIsFllow + '\'' +
                ", mForwardid='" + mForwardid + '\'' +
                ", mForwardidtwo='" + mForwardidtwo + '\'' +
                ", mUserIds='" + mUserIds + '\'' +
                ", mIsShow='" + mIsShow + '\'' +
                ", mIsFavor='" + mIsFavor + '\'' +
                ", mForwardCount='" + mForwardCount + '\'' +
                ", mIsFans='" + mIsFans + '\'' +
                ", mCommentCount='" + mCommentCount + '\'' +
                ", mMemberName='" + mMemberName + '\'' +
                ", mAvatar='" + mAvatar + '\'' +
                ", mInfojson='" + mInfojson + '\'' +
                ", mImgPath='" + mImgPath + '\'' +
                ", mImgWidth='" + mImgWidth + '\'' +
                ", mImgHeight='" + mImgHeight + '\'' +
                ", mWeiBoSolrEntity=" + mWeiBoSolrEntity +
                ", mImgPathArr=" + mImgPathArr +
                ", myCommented='" + myCommented + '\'' +
                ", myForwd='" + myForwd + '\'' +
                ", newsid='" + newsid + '\'' +
                ", title='" + title + '\'' +
                ", newsUrl='" + newsUrl + '\'' +
                '}';
    }

    /**
     * The field order here is the wire format, and the Parcel constructor reads the same fields in
     * exactly this order, so any change must be made in both places. The two local lists are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mCreateTime);
        dest.writeString(this.mMemberId);
        dest.writeString(this.mType);
        dest.writeString(this.content);
        dest.writeString(this.mFavor);
        dest.writeString(this.mStatus);
        dest.writeString(this.mIsFllow);
        dest.writeString(this.mForwardid);
        dest.writeString(this.mForwardidtwo);
        dest.writeString(this.mUserIds);
        dest.writeString(this.mIsShow);
        dest.writeString(this.mIsFavor);
        dest.writeString(this.mForwardCount);
        dest.writeString(this.mIsFans);
        dest.writeString(this.mCommentCount);
        dest.writeString(this.mMemberName);
        dest.writeString(this.mAvatar);
        dest.writeString(this.mInfojson);
        dest.writeString(this.mImgPath);
        dest.writeString(this.mImgWidth);
        dest.writeString(this.mImgHeight);
        // The nested post is written recursively through its own writeToParcel, and
        // writeParcelable also accepts null.
        dest.writeParcelable(this.mWeiBoSolrEntity, flags);
        dest.writeStringList(this.mImgPathArr);
        dest.writeString(this.myCommented);
        dest.writeString(this.myForwd);
        dest.writeString(this.newsid);
        dest.writeString(this.title);
        dest.writeString(this.newsUrl);
        dest.writeInt(this.authentication);
        dest.writeInt(this.isTop);
    }

    /**
     * Reads in the exact order of writeToParcel; a mismatch would shift every field read after it.
     */
    protected CircleBean(Parcel in) {
        this.mId = in.readString();
        this.mCreateTime = in.readString();
        this.mMemberId = in.readString();
        this.mType = in.readString();
        this.content = in.readString();
        this.mFavor = in.readString();
        this.mStatus = in.readString();
        this.mIsFllow = in.readString();
        this.mForwardid = in.readString();
        this.mForwardidtwo = in.readString();
        this.mUserIds = in.readString();
        this.mIsShow = in.readString();
        this.mIsFavor = in.readString();
        this.mForwardCount = in.readString();
        this.mIsFans = in.readString();
        this.mCommentCount = in.readString();
        this.mMemberName = in.readString();
        this.mAvatar = in.readString();
        this.mInfojson = in.readString();
        this.mImgPath = in.readString();
        this.mImgWidth = in.readString();
        this.mImgHeight = in.readString();
        // CircleBean's class loader is used to resolve the nested bean's CREATOR.
        this.mWeiBoSolrEntity = in.readParcelable(CircleBean.class.getClassLoader());
        this.mImgPathArr = in.createStringArrayList();
        this.myCommented = in.readString();
        this.myForwd = in.readString();
        this.newsid = in.readString();
        this.title = in.readString();
        this.newsUrl = in.readString();
        this.authentication = in.readInt();
        this.isTop = in.readInt();
    }
}
