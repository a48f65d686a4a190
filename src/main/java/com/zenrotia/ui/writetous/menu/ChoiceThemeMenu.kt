/*
 * Holds one theme entry of a choice menu: a name, an optional list of sub-menu entries and an
 * optional email.
 */
package com.zenrotia.ui.writetous.menu

import java.util.ArrayList

class ChoiceThemeMenu {

    val name: String
    val subMenu: ArrayList<ChoiceSubMenu>?
    val email: String?

    constructor(name: String, subMenu: ArrayList<ChoiceSubMenu>?, email: String?) {
        this.name = name
        this.subMenu = subMenu
        this.email = email
    }
}
