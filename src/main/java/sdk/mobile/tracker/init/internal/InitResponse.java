package sdk.mobile.tracker.init.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.mobile.tracker.event.internal.EventType;

import java.util.EnumMap;
import java.util.Map;

/*! \brief The init response's settings, with the defaults that hold before any response. */
public final class InitResponse {

    /**
     * Every section is built up front, so none is null even before a response arrives.
     */
    @NonNull
    public final General general = new General();
    @NonNull
    public final Privacy privacy = new Privacy();
    @NonNull
    public final Feature sessions = new Feature();
    @NonNull
    public final Feature push = new Feature();
    @NonNull
    public final Install install = new Install();
    @NonNull
    public final Feature attribution = new Feature();
    @NonNull
    public final Networking networking = new Networking();
    @NonNull
    public final Deeplinks deeplinks = new Deeplinks();

    public static final class General {
        /*! A device ID to report in place of the stored one; blank means none. */
        @Nullable
        public String deviceIdOverride;
    }

    public static final class Feature {
        /**
         * Features are on until a response turns them off.
         */
        public boolean enabled = true;
    }

    public static final class Install {
        public boolean updatesEnabled = true;
    }

    /**
     * Consent is neither enabled nor required by default.
     */
    public static final class Consent {
        public boolean enabled;
        public boolean required;
    }

    public static final class Privacy {
        @NonNull
        public final Consent consent = new Consent();
        /**
         * Empty arrays rather than null, so readers can loop over them without a null check.
         */
        @NonNull
        public String[] tokenArbiters = new String[0];
        @NonNull
        public String[] registeredTypes = new String[0];
        @NonNull
        public String[] basicHosts = new String[0];
        @NonNull
        public String[] handshakeHosts = new String[0];
        /*! Privacy profiles that disable the SDK while enabled. */
        @NonNull
        public String[] profileNames = new String[0];
    }

    /**
     * The -1.0 default keeps the throttle off until a response sets a rate.
     */
    public static final class Networking {
        /*! Decimal seconds between requests; negative turns the throttle off. */
        public double throttlePerSecond = -1.0;
        /**
         * Keyed by event type and empty until a response fills it.
         */
        @NonNull
        public Map<EventType, Double> eventTypeLimits = new EnumMap<>(EventType.class);
    }

    public static final class Deeplinks {
        @NonNull
        public DeeplinkConfig config = new DeeplinkConfig();
    }
}
