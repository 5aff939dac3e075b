package sdk.mobile.core.json.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/*! \brief A JSON object as the SDK hands it on. */
public interface JsonObjectApi {

    /*! \brief The value under the key, or null when absent (or a JSON null that is not allowed). */
    @Nullable
    JsonElementApi getJsonElement(@NonNull String key, boolean allowNull);

    /**
     * Stores the element's value; an element that wraps a Java null removes the key.
     */
    void setJsonElement(@NonNull String key, @NonNull JsonElementApi element);

    /*! \brief The string under the key, or the fallback when the value is not a string. */
    @Nullable
    String getString(@NonNull String key, @Nullable String fallback);

    /**
     * A deep copy; changing it leaves this object as it was.
     */
    @NonNull
    JsonObjectApi copy();

    /*! \brief Puts every entry of the other object into this one, overwriting matching keys. */
    void join(@NonNull JsonObjectApi other);

    /*! \brief The other object's entries that this one lacks or holds with another value. */
    @NonNull
    JsonObjectApi diff(@NonNull JsonObjectApi other);

    @NonNull
    Iterable<String> keys();

    /**
     * Removes every key; the object stays in place and can be filled again.
     */
    void clear();
}
