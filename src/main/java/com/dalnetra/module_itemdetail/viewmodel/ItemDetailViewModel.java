/*
 * Adds no state or behaviour of its own; its one constructor only hands the Application to the
 * XViewModel base.
 */
package com.dalnetra.module_itemdetail.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dalnetra.lib_base.viewmodel.XViewModel;

public class ItemDetailViewModel extends XViewModel {

    public ItemDetailViewModel(@NonNull Application application) {
        super(application);
    }


}
