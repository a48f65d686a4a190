/*
 * Marker type shared by all events that send and notifyObservers accept.
 */
package ua.midanor.b2b.core_analytics.base

interface BaseEvent
