/*
 * Holds one dropdown choice: its display label and numeric section type.
 */
package com.zenrotia.ui.opinions

class OpinionsTypeModel(var title_plural: String? = null, var type: Int)
