/*
 * Declares the settings screen's data calls as RxJava Observables. Five toggle setters each take a
 * parameter map and emit a ToggleGetModel. getSettings emits the data-layer SettingsModel, which
 * is a different type from the dto of the same name.
 */
package com.zenrotia.ui.settings.model;

import com.zenrotia.data.model.settings.SettingsModel;
import com.zenrotia.ui.settings.model.dto.ToggleGetModel;

import io.reactivex.Observable;

import java.util.Map;

public interface Model {
    Observable<ToggleGetModel> setMessageToggle(Map<String, Object> params);

    Observable<ToggleGetModel> setChatToggle(Map<String, Object> params);

    Observable<SettingsModel> getSettings(Map<String, Object> params);

    Observable<ToggleGetModel> setOrderToggle(Map<String, Object> params);

    Observable<ToggleGetModel> setOrderNotifyToggle(Map<String, Object> params);

    Observable<ToggleGetModel> setMessageNotifyToggle(Map<String, Object> params);
}
