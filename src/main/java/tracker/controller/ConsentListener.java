package tracker.controller;

import androidx.annotation.NonNull;

import sdk.mobile.tracker.privacy.internal.ConsentState;

/*! \brief Told when the instance's consent state changes. */
public interface ConsentListener {

    /**
     * Called only on a real change, outside the instance's lock, on the thread that set the state.
     */
    void onPermissionResult(@NonNull ConsentState choice);
}
