package sdk.mobile.core.util.internal;

import androidx.annotation.Nullable;

/*! \brief Text helpers. */
public final class TextUtil {

    private TextUtil() {
    }

    /*! \brief True for null, empty or white space only text. */
    public static boolean isNullOrBlank(@Nullable final String text) {
        // trim drops tabs and newlines too, so "\t\n" counts as blank.
        return text == null || text.trim().isEmpty();
    }
}
