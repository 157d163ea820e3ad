package com.akamai.amp.cast.queue;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

/**
 * Contract for loading media on the connected cast receiver and reading the local copy of its
 * queue. The start position is in milliseconds.
 */
public interface AmpQueueManager
{
    /**
     * load a remote media on the current selected remote media client
     *
     * @param mediaInfo     : the media item we want to cast
     * @param loadListener  : the callback to notify when the remote is ready to cast
     * @param autoPlay      : whether the remote should start playing the item once it is loaded
     * @param startPosition : the start position in milliseconds
     */
    void loadRemoteMedia( MediaInfo mediaInfo, int startPosition, boolean autoPlay,
                          RemoteLoadListener loadListener);

    /**
     * @return  : number of items in the queue.
     */
    int getCount( );

    /**
     * @return  : the current item loaded in the queue.
     */
    MediaQueueItem getCurrentItem( );

    void setOnQueueDataChangedListener(OnQueueDataChangedListener listener);
}
