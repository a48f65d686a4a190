/*
 * Builds a lookup from six fixed presence keys to labels read from the app's string resources.
 * Each createMap call first runs PackageHelper().setLang on the application context and then reads
 * every label, so a new map is made on each call.
 */
package com.zenrotia.data.model.hardcode

import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.utils.helpers.PackageHelper

class ProductPresenceType(val label: String) {

  companion object {
    const val NONE = "none"
    const val AVAIL = "avail"
    const val NOT_AVAIL = "not_avail"
    const val ORDER = "order"
    const val SERVICE = "service"
    const val WAITING = "waiting"

    fun createMap(): HashMap<String, ProductPresenceType> {
      val map = HashMap<String, ProductPresenceType>()

      // Must stay ahead of the getString calls below, since the labels are read from that same
      // context.
      PackageHelper().setLang(App.appContext)

      map[NONE] = ProductPresenceType(App.appContext.getString(R.string.presence_none))
      map[AVAIL] = ProductPresenceType(App.appContext.getString(R.string.presence_avail))
      map[NOT_AVAIL] = ProductPresenceType(App.appContext.getString(R.string.presence_not_avail))
      map[ORDER] = ProductPresenceType(App.appContext.getString(R.string.presence_order))
      map[SERVICE] = ProductPresenceType(App.appContext.getString(R.string.presence_service))
      map[WAITING] = ProductPresenceType(App.appContext.getString(R.string.presence_waiting))

      return map
    }
  }
}
