/*
 * Builds a lookup from four selling-type keys to objects holding a numeric id, a one-letter alias,
 * a title and a label. Labels come from string resources after PackageHelper().setLang runs, and a
 * fresh map is built per call.
 */
package com.zenrotia.data.model.hardcode

import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.utils.helpers.PackageHelper

class SellingType(val id: Int, val alias: String, val title: String, val label: String) {

  companion object {
    const val RETAIL = "retail"
    const val WHOLESALE = "wholesale"
    const val UNIVERSAL = "universal"
    const val SERVICE = "service"

    fun createMap(): HashMap<String, SellingType> {
      val map = HashMap<String, SellingType>()

      PackageHelper().setLang(App.appContext)

      // The retail, wholesale and universal titles are fixed literals, so setLang does not affect
      // them. SERVICE reuses presence_service for both its title and its label.
      map[RETAIL] = SellingType(1, "r",
          "Товар продается только в розницу", App.appContext.getString(R.string.label_retail))
      map[WHOLESALE] = SellingType(2, "w",
          "Товар продается только оптом", App.appContext.getString(R.string.label_wholesale))
      map[UNIVERSAL] = SellingType(3, "u",
          "Товар продается оптом и в розницу", App.appContext.getString(R.string.label_retail_n_wholesale))
      map[SERVICE] = SellingType(4, "s",
          App.appContext.getString(R.string.presence_service), App.appContext.getString(R.string.presence_service))

      return map
    }
  }
}
