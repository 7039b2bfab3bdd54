/*
 * Realm model for one chat line keyed by _id, holding its text, a user id it belongs to and an
 * isSender flag.
 */
package com.zallalin.f.fake.messenger.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DetailMessage extends RealmObject {

    /**
     * Primary key, so Realm rejects a second stored object with the same _id.
     */
    @PrimaryKey
    public String _id;
    public String idUserMessage;
    public String message;
    public boolean isSender;

    /**
     * Realm needs a public no-argument constructor, and this one starts every field at null or
     * false.
     */
    public DetailMessage() {
        set_id(null);
        setIdUserMessage(null);
        setMessage(null);
        setSender(false);
    }

    public String getIdUserMessage() {
        return idUserMessage;
    }

    public void setIdUserMessage(String idUserMessage) {
        this.idUserMessage = idUserMessage;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSender() {
        return isSender;
    }

    public void setSender(boolean sender) {
        isSender = sender;
    }
}
