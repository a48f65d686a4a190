/*
 * Solves a hash proof-of-work puzzle. getPowSolution keeps building 16-byte nonces, hashing the
 * prefix's UTF-8 bytes followed by the nonce with SHA-256. It returns, as hex, the first nonce
 * whose digest begins with the required number of zero bits. Attempts roughly double with each
 * extra bit.
 */
package com.zenrotia.utils

import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.random.Random

object PowerAuthUtil {

    private fun hash256(
        prefix: ByteArray,
        nonce: ByteArray
    ): ByteArray {
        val md = MessageDigest.getInstance("SHA-256")
        md.update(prefix)
        md.update(nonce)
        return md.digest()
    }

    /**
     * ByteBuffer is big-endian by default, so the 8 timestamp bytes come first, most significant
     * first; position is then 8, leaving 8 bytes for random data.
     */
    private fun generateNonce(): ByteArray {
        val timeLength = 8 // 64bits long
        val capacity = timeLength * 2 // 16 bytes long, 128bit
        val buffer: ByteBuffer = ByteBuffer.allocate(capacity)
        // Store unix timestamp to the first 64 bits
        writeTimestamp(buffer, System.currentTimeMillis())
        // rest of the buffer (64bits) fill with random
        val newLen: Int = buffer.capacity() - buffer.position()
        buffer.put(Random.nextBytes(newLen))
        return buffer.array()
    }

    // Writes the high 32 bits of the timestamp, then the low 32 bits
    private fun writeTimestamp(buffer: ByteBuffer, timestamp: Long): Int {
        buffer.putInt((timestamp / 4294967296L).toInt())
        buffer.putInt((timestamp and 0xFFFFFFFFL).toInt())
        return buffer.position()
    }

    private val MIN_NONCE_SIZE = 8

    private val NONCE_SIZE = 16

    private fun checkComplexity(hash: ByteArray, complexity: Int): Boolean {
        val complexityMax = hash.size * 8
        if (complexity >= complexityMax) throw Exception("Complexity is too high")

        var x = 0
        var n = complexity
        // Each full step of MIN_NONCE_SIZE demands one whole zero byte; e.g. complexity 12 checks
        // hash[0] == 0, leaves n = 4, then mask 0xFF shl 4 requires the top 4 bits of hash[1] to
        // be zero.
        while (n >= MIN_NONCE_SIZE) {
            if (hash[x++] !=0.toByte()) return false
            n -= MIN_NONCE_SIZE
        }
        val mask = 0xFF shl MIN_NONCE_SIZE - n
        return (hash[x].toInt() and mask) ==0
    }

    private fun toHexString(bytes: ByteArray): String {
        val hexString = StringBuilder(2 * bytes.size)
        for (byte in bytes) {
            hexString.append("%02x".format(byte))
        }
        return hexString.toString()
    }

    fun getPowSolution(prefix: String?, complexity: String?): String {
        if (prefix.isNullOrBlank() || complexity.isNullOrBlank()) return ""
        // Only the text before the first colon counts; "20:x" gives 20, while non-numeric text
        // throws NumberFormatException.
        var difficulty = complexity.split(":").first().toInt()
        var result: String? = null
        while (result == null) {
            val nonce = generateNonce()
            val hash = hash256(prefix.toByteArray(Charsets.UTF_8), nonce)
            if (checkComplexity(hash, difficulty)) {
                result = toHexString(nonce)
            }
        }
        return result
    }

}
