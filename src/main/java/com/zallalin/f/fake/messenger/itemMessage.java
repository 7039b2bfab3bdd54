/*
 * Stores one chat item in Realm, with text, image, coordinate and sender fields, and one of six
 * int type values. Each public getter and setter goes through a realmGet$ or realmSet$ accessor
 * from the proxy interface. On a plain instance those accessors read and write the fields declared
 * here, and a Realm proxy subclass can override them to use stored data. Items are usually made
 * with Builder, which fixes the type in its constructor, collects optional values through chained
 * calls and copies them in build(). isTime and timeOnline are set only through their own setters.
 */
package com.zallalin.f.fake.messenger;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.itemMessageRealmProxyInterface;

public class itemMessage extends RealmObject implements itemMessageRealmProxyInterface {
    /**
     * Realm keys stored objects by _id, so each stored item needs a distinct value; both
     * constructors leave it null unless Builder.id was called.
     */
    @PrimaryKey
    // معرف الرسالة
    public String _id;
    // هل الرسالة مرسلة منك
    public boolean isMe;
    // هل العنصر عبارة عن وقت
    public boolean isTime;
    // الوقت الذي يتم اظهاره
    public String timeOnline;

    public String get_id() {
        return realmGet$_id();
    }

    public void set_id(String _id) {
        realmSet$_id(_id);
    }

    /**
     * Goes through realmSet$isMe, like the other setters, so on a managed proxy the value reaches
     * the stored object and not only this field.
     */
    public void setMe(boolean me) {
        realmSet$isMe(me);
    }

    public boolean isMe() {
        return realmGet$isMe();
    }

    public String getTimeOnline() {
        return realmGet$timeOnline();
    }

    public void setTimeOnline(String timeOnline) {
        realmSet$timeOnline(timeOnline);
    }

    public boolean isTime() {
        return realmGet$isTime();
    }

    public void setTime(boolean time) {
        realmSet$isTime(time);
    }



    public void setMessageimage(String messageimage) {
        realmSet$messageimage(messageimage);
    }

    public void setmUsername(String mUsername) {
        realmSet$mUsername(mUsername);
    }

    /**
     * Coordinates are kept as strings; nothing here parses them or checks their range.
     */
    public String getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(String latitude) {
        realmSet$latitude(latitude);
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(String longitude) {
        realmSet$longitude(longitude);
    }

    /**
     * Has a public getter but no setter; only the Builder path through b_idContenMessage fills it.
     */
    private String _idContenMessage;

    public String get_idContenMessage() {
        return realmGet$_idContenMessage();
    }

    /**
     * الوقت و التاريخ
     */
    private String created_at;

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    /**
     * صورة الرسالة
     */
    private String messageimage;

    /**
     * Uri  الرسالة
     */
    private String Urimessageimage;

    /**
     * نص الرسالة
     */
    private String messagetext;

    /**
     * Set only through Builder.bid_user_send and read only through realmGet$id_user_send; no plain
     * getter exposes it.
     */
    private String id_user_send;

    private String _idUser;

    /**
     * رابط الصورة ايقونة المتصل
     */
    private String imageUserChat;

    private String latitude;

    private String longitude;


    public String getMessageimage() {
        return realmGet$messageimage();
    }

    public String getUrimessageimage() {
        return realmGet$Urimessageimage();
    }

    public String getMessagetext() {
        return realmGet$messagetext();
    }

    public String get_idUser() {
        return realmGet$_idUser();
    }

    public String getImageUserChat() {
        return realmGet$imageUserChat();
    }

    /**
     * Returns the raw stored int. setmType accepts any int, so nothing here limits the value to
     * the TYPE_ constants.
     */
    public int getType() {
        return realmGet$mType();
    }

    public void setmType(int mType) {
        realmSet$mType(mType);
    }

    /**
     * Six item kinds numbered 0 to 5 are stored as-is in mType, so renumbering them would change
     * the meaning of items already saved.
     */
    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_MESSAGE_ME = 1;
    public static final int TYPE_ACTION = 2;
    public static final int TYPE_IMAGE = 3;
    public static final int TYPE_IMAGE_ME = 4;
    public static final int TYPE_TIME = 5;
    private int mType;
    private String mUsername;

    public String getmUsername() {
        return realmGet$mUsername();
    }

    /**
     * Calls this() first so proxy context injection and the defaults run, then overwrites them
     * with the builder's values. isTime and timeOnline are not copied, so a built item starts with
     * isTime false and timeOnline null.
     */
    private itemMessage(Builder builder) {
        this();
        realmSet$_id(builder.id);
        realmSet$mType(builder.mType);
        realmSet$_idContenMessage(builder._idContenMessage);
        realmSet$created_at(builder.created_at);
        realmSet$messageimage(builder.messageimage);
        realmSet$messagetext(builder.messagetext);
        realmSet$id_user_send(builder.id_user_send);
        realmSet$_idUser(builder._idUser);
        realmSet$imageUserChat(builder.imageUserChat);
        realmSet$mUsername(builder.mUsername);
        realmSet$Urimessageimage(builder.Urimessageimage);
        realmSet$isMe(builder.isMe);
        realmSet$latitude(builder.latitude);
        realmSet$longitude(builder.longitude);
    }

    /**
     * Realm needs a public no-argument constructor to create instances. When the instance is a
     * proxy, the object context is injected before the defaults for _id, isTime and isMe are
     * written through the accessors.
     */
    public itemMessage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_id(null);
        realmSet$isTime(false);
        realmSet$isMe(false);

    }


    /**
     * باني لبيانات الرسالة
     */
    public static class Builder {
        /**
         * Final, so the item type is chosen once in the constructor and cannot change through the
         * chained calls.
         */
        private final int mType;
        /**
         * Defaults to false, so built items are not marked as the user's own unless isMe(true) is
         * called.
         */
        private boolean isMe = false;

        /**
         * Same effect as bmUsername, but it returns nothing, so it cannot be chained.
         */
        public void setmUsername(String mUsername) {
            this.mUsername = mUsername;
        }

        private String mUsername;

        private String id;

        private String _idContenMessage;
        /**
         * الوقت و التاريخ
         */
        private String created_at;

        /**
         * صورة الرسالة
         */
        private String messageimage;

        /**
         * Uri  الرسالة
         */
        private String Urimessageimage;
        /**
         * محتوى الرسالة
         */
        private String messagetext;

        private String id_user_send;

        private String _idUser;
        /**
         * رابط الصورة ايقونة المتصل
         */
        private String imageUserChat;

        private String latitude;

        private String longitude;

        /**
         * Takes one of the TYPE_ values; every other field starts null, except isMe, which starts
         * false.
         */
        public Builder(int type) {
            mType = type;

        }

        public Builder isMe(boolean isMe) {
            this.isMe = isMe;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * Sets both coordinates in one call, so through the builder a location always gets both
         * halves together.
         */
        public Builder blocation(String blatitude, String blongitude) {
            this.latitude = blatitude;
            this.longitude = blongitude;
            return this;
        }

        public Builder bid_user_send(String bid_user_send) {
            this.id_user_send = bid_user_send;
            return this;
        }

        public Builder bimageUserChat(String bimageUserChat) {
            this.imageUserChat = bimageUserChat;
            return this;
        }

        public Builder b_idContenMessage(String b_idContenMessage) {
            this._idContenMessage = b_idContenMessage;
            return this;
        }

        public Builder bcreated_at(String bcreated_at) {
            this.created_at = bcreated_at;
            return this;
        }

        public Builder bUrimessageimage(String bUrimessageimage) {
            this.Urimessageimage = bUrimessageimage;
            return this;
        }

        public Builder bmessageimage(String bmessageimage) {
            this.messageimage = bmessageimage;
            return this;
        }

        public Builder bmessagetext(String bmessagetext) {
            this.messagetext = bmessagetext;
            return this;
        }

        public Builder b_idUser(String b_idUser) {
            this._idUser = b_idUser;
            return this;
        }

        public Builder bmUsername(String bmUsername) {
            this.mUsername = bmUsername;
            return this;
        }


        /**
         * Each call creates a new unmanaged item from the current builder values; the builder can
         * be reused, and later changes to it do not affect items already built.
         */
        public itemMessage build() {
            return new itemMessage(this);
        }
    }

    /**
     * The accessor bodies below are plain field reads and writes with no checks, so null and empty
     * strings are stored exactly as given.
     */
    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public void realmSet$_id(String s) {
        _id = s;
    }

    @Override
    public boolean realmGet$isMe() {
        return isMe;
    }

    @Override
    public void realmSet$isMe(boolean s) {
        isMe = s;
    }

    @Override
    public boolean realmGet$isTime() {
        return isTime;
    }

    @Override
    public void realmSet$isTime(boolean s) {
        isTime = s;
    }

    @Override
    public String realmGet$timeOnline() {
        return timeOnline;
    }

    @Override
    public void realmSet$timeOnline(String s) {
        timeOnline = s;
    }

    @Override
    public String realmGet$_idContenMessage() {
        return _idContenMessage;
    }

    @Override
    public void realmSet$_idContenMessage(String s) {
        _idContenMessage = s;
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public void realmSet$created_at(String s) {
        created_at = s;
    }

    @Override
    public String realmGet$messageimage() {
        return messageimage;
    }

    @Override
    public void realmSet$messageimage(String s) {
        messageimage = s;
    }

    @Override
    public String realmGet$Urimessageimage() {
        return Urimessageimage;
    }

    @Override
    public void realmSet$Urimessageimage(String s) {
        Urimessageimage = s;
    }

    @Override
    public String realmGet$messagetext() {
        return messagetext;
    }

    @Override
    public void realmSet$messagetext(String s) {
        messagetext = s;
    }

    @Override
    public String realmGet$id_user_send() {
        return id_user_send;
    }

    @Override
    public void realmSet$id_user_send(String s) {
        id_user_send = s;
    }

    @Override
    public String realmGet$_idUser() {
        return _idUser;
    }

    @Override
    public void realmSet$_idUser(String s) {
        _idUser = s;
    }

    @Override
    public String realmGet$imageUserChat() {
        return imageUserChat;
    }

    @Override
    public void realmSet$imageUserChat(String s) {
        imageUserChat = s;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(String s) {
        latitude = s;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(String s) {
        longitude = s;
    }

    @Override
    public int realmGet$mType() {
        return mType;
    }

    /**
     * Stores any int, including values outside the TYPE_MESSAGE to TYPE_TIME range of 0 to 5.
     */
    @Override
    public void realmSet$mType(int s) {
        mType = s;
    }

    @Override
    public String realmGet$mUsername() {
        return mUsername;
    }

    @Override
    public void realmSet$mUsername(String s) {
        mUsername = s;
    }
}
