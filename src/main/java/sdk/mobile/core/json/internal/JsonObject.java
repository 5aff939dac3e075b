/*
 * Wraps an org.json JSONObject behind JsonObjectApi with typed setters, lookups, a deep copy
 * through JSON text, and key-by-key join and diff. Every write goes through put, which turns a
 * JSONException into an IllegalArgumentException. Methods that take another JsonObjectApi cast it
 * to JsonObject and read its json field, so both sides must be this class. keys returns a snapshot
 * list, which lets clear remove entries while it walks them.
 */
package sdk.mobile.core.json.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/*! \brief Wraps an org.json object. */
public final class JsonObject implements JsonObjectApi {

    /**
     * Package-private so other instances can read the raw object in setJsonObject, join and diff.
     */
    @NonNull
    final JSONObject json;

    private JsonObject(@NonNull final JSONObject json) {
        this.json = json;
    }

    @NonNull
    public static JsonObjectApi build() {
        return new JsonObject(new JSONObject());
    }

    /*! \brief Parses stored JSON text; null or broken text gives an empty object. */
    @NonNull
    public static JsonObjectApi parse(@Nullable final String text) {
        if (text == null) return build();
        try {
            // JSONObject(String) throws JSONException for text that is not a JSON object, such as
            // an array, and that case falls to the empty object.
            return new JsonObject(new JSONObject(text));
        } catch (final JSONException e) {
            return build();
        }
    }

    private void put(@NonNull final String key, @Nullable final Object value) {
        try {
            // org.json removes the key when the value is null, so setString(key, null) deletes the
            // entry instead of storing a JSON null.
            json.put(key, value);
        } catch (final JSONException e) {
            // Only a non-finite number is refused; the SDK never puts one.
            throw new IllegalArgumentException(e);
        }
    }

    public void setBoolean(@NonNull final String key, final boolean value) {
        put(key, value);
    }

    public void setLong(@NonNull final String key, final long value) {
        put(key, value);
    }

    public void setString(@NonNull final String key, @Nullable final String value) {
        put(key, value);
    }

    public void setJsonObject(@NonNull final String key, @NonNull final JsonObjectApi value) {
        put(key, ((JsonObject) value).json);
    }

    @Nullable
    @Override
    public JsonElementApi getJsonElement(@NonNull final String key, final boolean allowNull) {
        final Object value = json.opt(key);
        // Example: with {"a":null}, getJsonElement("a", true) wraps JSONObject.NULL, whose type is
        // Null; with allowNull false it returns null, the same as for a missing key.
        if (value == null || (!allowNull && value == JSONObject.NULL)) return null;
        return new JsonElement(value);
    }

    @Override
    public void setJsonElement(@NonNull final String key, @NonNull final JsonElementApi element) {
        put(key, ((JsonElement) element).value);
    }

    @Nullable
    @Override
    public String getString(@NonNull final String key, @Nullable final String fallback) {
        final Object value = json.opt(key);
        // A number or boolean under the key gives the fallback, not its text.
        return value instanceof String ? (String) value : fallback;
    }

    @NonNull
    @Override
    public JsonObjectApi copy() {
        // Goes through JSON text, so nested objects and arrays come back as new instances rather
        // than shared ones.
        return parse(json.toString());
    }

    @Override
    public void join(@NonNull final JsonObjectApi other) {
        final JSONObject source = ((JsonObject) other).json;
        // other.keys() is a snapshot, so passing this object itself only puts each key back with
        // its own value.
        for (final String key : other.keys()) {
            put(key, source.opt(key));
        }
    }

    @NonNull
    @Override
    public JsonObjectApi diff(@NonNull final JsonObjectApi other) {
        final JSONObject source = ((JsonObject) other).json;
        final JsonObject changes = new JsonObject(new JSONObject());
        for (final String key : other.keys()) {
            // Values are compared as JSON text, so 1 and 1L, or two equal nested objects, match.
            final Object value = source.opt(key);
            // Example: this {"a":1,"b":2} and other {"a":1,"b":3,"c":4} give {"b":3,"c":4}; keys
            // held only by this object never appear.
            if (!json.has(key) || !String.valueOf(json.opt(key)).equals(String.valueOf(value))) {
                changes.put(key, value);
            }
        }
        return changes;
    }

    @NonNull
    @Override
    public Iterable<String> keys() {
        // A copy of the names, so the object may change while they are walked.
        final List<String> names = new ArrayList<>();
        // The list is filled before the method returns, so callers that remove keys later do not
        // touch the live key iterator.
        json.keys().forEachRemaining(names::add);
        return names;
    }

    @Override
    public void clear() {
        // Walks the snapshot from keys, so removing entries does not disturb the iteration.
        for (final String key : keys()) {
            json.remove(key);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return json.toString();
    }
}
