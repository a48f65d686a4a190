// Stub server (stand-in for the merchant backend and the chat file host, see StubServer.kt):
// uploaded files (product images, chat files, opinion files) kept in memory and served back.
package stubs.server

/** Keeps an uploaded part; its id is numeric so it also serves as an image id. */
fun State.upload(part: Part, defaultType: String): Upload {
    val id = newId().toString()
    return Upload(id, part.fileName ?: id, part.type ?: defaultType, part.bytes).also { uploads[id] = it }
}

fun Call.fileUrl(upload: Upload) = "https://$host/uploads/${upload.id}"

fun Router.uploadRoutes() {
    get("/uploads/{id}", auth = false) {
        val upload = state.uploads[path("id")] ?: throw HttpError(404, obj("error" to "not_found"))
        bytesAnswer(upload.type, upload.bytes)
    }
    // The chat file host: POST /upload, GET /file/{uid} (KomoraFileUploadResponse).
    post("/upload") {
        val files = parts.filter { it.fileName != null }
        if (files.isEmpty()) throw HttpError(400, obj("error" to "no file"))
        obj("metadata" to files.map { part ->
            val upload = state.upload(part, "application/octet-stream")
            obj("uid" to upload.id, "name" to upload.name, "error" to "")
        })
    }
    get("/file/{id}", auth = false) {
        val upload = state.uploads[path("id")] ?: throw HttpError(404, obj("error" to "not_found"))
        bytesAnswer(upload.type, upload.bytes)
    }
    // Opinion files (ApiInterfaceUploadFiles, field "files[]").
    post("/api/_/mobile/v2/upload_files") {
        val files = parts.filter { it.fileName != null }
        if (files.isEmpty()) throw HttpError(400, obj("success" to false, "error" to "no file"))
        obj("success" to true, "result" to files.map { part ->
            val upload = state.upload(part, "application/octet-stream")
            obj("id" to upload.id.toLong(), "url" to fileUrl(upload), "thumbnail_url" to fileUrl(upload))
        })
    }
}
