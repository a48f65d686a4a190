/*
 * Unchecked exception with no message or cause, told apart only by type.
 */
package com.zenrotia.data.error

class ServerResponseNotSuccess : RuntimeException()
