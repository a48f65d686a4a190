/*
 * Tags a state update; the reducer sets PACKAGES_LIST after a successful list fetch.
 */
package packages.list

import core.Action

enum class InteractActions : Action {
    PACKAGES_LIST
}
