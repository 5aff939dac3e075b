/*
 * Carries the values the tracker instance passes when it builds its TrackerController: context,
 * task manager, start time, SDK identity strings, optional wrapper JSON and extension name, the
 * shared InstanceState, a default device ID and the sleep flag. Every field is final and set once
 * in the constructor. The InstanceState it references is still mutable and shared with the app.
 */
package tracker.controller;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.mobile.core.json.internal.JsonObjectApi;
import sdk.mobile.core.task.manager.internal.TaskManager;

/*! \brief What the tracker instance hands its controller. */
public final class ControllerConfig {

    @NonNull
    public final Context context;
    @NonNull
    public final TaskManager taskManager;
    public final long startTimeMillis;
    private final boolean firstStart;
    @NonNull
    public final String sdkVersion;
    @NonNull
    public final String sdkBuildDate;
    @NonNull
    public final String sdkProtocol;
    /*! JSON naming the wrapper SDK, if any. */
    @Nullable
    public final JsonObjectApi sdkWrapper;
    /*! Name of the extension module, if any. */
    @Nullable
    public final String extension;
    /**
     * The same object the app keeps setting values on; the controller reconciles values set here
     * before its profile loads.
     */
    @NonNull
    public final InstanceState instanceState;
    /**
     * May be null; in the tests a non-null value becomes the instance data's device ID once the
     * controller loads.
     */
    @Nullable
    private final String defaultDeviceId;
    public final boolean sleep;

    /**
     * The arguments are positional and several share a type, so swapping two strings or two
     * booleans still compiles.
     */
    public ControllerConfig(
        @NonNull final Context context,
        @NonNull final TaskManager taskManager,
        final long startTimeMillis,
        final boolean firstStart,
        @NonNull final String sdkVersion,
        @NonNull final String sdkBuildDate,
        @NonNull final String sdkProtocol,
        @Nullable final JsonObjectApi sdkWrapper,
        @Nullable final String extension,
        @NonNull final InstanceState instanceState,
        @Nullable final String defaultDeviceId,
        final boolean sleep) {
        this.context = context;
        this.taskManager = taskManager;
        this.startTimeMillis = startTimeMillis;
        this.firstStart = firstStart;
        this.sdkVersion = sdkVersion;
        this.sdkBuildDate = sdkBuildDate;
        this.sdkProtocol = sdkProtocol;
        this.sdkWrapper = sdkWrapper;
        this.extension = extension;
        this.instanceState = instanceState;
        this.defaultDeviceId = defaultDeviceId;
        this.sleep = sleep;
    }

    public boolean isFirstStart() {
        return firstStart;
    }

    @Nullable
    public String getDefaultDeviceId() {
        return defaultDeviceId;
    }
}
