/*
 * Holds one constant, and its name() string is the key itself.
 */
package com.zenrotia.data.enums;

/**
 * Keys of the values the app reports to Crashlytics.
 */
public enum CrashlyticsKeysEnum {
    company_id,
}
