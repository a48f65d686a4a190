/*
 * Solves a proof-of-work puzzle by trying random nonces until SHA-256 of the prefix bytes followed
 * by the nonce starts with the required number of zero bits. getPowSolution parses the bit count,
 * then loops through generateNonce, newHash256 and checkComplexity. It returns the winning nonce
 * as uppercase hex.
 */
package ua.midanor.b2b.feature_authorization_kmm

import kotlin.random.Random

object PowCalculator {

    private const val MIN_NONCE_SIZE = 8
    private const val NONCE_SIZE = 8 + MIN_NONCE_SIZE
    private val HEX_CHARS = "0123456789ABCDEF".toCharArray()

    fun getPowSolution(prefix: String?, complexity: String?): String {
        if (!prefix.isNullOrBlank() && !complexity.isNullOrBlank()) {
            // Only the text before the first ':' is used, so "12:..." gives 12; a non-numeric
            // value throws NumberFormatException.
            val complexityInt = complexity.split(":").first().toInt()
            var bytes: ByteArray? = null

            // The loop has no attempt limit and ends only when a hash passes.
            while (bytes == null) {
                val nonce = generateNonce()
                val hash = newHash256(prefix.encodeToByteArray(), nonce)
                if (checkComplexity(hash, complexityInt)) {
                    bytes = nonce
                }
            }
            return bytes.toHexString()
        }
        // A null or blank prefix or complexity yields an empty string instead of a solution.
        return ""
    }

    private fun generateNonce(): ByteArray {
        // The nonce is 2 zero bytes, then 2 timestamp bytes, then 8 random bytes: 12 bytes, or 24
        // hex characters.
        val nonce = ByteArray(2)

        var result = nonce

        result = result.writeTimestamp(newGetSystemTimeInMillis())
        val randoms = Random.nextBytes(MIN_NONCE_SIZE)
        randoms.forEach {
            result += it
        }
        return result
    }

    private fun ByteArray.writeTimestamp(timestamp: Long): ByteArray {
        var result = this
        // toByte keeps only the lowest 8 bits of each 32-bit half of the timestamp.
        result += (timestamp / 0x100000000L).toByte()
        result += (timestamp and 0x00000000FFFFFFFFL).toByte()
        return result
    }

    // Requires the leading complexityInt bits of the hash to be zero.
    private fun checkComplexity(
        hash: ByteArray,
        complexityInt: Int,
    ): Boolean {
        // A SHA-256 digest is 32 bytes, so the bit count must stay below 256.
        if (complexityInt >= hash.size * 8) throw Exception("Complexity is too high")
        var i = 0
        var it = 0
        // For complexity 12, byte 0 must be zero, then i is 8 and the mask 255 shl 4 checks the
        // top 4 bits of byte 1.
        while (i <= complexityInt - 8) {
            if (hash[it++] != 0x00.toByte()) return false
            i += 8
        }

        return (hash[it].toInt() and (255 shl (i + 8 - complexityInt))) == 0
    }

    private fun ByteArray.toHexString(): String {
        val r = StringBuilder(this.size)
        for (b in this) {
            // The infix calls run left to right, so the byte is masked with 0xF0 first and then
            // shifted to give the high nibble.
            r.append(HEX_CHARS[b.toInt() and 0xF0 ushr 4])
            r.append(HEX_CHARS[b.toInt() and 0x0F])
        }
        return r.toString()
    }
}
