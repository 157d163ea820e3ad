package com.akamai.amp.cast.queue;

import android.content.Context;

import com.akamai.amp.cast.utils.CastSettings;
import com.akamai.amp.utils.LogManager;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Singleton that mirrors the receiver's media queue locally. The copy-on-write list lets getCount
 * read it while cast callbacks clear and refill it.
 */
public class QueueProvider implements AmpQueueManager
{

    /**
     * log tag
     */
    final String                         TAG                          = getClass( ).getSimpleName( );
    /**
     * singleton instance
     */
    private static QueueProvider         mInstance;
    /**
     * application context
     */
    private final Context                mAppContext;
    /**
     * reference to the new upcoming item in the queue
     */
    private MediaQueueItem               mUpcomingItem;
    /**
     * local cached media queue
     */
    private final List<MediaQueueItem>   mQueue                       = new CopyOnWriteArrayList<>( );
    /**
     * listener to session manager updates
     */
    private final SessionManagerListener<CastSession> mSessionManagerListener      = new QueueSessionManagerListener( );
    /**
     * listener to remote media client when using cast session
     */
    private final RemoteMediaClient.Callback mRemoteMediaClientCallback = new QueueRemoteMediaClientCallback( );
    /**
     * whether the local queue is detached from a remote queue or not.
     */
    private boolean                      mDetachedQueue               = true;
    /**
     * listener notified when the queue data changes.
     */
    private OnQueueDataChangedListener mListener;
    /**
     * cast repeat mode
     */
    private int                          mRepeatMode;
    /**
     * a reference to the current loaded MediaQueueItem
     */
    private MediaQueueItem mCurrentItem;
    private final Object mLock = new Object();


    private QueueProvider (Context context)
    {

        LogManager.log(TAG, "Queue Manager initialized");
        // Only the application context is kept, so this long-lived singleton never holds on to an
        // Activity.
        mAppContext = context.getApplicationContext( );
        mRepeatMode = MediaStatus.REPEAT_MODE_REPEAT_OFF;
        mCurrentItem = null;
        // The listener is registered once for the singleton's lifetime. The sync right after it
        // covers a session that is already connected when the instance is created.
        CastSettings.get().getCastContext(mAppContext).getSessionManager( ).addSessionManagerListener( mSessionManagerListener, CastSession.class );
        syncWithRemoteQueue( );
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The context is used
     * only on the first call and ignored afterwards.
     */
    public static synchronized AmpQueueManager getInstance (Context context)
    {

        if (mInstance == null) {
            mInstance = new QueueProvider( context );
        }
        return mInstance;
    }

    @Override
    public void loadRemoteMedia (final MediaInfo mediaInfo, final int startPosition,
                                 final boolean autoplay, final RemoteLoadListener loadListener)
    {

        // mediaInfo must be non-null, because toString is called before any check.
        LogManager.log( TAG, "Start casting for selected item -> " + mediaInfo.toString( ) );
        final RemoteMediaClient remoteMediaClient = CastSettings.get().getRemoteMediaClient(mAppContext);
        // With no connected session, this returns without ever calling loadListener.
        if (remoteMediaClient == null) {
            LogManager.error(TAG, "RemoteMediaClient is null, can't start casting the selected item");
            return;
        }

        /**
         * we create a one-time callback just to let the listener know when the remote client media is ready.
         * we do not need to re-use this client hence the creation of a new one-time one for each item we wish to cast.
         */
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback(){
            // Fires on the first status update after registration, then unregisters itself so
            // loadListener is told only once. loadListener must be non-null.
            @Override
            public void onStatusUpdated() {
                loadListener.onRemoteReady();
                remoteMediaClient.unregisterCallback(this);
                LogManager.log( TAG, "Remote client is ready to cast" );
            }
        });

        // The callback is registered before load so that the status update caused by this load
        // cannot be missed.
        remoteMediaClient.load(mediaInfo, new MediaLoadOptions.Builder()
                .setAutoplay(autoplay)
                .setPlayPosition(startPosition)
                .build());
    }

    @Override
    public int getCount ()
    {

        return mQueue.size( );
    }

    @Override
    public MediaQueueItem getCurrentItem ()
    {
        return mCurrentItem;
    }

    @Override
    public void setOnQueueDataChangedListener(OnQueueDataChangedListener listener)
    {
        mListener = listener;
    }

    /**
     * clear everything in the current playing queue, usually done on disconnecting from the cast session
     */
    private void clearQueue ()
    {

        mQueue.clear( );
        mDetachedQueue = true;
        mCurrentItem = null;
    }


    /**
     * sync with the remote media queue on connecting to a cast session.
     */
    private void syncWithRemoteQueue(){

        RemoteMediaClient remoteMediaClient = CastSettings.get().getRemoteMediaClient(mAppContext);
        if (remoteMediaClient != null){
            // Runs on every session start or resume, so the queue keeps tracking the current
            // client; a resumed client already holding the callback gets it once only.
            remoteMediaClient.unregisterCallback(mRemoteMediaClientCallback);
            remoteMediaClient.registerCallback(mRemoteMediaClientCallback);
            /**
             * this to keep the same queue on a resumed cast session/ connected cast session
             */
            final MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
            if (mediaStatus != null){
                final List<MediaQueueItem> queueItems = mediaStatus.getQueueItems();
                // An absent or empty remote queue leaves the local queue, repeat mode and current
                // item exactly as they were.
                if (queueItems == null || queueItems.isEmpty()) return;
                mQueue.clear();
                mQueue.addAll(queueItems);
                mRepeatMode = mediaStatus.getQueueRepeatMode();
                mCurrentItem = mediaStatus.getQueueItemById(mediaStatus.getCurrentItemId());
                mDetachedQueue = false;
                // Null when the receiver reports no preloaded item.
                mUpcomingItem  = mediaStatus.getQueueItemById(mediaStatus.getPreloadedItemId());
            }
        }
    }

    /**
     * this is to keep the local cached media queue aligned with the remote media queue.
     */
    private void updateMediaQueue ()
    {

        final RemoteMediaClient mediaClient = CastSettings.get().getRemoteMediaClient(mAppContext);
        List<MediaQueueItem> mediaQueueItems = null;
        if (mediaClient != null){
            MediaStatus mediaStatus = mediaClient.getMediaStatus( );
            if (mediaStatus != null){
                mediaQueueItems = mediaStatus.getQueueItems( );
                mRepeatMode = mediaStatus.getQueueRepeatMode( );
                // Null when the receiver has no current item matching a queue entry.
                mCurrentItem = mediaStatus.getQueueItemById(mediaStatus.getCurrentItemId());
            }
        }

        // The queue is emptied even with no client or status. In that case mDetachedQueue keeps
        // its previous value, since it only changes when a list is returned.
        mQueue.clear( );

        if (mediaQueueItems == null) {
            LogManager.log( TAG, "Queue is cleared" );
        } else {
            LogManager.log( TAG, "Queue is updated with a list of size: " + mediaQueueItems.size() );

            if (mediaQueueItems.size( ) > 0) {
                mQueue.addAll(mediaQueueItems);
                mDetachedQueue = false;
            } else {
                mDetachedQueue = true;
            }
        }
    }

    private class QueueRemoteMediaClientCallback extends RemoteMediaClient.Callback
    {

        @Override
        public void onStatusUpdated ()
        {
            // The queue is refreshed before the listener is notified, so the listener reads
            // current data.
            updateMediaQueue( );
            if (mListener != null){
                mListener.onQueueDataChanged();
            }
        }

        @Override
        public void onPreloadStatusUpdated ()
        {
            final RemoteMediaClient rmc = CastSettings.get().getRemoteMediaClient(mAppContext);
            if (rmc == null) {
                return;
            }
            final MediaStatus mediaStatus = rmc.getMediaStatus( );
            if (mediaStatus == null) {
                return;
            }
            // The upcoming item is set only here and in syncWithRemoteQueue.
            mUpcomingItem = mediaStatus.getQueueItemById( mediaStatus.getPreloadedItemId( ) );
            LogManager.log( TAG, "onRemoteMediaPreloadStatusUpdated() with item=" + mUpcomingItem );
            if (mListener != null) {
                mListener.onQueueDataChanged();
            }
        }

        @Override
        public void onQueueStatusUpdated ()
        {
            updateMediaQueue( );
            if (mListener != null) {
                mListener.onQueueDataChanged();
            }
            LogManager.log( TAG, "Queue was updated" );
        }

    }

    private class QueueSessionManagerListener implements SessionManagerListener<CastSession>
    {

        @Override
        public void onSessionResumed (CastSession session, boolean wasSuspended)
        {
            syncWithRemoteQueue( );
        }

        @Override
        public void onSessionStarted (CastSession session, String sessionId)
        {
            syncWithRemoteQueue( );
        }

        @Override
        public void onSessionEnded (CastSession session, int error)
        {
            // Only an ended session clears the queue. A suspension or failed resume keeps it, so a
            // resumed session can sync again.
            clearQueue( );
            if (mListener != null) {
                mListener.onQueueDataChanged();
            }
        }

        @Override
        public void onSessionEnding (CastSession session)
        {
            // the ending session's client lets the callback go
            if (session.getRemoteMediaClient() != null) {
                session.getRemoteMediaClient().unregisterCallback(mRemoteMediaClientCallback);
            }
        }

        @Override
        public void onSessionResumeFailed (CastSession session, int error)
        {

        }

        @Override
        public void onSessionResuming (CastSession session, String sessionId)
        {

        }

        @Override
        public void onSessionStartFailed (CastSession session, int error)
        {

        }

        @Override
        public void onSessionStarting (CastSession session)
        {

        }

        @Override
        public void onSessionSuspended (CastSession session, int reason)
        {

        }
    }
}
