// Stand-in for Realm's io.realm.RealmQuery: filters the objects stored for one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final RealmResults<E> matches = new RealmResults<>();

    @SuppressWarnings("unchecked")
    RealmQuery(List<RealmObject> table) {
        for (RealmObject object : table) {
            matches.add((E) object);
        }
    }

    /**
     * Keeps the objects whose field of that name, private ones included, equals the value.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        matches.removeIf(object -> !Objects.equals(Realm.get(field(object, fieldName), object), value));
        return this;
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        return matches;
    }

    private static Field field(Object object, String name) {
        for (Field field : Realm.fields(object.getClass())) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + name);
    }
}
