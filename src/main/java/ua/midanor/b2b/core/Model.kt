/*
 * Marker type bounding the input of IAdapterViewModel; declares no members.
 */
package ua.midanor.b2b.core

interface Model
