/*
 * Marker type bounding the state that reducers, providers and subjects handle.
 */
package ua.midanor.b2b.core

interface State
