/*
 * Connects the prime package screen, its MVIKotlin store and the network layer. View events become
 * store intents, store labels become view effects, and store state becomes the view model. The
 * network response is flattened into a PackageDomainModel that the store holds in its state.
 */
package ua.midanor.b2b.feature_prime_package_kmm.mappers

import ua.midanor.b2b.core_network.models.prime_package.PrimePackage
import ua.midanor.b2b.feature_prime_package_kmm.PrimePackageView
import ua.midanor.b2b.feature_prime_package_kmm.domain.PackageDomainModel
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore

/**
 * The when has no else branch, so any new event subtype must get its own branch here before this
 * compiles.
 */
internal val packageEventToIntent: PrimePackageView.Event.() -> PrimePackageStore.Intent = {
    when (this) {
        is PrimePackageView.Event.BuyPackageClicked -> PrimePackageStore.Intent.Buy
        is PrimePackageView.Event.OnUrlClicked -> PrimePackageStore.Intent.OpenUrl(url)
    }
}

/**
 * The nullable packageId is passed through unchanged, so the view can receive a BuyPackage effect
 * with a null id.
 */
internal val storeLabelToEffects: PrimePackageStore.Label.() -> PrimePackageView.Effects =
    {
        when (this) {
            is PrimePackageStore.Label.OpenUrl -> PrimePackageView.Effects.OpenUrl(url)
            is PrimePackageStore.Label.BuyPackage -> PrimePackageView.Effects.BuyPackage(packageId)
            is PrimePackageStore.Label.ShowErrorMessage -> PrimePackageView.Effects.ShowError(message)
        }
    }

internal fun mapStoreStateToViewState(state: PrimePackageStore.State) = PrimePackageView.Model(
    isLoading = state.isLoading,
    isContentVisible = state.isContentVisible,
    packageData = state.primePackage
)

/**
 * Only the first entry of result is read. If result is null or empty, every scalar field is null
 * and the nested mappers receive null.
 */
fun mapNetworkPackageToSoreModel(resultData: PrimePackage): PackageDomainModel {
    val data = resultData.result?.firstOrNull()
    return PackageDomainModel(
        service_id = data?.service_id,
        title = data?.title,
        service_pack_name = data?.service_pack_name,
        price = data?.price,
        price_title = data?.price_title,
        products_limit = data?.products_limit,
        additional_info = mapNetworkAdditionalInfoToStoreModel(data?.additional_info),
        description = data?.description,
        discount_price = data?.discount_price,
        features_component = mapNetworkFeatureToStoreModel(data?.features_component),
        help = mapNetworkHelpDataToStoreModel(data?.help)
    )
}

/**
 * A null list stays null rather than becoming empty, and an entry with null urls keeps null urls.
 */
private fun mapNetworkAdditionalInfoToStoreModel(info: List<PrimePackage.AdditionalInfo>?): List<PackageDomainModel.AdditionalInfo>? {
    return info?.map {
        PackageDomainModel.AdditionalInfo(
            text = it.text,
            urls = it.urls?.map { url -> PackageDomainModel.Url(url.text, url.url) }
        )
    }
}

/**
 * Always builds an object, even for null input, so features_component is never null, unlike
 * additional_info and help.
 */
private fun mapNetworkFeatureToStoreModel(featureComponent: PrimePackage.FeaturesComponent?): PackageDomainModel.FeaturesComponent {
    return PackageDomainModel.FeaturesComponent(
        features = featureComponent?.features,
        title = featureComponent?.title
    )
}

private fun mapNetworkHelpDataToStoreModel(helpData: List<PrimePackage.Help>?): List<PackageDomainModel.Help>? {
    return helpData?.map { help ->
        PackageDomainModel.Help(
            title = help.title,
            urls = help.urls?.map { PackageDomainModel.Url(it.text, it.url) })
    }
}
