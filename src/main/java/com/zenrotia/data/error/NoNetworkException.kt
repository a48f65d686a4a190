/*
 * Unchecked exception type with no message or cause of its own.
 */
package com.zenrotia.data.error

class NoNetworkException : RuntimeException()
