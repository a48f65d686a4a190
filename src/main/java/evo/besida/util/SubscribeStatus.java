/*
 * Subscribe room filters, each with a lowercase text form.
 */
package evo.besida.util;

import java.util.Locale;

/**
 * Which rooms a subscribe asks for. getType() is the lowercased name, so valueOf(type.toUpperCase())
 * gives the constant back.
 */
public enum SubscribeStatus {
    NONE,
    ACTIVE,
    BANNED;

    public String getType() {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so BANNED gives
        // "banned".
        return name().toLowerCase(Locale.ROOT);
    }
}
