/*
 * Public store contract joining StoreIntent inputs, StoreState and StoreLabel events through
 * MVIKotlin.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.store

import com.arkivanov.mvikotlin.core.store.Store

interface WriteUsStore : Store<StoreIntent, StoreState, StoreLabel>
