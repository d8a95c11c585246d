/*
 * Represents a comment on an item, read from JSON and passed between components as a Parcelable.
 * Both constructors take the ResourceMap from the static object graph that Application.onCreate
 * builds, so creating one before that fails on a null graph. The comment stores only a userId, and
 * getUser resolves it through the map.
 */
package com.lorsara.android.api.resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsara.android.Application;

import java.util.Date;

import javax.inject.Inject;

/**
 * Holds the user as an id; it is looked up in the injected ResourceMap.
 */
public class Comment extends IdResource implements Parcelable {

    /**
     * A user that can be mentioned in a comment.
     */
    public static class Mention extends BaseResource {
        private String userName;
        private String service;
        private Object userIdentifier;
        private String display;

        public String getUserName() {
            return userName;
        }

        public String getService() {
            return service;
        }

        public Object getUserIdentifier() {
            return userIdentifier;
        }
    }

    /**
     * Transient, so Gson skips it when reading or writing JSON; it is filled only by the
     * constructors' injection.
     */
    @Inject
    transient ResourceMap resourceMap;

    private int id;
    private int itemId;
    /**
     * Boxed, so an absent user stays null. writeValue and readValue carry that null through a
     * parcel.
     */
    private Integer userId;
    private String content;
    private Date createdAt;

    public Comment() {
        Application.getObjectGraph().inject(this);
    }

    /**
     * Injection happens before reading. Reads must follow the order in writeToParcel.
     */
    Comment(Parcel in) {
        Application.getObjectGraph().inject(this);

        id = in.readInt();
        itemId = in.readInt();
        userId = (Integer) in.readValue(Integer.class.getClassLoader());
        content = in.readString();
        createdAt = (Date) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags userId with its type so that a null survives. The other fields use typed
        // writes that the parcel constructor mirrors in the same order.
        dest.writeInt(id);
        dest.writeInt(itemId);
        dest.writeValue(userId);
        dest.writeString(content);
        dest.writeSerializable(createdAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return id;
    }

    public User getUser() {
        // Looked up on each call, so the result follows the map's current contents rather than
        // what it held when the comment was built.
        return resourceMap.getUser(userId);
    }

    public String getContent() {
        return content;
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
