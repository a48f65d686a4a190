/*
 * Exposes a Color's argb value as an Int by converting it with toInt.
 */
package ua.midanor.b2b.extensions

fun Color.colorInt(): Int = argb.toInt()
