/*
 * Realm model for a chat contact: name, color, active state, image and time-ago text as strings,
 * plus a RealmList of linked Message objects. It has no primary key, so RealmController finds and
 * deletes users by querying _id as an ordinary field.
 */
package com.zallalin.f.fake.messenger.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class User extends RealmObject {

    private String _id;
    public String name;
    public String color;

    public String active;
    public String image;
    /**
     * Linked Message objects; copying a User into Realm also copies the messages in this list.
     */
    public RealmList<Message> message;
    public String timeAgo;

    /**
     * Every field starts null, including the message list.
     */
    public User() {
        set_id(null);
        setName(null);
        setColor(null);
        setActive(null);
        setImage(null);
        setTimeAgo(null);
        setMessage(null);
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public RealmList<Message> getMessage() {
        return message;
    }

    public void setMessage(RealmList<Message> message) {
        this.message = message;
    }
}
