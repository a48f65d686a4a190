package com.zenrotia.ui.opinions.company.dispute

/**
 * A file uploaded for a dispute: the server's id for it, and the local path, name and size text
 * the screen shows.
 */
class FileOpinionModel(
        var id: Long,
        var path: String,
        var name: String,
        var size: String
)
