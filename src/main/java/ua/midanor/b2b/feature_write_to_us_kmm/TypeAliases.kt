/*
 * Declares URL as another name for String, so URLs are ordinary strings.
 */
package ua.midanor.b2b.feature_write_to_us_kmm

typealias URL = String
