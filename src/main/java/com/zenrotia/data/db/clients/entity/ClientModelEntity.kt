/*
 * Room entity with one row per clientId.
 */
package com.zenrotia.data.db.clients.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Client row built from ClientModel by mapToClientDao. Rows are grouped per company by companyId.
 */
@Entity
class ClientModelEntity {

    /**
     * The key is not generated: the mapper copies the client's own id, so saving the same client
     * again replaces its row.
     */
    @PrimaryKey(autoGenerate = false)
    var clientId: Long = 0
    var companyId: String? = "" // company the stored client belongs to
    var comment: String? = ""
    var name: String? = ""
    var ordersCount: Int = 0
    var phone: String? = ""
    var email: String? = ""
    var skype: String? = ""
    var totalPayout: String? = ""
}
