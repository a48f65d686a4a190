/*
 * Holds two logo URL strings, both empty by default.
 */
package com.zenrotia.data.model.network.opinions

class LogoUrlsModel {
    var portal = ""

    var bigl = ""
}
