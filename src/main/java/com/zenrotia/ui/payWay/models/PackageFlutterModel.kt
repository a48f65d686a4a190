/*
 * Holds a nullable package id and a nullable URL for that package.
 */
package com.zenrotia.ui.payWay.models

class PackageFlutterModel(
    val package_id: Int?,

    val url: String?
)
