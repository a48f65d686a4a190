/*
 * Builds the lookup table that links each analytics event class to the Firebase sender that
 * reports it. Every sender gets the same FirebaseSDK handle that was passed to the constructor.
 * getAllEventSenders wraps each sender in typedPair, which takes the key from the sender's own
 * event type, so a key can never name a different event than its sender handles.
 * FirebaseAnalyticsObserver reads this map to route each incoming event by its exact runtime
 * class. Nothing is cached, so each call builds new sender objects and a new map.
 */
package ua.midanor.b2b.core_analytics_firebase

import kotlin.reflect.KClass

import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.base.BaseEventSender
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaAddEnSuccess
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEn
import ua.midanor.b2b.core_analytics.events.DeliveryNovaPoshtaGenEnSuccess
import ua.midanor.b2b.core_analytics.events.LandingMixClickEvent
import ua.midanor.b2b.core_analytics.events.LandingMixShowEvent
import ua.midanor.b2b.core_analytics.events.LanguageRuEvent
import ua.midanor.b2b.core_analytics.events.LanguageUaEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsAddImageEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsAddImageStartEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsDeleteImageEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationFinishEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationRuDescriptionEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationRuNameEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationStartEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationUkrDescriptionEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationUrkNameEvent
import ua.midanor.b2b.core_analytics.events.SettingsNotificationsMessagesOffEvent
import ua.midanor.b2b.core_analytics.events.SettingsNotificationsMessagesOnEvent
import ua.midanor.b2b.core_analytics.events.SettingsNotificationsOrderOffEvent
import ua.midanor.b2b.core_analytics.events.SettingsNotificationsOrderOnEvent
import ua.midanor.b2b.core_analytics.events.ShopPageBannerEvent
import ua.midanor.b2b.core_analytics.events.TopLandingClickEvent
import ua.midanor.b2b.core_analytics.events.TopLandingPriceEvent
import ua.midanor.b2b.core_analytics.events.TopLandingProductsEvent
import ua.midanor.b2b.core_analytics.events.TopLandingSellerEvent
import ua.midanor.b2b.core_analytics.events.TopLandingShowEvent
import ua.midanor.b2b.core_analytics_firebase.event.delivery.DeliveryNovaPoshtaAddEnSuccessEventSender
import ua.midanor.b2b.core_analytics_firebase.event.delivery.DeliveryNovaPoshtaGenEnEventSender
import ua.midanor.b2b.core_analytics_firebase.event.delivery.DeliveryNovaPoshtaGenEnSuccessEventSender
import ua.midanor.b2b.core_analytics_firebase.event.language.LanguageRuEventSender
import ua.midanor.b2b.core_analytics_firebase.event.language.LanguageUaEventSender
import ua.midanor.b2b.core_analytics_firebase.event.mix_landing.LandingMixClickEventSender
import ua.midanor.b2b.core_analytics_firebase.event.mix_landing.LandingMixShowEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsAddImageEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsAddImageStartEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsDeleteImageEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsTranslationFinishEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsTranslationRuDescriptionEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsTranslationRuNameEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsTranslationStartEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsTranslationUkrDescriptionEventSender
import ua.midanor.b2b.core_analytics_firebase.event.product.ProductDetailsTranslationUrkNameEventSender
import ua.midanor.b2b.core_analytics_firebase.event.settings.SettingsNotificationsMessagesOffEventSender
import ua.midanor.b2b.core_analytics_firebase.event.settings.SettingsNotificationsMessagesOnEventSender
import ua.midanor.b2b.core_analytics_firebase.event.settings.SettingsNotificationsOrderOffEventSender
import ua.midanor.b2b.core_analytics_firebase.event.settings.SettingsNotificationsOrderOnEventSender
import ua.midanor.b2b.core_analytics_firebase.event.top_landing.TopLandingClickEventSender
import ua.midanor.b2b.core_analytics_firebase.event.top_landing.TopLandingPriceEventSender
import ua.midanor.b2b.core_analytics_firebase.event.top_landing.TopLandingProductsEventSender
import ua.midanor.b2b.core_analytics_firebase.event.top_landing.TopLandingSellerEventSender
import ua.midanor.b2b.core_analytics_firebase.event.top_landing.TopLandingShowEventSender
import ua.midanor.b2b.core_analytics_firebase.event.year_results.ShopPageBannerEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

/**
 * The SDK handle is the only state here; every sender created in getAllEventSenders shares it, and
 * it is never replaced.
 */
internal class FireBaseEventSenderDataSourceImpl(
    private val firebaseAnalytics: FirebaseSDK,
) : FirebaseEventSenderDataSource {

    /**
     * Returns a read-only map from event class to sender and builds it from scratch on each call.
     * Because the observer calls this once per update, every event sent through this
     * implementation constructs all the senders again.
     */
    override fun getAllEventSenders(): Map<KClass<out BaseEvent>, BaseEventSender<*>> {
        // Entry order matters only for duplicates: if two entries share an event class, mapOf
        // keeps the later one, and the earlier sender is never used. An event class that is absent
        // here has no sender, and the observer drops such events without error. To support a new
        // event, add one typedPair line with its sender.
        return mapOf(
            typedPair(TopLandingClickEventSender(firebaseAnalytics)),
            typedPair(TopLandingPriceEventSender(firebaseAnalytics)),
            typedPair(TopLandingProductsEventSender(firebaseAnalytics)),
            typedPair(TopLandingSellerEventSender(firebaseAnalytics)),
            typedPair(TopLandingShowEventSender(firebaseAnalytics)),
            typedPair(SettingsNotificationsOrderOnEventSender(firebaseAnalytics)),
            typedPair(SettingsNotificationsOrderOffEventSender(firebaseAnalytics)),
            typedPair(SettingsNotificationsMessagesOnEventSender(firebaseAnalytics)),
            typedPair(SettingsNotificationsMessagesOffEventSender(firebaseAnalytics)),
            typedPair(LanguageRuEventSender(firebaseAnalytics)),
            typedPair(LanguageUaEventSender(firebaseAnalytics)),
            typedPair(DeliveryNovaPoshtaAddEnSuccessEventSender(firebaseAnalytics)),
            typedPair(DeliveryNovaPoshtaGenEnEventSender(firebaseAnalytics)),
            typedPair(DeliveryNovaPoshtaGenEnSuccessEventSender(firebaseAnalytics)),
            typedPair(ProductDetailsTranslationStartEventSender(firebaseAnalytics)),
            typedPair(ProductDetailsTranslationRuDescriptionEventSender(firebaseAnalytics)),
            typedPair(ProductDetailsTranslationUkrDescriptionEventSender(firebaseAnalytics)),
            typedPair(ProductDetailsTranslationFinishEventSender(firebaseAnalytics)),
            typedPair(ProductDetailsTranslationRuNameEventSender(firebaseAnalytics)),
            typedPair(ProductDetailsTranslationUrkNameEventSender(firebaseAnalytics)),
            typedPair(ProductDetailsAddImageEventSender(firebaseAnalytics)),
            typedPair(ProductDetailsAddImageStartEventSender(firebaseAnalytics)),
            typedPair(ProductDetailsDeleteImageEventSender(firebaseAnalytics)),
            typedPair(ShopPageBannerEventSender(firebaseAnalytics)),
            typedPair(LandingMixClickEventSender(firebaseAnalytics)),
            typedPair(LandingMixShowEventSender(firebaseAnalytics)),
        )
    }

    // Keys the sender by the class of the event it handles
    private inline fun <reified T : BaseEvent> typedPair(
        sender: BaseEventSender<T>,
    ): Pair<KClass<T>, BaseEventSender<T>> {
        // T is inferred from the sender's declared type argument, so a sender that is a
        // BaseEventSender<X> yields the pair X::class to sender. The key is that exact class, so
        // an event whose runtime class is a subclass of X will not find this sender in the
        // observer's lookup.
        return T::class to sender
    }

}
