/*
 * Wraps one raw org.json value and names its kind from its Java type; JsonObject reads the value
 * field back when it stores an element.
 */
package sdk.mobile.core.json.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/*! \brief Wraps one org.json value. */
public final class JsonElement implements JsonElementApi {

    /**
     * Package-private so JsonObject can put the raw value back without any conversion.
     */
    @Nullable
    final Object value;

    public JsonElement(@Nullable final Object value) {
        this.value = value;
    }

    @NonNull
    public JsonType getType() {
        if (value instanceof String) return JsonType.String;
        if (value instanceof Number) return JsonType.Number;
        if (value instanceof Boolean) return JsonType.Boolean;
        if (value instanceof JSONObject) return JsonType.Object;
        if (value instanceof JSONArray) return JsonType.Array;
        // A null value, JSONObject.NULL and any other type all land here.
        return JsonType.Null;
    }

    @NonNull
    public String asString() {
        // String.valueOf gives the text "null" for a null value.
        return String.valueOf(value);
    }
}
