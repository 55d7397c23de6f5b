/*
 * Shows a platform picker for the given models and returns the result as a list of strings through
 * ListCallback.
 */
package com.dalnetra.module_base.service;

import android.content.Context;

import com.dalnetra.module_base.callback.ListCallback;
import com.dalnetra.module_base.model.PlatformModel;

import java.util.List;

public interface IPlatformService {
    void showPlatformDialog(Context context, List<PlatformModel> platformModels, ListCallback onSelectPlatform);
}
