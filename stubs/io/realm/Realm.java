// Stand-in for Realm's io.realm.Realm (its core is a native Android library that cannot load on
// this JVM): an in-memory store per application, with only the members this app calls.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    private static Context application;
    private static Realm defaultInstance;

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final Map<Class<?>, List<RealmObject>> tablesAtBegin = new HashMap<>();
    private boolean inTransaction;

    /**
     * A new application gets a new, empty store; the same one keeps its store.
     */
    public static synchronized void init(Context context) {
        if (application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            defaultInstance = new Realm();
        }
    }

    public static synchronized Realm getDefaultInstance() {
        return defaultInstance;
    }

    public void beginTransaction() {
        inTransaction = true;
        tablesAtBegin.clear();
        tables.forEach((clazz, table) -> tablesAtBegin.put(clazz, new ArrayList<>(table)));
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    /**
     * Ends the transaction and puts back the objects stored when it began.
     */
    public void cancelTransaction() {
        inTransaction = false;
        tables.clear();
        tables.putAll(tablesAtBegin);
    }

    /**
     * Stores a copy of the object and returns it. A second object with a @PrimaryKey value already
     * stored for its class throws and stores nothing.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        List<RealmObject> table = table(object.getClass());
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                for (RealmObject stored : table) {
                    if (Objects.equals(get(field, stored), get(field, object))) {
                        throw new IllegalArgumentException("Primary key value already exists: "
                                + get(field, object));
                    }
                }
            }
        }
        E stored = copy(object);
        stored.realm = this;
        table.add(stored);
        return stored;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    /**
     * Detached copies: editing them changes nothing stored.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        ArrayList<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    void remove(RealmObject object) {
        checkInTransaction();
        table(object.getClass()).remove(object);
        object.realm = null;
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : fields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The instance fields that the model class and its superclasses below RealmObject declare.
     */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
