/*
 * Wraps an org.json JSONArray behind JsonArrayApi and appends strings, with an optional duplicate
 * check that scans the array through contains.
 */
package sdk.mobile.core.json.internal;

import androidx.annotation.NonNull;

import org.json.JSONArray;

/*! \brief Wraps an org.json array. */
public final class JsonArray implements JsonArrayApi {

    @NonNull
    private final JSONArray json = new JSONArray();

    private JsonArray() {
    }

    @NonNull
    public static JsonArrayApi build() {
        return new JsonArray();
    }

    @Override
    public boolean contains(@NonNull final String value) {
        for (int i = 0; i < json.length(); i++) {
            // Uses equals on the stored element, so a string matches only an equal String, never a
            // number with the same text.
            if (value.equals(json.opt(i))) return true;
        }
        return false;
    }

    @Override
    public void addString(@NonNull final String value, final boolean allowDuplicate) {
        // Example: holding ["a"], addString("a", false) adds nothing, while addString("a", true)
        // gives ["a","a"].
        if (allowDuplicate || !contains(value)) json.put(value);
    }

    @Override
    public int length() {
        return json.length();
    }

    @Override
    public void remove(final int index) {
        json.remove(index);
    }

    @NonNull
    @Override
    public String toString() {
        return json.toString();
    }
}
