/*
 * Declares bare constants with no attached values, told apart only by identity, name and ordinal.
 */
package com.zenrotia.data.enums;

public enum  PackageDialogTypeEnum {
    countGoods10,
    countPhoto1,
    menuClients,
    menuOpinions,
    createOrder,
    createProduct,
    switchSettings,
    quaroDex,
    menuStatistic,
    menuQuaroDex,
}
