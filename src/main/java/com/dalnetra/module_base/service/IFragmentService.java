/*
 * Each implementation hands out the Fragment it stands for when asked.
 */
package com.dalnetra.module_base.service;

import androidx.fragment.app.Fragment;

/**
 * A fragment registered with the router by key.
 */
public interface IFragmentService {
    Fragment provideInstance();
}
