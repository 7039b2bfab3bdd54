// Stand-in for the accessor interface that Realm's annotation processor writes for itemMessage.
package io.realm;

public interface itemMessageRealmProxyInterface {
    String realmGet$_id();

    void realmSet$_id(String value);

    boolean realmGet$isMe();

    void realmSet$isMe(boolean value);

    boolean realmGet$isTime();

    void realmSet$isTime(boolean value);

    String realmGet$timeOnline();

    void realmSet$timeOnline(String value);

    String realmGet$_idContenMessage();

    void realmSet$_idContenMessage(String value);

    String realmGet$created_at();

    void realmSet$created_at(String value);

    String realmGet$messageimage();

    void realmSet$messageimage(String value);

    String realmGet$Urimessageimage();

    void realmSet$Urimessageimage(String value);

    String realmGet$messagetext();

    void realmSet$messagetext(String value);

    String realmGet$id_user_send();

    void realmSet$id_user_send(String value);

    String realmGet$_idUser();

    void realmSet$_idUser(String value);

    String realmGet$imageUserChat();

    void realmSet$imageUserChat(String value);

    String realmGet$latitude();

    void realmSet$latitude(String value);

    String realmGet$longitude();

    void realmSet$longitude(String value);

    int realmGet$mType();

    void realmSet$mType(int value);

    String realmGet$mUsername();

    void realmSet$mUsername(String value);
}
