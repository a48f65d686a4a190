package ua.midanor.b2b.feature_write_to_us_kmm

/**
 * Gives the stat link typed with the URL alias, which is a String.
 */
interface StatUrlProvider {
    fun getStatUrl(): URL
}
