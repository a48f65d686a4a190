/*
 * Hands out increasing ints from a shared atomic counter, starting at 1.
 */
package com.zenrotia.utils.helpers.notifications

import java.util.concurrent.atomic.AtomicInteger

object NotificationID {
    private val generatorIDs = AtomicInteger(0)

    fun generateId() = generatorIDs.incrementAndGet()
}
