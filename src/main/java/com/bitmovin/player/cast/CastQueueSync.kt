/*
 * Keeps a mapping from the player's sources to the item ids of the Cast media queue, so other code
 * can translate in both directions. Cast start and stop events register or unregister this object
 * as a MediaQueue callback. Every queue callback rebuilds the mapping by pairing sources and item
 * ids by position. Each assignment of the mapping notifies the single listener set through
 * setListener, and destroy removes the handlers and callback and clears the mapping.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.event.InternalEventEmitter
import com.bitmovin.player.source.PlayerSource
import com.bitmovin.player.source.SourceProvider
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaQueue
import javax.inject.Inject
import kotlin.properties.Delegates

internal class CastQueueSync @Inject constructor(
    private val castContext: CastContext,
    private val eventEmitter: InternalEventEmitter,
    private val sourceProvider: SourceProvider
) : MediaQueue.Callback(), CastSourceMapping {

    /**
     * Every assignment fires the listener, even when the new map equals the old one; before
     * setListener is called, nobody is notified.
     */
    private var sourceCastIdMapping: Map<PlayerSource, Int> by Delegates.observable(emptyMap()) { _, _, _ ->
        listener?.invoke()
    }

    private var listener: (() -> Unit)? = null

    init {
        eventEmitter.on(PlayerEvent.CastStarted::class, ::handleCastStarted)
        eventEmitter.on(PlayerEvent.CastStopped::class, ::handleCastStopped)
        refreshMapping()
    }

    override fun getSourceForCastItemId(castItemId: Int): PlayerSource? {
        // A linear search over the values, returning the first source whose id matches.
        return this.sourceCastIdMapping.entries.find { it.value == castItemId }?.key
    }

    override fun getCastItemId(source: Source): Int? {
        return this.sourceCastIdMapping[source]
    }

    private fun handleCastStarted(event: PlayerEvent.CastStarted) {
        // Cleared before the queue lookup so ids from an earlier session are dropped even when no
        // queue is available.
        this.sourceCastIdMapping = emptyMap()
        val mediaQueue = castContext.mediaQueue() ?: return
        mediaQueue.run {
            // Unregistering first keeps a repeated cast start from registering the callback twice.
            unregisterCallback(this@CastQueueSync)
            registerCallback(this@CastQueueSync)
        }
        refreshMapping()
    }

    // Maps the player's sources to the cast queue item ids by position
    private fun refreshMapping() {
        val mediaQueue = castContext.mediaQueue() ?: return
        val sources = sourceProvider.sources
        val ids = mediaQueue.itemIds.toTypedArray()
        // Example: three sources and two queue items give an empty mapping, and isSynced stays
        // false until the counts match.
        if (ids.size != sources.size) {
            this.sourceCastIdMapping = emptyMap()
            return
        }

        this.sourceCastIdMapping = sources.zip(ids).toMap()
    }

    private fun handleCastStopped(event: PlayerEvent.CastStopped) {
        castContext.mediaQueue()?.run {
            unregisterCallback(this@CastQueueSync)
        }
    }

    override fun itemsInsertedInRange(insertIndex: Int, insertCount: Int) {
        refreshMapping()
    }

    override fun mediaQueueChanged() {
        refreshMapping()
    }

    override fun itemsRemovedAtIndexes(indexes: IntArray) {
        refreshMapping()
    }

    override fun itemsUpdatedAtIndexes(indexes: IntArray) {
        refreshMapping()
    }

    override fun isSynced(): Boolean {
        // An empty mapping counts as not synced, even when there are zero sources.
        return this.sourceCastIdMapping.isNotEmpty() && this.sourceCastIdMapping.size == sourceProvider.sources.size
    }

    override fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun destroy() {
        eventEmitter.off(::handleCastStarted)
        eventEmitter.off(::handleCastStopped)
        castContext.mediaQueue()?.run {
            unregisterCallback(this@CastQueueSync)
        }
        this.sourceCastIdMapping = emptyMap()
    }
}
