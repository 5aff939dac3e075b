package sdk.mobile.core.json.internal;

/*! \brief The kind of a JSON value. */
public enum JsonType {
    String,
    Number,
    Boolean,
    Object,
    Array,
    /**
     * Reported for a JSON null, a Java null and any type not listed above.
     */
    Null
}
