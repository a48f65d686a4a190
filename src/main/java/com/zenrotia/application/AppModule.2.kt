/*
 * Declares two Koin dependency modules for the delivery screens: deliveryModule holds singletons
 * and Android view models, while dynamicDeliveryModule builds a new presenter on each request. The
 * street and warehouse view models resolve DynamicDeliverySchemaSingle, which only
 * dynamicDeliveryModule defines, so both modules must be loaded together.
 */
package com.zenrotia.application

import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.deliveryinfo.DeliveryInfoPresenter
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryPresenter
import com.zenrotia.ui.orders.delivery.dynamic.datasource.select.DynamicDeliverySelectPresenter
import com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester.DynamicDeliverySuggesterPresenter
import com.zenrotia.ui.orders.delivery.dynamic.npboxitems.NPBoxItemsPresenter
import com.zenrotia.ui.orders.delivery.dynamic.subobject.SubObjectPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.city.ChoiceCityNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions.DimensionsNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.street.StreetNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse.WarehouseNPPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val deliveryModule = module {
    single { DynamicDeliverySelectDao() }
    // get() resolves the constructor argument by its declared type from the loaded modules.
    single { DeliveryInteractor(get()) }
    viewModel {
        // getOrNull lets this view model be created even when no DynamicDeliverySchemaSingle
        // definition is loaded, passing null instead of failing.
        ChoiceCityNPPresenter(get<DeliveryInteractor>(),
                getOrNull<DynamicDeliverySchemaSingle>())
    }
    // Unlike the city presenter, plain get throws if no schema definition is available.
    viewModel { StreetNPPresenter(get<DynamicDeliverySchemaSingle>()) }
    viewModel {
        WarehouseNPPresenter(get<DeliveryInteractor>(),
                get<DynamicDeliverySchemaSingle>())
    }
    viewModel { DimensionsNPPresenter() }
}

/*
  Dynamic delivery
 */
val dynamicDeliveryModule = module {

  // Each resolution creates a new schema, so every presenter below receives its own instance
  // rather than a shared one.
  factory { DynamicDeliverySchemaSingle(null) }

  factory {
    DynamicDeliveryPresenter(get<DeliveryInteractor>(),
          get<OrdersInteractor>(),
          get<DynamicDeliverySchemaSingle>())
  }

  factory {
    DynamicDeliverySelectPresenter(get<DeliveryInteractor>())
  }

  factory {
    DynamicDeliverySuggesterPresenter(get<DeliveryInteractor>())
  }

  factory {
    NPBoxItemsPresenter(get<DynamicDeliverySchemaSingle>())
  }

  factory {
    SubObjectPresenter(get<DynamicDeliverySchemaSingle>())
  }

  factory {
    DeliveryInfoPresenter(get<DeliveryInteractor>(),
            get<OrdersInteractor>())}
}
