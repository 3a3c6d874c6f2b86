// Stand-in for Google Cast's MediaQueue (play-services-cast-framework is served by no registry
// here): the item ids of a session's queue and the callbacks told of its changes.
package com.google.android.gms.cast.framework.media

class MediaQueue {
    private val callbacks = mutableListOf<Callback>()
    var itemIds: IntArray = IntArray(0)
        private set

    fun registerCallback(callback: Callback) {
        callbacks += callback
    }

    fun unregisterCallback(callback: Callback) {
        callbacks -= callback
    }

    abstract class Callback {
        open fun mediaQueueWillChange() {}
        open fun mediaQueueChanged() {}
        open fun itemsInsertedInRange(insertIndex: Int, insertCount: Int) {}
        open fun itemsRemovedAtIndexes(indexes: IntArray) {}
        open fun itemsUpdatedAtIndexes(indexes: IntArray) {}
    }
}
