/*
 * Realm model keyed by _id that stores a sender value and an inputStream value as strings, plus a
 * check flag. RealmController.addMessage saves it, and User lists link to it.
 */
package com.zallalin.f.fake.messenger.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Message extends RealmObject {
    @PrimaryKey
    public String _id;
    public String _isSender;
    public String inputStream;
    public boolean check;

    /**
     * inputStream is not set here, so it starts null.
     */
    public Message() {
        set_id(null);
        set_isSender(null);
        setCheck(false);

    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String get_isSender() {
        return _isSender;
    }

    public void set_isSender(String _isSender) {
        this._isSender = _isSender;
    }

    public String getInputStream() {
        return inputStream;
    }

    public void setInputStream(String inputStream) {
        this.inputStream = inputStream;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
