/*
 * Wraps the default Realm database for the chat models. Each write begins and commits its own
 * transaction inside a single method call. The constructor initialises Realm before opening the
 * default instance, so a controller can be created before any other Realm use.
 */
package com.zallalin.f.fake.messenger.manager;

import android.content.Context;
import android.util.Log;

import com.zallalin.f.fake.messenger.itemMessage;
import com.zallalin.f.fake.messenger.model.DetailMessage;
import com.zallalin.f.fake.messenger.model.Message;
import com.zallalin.f.fake.messenger.model.User;

import io.realm.Realm;

import java.util.ArrayList;

public class RealmController {
    Realm realm;

    public RealmController(Context mContext) {
        // Realm.init has to run before getDefaultInstance. The instance is tied to the calling
        // thread, so the controller must be used on that thread.
        Realm.init(mContext);
        this.realm = Realm.getDefaultInstance();
    }

    public void addUser(User user) {
        realm.beginTransaction();
        realm.copyToRealm(user);
        realm.commitTransaction();
    }



    public void deleteUser(String id) {
        realm.beginTransaction();
        // User has no primary key, so this is a plain field query, and only the first matching
        // user is removed. With no match, the transaction commits without change.
        User user = realm.where(User.class).equalTo("_id", id).findFirst();
        if (user != null) {
            user.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    public void addMessage(Message mMessage) {
        realm.beginTransaction();
        // Message has a primary key, so adding one whose _id already exists throws instead of
        // overwriting, and the transaction is cancelled.
        try {
            realm.copyToRealm(mMessage);
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            throw e;
        }
        realm.commitTransaction();
    }
    /**
     * Reports whether at least one itemMessage is stored.
     */
    public boolean CheckData(){
        itemMessage items = realm.where(itemMessage.class).findFirst();
        if (items !=null){
            Log.d("SF fuck: ",items.get_id());
            return true;
        }else return false;

    }
    public void setData(itemMessage item){
        Log.d("SF update chua: ",item.get_id());
        realm.beginTransaction();
        realm.copyToRealm(item);
        realm.commitTransaction();
    }

    public ArrayList<itemMessage> getData() {
        // copyFromRealm returns unmanaged copies, so the list stays usable after the Realm closes,
        // and changes to it are not written back.
        return (ArrayList<itemMessage>) realm.copyFromRealm(realm.where(itemMessage.class).findAll());
    }

    //add detailMessage

    public void addDetailMessage(String _idMessage,String message,boolean isSender) {
        // DetailMessage's _id is its primary key, so each _idMessage must be new. idUserMessage is
        // left null by the constructor.
        realm.beginTransaction();
        DetailMessage detailMessage = new DetailMessage();
        detailMessage.set_id(_idMessage);
        detailMessage.setMessage(message);
        detailMessage.setSender(isSender);
        realm.copyToRealm(detailMessage);
        realm.commitTransaction();
    }


}
