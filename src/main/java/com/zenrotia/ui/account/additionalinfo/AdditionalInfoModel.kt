package com.zenrotia.ui.account.additionalinfo

/**
 * Body of the additional account information request.
 */
class AdditionalInfoModel
