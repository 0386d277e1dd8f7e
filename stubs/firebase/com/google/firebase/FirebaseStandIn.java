package com.google.firebase;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * Stand-in for Firebase, not the Firebase SDK: the data that the Auth, Firestore and Realtime
 * Database stand-ins read and write, loaded from JSON such as stubs/firebase-data.json:
 * {"auth": {"uid": ...}, "firestore": {collection: {document id: {field: value}}},
 * "database": {the Realtime Database tree}}.
 */
public final class FirebaseStandIn {

    private static JSONObject data = new JSONObject();

    private FirebaseStandIn() {
    }

    public static void load(String json) throws JSONException {
        data = new JSONObject(json);
    }

    /** The value at this path of names, or null where there is none. */
    public static Object at(String... path) {
        Object node = data;
        for (String name : path) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
        }
        return node == JSONObject.NULL ? null : node;
    }

    /**
     * Fills a new object of the type through its setters or public fields, matched by property
     * name ("my_referral_id" by setMy_referral_id), as Firestore's toObject and the Realtime
     * Database's getValue do.
     */
    @SuppressWarnings("unchecked")
    public static <T> T toObject(Object value, Class<T> type) {
        if (!(value instanceof JSONObject)) {
            return (T) convert(value, type);
        }
        JSONObject json = (JSONObject) value;
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                boolean set = false;
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                        method.invoke(object, convert(json.get(key), method.getParameterTypes()[0]));
                        set = true;
                    }
                }
                if (!set) {
                    try {
                        Field field = type.getField(key);
                        field.set(object, convert(json.get(key), field.getType()));
                    } catch (NoSuchFieldException ignored) {
                        // Like Firestore, a property that the class lacks is skipped.
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new RuntimeException("Could not deserialize object of type " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                // Narrowing here wraps a number too big for an int and drops a fraction.
                // Firestore's own mapping throws for both instead.
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
        }
        return value;
    }
}
