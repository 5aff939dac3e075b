/*
 * Coordinates a tracking client: the constructor builds the shared profile, data points, privacy
 * manager, task runner and the fixed jobs, and registers the modules. The client calls
 * registerListeners, which loads the stored profile; once it is loaded, onProfileLoaded merges
 * values set on config.instanceState into it, copies profile and init-response values into the
 * data points, subscribes to changes, and starts the queued jobs. Jobs wait in FIFO queues where
 * only the head may start, and onJobCompleted removes a finished head, refreshes the copied state
 * and starts what can run next. A finished init leads to the install, and a sent install leads to
 * the session check. Most entry points lock on this controller, and many also lock the object they
 * read or write.
 */
package tracker.controller;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import sdk.common.util.value.internal.ValueUtil;
import sdk.mobile.core.connectivity.internal.ConnectivityListener;
import sdk.mobile.core.connectivity.internal.ConnectivityMonitor;
import sdk.mobile.core.connectivity.internal.ConnectivityMonitorApi;
import sdk.mobile.core.job.internal.Job;
import sdk.mobile.core.job.internal.JobListener;
import sdk.mobile.core.json.internal.JsonArrayApi;
import sdk.mobile.core.json.internal.JsonElement;
import sdk.mobile.core.json.internal.JsonElementApi;
import sdk.mobile.core.json.internal.JsonObject;
import sdk.mobile.core.json.internal.JsonObjectApi;
import sdk.mobile.core.json.internal.JsonType;
import sdk.mobile.core.log.internal.ClassLogger;
import sdk.mobile.core.profile.internal.BaseProfile;
import sdk.mobile.core.profile.internal.ProfileLoadListener;
import sdk.mobile.core.storage.queue.internal.QueueChangeType;
import sdk.mobile.core.store.internal.KeyValueStore;
import sdk.mobile.core.store.internal.KeyValueStoreApi;
import sdk.mobile.core.store.internal.KeyValueStoreListener;
import sdk.mobile.core.task.manager.internal.ManagedRunnable;
import sdk.mobile.core.task.manager.internal.TaskManager;
import sdk.mobile.core.task.manager.internal.TaskManagerListener;
import sdk.mobile.core.throttle.internal.Throttle;
import sdk.mobile.core.util.internal.TextUtil;
import sdk.mobile.core.util.internal.TimeUtil;
import sdk.mobile.tracker.attribution.internal.AttributionData;
import sdk.mobile.tracker.attribution.internal.AttributionJob;
import sdk.mobile.tracker.datapoint.internal.DataPoints;
import sdk.mobile.tracker.datapoint.internal.DataPointsApi;
import sdk.mobile.tracker.datapoint.internal.InstanceData;
import sdk.mobile.tracker.datapoint.internal.InstanceDataApi;
import sdk.mobile.tracker.deeplink.internal.DeeplinkJob;
import sdk.mobile.tracker.deeplink.internal.ReferralComponents;
import sdk.mobile.tracker.event.internal.Event;
import sdk.mobile.tracker.event.internal.EventListener;
import sdk.mobile.tracker.event.internal.EventType;
import sdk.mobile.tracker.event.internal.SessionJob;
import sdk.mobile.tracker.event.internal.quota.Quota;
import sdk.mobile.tracker.event.internal.quota.QuotaSchedule;
import sdk.mobile.tracker.feature.consent.internal.ConsentJob;
import sdk.mobile.tracker.feature.event.internal.EventJob;
import sdk.mobile.tracker.feature.registry.ModuleRegistry;
import sdk.mobile.tracker.identity.internal.CustomDeviceJob;
import sdk.mobile.tracker.identity.internal.IdentityJob;
import sdk.mobile.tracker.identity.internal.IdentityLinkJob;
import sdk.mobile.tracker.init.internal.DeeplinkConfig;
import sdk.mobile.tracker.init.internal.InitResponse;
import sdk.mobile.tracker.init.internal.InstallJob;
import sdk.mobile.tracker.logging.internal.TrackerLog;
import sdk.mobile.tracker.notification.NotificationParams;
import sdk.mobile.tracker.notification.internal.NotificationJob;
import sdk.mobile.tracker.notification.internal.NotificationState;
import sdk.mobile.tracker.privacy.internal.ConsentState;
import sdk.mobile.tracker.privacy.internal.PrivacyProfile;
import sdk.mobile.tracker.privacy.internal.PrivacyProfileListener;
import sdk.mobile.tracker.privacy.internal.PrivacyProfileManager;
import sdk.mobile.tracker.privacy.internal.PrivacyProfileManagerApi;
import sdk.mobile.tracker.profile.internal.ConsentProfile;
import sdk.mobile.tracker.profile.internal.InitProfile;
import sdk.mobile.tracker.profile.internal.InstallProfile;
import sdk.mobile.tracker.profile.internal.MainProfile;
import sdk.mobile.tracker.profile.internal.MainProfileApi;
import sdk.mobile.tracker.profile.internal.MessagingProfile;
import sdk.mobile.tracker.profile.internal.Profile;
import sdk.mobile.tracker.profile.internal.ProfileApi;
import sdk.mobile.tracker.push.internal.PushJob;
import sdk.mobile.tracker.referrer.Referrer;
import sdk.mobile.tracker.referrer.internal.InstallReferrer;
import sdk.mobile.tracker.runner.internal.TaskRunner;
import sdk.mobile.tracker.runner.internal.TaskRunnerApi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Controller that owns the tracker's job queues, jobs and stored state.
 */
@AnyThread
public final class TrackerController
        implements ControllerApi,
            ProfileLoadListener,
            JobListener,
            TaskManagerListener,
            ConnectivityListener,
            EventListener,
            ConsentListener,
            SleepListener,
            KeyValueStoreListener,
            PrivacyProfileListener {

    /**
     * Shared by every instance; each print call here passes its sdkName and className so the log
     * lines carry the "Tracker" and "Controller" tags.
     */
    @NonNull
    public final static ClassLogger logger = new ClassLogger(TrackerLog.getLogger(), "Tracker", "Controller");

    /**
     * Supplies the context, task manager, start time, SDK metadata and the instanceState that
     * holds values registered outside this controller; most methods read from it.
     */
    @NonNull
    public final ControllerConfig config;

    /*! Queues of pending jobs; only the head job of a queue is started.*/
    @NonNull
    @VisibleForTesting
    public final ArrayDeque<Job> messageQueue = new ArrayDeque<>();
    /**
     * Polled by onJobCompleted and tried by runAllQueues like the other queues; nothing in this
     * class offers jobs to it.
     */
    @NonNull
    @VisibleForTesting
    public final ArrayDeque<Job> initQueue = new ArrayDeque<>();
    /**
     * Polled by onJobCompleted and tried by runAllQueues; session work in this class runs through
     * sessionTask directly rather than through this queue.
     */
    @NonNull
    @VisibleForTesting
    public final ArrayDeque<Job> sessionQueue = new ArrayDeque<>();
    /**
     * Fed by queueEvent, which sendEvent and onPushOpened also use, so events start one at a time
     * in the order they were queued.
     */
    @NonNull
    @VisibleForTesting
    public final ArrayDeque<Job> eventQueue = new ArrayDeque<>();
    /**
     * Handled only by the generic paths: onJobCompleted removes a finished head and runAllQueues
     * tries the next one.
     */
    @NonNull
    @VisibleForTesting
    public final ArrayDeque<Job> deferredQueue = new ArrayDeque<>();
    /**
     * Fed by queueInstall and by reconcileState when the registered app ad-tracking flag differs
     * from the stored one; it is separate from installTask.
     */
    @NonNull
    @VisibleForTesting
    public final ArrayDeque<Job> installQueue = new ArrayDeque<>();
    /**
     * Fed by onIdentityRegistered and reconcileState with one IdentityLinkJob for each string
     * identity link.
     */
    @NonNull
    @VisibleForTesting
    public final ArrayDeque<Job> linkQueue = new ArrayDeque<>();

    /**
     * Shared by the identity and session jobs; refreshState sets its interval from the init
     * response, using -1 when the configured rate is negative.
     */
    @NonNull
    @VisibleForTesting
    public final Throttle throttle;
    /**
     * Collects the values sent with requests. The constructor fills the SDK fields, and
     * refreshState, updateConsent and applyConfig keep the rest current; the code casts it to
     * DataPoints throughout, so it must be that class.
     */
    @NonNull
    @VisibleForTesting
    public final DataPointsApi dataStore;
    /**
     * Given to the task runner, and registerObservers adds this controller to its listeners.
     */
    @NonNull
    @VisibleForTesting
    public final ConnectivityMonitorApi connectivityMonitor;
    /**
     * Persisted profile loaded by registerListeners; runNext and startSession do nothing until it
     * reports isLoaded, so nothing queued before the load can start early.
     */
    @NonNull
    @VisibleForTesting
    public final ProfileApi state;
    /**
     * Shared by most jobs built here, all using the same state, config, monitor and data points.
     */
    @NonNull
    @VisibleForTesting
    public final TaskRunnerApi taskRunner;
    /**
     * Holds the privacy profiles; the profiles enabled here decide the blocked GUIDs, blocked
     * event types and disabled flag that are copied into the data points and instance state.
     */
    @NonNull
    @VisibleForTesting
    public final PrivacyProfileManagerApi consentStore;

    /**
     * Built with only this controller and config; onStartChange(true) and updateGdprStatus start
     * it directly, outside any queue, and its completion leads to refreshDailyQuota.
     */
    @NonNull
    @VisibleForTesting public final Job initTask;
    /**
     * Posted to the main-thread handler by refreshDailyQuota; startSession waits until it is
     * completed, and its completion triggers a new session check.
     */
    @NonNull
    @VisibleForTesting public final Job installTask;
    /**
     * Like the other fixed jobs below, built once in the constructor with this controller as its
     * first argument and kept for the controller's lifetime.
     */
    @NonNull
    @VisibleForTesting public final Job attributionTask;
    @NonNull
    @VisibleForTesting public final Job deeplinkTask;
    @NonNull
    @VisibleForTesting public final Job pushTask;
    @NonNull
    @VisibleForTesting public final Job identityTask;
    /**
     * Built with a null last argument, while queueInstall and reconcileState build their own
     * instances with a boolean.
     */
    @NonNull
    @VisibleForTesting public final Job customDeviceTask;
    @NonNull
    @VisibleForTesting public final Job gdprTask;
    /**
     * Started only from startSession, and only once the profile is loaded and installTask has
     * completed; a resume cancels it first if it is running.
     */
    @NonNull
    @VisibleForTesting public final Job sessionTask;

    /**
     * Builds the collaborators in dependency order: the task runner needs the profile, monitor and
     * data points, and the jobs need the task runner and throttle, so moving these lines can hand
     * a job an unset field.
     */
    public TrackerController(@NonNull final ControllerConfig config) {
        this.config = config;

        final TaskManager taskManager = config.taskManager;
        // Removing before adding keeps a single entry for this controller even if the same task
        // manager is reused, so callbacks are not delivered twice.
        taskManager.listeners.remove(this);
        taskManager.listeners.add(this);

        throttle = new Throttle();
        dataStore = new DataPoints();
        connectivityMonitor = new ConnectivityMonitor(config.context, config.taskManager);
        state = new Profile(config.context, config.taskManager, config.startTimeMillis);
        // Must follow the three assignments above because it takes state, connectivityMonitor and
        // dataStore.
        taskRunner = new TaskRunner(state, config, connectivityMonitor, dataStore);

        consentStore = new PrivacyProfileManager(config.taskManager);
        // Local only: it gathers the modules, wires listeners into them, and its module list is
        // copied into the instance data at the end of the constructor.
        final ModuleRegistry moduleRegistry = new ModuleRegistry(config.context);
        {
            initTask = new InitJob(this, config);
            installTask = new InstallJob(this, state, config, dataStore, taskRunner);
            attributionTask = new AttributionJob(this, state, config);
            deeplinkTask = new DeeplinkJob(this, state, config);
            pushTask = new PushJob(this, config, dataStore, taskRunner);
            identityTask = new IdentityJob(this, state, config, dataStore, taskRunner, throttle);
            customDeviceTask = new CustomDeviceJob(this, state, config, dataStore, taskRunner, null);
            gdprTask = new ConsentJob(this, state, config, dataStore, taskRunner);
            sessionTask = new SessionJob(this, state, config, dataStore, taskRunner, throttle);
        }
        {
            {
                // Each SDK field is written while holding the instance-data lock, the same lock
                // other methods here take before writing instance data.
                final InstanceData instanceData = (InstanceData) ((DataPoints) dataStore).instanceData();
                synchronized (instanceData) {
                    instanceData.sdkVersion = config.sdkVersion;
                }
            }
            {
                final InstanceData instanceData = (InstanceData) ((DataPoints) dataStore).instanceData();
                synchronized (instanceData) {
                    instanceData.sdkBuildDate = config.sdkBuildDate;
                }
            }
            {
                final InstanceData instanceData = (InstanceData) ((DataPoints) dataStore).instanceData();
                synchronized (instanceData) {
                    instanceData.sdkProtocol = config.sdkProtocol;
                }
            }
            {
                final InstanceData instanceData = (InstanceData) ((DataPoints) dataStore).instanceData();
                synchronized (instanceData) {
                    // A fixed string rather than a value from config.
                    instanceData.sdkApiLevel = "18";
                }
            }
            ((InstanceData) ((DataPoints) dataStore).instanceData()).setSdkWrapper(config.sdkWrapper);
        }
        {
            // An optional extension is added before the built-in modules, so it comes first in the
            // registry.
            if (config.extension != null) moduleRegistry.addExtension(config.extension);
            moduleRegistry.addEngagementModule();
            moduleRegistry.addDatapointsModule();
            moduleRegistry.addDeeplinksModule();
            moduleRegistry.addConsentModule();
            // Routes module job and privacy callbacks to this controller, so their completions
            // reach onJobCompleted like the controller's own jobs.
            moduleRegistry.setJobListener(this);
            moduleRegistry.setPrivacyListener(this);

            ((InstanceData) ((DataPoints) dataStore).instanceData()).setModules(moduleRegistry.getModules());
            logger.log.print(Log.VERBOSE, logger.sdkName, logger.className, "Registered Modules");
            logger.log.print(Log.VERBOSE, logger.sdkName, logger.className, moduleRegistry.getModules());
        }
    }

    /**
     * Copies the privacy manager's current blocked GUIDs and event types into the data points,
     * reading each under the manager's lock and writing GUIDs under the data points' lock, all
     * inside this controller's lock.
     */
    @Override
    public void applyConfig() {
        synchronized (this) {
            final PrivacyProfileManager privacyManager = (PrivacyProfileManager) consentStore;
            final List<String> blockedGuids;
            synchronized (privacyManager) {
                blockedGuids = privacyManager.blockedGuids;
            }
            final DataPoints dataPoints = (DataPoints) dataStore;
            synchronized (dataPoints) {
                dataPoints.blockedGuids = blockedGuids;
            }
            final List<EventType> blockedEventTypes;
            synchronized (privacyManager) {
                blockedEventTypes = privacyManager.blockedEventTypes;
            }
            ((DataPoints) dataStore).setBlockedEventTypes(blockedEventTypes);
        }
    }

    /*! \brief Stores the consent choice and its time, then refreshes the consent data.
     */
    @Override
    public void onPermissionResult(@NonNull final ConsentState choice) {
        ((Profile) state).consent().setState(choice);
        ((Profile) state).consent().setUpdatedTimeMillis(System.currentTimeMillis());
        // The time is stored in milliseconds; updateConsent turns it into seconds when it builds
        // the consent object.
        updateConsent();
    }

    /*! Queues an install job and tries to start the install queue. */
    @Override
    @WorkerThread
    public synchronized void queueInstall(final boolean isOptoutInstall) {
        // Every call builds a new job, so two calls queue two installs, which run one after the
        // other.
        final Job task =
            CustomDeviceJob.create(
                this, state, config, dataStore, taskRunner, isOptoutInstall);

        installQueue.offer(task);
        // Starts the job only if it is now the head; otherwise it waits until onJobCompleted
        // removes the jobs ahead of it.
        runNext(installQueue);
    }

    /*! \brief Starts the init job, or forces a session check.
     * \param isResume True starts the init job; false forces a session check.
     */
    @WorkerThread
    @Override
    public synchronized void onStartChange(final boolean isResume) {
        if (isResume) {
            initTask.start();
        } else {
            // Passing true cancels a running session job before the readiness checks in
            // startSession.
            startSession(true);
        }
    }

    @Override
    public void handleCrash(@NonNull Thread t, @NonNull Throwable e) {
        // Only logs the thread name and throwable; it neither rethrows nor stops any job.
        logger.error("UncaughtException, " + t.getName());
        logger.log.print(Log.ERROR, logger.sdkName, logger.className, e);
    }

    /* \brief Checks the session when an event is added.
     * \param event The current event.
     * \param type The change type.
     */
    @WorkerThread
    @Override
    public synchronized void onEventAdded(
        @NonNull final Event event,
        @NonNull final QueueChangeType type) {
        // Only additions count; any other change type returns without touching the session.
        if (type != QueueChangeType.Add) return;

        // Passing false leaves a running session job alone.
        startSession(false);
    }

    /**
     * Handles a change to one of the three instanceState stores this controller subscribes to in
     * reconcileState. It compares the store by reference and acts on the one value under the key:
     * a string on the identity link store queues a link job, any value on the custom device ID
     * store is written to the install profile, and a change on the prefetch store replaces the
     * whole prefetch object.
     */
    @WorkerThread
    @Override
    public void onIdentityRegistered(
        @NonNull final KeyValueStoreApi changedStore,
        @NonNull final String key
    ) {
        synchronized (this) {
            final KeyValueStore store = (KeyValueStore) changedStore;
            final JsonElementApi data;
            synchronized (store) {
                // Read under the store's lock, since the store can be changed from other threads.
                data = store.data.getJsonElement(key, false);
            }

            // A key with no value leads to no job and no profile update.
            if (data == null) return;

            // Reference comparison, so only the exact store objects held by instanceState match.
            if (changedStore == config.instanceState.getIdentityLinkStore()) {
                final JsonElement element = (JsonElement) data;
                // Values of any other JSON type are ignored for identity links.
                if (element.getType() == JsonType.String) {
                    logger.log.print(Log.VERBOSE, logger.sdkName, logger.className, "Process registered identity link");

                    final Job task = IdentityLinkJob.create(
                        this,
                        state,
                        config,
                        dataStore,
                        taskRunner,
                        key,
                        element.asString()
                    );

                    linkQueue.offer(task);
                    runNext(linkQueue);
                }
            }
            if (changedStore == config.instanceState.getCustomDeviceIdStore()) {
                logger.log.print(Log.VERBOSE, logger.sdkName, logger.className, "Process registered custom device identifier");

                final JsonObjectApi customDeviceIds = ((Profile) state).install().getCustomDeviceIds();

                // Written back through the setter so the install profile holds the new entry; any
                // JSON type is accepted here.
                customDeviceIds.setJsonElement(key, data);
                ((Profile) state).install().setCustomDeviceIds(customDeviceIds);
            }

            if (changedStore == config.instanceState.getDeeplinkPrefetchStore()) {
                logger.log.print(Log.VERBOSE, logger.sdkName, logger.className, "Process registered deffered deeplink prefetch");

                final InstanceDataApi instanceData = ((DataPoints) dataStore).instanceData();
                // Takes the store's full data, not only the changed key, so instance data always
                // matches the whole store.
                final JsonObjectApi prefetch =
                    config.instanceState.getDeeplinkPrefetchStore().getData();
                final InstanceData target = (InstanceData) instanceData;
                synchronized (target) {
                    target.deeplinkPrefetch = prefetch;
                }
            }
        }
    }

    /**
     * Mirrors the privacy manager's disabled flag into instanceState, assigning the field directly
     * under its lock, and starts initTask when privacy is not disabled.
     */
    @Override
    public synchronized void updateGdprStatus() {
        final PrivacyProfileManager privacyManager = (PrivacyProfileManager) consentStore;
        final boolean isDisabled;
        synchronized (privacyManager) {
            isDisabled = privacyManager.disabled;
        }

        final InstanceState instanceState = config.instanceState;
        synchronized (instanceState) {
            instanceState.privacyDisabled = isDisabled;
        }

        if (!isDisabled) {
            initTask.start();
        }
    }

    /**
     * Rebuilds the consent object in instance data and switches the _gdpr privacy profile. With
     * consent enabled and required, state GRANTED and updatedTimeMillis 12345678, instance data
     * gets {"required":true,"time":12345} and _gdpr is disabled; the same with DECLINED gives
     * {"required":true} and enables _gdpr. With consent disabled, the object is set to null and
     * _gdpr is disabled.
     */
    @WorkerThread
    public final void updateConsent() {
        final ConsentState consentState =
            ((Profile) state).consent().getState();
        final ConsentProfile consentProfile = ((Profile) state).consent();
        final long timestamp;
        synchronized (consentProfile) {
            timestamp = consentProfile.updatedTimeMillis;
        }
        // Assumes the init response and its privacy.consent section are present, even before any
        // init has completed.
        final boolean consentEnabled =
            ((Profile) state).init().getResponse().privacy.consent.enabled;
        final boolean consentRequired =
            ((Profile) state).init().getResponse().privacy.consent.required;

        if (consentEnabled) {
            final JsonObjectApi consent = JsonObject.build();
            final JsonObject json = (JsonObject) consent;

            json.setBoolean("required", consentRequired);
            // The time is sent only for a granted choice; 1000 ms is one second, and the division
            // drops the remainder.
            if (consentState == ConsentState.GRANTED) {
                json.setLong("time", timestamp / 1000L);
            }

            final InstanceData instanceData = (InstanceData) ((DataPoints) dataStore).instanceData();
            synchronized (instanceData) {
                instanceData.consent = consent;
            }
        } else {
            final InstanceData instanceData = (InstanceData) ((DataPoints) dataStore).instanceData();
            synchronized (instanceData) {
                instanceData.consent = null;
            }
        }

        // The profile is set on every call, enabled or disabled, so a later grant or a dropped
        // requirement lifts a block set earlier.
        if (consentEnabled
                && consentRequired
                && (consentState == ConsentState.DECLINED
                        || consentState == ConsentState.NOT_ANSWERED)
        ) {
            ((PrivacyProfileManager) consentStore).setProfileEnabled("_gdpr", true);
        } else {
            ((PrivacyProfileManager) consentStore).setProfileEnabled("_gdpr", false);
        }
    }

    /*! Posts the start of the task to the task manager's handler.
     * \param task The task to run on the handler.
     */
    public final void runOnHandler(@NonNull final Job task) {
        // Returns at once; task.start runs later on the task manager's main-thread handler,
        // wrapped in a ManagedRunnable tied to that manager.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                task.start();
            }
        };
        final TaskManager taskManager = config.taskManager;
        taskManager.mainThread.handler.post(new ManagedRunnable(taskManager, runnable));
    }

    /*! \brief Tries to start the next task in the specified queue if possible.
     */
    @WorkerThread
    public final void runNext(@NonNull final ArrayDeque<Job> queue) {
        // peek leaves the job in place; it is removed only by onJobCompleted, so the head keeps
        // its place while it runs. An empty queue gives null and nothing happens.
        final Job head = queue.peek();

        // Only start the head job once the profile is loaded, if it is not completed and is ready.
        if (((BaseProfile) state).isLoaded() && head != null && !head.isCompleted() && head.isReady()) {
            // A head that is not ready blocks the whole queue: jobs behind it do not start even if
            // they are ready, until the head is ready or completes.
            head.start();
        }
    }

    /*! \brief Decides whether to refresh the install quota or start the session job.
     *  \param isResume True cancels a started session job first.
     */
    @WorkerThread
    public final void startSession(final boolean isResume) {
        // Returns until the profile is loaded and the install has completed; onJobCompleted calls
        // this again when installTask finishes.
        if (!((BaseProfile) state).isLoaded()
                || !installTask.isCompleted()
        ) {
            return;
        }

        // Cancels only on resume; the checks below decide whether the session job starts again.
        if (isResume && sessionTask.isStarted()) {
            sessionTask.cancel();
        }

        if (!sessionTask.isReady()) {
            return;
        }

        if (installTask.isStarted()) {
            return;
        }

        // A completed install that reports ready again goes first: the quota is refreshed and the
        // install is posted, and the session check runs again from onJobCompleted after the
        // install finishes.
        if (installTask.isReady()) {
            refreshDailyQuota();
            return;
        }

        // Reached only when the profile is loaded, the install has completed, is not running and
        // is not ready, and the session job is ready.
        sessionTask.start();
    }

    /*! \brief Copies the stored profile and init response values into the data points.*/
    @WorkerThread
    public final void refreshState() {
        // Read once here; the same response supplies every response-based value copied below.
        final InitResponse response = ((Profile) state).init().getResponse();

        {
            {
                final MainProfile mainProfile = (MainProfile) ((Profile) state).main();
                final String deviceId;
                synchronized (mainProfile) {
                    deviceId = mainProfile.deviceId;
                }
                // Falls back to the config default when the profile has no stored device ID.
                final String resolvedDeviceId = ValueUtil.coalesce(deviceId, config.getDefaultDeviceId());
                final InstanceData instanceData = (InstanceData) ((DataPoints) dataStore).instanceData();
                synchronized (instanceData) {
                    instanceData.deviceId = resolvedDeviceId;
                }
            }
            {
                final InstanceDataApi instanceData = ((DataPoints) dataStore).instanceData();
                final String installId;
                // Reads both install IDs while holding this controller's lock and prefers the
                // stored one over the default.
                synchronized (this) {
                    installId = ValueUtil.coalesce(
                        ((MainProfile) ((Profile) state).main()).getInstallId(),
                        ((MainProfile) ((Profile) state).main()).getDefaultInstallId());
                }
                final InstanceData target = (InstanceData) instanceData;
                synchronized (target) {
                    target.installId = installId;
                }
            }
            {
                // A null or blank override is stored as null, so instance data holds either a real
                // override or none.
                final String deviceIdOverride =
                    response.general.deviceIdOverride;
                ((InstanceData) ((DataPoints) dataStore).instanceData())
                    .setDeviceIdOverride(TextUtil.isNullOrBlank(deviceIdOverride) ? null : deviceIdOverride);
            }
            ((InstanceData) ((DataPoints) dataStore).instanceData())
                .setIdentityData(((Profile) state).install().getIdentityData());
        }

        {
            final PrivacyProfileManager privacyManager = (PrivacyProfileManager) consentStore;
            {
                // Copied into a new ArrayList, so this list is separate from the response's array;
                // the same is done for the lists below.
                final ArrayList<String> tokenArbiters = new ArrayList<>(Arrays.asList(response.privacy.tokenArbiters));

                ((DataPoints) dataStore).setTokenArbiters(tokenArbiters);
            }
            {
                final ArrayList<String> registeredTypes = new ArrayList<>(Arrays.asList(response.privacy.registeredTypes));

                ((DataPoints) dataStore).setRegisteredTypes(registeredTypes);
            }

            {
                // Rebuilt from scratch on every refresh, so a feature switched back on stops being
                // denied. For example, sessions disabled and everything else enabled gives
                // [SessionBegin, SessionEnd].
                final ArrayList<EventType> deniedTypes = new ArrayList<>();
                if (!response.sessions.enabled) {
                    deniedTypes.add(EventType.SessionBegin);
                    deniedTypes.add(EventType.SessionEnd);
                }
                if (!response.push.enabled) {
                    deniedTypes.add(EventType.PushTokenAdd);
                    deniedTypes.add(EventType.PushTokenRemove);
                }
                if (!response.install.updatesEnabled) {
                    deniedTypes.add(EventType.Update);
                }
                if (!response.attribution.enabled) {
                    deniedTypes.add(EventType.GetAttribution);
                }

                ((DataPoints) dataStore).setDeniedEventTypes(deniedTypes);
            }
            {
                final ArrayList<String> basicHosts = new ArrayList<>(Arrays.asList(response.privacy.basicHosts));

                ((DataPoints) dataStore).setBasicHosts(basicHosts);
            }
            {
                final ArrayList<String> handshakeHosts = new ArrayList<>(Arrays.asList(response.privacy.handshakeHosts));

                ((DataPoints) dataStore).setHandshakeHosts(handshakeHosts);
            }
            {
                final long senderId =
                    ((MainProfile) ((Profile) state).main()).getSenderId();

                ((InstanceData) ((DataPoints) dataStore).instanceData()).setSenderId(senderId);
            }
            {
                final String appGuid =
                    ((Profile) state).messaging().getAppGuid();

                ((InstanceData) ((DataPoints) dataStore).instanceData()).setAppGuid(appGuid);
            }
            {
                final JsonObjectApi identityLinks =
                    ((Profile) state).install().getIdentityLinks();

                ((InstanceData) ((DataPoints) dataStore).instanceData()).setIdentityLinks(identityLinks);
            }
            {
                final InstallReferrer referrer =
                    ((Profile) state).install().installReferrer;

                ((InstanceData) ((DataPoints) dataStore).instanceData()).setInstallReferrer(referrer);
            }
            {
                final AttributionData attributionInfo =
                    ((Profile) state).install().getAttribution();

                ((DataPoints) dataStore).stateData().setAttribution(attributionInfo);
            }
            {
                final ReferralComponents referralComponents =
                    ((Profile) state).install().getReferralComponents();

                ((DataPoints) dataStore).stateData().setReferralComponents(referralComponents);
            }
            {
                final JsonObjectApi customDeviceIds =
                    ((Profile) state).install().getCustomDeviceIds();

                ((DataPoints) dataStore).stateData().setCustomDeviceIds(customDeviceIds);
            }
            {
                final Boolean appLimitAdTracking =
                    ((Profile) state).install().isAppLimitAdTracking();

                ((DataPoints) dataStore).stateData().setAppLimitAdTracking(appLimitAdTracking);
            }

            {
                final double throttlePerSecond =
                    response.networking.throttlePerSecond;

                // Any negative rate becomes -1; zero or more goes through
                // TimeUtil.secondsDecimalToMillis.
                throttle.setIntervalMillis(
                    throttlePerSecond < 0.0
                        ? -1L
                        : TimeUtil.secondsDecimalToMillis(throttlePerSecond));
                // Set on EventType itself, so the limits are global rather than tied to this
                // controller.
                EventType.setRateLimits(
                        response.networking.eventTypeLimits);
            }
            {
                final ArrayList<String> profileNames = new ArrayList<>(Arrays.asList(response.privacy.profileNames));

                privacyManager.setProfileNames(profileNames);
            }
            {

                final boolean appLimitAdTracking =
                    ((Profile) state).install().isAppLimitAdTracking();

                // The _alat profile follows the app ad-tracking flag stored in the install
                // profile.
                privacyManager.setProfileEnabled("_alat", appLimitAdTracking);
            }
            {
                final boolean deviceLimitAdTracking =
                    ((DataPoints) dataStore).stateData().isDeviceLimitAdTracking();

                // The _dlat profile follows the device ad-tracking flag from the state data.
                privacyManager.setProfileEnabled("_dlat", deviceLimitAdTracking);
            }
            {
                // Read after the _alat and _dlat switches above, so the copied blocked lists
                // reflect them.
                final List<String> blockedGuids =
                    privacyManager.getBlockedGuids();
                ((DataPoints) dataStore).setBlockedGuids(blockedGuids);
            }
            {
                final List<EventType> blockedEventTypes =
                    privacyManager.getBlockedEventTypes();
                ((DataPoints) dataStore).setBlockedEventTypes(blockedEventTypes);
            }
            {
                final boolean isDisabled =
                    privacyManager.isDisabled();

                // Mirrors the privacy manager's disabled flag into instanceState through its
                // setter.
                config.instanceState.setPrivacyDisabled(isDisabled);
            }
        }

        // Runs after the response values above are copied, and rebuilds the consent object and the
        // _gdpr profile from the current response.
        updateConsent();

        // Copied only once init is complete; until then instance data keeps whatever deeplink
        // config it already had.
        if (((Profile) state).init().isComplete()) {
            final DeeplinkConfig deeplinkConfig =
                ((Profile) state).init().getResponse().deeplinks.config;

            ((InstanceData) ((DataPoints) dataStore).instanceData()).setDeeplinkConfig(deeplinkConfig);
        }

        ((DataPoints) dataStore).setSdkDisabled(
            ((Profile) state).init().isSdkDisabled());
    }

    /*! \brief Moves the values registered on the instance state into the stored profile and listens for later changes.
     */
    @WorkerThread
    public final void reconcileState() {
        // The whole reconcile runs under instanceState's lock. Each block merges values registered
        // on the instance with the stored ones, writes the result back so both sides match, then
        // subscribes for later changes.
        synchronized (config.instanceState) {
            final InstanceState instanceState = config.instanceState;
            {
                final JsonObjectApi customDeviceIds =
                    ((Profile) state).install().getCustomDeviceIds();
                // Registered IDs are joined into the profile's IDs and saved only when the store
                // has data.
                if (instanceState.getCustomDeviceIdStore().hasData()) {
                    customDeviceIds.join(instanceState.getCustomDeviceIdStore().getData());
                    ((Profile) state).install().setCustomDeviceIds(customDeviceIds);
                }
                final KeyValueStore customDeviceIdStore = instanceState.getCustomDeviceIdStore();
                synchronized (customDeviceIdStore) {
                    // Cleared then refilled under the store's lock, so the store ends up holding
                    // exactly the profile's merged IDs.
                    customDeviceIdStore.data.clear();
                    customDeviceIdStore.data.join(customDeviceIds);
                }

                final KeyValueStore registeredStore =
                    config.instanceState.getCustomDeviceIdStore();
                // Subscribed only after the store is rewritten; later changes arrive in
                // onIdentityRegistered.
                registeredStore.listeners.remove(this);
                registeredStore.listeners.add(this);
            }
            {
                final boolean appLimitAdTracking =
                    ((Profile) state).install().isAppLimitAdTracking();

                final boolean isLimitSet;
                synchronized (instanceState) {
                    // Nested lock on the same instanceState; Java monitors are reentrant, so this
                    // cannot deadlock with the outer block.
                    isLimitSet = instanceState.appLimitAdTracking != null;
                }
                // A value set on the instance that differs from the stored one is sent with an install job.
                if (isLimitSet
                        && instanceState.isAppLimitAdTracking() != appLimitAdTracking
                ) {
                    // The differing value is queued as an install job but not started here;
                    // runAllQueues in onProfileLoaded tries it after the profile refresh. With
                    // stored false and registered true, a job carrying true is queued.
                    final Job task = CustomDeviceJob.create(
                        this, state, config, dataStore, taskRunner, instanceState.isAppLimitAdTracking());
                    installQueue.offer(task);
                } else {
                    // When nothing was registered, or the values already match, the instance takes
                    // the stored value so both sides agree.
                    instanceState.setAppLimitAdTracking(appLimitAdTracking);
                }

                // Later ad-tracking changes on the instance reach this controller through this
                // listener list.
                instanceState.limitAdTrackingListeners.remove(this);
                instanceState.limitAdTrackingListeners.add(this);
            }
            {
                final JsonObjectApi identityLinks =
                    ((Profile) state).install().getIdentityLinks();

                if (instanceState.getIdentityLinkStore().hasData()) {
                    final JsonObjectApi registeredLinks =
                        instanceState.getIdentityLinkStore().getData();
                    // The diff is taken before the join, so it compares the registered links with
                    // the links stored before this merge.
                    final JsonObjectApi changes = identityLinks.diff(registeredLinks);

                    identityLinks.join(registeredLinks);

                    for (final String identityLink : changes.keys()) {
                        final String value =
                            changes.getString(identityLink, null);

                        // Only string values queue a link job; null or other types are skipped.
                        if (value == null) {
                            continue;
                        }
                        final Job task =
                            IdentityLinkJob.create(
                                this,
                                state,
                                config,
                                dataStore,
                                taskRunner,
                                identityLink,
                                value);
                        // Queued without runNext; runAllQueues starts the head later.
                        linkQueue.offer(task);
                    }
                }

                final KeyValueStore identityLinkStore = instanceState.getIdentityLinkStore();
                synchronized (identityLinkStore) {
                    // The store is rewritten to the merged links so that it and the install
                    // profile hold the same set.
                    identityLinkStore.data.clear();
                    identityLinkStore.data.join(identityLinks);
                }

                final KeyValueStore registeredStore =
                    config.instanceState.getIdentityLinkStore();
                registeredStore.listeners.remove(this);
                registeredStore.listeners.add(this);
            }
            {
                // Without registered data, instance data keeps its current prefetch value.
                if (instanceState.getDeeplinkPrefetchStore().hasData()) {
                    final InstanceDataApi instanceData = ((DataPoints) dataStore).instanceData();
                    final JsonObjectApi deeplink =
                        instanceState.getDeeplinkPrefetchStore().getData();

                    ((InstanceData) instanceData).setDeeplinkPrefetch(deeplink);
                }

                final KeyValueStore registeredStore =
                    config.instanceState.getDeeplinkPrefetchStore();
                registeredStore.listeners.remove(this);
                registeredStore.listeners.add(this);
            }

            {
                // Every registered profile is added to the manager before the stored enabled
                // states are applied to it.
                for (final PrivacyProfile profile : instanceState.getPrivacyProfiles()) {
                    ((PrivacyProfileManager) consentStore).registerProfile(profile);
                }
                for (final Map.Entry<String, Boolean> profileState : instanceState.getPrivacyProfileStates().entrySet()) {
                    ((PrivacyProfileManager) consentStore).setProfileEnabled(profileState.getKey(), profileState.getValue().booleanValue());
                }

                instanceState.privacyListeners.remove(this);
                instanceState.privacyListeners.add(this);
            }
            {
                {
                    // Read before setSleep below overwrites it, because the reset check needs the
                    // old value.
                    final boolean wasSleep =
                        ((MainProfile) ((Profile) state).main()).isSleep();
                    final MainProfileApi mainProfile = ((Profile) state).main();
                    // Sleep is kept only on a first start with config.sleep set; on any other
                    // start it is cleared.
                    final boolean sleep = config.isFirstStart() && config.sleep;

                    ((MainProfile) mainProfile).setSleep(sleep);
                    // A first start that leaves an earlier sleep resets the last-sent time to 0
                    // and the notification state to new.
                    if (config.isFirstStart()
                            && wasSleep
                            && !config.sleep
                    ) {
                        ((Profile) state).install().setLastSentTimeMillis(0L);
                        ((Profile) state).install().setNotificationState(new NotificationState());
                    }
                }

                instanceState.sleepListeners.remove(this);
                instanceState.sleepListeners.add(this);
                // An answered instance state replaces the stored one and stamps the current time;
                // NOT_ANSWERED leaves the stored state as is.
                if (config.instanceState.getConsentState() != ConsentState.NOT_ANSWERED) {
                    ((Profile) state).consent().setState(config.instanceState.getConsentState());
                    ((Profile) state).consent().setUpdatedTimeMillis(System.currentTimeMillis());
                }
                // Copies the profile's state back, so an unanswered instance takes the stored
                // choice. For example, instance NOT_ANSWERED with stored GRANTED leaves both
                // GRANTED.
                config.instanceState.setConsentState(((Profile) state).consent().getState());

                instanceState.consentListeners.remove(this);
                instanceState.consentListeners.add(this);
            }
        }
    }

    /*! \brief Tries to start the head job of every queue.
     */
    @WorkerThread
    public final void runAllQueues() {
        // Each queue is tried on its own, so one pass can start several heads at once; an empty or
        // blocked queue does not stop the others.
        runNext(initQueue);
        runNext(sessionQueue);
        runNext(messageQueue);
        runNext(installQueue);
        runNext(linkQueue);
        runNext(deferredQueue);
        runNext(eventQueue);
    }

    /*! \brief Updates the install quota state for the current UTC date, then posts the install job.
     */
    @WorkerThread
    public final void refreshDailyQuota() {
        // When the install is already running, the quota is left as is, but the install is still
        // posted at the end.
        if (!installTask.isStarted()) {
            final EventType quotaType =
                EventType.Install;
            final int storedQuotaId;
            final InitProfile initProfile = ((Profile) state).init();
            synchronized (initProfile) {
                storedQuotaId = initProfile.quotaId;
            }
            final int storedQuotaIndex;
            synchronized (initProfile) {
                storedQuotaIndex = initProfile.quotaIndex;
            }
            final boolean storedQuotaBestFit;
            synchronized (initProfile) {
                storedQuotaBestFit = initProfile.quotaBestFit;
            }

            // The quota fields live on EventType.Install, shared by every user of that type, so
            // they are read and written under its lock.
            synchronized (quotaType) {
                quotaType.quotaId = storedQuotaId;
                quotaType.quotaIndex = storedQuotaIndex;
                quotaType.quotaBestFit = storedQuotaBestFit;

                final Date date = new Date(System.currentTimeMillis());
                // UTC and Locale.US make the day string the same on every device; the yyyyMMdd int
                // grows day by day, and text that fails to parse gives 0.
                final DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                final int today =
                    ValueUtil.optInt(format.format(date), 0);

                final QuotaSchedule schedule = quotaType.quotaSchedule;
                // A missing schedule is replaced with a new QuotaSchedule so getQuota can still be
                // called.
                final Quota quota =
                    (schedule == null ? new QuotaSchedule() : schedule)
                        .getQuota(today);

                // With no quota for today, the id and index go to 0 and best-fit goes to false.
                if (quota == null) {
                    quotaType.quotaId = 0;
                    quotaType.quotaIndex = 0;
                    quotaType.quotaBestFit = false;
                } else {
                    final int todayQuotaId =
                        quota.getId();

                    // A new quota id starts over: stored id 3 with today's id 4 gives id 4, index
                    // 0 and best-fit false.
                    if (storedQuotaId != todayQuotaId) {
                        quotaType.quotaId = todayQuotaId;
                        quotaType.quotaIndex = 0;
                        quotaType.quotaBestFit = false;
                    }
                    // Keeps the index inside the slot array: index 5 with 5 slots wraps to 0,
                    // while index 4 is kept.
                    if (quotaType.quotaIndex >= quota.getSlots().length) {
                        quotaType.quotaIndex = 0;
                    }
                }
            }

            {
                // The resolved values are saved to the init profile so the next call starts from
                // them.
                final InitProfile idProfile = ((Profile) state).init();
                final int quotaId;
                synchronized (quotaType) {
                    quotaId = quotaType.quotaId;
                }
                idProfile.setQuotaId(quotaId);

                final InitProfile indexProfile = ((Profile) state).init();
                final int quotaIndex;
                synchronized (quotaType) {
                    quotaIndex = quotaType.quotaIndex;
                }
                indexProfile.setQuotaIndex(quotaIndex);

                final InitProfile fitProfile = ((Profile) state).init();
                final boolean quotaBestFit;
                synchronized (quotaType) {
                    quotaBestFit = quotaType.quotaBestFit;
                }
                fitProfile.setQuotaBestFit(quotaBestFit);
            }
        }

        // Always posted, whether or not the quota was refreshed; the install starts later on the
        // main-thread handler.
        runOnHandler(installTask);
    }

    @WorkerThread
    public synchronized void sendEvent(
        @NonNull final String eventName,
        long timestamp,
        @NonNull final Referrer referrer) {
        // The referrer's attributes are copied, so the time set here does not change the caller's.
        final JsonObjectApi eventData = referrer.attributes.copy();
        ((JsonObject) eventData).setLong("time", timestamp);

        // Builds {"event_name": name, "event_data": attributes with time}, then queues it like any
        // other event.
        final JsonObjectApi event = JsonObject.build();
        final JsonObject eventJson = (JsonObject) event;
        eventJson.setString("event_name", eventName);
        eventJson.setJsonObject("event_data", eventData);

        queueEvent(event);
    }

    @WorkerThread
    public void onPushOpened(
        @NonNull final String payload,
        @NonNull final String messageId
    ) {
        synchronized (this) {
            // Blank payloads, a payload of exactly "{}" and blank message IDs are ignored and
            // queue no event.
            if (TextUtil.isNullOrBlank(payload)
                    || payload.equals("{}")
                    || TextUtil.isNullOrBlank(messageId)
            ) {
                logger.log.print(Log.VERBOSE, logger.sdkName, logger.className, "Invalid or test push campaign, ignoring. ");
                return;
            }
            final MessagingProfile push =
                ((Profile) state).messaging();

            final JsonArrayApi history;
            synchronized (push) {
                history = push.openedMessageIds;
            }

            // Message IDs in the stored history are not sent again, so a repeated open queues only
            // one event.
            if (history.contains(messageId)) {
                logger.debug("Duplicate push message ID, ignoring. " + messageId);
                return;
            }

            history.addString(messageId, true);

            // Trims from index 0 until at most five IDs remain; with six stored IDs, the one at
            // index 0 is removed.
            while (history.length() > 5) {
                history.remove(0);
            }

            // The raw payload string goes under a fixed key inside "payload" in the event data.
            final JsonObjectApi payloadData = JsonObject.build();
            ((JsonObject) payloadData).setString("kochava", payload);

            final JsonObjectApi eventData = JsonObject.build();
            ((JsonObject) eventData).setJsonObject("payload", payloadData);

            final JsonObjectApi event = JsonObject.build();
            final JsonObject eventJson = (JsonObject) event;
            eventJson.setString("event_name", "Push Opened");
            eventJson.setJsonObject("event_data", eventData);

            queueEvent(event);
        }
    }

    /*! Queues a push notification job and tries to start the message queue. */
    @WorkerThread
    public synchronized void queuePushTask(@NonNull final NotificationParams params) {
        final Job task = new NotificationJob(this,
            state, config, dataStore, taskRunner, params);
        messageQueue.offer(task);
        runNext(messageQueue);
    }

    @WorkerThread
    public synchronized void queueEvent(@NonNull final JsonObjectApi info) {
        // Every call gets its own job, and the head-only rule sends events one at a time in order.
        final Job task = new EventJob(this,
            state, config, dataStore, taskRunner, info);
        eventQueue.offer(task);
        runNext(eventQueue);
    }

    /**
     * Joins the incoming attributes onto a copy of the stored ones and stores the copy through the
     * setter, so the stored object is not changed before the setter runs.
     */
    @WorkerThread
    public void mergeAttributes(@NonNull final JsonObjectApi attributes) {
        synchronized (this) {
            final InstallProfile install = ((Profile) state).install();
            final JsonObjectApi current;
            synchronized (install) {
                current = install.attributes;
            }
            final JsonObjectApi result = current.copy();
            result.join(attributes);
            ((Profile) state).install().setAttributes(result);
        }
    }

    /**
     * Same copy, join and set pattern as mergeAttributes, applied to the messaging profile's
     * custom data.
     */
    @WorkerThread
    public void mergeCustomData(@NonNull final JsonObjectApi data) {
        synchronized (this) {
            final MessagingProfile messaging = ((Profile) state).messaging();
            final JsonObjectApi current;
            synchronized (messaging) {
                current = messaging.customData;
            }
            final JsonObjectApi result = current.copy();
            result.join(data);
            ((Profile) state).messaging().setCustomData(result);
        }
    }

    /**
     * Starts the profile load with this controller as the listener; the rest of startup continues
     * in onProfileLoaded.
     */
    public void registerListeners() {
        synchronized (this) {
            ((BaseProfile) state).load(this);
        }
    }

    /*! \brief Moves the instance values into the loaded profile, then starts what waited for it. */
    @Override
    public synchronized void onProfileLoaded() {
        // Reconcile runs first so that refreshState copies the merged values. Queues run last
        // because runNext refused every head before the profile was loaded.
        reconcileState();
        refreshState();
        registerObservers();
        runAllQueues();
    }

    /*! \brief Takes a finished job off the head of its queue, so the job behind it can start. */
    @Override
    public synchronized void onJobCompleted(@NonNull final Job job) {
        // Only a queue whose head is this job is polled; jobs started directly, like initTask, are
        // not in any queue, and a job found elsewhere in a queue stays there.
        for (final ArrayDeque<Job> queue : Arrays.asList(
                initQueue, sessionQueue, messageQueue, installQueue, linkQueue, deferredQueue, eventQueue)) {
            if (queue.peek() == job) queue.poll();
        }
        // Runs after every completion, so values a job stored are copied into the data points
        // before the next job starts.
        refreshState();
        // A finished init posts the first install; startSession waits for that install.
        if (job == initTask && !installTask.isCompleted()) {
            refreshDailyQuota();
        }
        // A session check that returned while the install was pending runs again once it is sent.
        if (job == installTask) {
            startSession(false);
        }
        // Tries every queue, so the job that moved to the head can start.
        runAllQueues();
    }

    @WorkerThread
    public void registerObservers() {
        // Adds this controller to six profile sections; unlike the lists below, these are not
        // removed first.
        synchronized (this) {
            ((Profile) state).session().addListener(this);
            ((Profile) state).events().addListener(this);
            ((Profile) state).identity().addListener(this);
            ((Profile) state).attribution().addListener(this);
            ((Profile) state).deeplinks().addListener(this);
            ((Profile) state).privacy().addListener(this);
            final PrivacyProfileManager privacyManager = (PrivacyProfileManager) consentStore;
            // Removing first leaves a single entry for this controller, as in the constructor.
            privacyManager.listeners.remove(this);
            privacyManager.listeners.add(this);
            final ConnectivityMonitor monitor = (ConnectivityMonitor) connectivityMonitor;
            monitor.listeners.remove(this);
            monitor.listeners.add(this);
        }
    }

    /**
     * Empty body: identity change callbacks have no effect in this controller.
     */
    @Override
    public synchronized void onIdentityChange(@NonNull KeyValueStoreApi identity, @NonNull String value) {
    }

    /**
     * Empty body: resumed activities are ignored here; onStartChange handles resume.
     */
    @WorkerThread
    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
    }
}
