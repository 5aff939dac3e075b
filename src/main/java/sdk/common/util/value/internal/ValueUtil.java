package sdk.common.util.value.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/*! \brief Helpers for picking and parsing values. */
public final class ValueUtil {

    private ValueUtil() {
    }

    /*! \brief Returns the first value that is not null, else null. */
    @Nullable
    public static <T> T coalesce(@Nullable final T first, @Nullable final T second) {
        return first != null ? first : second;
    }

    /*! \brief Parses the text as an int, or returns the fallback when it is not one. */
    public static int optInt(@Nullable final String text, final int fallback) {
        try {
            // A null text also throws NumberFormatException, so it gets the fallback; text with
            // surrounding spaces, e.g. " 7", gets the fallback too.
            return Integer.parseInt(text);
        } catch (final NumberFormatException e) {
            return fallback;
        }
    }
}
