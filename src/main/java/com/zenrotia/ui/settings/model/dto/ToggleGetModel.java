/*
 * Holds the status of a toggle reply, which starts as an empty string.
 */
package com.zenrotia.ui.settings.model.dto;

/**
 * Answer to a settings toggle; status is "ok" or "success" when the change was made.
 */
public class ToggleGetModel {

    private String status = "";

    public String getStatus() {
        return status;
    }
}
