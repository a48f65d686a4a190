package com.zenrotia.ui.writetous.menu

/**
 * A detail of a support theme: its label and the address the e-mail about it goes to.
 */
class ChoiceSubMenu(val name: String, val email: String)
