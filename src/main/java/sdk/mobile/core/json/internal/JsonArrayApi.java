package sdk.mobile.core.json.internal;

import androidx.annotation.NonNull;

/*! \brief A JSON array as the SDK hands it on. */
public interface JsonArrayApi {

    /**
     * True only when a held value is an equal string.
     */
    boolean contains(@NonNull String value);

    /*! \brief Appends the value; without allowDuplicate a value already held is not added again. */
    void addString(@NonNull String value, boolean allowDuplicate);

    int length();

    void remove(int index);
}
