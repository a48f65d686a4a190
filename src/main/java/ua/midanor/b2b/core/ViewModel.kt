/*
 * Marker interface with no members; it declares no behavior itself.
 */
package ua.midanor.b2b.core

interface ViewModel
