package com.akamai.amp.media;

import android.content.Context;
import android.content.IntentFilter;
import android.content.ReceiverCallNotAllowedException;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.akamai.amp.config.AMPConfig;
import com.akamai.amp.config.AMPConfigLoader;
import com.akamai.amp.config.Config;
import com.akamai.amp.exoplayer2.DefaultLoadControl;
import com.akamai.amp.exoplayer2.Player;
import com.akamai.amp.exoplayer2.ampcustom.AMPPreSettings;
import com.akamai.amp.exoplayer2.util.EventLogger;
import com.akamai.amp.license.manager.AMPLicenseManager;
import com.akamai.amp.license.manager.RSALicenseDecryption;
import com.akamai.amp.mae.LmsManager;
import com.akamai.amp.media.elements.AMPFeedLoader;
import com.akamai.amp.media.elements.Media;
import com.akamai.amp.media.elements.MediaResource;
import com.akamai.amp.media.errors.ErrorType;
import com.akamai.amp.media.errors.IErrorBeacon;
import com.akamai.amp.media.exowrapper2.drm.DrmScheme;
import com.akamai.amp.media.hls.httpdownloaders.HttpDownloader;
import com.akamai.amp.media.networking.IConnectionSwitchCallback;
import com.akamai.amp.media.networking.NetworkSwitchingBroadcastReceiver;
import com.akamai.amp.poster.Poster;
import com.akamai.amp.utils.AbortListener;
import com.akamai.amp.utils.LogManager;
import com.akamai.amp.utils.MediaResourceUtils;
import com.akamai.amp.utils.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Container to support the VideoPlayerView to load the given MediaResource.
 */
public class VideoPlayerContainer extends FrameLayout implements
        MediaController.MediaPlayerControl, IPlayerEventsListener, AMPFeedLoader.AMPFeedLoaderListener, IErrorBeacon, IConnectionSwitchCallback, AbortListener {

    // 5 = Exo-based default mode, 4 = native Android basic mode
    private static final List<Integer> VALID_MODES = Arrays.asList(5, 4);

    public static boolean isAppInBackground = false;

    private int mCurrentMode = 5;

    private VideoPlayerView mVideoPlayerView = null;
    private MediaResource mediaResource;
    private boolean isRemoteConfigAvailable = false;

    private Poster poster = null;
    private static String latestPoster;
    private String posterURL = "";

    private Listeners<VideoPlayerContainerCallback> mCallbacks = new Listeners<VideoPlayerContainerCallback>();
    protected Player.EventListener exoEventsListener;
    private AMPConfigLoader ampConfigLoader;

    /**
     * Field initializers run in declaration order, so this copies maxConnectionAttempts before
     * that field is set. It therefore starts at 0.
     */
    private int attemptsRemaining = this.maxConnectionAttempts;
    private boolean abort;

    // CMCD
    protected boolean CMCDEnabled;
    // For internet recovery
    private boolean retryOnConnectionChangesOnly;
    private IConnectionSwitchCallback connCallback;
    private boolean gotDisconnected; // keep track if we receive the onDisconnected event
    private NetworkSwitchingBroadcastReceiver networkSwitchReceiver;
    private boolean isNetworkSwitchReceiverRegistered = false;
    // Max number of internet recovery attempts
    private int maxConnectionAttempts;

    protected RSALicenseDecryption mRSALicenseDecryptor;

    /**
     * Interface for all callbacks used by VideoPlayerContainer
     */
    public interface VideoPlayerContainerCallback {
        /**
         * Notification that the MediaResource has been loaded and its type figured out, and the VideoPlayerContainer is ready
         * to be used.
         *
         * @param resource The MediaResource requested for loading to the VideoPlayerView
         */
        void onResourceReady(MediaResource resource);

        /**
         * Notification that there was an error trying to load the MediaResource.
         *
         * @param error current relevant error trying to load the resource, usually a Malformed URL
         * @param exception Exception to track error
         */
        void onResourceError(ErrorType error, Exception exception);

        /**
         * Notification that the VideoPlayerView has been created and can be retrieved to set custom listeners. This has to be done
         * after the call to prepareResource() and after receiving the callback onResourceReady()
         * The video player will be available in getVideoPlayer()
         */
        void onVideoPlayerCreated();
    }

    public VideoPlayerContainer(Context context) {
        super(context);
        init(context);
    }

    public VideoPlayerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Print basic information after the VideoPlayerContainer class is instantiated.
        Log.i("AMP SDK", "Akamai AMP SDK Android v9.6.0 is starting, using Exo v2.12.3");
        Log.i("AMP SDK", "App name: " + Utils.getApplicationName(getContext()));
        Log.i("AMP SDK", "App version: " + Utils.getApplicationVersion(getContext()));
        Log.i("AMP SDK", "Device:");
        Log.i("AMP SDK", Utils.getDeviceInfo());
    }

    private void init(Context context) {
        abort = false;
        // start clean
        Config.getConfig().clearConfig();
        AMPPreSettings.getPreSettingsInstance().flush();

        mRSALicenseDecryptor = new RSALicenseDecryption(context, this);
    }

    /**
     * Loads an AMPConfig object from a remote configuration service. Asynchronous
     * loading, the config will be available after a {@link VideoPlayerContainer.VideoPlayerContainerCallback#onResourceReady(MediaResource)}
     * callback.
     *
     * @param configURL URL of the remote configuration to be loaded
     */
    public void setConfig(String configURL) {
        // The config is only fetched later, in setupPlayback, and only if it has not been loaded
        // yet.
        isRemoteConfigAvailable = true;
        Config.getConfig().configURL = configURL;
    }

    /**
     * Loads an AMPConfig object from a json passed in String format (Configuration Set provided by the publisher). Asynchronous
     * loading, the config will be available after a {@link VideoPlayerContainer.VideoPlayerContainerCallback#onResourceReady(MediaResource)}
     * callback.
     *
     * @param configJsonData json object containing the configuration
     */
    public void setConfigData(String configJsonData) {
        // Read and parsed later, in setupPlayback, unless a remote config URL was also set. That
        // one takes precedence.
        Config.getConfig().isLocalJson = true;
        Config.getConfig().configJsonData = configJsonData;
    }

    /**
     * Assigns a locally built AMPConfig to the player. The config can be built by the user and passed here. The advantage of
     * building this locally, is that these config settings assigned to the player can be modified at runtime using Java and
     * not by en external json file. This could help in certain scenarios.
     *
     * @param config local config generated on Java
     */
    public void setConfig(AMPConfig config) {
        // assigns the AMPConfig to the player
        config.assignConfigToPlayer();

        // Mark that the AMPConfig loaded will not be loaded remotely, so the AMPConfigLoader won't create a new instance of AMPConfig()
        // on runtime.
        Config.getConfig().isRemoteConfig = false;
    }

    /**
     * Gets the current global AMP Configuration
     *
     * @return {@link Config} with the current config (if any)
     */
    public Config getConfig() {
        return Config.getConfig();
    }

    /**
     * Get VideoPlayerView
     * @return the VideoPlayerView being used by VideoPlayerContainer
     */
    public VideoPlayerView getVideoPlayer() {
        if (mVideoPlayerView == null) {
            LogManager.error("VideoPlayerContainer", "The call to getVideoPlayer() should be done after VideoPlayerContainerCallback().onVideoPlayerCreated() has being fired, not before");
        }
        return mVideoPlayerView;
    }

    public boolean isVideoPlayerViewAvailable(){
        return mVideoPlayerView != null;
    }

    /**
     * Get AudioPlayer
     * @return the VideoPlayerView being used by VideoPlayerContainer
     */
    public VideoPlayerView getAudioPlayer() {
        // Returns the same view as getVideoPlayer(). Audio and video share one player view.
        return mVideoPlayerView;
    }

    /**
     * Set the default decoding mode type for the player.
     *
     * @param mode 5 for the Exo-based engine or 4 for the native Android engine; other values fall back to 5
     */
    public void setDefaultMode(int mode) {
        mCurrentMode = processMode(mode);
    }

    /**
     * This method is called to create the video player based on the current mode
     */
    private void createVideoPlayerView() {
        // Detaches the old view before assigning a new one, so the container never holds two
        // player views at once.
        if (isVideoPlayerViewAvailable()) {
            Utils.tryRemoveFromParent(getVideoPlayer());
        }
        assignVideoPlayerViewBasedOnMode(mCurrentMode);
    }

    /**
     * Stops and removes any previous video view on the container
     */
    private void resetVideoPlayerView() {
        if (mVideoPlayerView != null) {
            mVideoPlayerView.stop();

            removeVideoViews();

            mVideoPlayerView = null;
        }
    }

    /**
     * Sanitize the mode integer provided as a parameter which is the selected player decoding mode
     * @param mode Selected decoding mode
     * @return the same decoding mode if valid, otherwise the default mode (5)
     */
    private int processMode(int mode) {
        // Anything not in VALID_MODES, for example 0 or 7, becomes 5.
        return VALID_MODES.contains(mode) ? mode : 5;
    }

    /**
     * Assign the appropriate type of VideoPlayerView (based on the mode selector) and add it to the
     * VideoPlayerContainer
     */
    private void assignVideoPlayerViewBasedOnMode(int mode) {
        setMode(mode);

        requestLayout();
        forceLayout();

        // Callbacks are told only after the view is added and layout is requested, so
        // getVideoPlayer() is non-null inside onVideoPlayerCreated().
        onVideoPlayerCreated();
    }

    private void setMode(int mode) {
        // Only 4 selects the native engine. Any other value ends up in Exo mode.
        if (mode == 4) {
            setNativeBasic();
        } else {            // Exo-based default mode
            setExoBasedDecoding();
        }
    }

    /**
     * Removes any existing VideoPlayerView from the current VideoPlayerContainer
     */
    private void removeVideoViews() {
        for (int i = 0; i < this.getChildCount(); i++) {
            if (this.getChildAt(i) instanceof VideoPlayerView) {
                this.removeViewAt(i);
            }
        }
    }

    /**
     * @return The current decoding mode selected
     */
    public int getMode() {
        return mCurrentMode;
    }

    /**
     * Set up player to use Native Android decoder (mode 4).
     */
    private void setNativeBasic() {
        mVideoPlayerView = new VideoPlayerViewNativeBasic(getContext(), mRSALicenseDecryptor);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        this.addView(mVideoPlayerView, lp);
        Log.d("VideoPlayerContainer", "Created player using Android Native based engine");
    }

    /**
     * Set up player to use the Exo decoder (mode 5).
     */
    private void setExoBasedDecoding() {
        // Forces the mode back to 5 so getMode() matches the engine that was actually built.
        mCurrentMode = 5;
        mVideoPlayerView = new VideoPlayerViewExo(this, mRSALicenseDecryptor, exoEventsListener);
        // Only the Exo view gets this container as its error beacon. The native view never calls
        // onErrorTriggered.
        mVideoPlayerView.setErrorBeacon(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        this.addView(mVideoPlayerView, lp);
        Log.d("VideoPlayerContainer", "Created player using Exo engine");
    }

    /**
     * Set the drm security level for HD content
     *
     * @param level Desired drm security level
     */
    public void setDRMSecurityLevel(String level) {
        AMPPreSettings.getPreSettingsInstance().setSecurityLevel(level);
    }

    /**
     * Provide the request headers to be applied when downloading components
     * Similar to how setDRMSecurityLevel is handled
     *
     * @param httpHeaders Desired set of headers
     */
    public void setRequestHeaders(HashMap<String, String> httpHeaders) {
        AMPPreSettings.getPreSettingsInstance().setHttpHeaders(httpHeaders);
    }

    /**
     * Provide the User-Agent to be applied when downloading components
     * Similar to how setDRMSecurityLevel is handled
     *
     * @param userAgent Desired user agent
     */
    public void setUserAgent(String userAgent) {
        AMPPreSettings.getPreSettingsInstance().setUserAgent(userAgent);
    }

    /**
     * Provide custom load control for the player
     * Similar to how setDRMSecurityLevel is handled
     *
     * @param loadControl Desired load control
     */
    public void setDefaultLoadControl(DefaultLoadControl loadControl) {
        AMPPreSettings.getPreSettingsInstance().setDefaultLoadControl(loadControl);
    }

    public DefaultLoadControl getDefaultLoadControl() {
        return AMPPreSettings.getPreSettingsInstance().getDefaultLoadControl();
    }

    public void setExoEventsListener(Player.EventListener listener) {
        exoEventsListener = listener;
    }

    /* ---------------------------------------------------------------------------------------------
     *
     * "IPlayerEventsListener" Interface listener
     */
    @Override
    public boolean onPlayerEvent(int event) {
        switch (event) {
            case VideoPlayerView.PLAYER_EVENT_TYPE_READY: // player ready
                checkRemovePoster();
                break;
            case VideoPlayerView.PLAYER_EVENT_TYPE_STOPPED: // playback stopped
                // VideoPlayerContainer Recovery listener
                unregisterNetworkSwitchReceiver();

                // Remove listener
                if (mVideoPlayerView != null){
                    mVideoPlayerView.removeEventsListener(this);// IPlayerEventsListener
                }

                break;

            default:
        }
        // Always true, whatever the event code.
        return true;
    }

    private void checkRemovePoster() {

        // check that there is a VideoPlayerView on the container there may not have been one released
        if (!isVideoPlayerViewAvailable()) {
            return;
        }

        // if this is an audio, won't remove the poster
        if (!getVideoPlayer().isAudioOnly()) {
            removePoster();
        }
    }

    /* ---------------------------------------------------------------------------------------------
     *
     * "IConnectionSwitchCallback" Interface listener
     */
    @Override
    public void onConnect() {
        // Internet just back on
        LogManager.log("VideoPlayerContainer", "Internet: IConnectionSwitchCallback.onConnect()");
        // The disconnect flag is cleared before recovery. Recovery runs on every connect event,
        // even without an earlier disconnect.
        gotDisconnected = false;
        doAutoRecovery();
    }

    @Override
    public void onDisconnect() {
        // Internet just went off
        LogManager.log("VideoPlayerContainer", "Internet: IConnectionSwitchCallback.onDisconnect()");
        gotDisconnected = true;
    }

    /**
     * This will perform recovery if applicable
     */
    public void doAutoRecovery() {
        if (mVideoPlayerView == null) {
            return;
        }
        // Only the Exo view is recovered. With the native view (mode 4) a reconnect does nothing.
        if (mVideoPlayerView instanceof VideoPlayerViewExo) {
            VideoPlayerViewExo videoViewExo = (VideoPlayerViewExo) mVideoPlayerView;
            int state = videoViewExo.getPlaybackState();
            // Only STATE_READY is left alone. Idle, buffering and ended states are all prepared
            // again, so a player that had already ended restarts after a reconnect.
            boolean whitelistedState = state == Player.STATE_READY;
            // A ready player keeps going, any other state gets re-prepared
            if (whitelistedState) {
                Log.e("VideoPlayerContainer", "ExoState: " + EventLogger.getStateString(state) + ", letting Exo continue");
            } else {
                Log.e("VideoPlayerContainer", "ExoState: " + EventLogger.getStateString(state) + ", re-initializing Exo");
                videoViewExo.preparePlayback();
            }
        }
    }

    /**
     * This will enable the autoRecovery
     */
    public void enableAutoRecovery() {
        LogManager.log("VideoPlayerContainer", "Enabled internet autorecovery");
        retryOnConnectionChangesOnly = true;
        registerNetworkSwitchReceiver();
    }

    private void registerNetworkSwitchReceiver() {
        // Register itself to receive switch events
        registerNetworkSwitchReceiver(this);
    }

    private void registerNetworkSwitchReceiver(IConnectionSwitchCallback callback) {
        connCallback = callback;
        // Only the first call creates and registers a receiver. Later calls just redirect it to
        // the new callback, so the same receiver is never registered twice.
        if (networkSwitchReceiver == null) {
            networkSwitchReceiver = new NetworkSwitchingBroadcastReceiver(connCallback);
            // Register it ONLY once so, not to trigger a double registration onPlayerEvent()
            isNetworkSwitchReceiverRegistered = registerNetworkSwitchReceiver(getContext(), networkSwitchReceiver);
        } else {
            networkSwitchReceiver.setCallback(connCallback);
        }
    }

    private boolean registerNetworkSwitchReceiver(Context context, NetworkSwitchingBroadcastReceiver receiver) {
        if ((context == null) || (receiver == null)) {
            return false;
        }
        try {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver is registered on the application context so its lifetime does not
            // depend on this view's context. It must be unregistered through that same context.
            Context appContext = context.getApplicationContext();
            appContext.registerReceiver(receiver, filter);
            return true;
        } catch (ReceiverCallNotAllowedException ex) {
            // registration is not allowed from this context
            return false;
        }
    }

    public void unregisterNetworkSwitchReceiver() {
        try {
            Context appContext = getContext().getApplicationContext();
            if (isNetworkSwitchReceiverRegistered && (networkSwitchReceiver != null) && (appContext != null)){
                appContext.unregisterReceiver(networkSwitchReceiver);
                isNetworkSwitchReceiverRegistered = false;
            }
        } catch (IllegalArgumentException ex) {
            LogManager.error("VideoPlayerContainer", "unregisterNetworkSwitchReceiver() " + ex);
        } finally {
            networkSwitchReceiver = null;
        }
    }

    /**
     * Adds an VideoPlayerContainerCallback to the VideoPlayerContainer
     *
     * @param callback listener object for relevant events on the VideoPlayerContainer
     */
    public void addVideoPlayerContainerCallback(VideoPlayerContainerCallback callback) {
        if (callback == null) {
            LogManager.error("VideoPlayerContainer", "VideoPlayerContainerCallback Error: callback cannot be null");
            return;
        }

        // Null and duplicate callbacks are rejected, so each registered callback gets each
        // notification once.
        if (mCallbacks.contains(callback)) {
            LogManager.error("VideoPlayerContainer", "VideoPlayerContainerCallback Error: callback was already added " + callback);
            return;
        }

        mCallbacks.add(callback);
        LogManager.log("VideoPlayerContainer", "VideoPlayerContainerCallback added: " + callback);
    }

    /**
     * Creates the video player view for the given resource using the current mode
     */
    private void selectModeByResource(MediaResource resource) {
        if (resource == null) {
            Log.e("VideoPlayerContainer", "selectModeByResource() MediaResource was null");
            return;
        }

        createVideoPlayerView();
    }

    /**
     * Define the location of a feed to be loaded to determine the content
     * Valid feeds are a valid single source url, smil file or VMAP file
     *
     * @param feedURL URL where the feed is available
     */
    public void setFeedURL(String feedURL) {
        // Loads asynchronously. The result arrives in feedLoaded, which starts prepareResource.
        new AMPFeedLoader(this).execute(feedURL);
    }

    /**
     * Sets a raw feed to be parsed
     * Valid feeds types are a valid single source url, smil file or VMAP file
     *
     * @param rawFeed Raw feed manifest to be parsed using the appropriate feed parser
     */
    public void setFeedData(String rawFeed) {
        // The parsed resource replaces any pending one. A null URL reports an error to callbacks
        // instead of preparing.
        mediaResource = MediaResourceUtils.createMediaResourceFromRawFeed(rawFeed);
        if (mediaResource.getUrl() != null) {
            prepareResource(mediaResource.getUrl());
        } else {
            Log.e("VideoPlayerContainer", "There are no valid sources to load");
            onResourceError(ErrorType.VIDEO_PLAYER_CONTAINER_ERROR);
        }
    }

    /**
     * Sets a medias raw object json to be parsed
     * Valid feeds types are a valid single source url, smil file or VMAP file
     *
     * @param media Raw feed manifest to be parsed using the appropriate feed parser
     */
    public void setMedia(Media media) {
        if (media == null) {
            Log.e("VideoPlayerContainer", "Invalid Media provided");
            onResourceError(ErrorType.VIDEO_PLAYER_CONTAINER_ERROR);
            return;
        } else {
            mediaResource = MediaResourceUtils.createMediaResourceFromMediaObject(media);
        }
        if (mediaResource.getUrl() != null) {
            prepareResource(mediaResource.getUrl());
        } else {
            Log.e("VideoPlayerContainer", "There are no valid sources to load");
            onResourceError(ErrorType.VIDEO_PLAYER_CONTAINER_ERROR);
        }
    }

    /**
     * Sets a raw medias feed json to be parsed
     * Valid feeds types are a valid single source url, smil file or VMAP file
     *
     * @param rawMedia Raw feed manifest to be parsed using the appropriate feed parser
     */
    public void setMediaData(String rawMedia) {
        // Null or empty input is rejected before parsing and reported to callbacks as a container
        // error.
        if (rawMedia == null || rawMedia.isEmpty()) {
            Log.e("VideoPlayerContainer", "Invalid Media provided");
            onResourceError(ErrorType.VIDEO_PLAYER_CONTAINER_ERROR);
            return;
        } else {
            mediaResource = MediaResourceUtils.createMediaResourceFromRawMedia(rawMedia);
        }
        if (mediaResource.getUrl() != null) {
            prepareResource(mediaResource.getUrl());
        } else {
            Log.e("VideoPlayerContainer", "There are no valid sources to load");
            onResourceError(ErrorType.VIDEO_PLAYER_CONTAINER_ERROR);
        }
    }

    /**
     * Callback called when the AMPFeedLoader used to load the feed from a URL completes
     * @param mediaResource AMPFeedLoader's MediaResource output
     */
    @Override
    public void feedLoaded(MediaResource mediaResource) {
        // Init the resource
        if (mediaResource == null) {
            this.mediaResource = null;
            onResourceError(ErrorType.VIDEO_PLAYER_CONTAINER_ERROR, HttpDownloader.fetchLatestExceptionAndNullify());
            return;
        }
        this.mediaResource = mediaResource;
        if (this.mediaResource.getUrl() != null) {
            prepareResource(this.mediaResource.getUrl());
        } else {
            Log.e("VideoPlayerContainer", "There are no valid sources to load");
            onResourceError(ErrorType.VIDEO_PLAYER_CONTAINER_ERROR);
        }
    }

    public void prepareResource(String resourceURL) {
        // Clear any previous player view
        resetVideoPlayerView();

        // startup the config loader and get the video
        if (mediaResource == null) {
            mediaResource = MediaResourceUtils.createMediaResourceFromURL(resourceURL);
        }
        setupPlayback(null);
    }

    /**
     * A convenience method for creating media sources using a drm scheme and key
     * Sets up properly configured MediaResource for StreamManager
     *
     * @param resourceURL URL of resource requested
     * @param drmLicensingURL DRM Licensing URL
     * @param drmScheme DRM scheme to use
     * @param drmKeyId DRM encryption key
     */
    public void prepareResource(String resourceURL, String drmLicensingURL, DrmScheme drmScheme, String drmKeyId) {
        // Clear any previous player view
        resetVideoPlayerView();

        if (mediaResource == null) {
            mediaResource = MediaResourceUtils.createMediaResourceFromURL(resourceURL, drmLicensingURL, drmScheme, drmKeyId);
        }
        setupPlayback(null);
    }

    private void validateLms() {
        // Requires mediaResource to be non-null. Every prepare path assigns it before calling
        // setupPlayback.
        if (LmsManager.getManager().isMulticastEnabled()){
            mediaResource.setResourceURL(LmsManager.getManager().startMulticast(mediaResource.getUrl()));
        }
    }

    /**
     * Setup the currently assigned MediaResource along with any loaded configuration and set up
     * the appropriate decoding mode for the VideoPlayerContainer's VideoPlayerView
     */
    public void setupPlayback(String optionalRawJsonObject) {
        // Change url if is a Multicast stream
        validateLms();

        // Pass this VideoPlayerContainer to the AMPConfigLoader
        ampConfigLoader = new AMPConfigLoader(() -> startMediaFactory(optionalRawJsonObject));

        // 1- Remote config
        if (isRemoteConfigAvailable && !Config.getConfig().configLoaded) {
            ampConfigLoader.loadConfig(Config.getConfig().configURL, true);
        } else if (Config.getConfig().isLocalJson && !Config.getConfig().configLoaded) {    // 2- Local config passed by text
            ampConfigLoader.loadConfig(Config.getConfig().configJsonData, false);
        } else {                                                                         // 3- Local config set by builder
            ampConfigLoader = null;
            startMediaFactory(optionalRawJsonObject);
        }
    }

    private void startMediaFactory(String rawJsonObject) {
        // Begin playback of the mediaResource
        try {

            onMediaResourceReady(mediaResource);

        } catch (Exception e) {
            Log.e("VideoPlayerContainer", e.toString());
            onResourceError(ErrorType.VIDEO_PLAYER_CONTAINER_ERROR, e);
        } finally {
            // Runs whether or not playback setup threw. Fetching also clears the stored exception,
            // so a download failure is reported once and is not carried into the next load. If
            // setup also threw, callbacks can get two onResourceError calls.
            Exception e = HttpDownloader.fetchLatestExceptionAndNullify();
            if (e != null){
                onResourceError(ErrorType.VIDEO_PLAYER_CONTAINER_ERROR, e);
            }

        }
    }


    private void onMediaResourceReady(MediaResource resource) {
        // Set updated mediaResource
        mediaResource = resource;

        // change decoder settings if needed save configuration for later loading of custom data
        setupJSObjectsInEvaluator();

        selectModeByResource(mediaResource);

        // The abort request goes to the view just created, so it has to come after
        // selectModeByResource.
        if (abort){
            queueAbortRequest();
        }

        // Notify anyone interested about this fact
        onResourceReady(mediaResource);

        // add poster
        addPoster();

        // The container registers for player events only after the view exists. The ready event
        // (3) removes the poster and the stopped event (23) unregisters again.
        if (mVideoPlayerView != null){
            mVideoPlayerView.addEventsListener(this);// IPlayerEventsListener
        }
        // clear the resource so the next prepare starts from a new one
        mediaResource = null;
    }

    /* Attempts a queued or partial file abort */
    private void queueAbortRequest() {
        mVideoPlayerView.sendAbortRequest(abort, this);
    }

    /*
        This method ensures all listed objects are instantiated so it does
        not generate a NullPointerException when using mediaType-based evaluation.
     */
    private void setupJSObjectsInEvaluator() {
        if (Config.getConfig().configLoaded) {
            // Media(s)
            Config.getConfig().jsEvaluator.createMediaJS(mediaResource);

            // App & App IDs
            Config.getConfig().jsEvaluator.createAppJS(getContext());
        }
    }

    private void onResourceError(ErrorType error) {
        onResourceError(error, null);
    }

    protected void onResourceError(ErrorType error, Exception e) {
        for (VideoPlayerContainerCallback callback : mCallbacks) {
            if (callback == null) {
                // skip invalid callbacks
                continue;
            }

            callback.onResourceError(error, e);
        }
    }

    /**
     * Notification that the network has been recovered and playback was resumed
     */
    @Override
    public void onPlaybackBackNormal() {
        // Restores the full recovery budget once playback is back to normal.
        if (attemptsRemaining != maxConnectionAttempts){
            attemptsRemaining = maxConnectionAttempts;
        }
    }

    private void onResourceReady(MediaResource resource) {
        for (VideoPlayerContainerCallback callback : mCallbacks) {
            if (callback == null) {
                // skip invalid callbacks
                continue;
            }

            // Notify with the provided resource to start the playback
            callback.onResourceReady(resource);
        }
    }

    private void onVideoPlayerCreated() {
        for (VideoPlayerContainerCallback callback : mCallbacks) {
            if (callback == null) {
                // skip invalid callbacks
                continue;
            }

            callback.onVideoPlayerCreated();
        }
    }

    /**
     * MediaPlayerControl Interface Listener
     */
    @Override
    public void start() {
        // Sanity check
        if (mVideoPlayerView != null) {
            mVideoPlayerView.resume();
        }
    }

    @Override
    public void pause() {
        // Sanity check
        if (mVideoPlayerView != null) {
            mVideoPlayerView.pause();
        }
    }

    @Override
    public int getDuration() {
        int duration = 0;

        if (mVideoPlayerView != null) {
            duration = mVideoPlayerView.getStreamDuration();
            // The view reports the duration in seconds and MediaPlayerControl expects
            // milliseconds: 95 becomes 95000.
            duration *= 1000;
        }

        return duration;
    }

    @Override
    public int getCurrentPosition() {
        // Sanity check
        if (mVideoPlayerView != null) {
            // Unlike the duration, this value is already in milliseconds, so only the cast to int
            // is needed.
            return (int) mVideoPlayerView.getCurrentStreamPositionMS();
        }

        return 0;
    }

    @Override
    public void seekTo(int pos) {
        // Sanity check
        if (mVideoPlayerView != null) {
            // MediaPlayerControl passes milliseconds and the view seeks in whole seconds. Integer
            // division truncates, so 95900 ms seeks to 95 s.
            mVideoPlayerView.seek(pos / 1000);
        }
    }

    @Override
    public boolean isPlaying() {
        // Sanity check
        if (mVideoPlayerView != null) {
            return mVideoPlayerView.isPlaying();
        }

        return false;
    }

    /**
     * Implemented by the VideoPlayerView to report buffer percentage (0% to 100%)
     * since the concept of buffering is different in HTML based players, it has to be handled outside
     *
     * @return percentage a percentage of the buffer.
     */
    @Override
    public int getBufferPercentage() {
        int percentage = 0;
        if (mVideoPlayerView != null) {
            percentage = mVideoPlayerView.getBufferingPercentage();
        }
        return percentage;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public void onErrorTriggered() {

    }

    @Override
    public void abortActionCompleted() {
        // reset to false
        abort = false;

        // Once the abort finishes, the view is stopped and removed. A new prepare call is then
        // needed before playback can start again.
        resetVideoPlayerView();
    }

    /**
     * Adds a Poster view on top of the VideoPlayerView
     * If a poster is needed for multiple views, it needs to be instantiated
     * separately for each view.
     */
    private void addPoster() {
        String posterURI = mediaResource.getPoster();
        if (posterURI != null) {
            // A null poster URI adds no Poster view, and the poster field keeps its previous
            // value.
            doPosterLoad(posterURI);
        }
    }

    public Poster getPoster() {
        return poster;
    }

    private void doPosterLoad(String posterURI) {
        removePoster();
        latestPoster = posterURI;
        this.poster = new Poster(getContext());
        this.addView(poster);
        this.poster.loadPoster(posterURI);
    }

    public void removePoster() {
        // Removes the poster only while this container is its parent. Otherwise the reference is
        // kept.
        if ((this.poster != null) && (this.poster.getParent() == this)){
            this.removeView(this.poster);
            this.poster = null;
        }
    }

    public boolean isCMCDEnabled(){
        return CMCDEnabled;
    }

    /**
     * Set the API Key to be used for the license manager.
     * Note that the license manager also needs to be enabled by account.
     * If not enabled DRM playbacks won't be impacted for anyone regardless of their API key validity
     *
     * @param apiKey the license manager API Key assigned by account
     */
    public void setApiKey(String apiKey){
        AMPLicenseManager.setApiKey(apiKey);
    }
}
