// Stand-in for Realm's io.realm.internal.RealmObjectProxy: the type of a managed proxy subclass,
// which this in-memory store never makes.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
