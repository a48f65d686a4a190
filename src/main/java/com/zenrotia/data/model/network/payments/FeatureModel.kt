/*
 * A titled feature of a package offer; is_available starts false.
 */
package com.zenrotia.data.model.network.payments

class FeatureModel {

    var is_available: Boolean = false
    var title: String? = ""
}
