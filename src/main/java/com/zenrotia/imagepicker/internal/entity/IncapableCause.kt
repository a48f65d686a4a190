package com.zenrotia.imagepicker.internal.entity

/** Why an item cannot be picked, shown to the user. */
class IncapableCause(val message: String)
