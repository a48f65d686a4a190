/*
 * Internal sealed action type, whose only case asks the store to load fields.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.store

internal sealed class StoreAction {
    object LoadFields : StoreAction()
}
