/*
 * Turns the wanted state into a request body: toMap returns a new map with the single key
 * "status", built fresh on each call.
 */
package com.zenrotia.ui.settings.model.dto;

import java.util.HashMap;

/**
 * Body of a settings toggle: the wanted state, "on" or "off".
 */
public class ToggleSetModel {

    private final String status;

    public ToggleSetModel(String status) {
        this.status = status;
    }

    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        return map;
    }
}
