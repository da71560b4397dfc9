/*
 * One news item, either a board entry or an announcement according to news_type, that Android can
 * pass between components as a Parcelable. The Parcel constructor and writeToParcel must read and
 * write the same ten fields in the same order, because a Parcel stores values without names.
 */
package com.gartero.breezevip.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsFeed implements Parcelable {
    public final static int TYPE_MARKETING = 1; // 看板
    public final static int TYPE_ANNOUNCE = 2; // 公告

    public String news_id;
    public int news_type; // 1:看板 2:公告
    public String news_title;
    public String news_content;
    public String news_thumb;
    public String news_link;
    public String news_cover; // 照片
    public String news_expire;
    public String news_start;

    public String branch_id; // 0:全站 x:單一展店

    public NewsFeed() {
    }

    /**
     * Reads news_link before news_thumb, matching writeToParcel rather than the declaration order;
     * changing only one side would swap those two strings.
     */
    public NewsFeed(Parcel in) {
        news_id = in.readString();
        news_type = in.readInt();
        news_title = in.readString();
        news_content = in.readString();
        news_link = in.readString();
        news_thumb = in.readString();
        news_cover = in.readString();
        news_expire = in.readString();
        news_start = in.readString();
        branch_id = in.readString();
    }

    /**
     * Required by the Parcelable contract so the framework can rebuild single instances and
     * arrays.
     */
    public static final Creator<NewsFeed> CREATOR = new Creator<NewsFeed>() {
        @Override
        public NewsFeed createFromParcel(Parcel in) {
            return new NewsFeed(in);
        }

        @Override
        public NewsFeed[] newArray(int size) {
            return new NewsFeed[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(news_id);
        parcel.writeInt(news_type);
        parcel.writeString(news_title);
        parcel.writeString(news_content);
        parcel.writeString(news_link);
        parcel.writeString(news_thumb);
        parcel.writeString(news_cover);
        parcel.writeString(news_expire);
        parcel.writeString(news_start);
        parcel.writeString(branch_id);
    }
}
