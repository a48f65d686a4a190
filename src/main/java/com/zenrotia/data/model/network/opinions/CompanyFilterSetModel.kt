/*
 * One titled group of filter items with active and immutable flags and a counter; every argument
 * has a default.
 */
package com.zenrotia.data.model.network.opinions

import java.util.ArrayList

class CompanyFilterSetModel (
        var id: String = "",
        var title: String = "",
        var type: String = "",
        var filters: ArrayList<CompanyFilterItem> = ArrayList(),
        var active: Boolean = false,
        var immutable: Boolean = false,
        var counter: Int = 0
)
