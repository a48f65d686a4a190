package ua.midanor.b2b.core_network.sourses

import ua.midanor.b2b.core_network.models.write_us.CreateReportRequest
import ua.midanor.b2b.core_network.models.write_us.WriteUs

/**
 * Contains the functions for getting [WriteUs] from server
 */
interface WriteUsRemoteDataSource {
    /**
     * Function for getting the [WriteUs] fields
     */
    suspend fun getFields(): Result<WriteUs>

    /**
     * Function creates a report
     */
    suspend fun createReport(
        requestBody: CreateReportRequest
    ): Result<Any>
}
