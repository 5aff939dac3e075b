package sdk.mobile.core.job.internal;

import androidx.annotation.NonNull;

/*! \brief Told when a job has done its work. */
public interface JobListener {

    /**
     * Called on the thread that ran the job, once it is completed and no longer started.
     */
    void onJobCompleted(@NonNull Job job);
}
