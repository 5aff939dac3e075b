package sdk.mobile.core.task.manager.internal;

import android.app.Activity;

import androidx.annotation.NonNull;

/*! \brief Told of the app's foreground changes, activity resumes and crashes in managed work. */
public interface TaskManagerListener {

    /**
     * isResume is true when the app enters the foreground and false when it leaves.
     */
    void onStartChange(boolean isResume);

    void handleCrash(@NonNull Thread t, @NonNull Throwable e);

    void onActivityResumed(@NonNull Activity activity);
}
