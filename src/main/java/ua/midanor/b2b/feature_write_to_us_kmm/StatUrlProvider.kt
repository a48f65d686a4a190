package ua.midanor.b2b.feature_write_to_us_kmm

/**
 * Exposes statUrl typed with the URL alias, which is a String.
 */
interface StatUrlProvider {
    val statUrl: URL
}
