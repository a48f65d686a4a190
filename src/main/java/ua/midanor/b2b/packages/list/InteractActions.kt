/*
 * Tags the state's action once a packages list has been fetched.
 */
package ua.midanor.b2b.packages.list

import ua.midanor.b2b.core.Action

enum class InteractActions : Action {
    PACKAGES_LIST
}
