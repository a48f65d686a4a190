/*
 * Multicasts one upstream subscription through publish and a single-subscriber refCount.
 */
package com.badoo.reaktive.observable

fun <T> Observable<T>.share(): Observable<T> =
    publish().refCount()
