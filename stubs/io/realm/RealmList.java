// Stand-in for Realm's io.realm.RealmList: a list field of a model.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> {
}
