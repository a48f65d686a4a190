/*
 * Converts one Model value into a ViewModel value through map.
 */
package ua.midanor.b2b.core

interface IAdapterViewModel<T : Model, U : ViewModel> {
    fun map(model: T): U
}
