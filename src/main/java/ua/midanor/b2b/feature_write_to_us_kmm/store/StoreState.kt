/*
 * Immutable screen state; the defaults describe a form that is not loading, has its content
 * hidden, and has nothing loaded or selected, with sending disabled.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.store

import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type

/**
 * Every property is a val, so changes produce a new instance through copy.
 */
data class StoreState(
        val isLoading: Boolean = false,
        val isContentVisible: Boolean = false,
        val fieldTypes: List<Type>? = null,
        val selectSubjectField: Type? = null,
        val selectSubjectDetailsField: Type? = null,
        val isShowSubjectDetailsField: Boolean = false,
        val messageText: String? = null,
        val isSendEnable: Boolean = false,
        val isTextFieldVisible: Boolean = false
)
