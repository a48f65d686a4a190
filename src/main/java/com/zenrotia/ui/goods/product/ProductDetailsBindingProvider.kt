/*
 * Binds ActivityProductDetailsBinding to the activity's root content view on each call, so the
 * activity's layout must already be set before invoking.
 */
package com.zenrotia.ui.goods.product

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView
import com.zenrotia.databinding.ActivityProductDetailsBinding

class ProductDetailsBindingProvider : (ComponentActivity) -> ViewBinding {

    override fun invoke(activity: ComponentActivity): ViewBinding =
        ActivityProductDetailsBinding.bind(findRootView(activity))
}
