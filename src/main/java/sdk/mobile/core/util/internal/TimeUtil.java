package sdk.mobile.core.util.internal;

/*! \brief Time conversions. */
public final class TimeUtil {

    private TimeUtil() {
    }

    /*! \brief Converts decimal seconds to whole milliseconds, e.g. 1.5 to 1500. */
    public static long secondsDecimalToMillis(final double seconds) {
        // Rounds to the nearest millisecond, e.g. 2.0004 seconds gives 2000.
        return Math.round(seconds * 1000.0);
    }
}
