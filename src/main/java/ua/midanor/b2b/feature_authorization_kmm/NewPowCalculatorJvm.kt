/*
 * Supplies the JVM pieces PowCalculator uses: the SHA-256 digest of prefix followed by nonce, and
 * the current time in milliseconds.
 */
package ua.midanor.b2b.feature_authorization_kmm

import java.security.MessageDigest

fun newHash256(
    prefix: ByteArray,
    nonce: ByteArray
): ByteArray = MessageDigest
    .getInstance("SHA-256")
    .digest(prefix+nonce)

fun newGetSystemTimeInMillis(): Long = System.currentTimeMillis()
