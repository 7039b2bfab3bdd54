// Stand-in for Realm's io.realm.RealmObject: base of the stored models.
package io.realm;

public abstract class RealmObject {
    /**
     * The store holding this object, or null while it is not stored.
     */
    transient Realm realm;

    /**
     * Removes this stored object from its store.
     */
    public final void deleteFromRealm() {
        realm.remove(this);
    }
}
