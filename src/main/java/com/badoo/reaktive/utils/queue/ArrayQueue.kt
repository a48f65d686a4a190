/*
 * Ring-buffer FIFO queue over an array. head indexes the oldest item and tail the next free slot,
 * both wrapping to 0 past the end. Because head equals tail both when empty and when full, isFull
 * tells them apart. offer grows the array only when it is full, doubling it and moving items to
 * start at index 0.
 */
package com.badoo.reaktive.utils.queue

import java.util.NoSuchElementException

internal class ArrayQueue<T> : Queue<T> {

    private var queue: Array<T?> = createArray(INITIAL_CAPACITY)
    private var head: Int = 0
    private var tail: Int = 0
    private var isFull: Boolean = false

    /**
     * Polled slots are nulled, so on an empty queue this returns null.
     */
    override val peek: T?
        get() = queue[head]

    override val isEmpty: Boolean
        get() = head == tail && !isFull

    override val size: Int
        get() =
            if (isFull) {
                queue.size
            } else {
                if (tail >= head) {
                    tail - head
                } else {
                    // Wrapped case: capacity 8, head 6, tail 2 gives 8 + 2 - 6 = 4 items (slots 6,
                    // 7, 0, 1).
                    queue.size + tail - head
                }
            }

    override fun offer(item: T) {
        ensureCapacity()

        queue[tail] = item
        tail++

        if (tail > queue.lastIndex) {
            tail = 0
        }

        // tail caught up with head after a write, so every slot holds an item.
        if (tail == head) {
            isFull = true
        }
    }

    override fun poll(): T? {
        val item = peek
        queue[head] = null

        // On an empty queue head stays put and poll returns null.
        if (head != tail || isFull) {
            head++
            isFull = false

            if (head > queue.lastIndex) {
                head = 0
            }
        }

        return item
    }

    override fun clear() {
        for (i in queue.indices) {
            queue[i] = null
        }

        head = 0
        tail = 0
        isFull = false
    }

    override fun iterator(): Iterator<T> =
        object : Iterator<T> {
            // The iterator reads head and size once when created and walks that many slots,
            // wrapping at the end.
            private var index: Int = head
            private var counter: Int = this@ArrayQueue.size
            private val lastIndex: Int = queue.lastIndex

            override fun hasNext(): Boolean =
                counter > 0

            override fun next(): T {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }

                val item = queue[index]

                counter--
                index++

                if (index > lastIndex) {
                    index = 0
                }

                @Suppress("UNCHECKED_CAST")
                return item as T
            }
        }

    // Doubles the storage and unwraps the ring buffer so that it starts at index 0
    private fun ensureCapacity() {
        if (!isFull) {
            return
        }

        isFull = false

        val newQueue = createArray<T?>(queue.size shl 1)
        // Example with capacity 8 and head 3: slots 3..7 go to 0..4, then slots 0..2 go to 5..7,
        // giving tail 8 in a 16-slot array.
        queue.copyInto(newQueue, 0, head, queue.size)
        queue.copyInto(newQueue, queue.size - head, 0, head)

        // Only reached when full, so the old capacity equals the item count.
        tail = queue.size
        head = 0
        queue = newQueue
    }

    companion object {
        const val INITIAL_CAPACITY = 8

        private fun <E> createArray(size: Int): Array<E?> =
            @Suppress("UNCHECKED_CAST")
            arrayOfNulls<Any?>(size) as Array<E?>
    }
}
