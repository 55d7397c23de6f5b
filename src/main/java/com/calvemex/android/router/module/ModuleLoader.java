/*
 * Holds a static list of IModule instances, fills it by reflectively building a fixed set of
 * classes, sorts it by ascending priority, then fans out onInit and later onTerminate. The list is
 * never cleared, so a second init adds and starts each module again.
 */
package com.calvemex.android.router.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ModuleLoader {
    private static List<IModule> mModules = new ArrayList<IModule>();
    private static Comparator<IModule> moduleComparator = new Comparator<IModule>() {
        public int compare(IModule first, IModule second) {
            // Priority 1 sorts before 5, since 1 - 5 is negative.
            return first.getPriority() - second.getPriority();
        }
    };

    private static void registerModule(String className) {
        if (className == null) {
            return;
        }
        // A missing class or a failing constructor is printed and skipped; an object that is not
        // an IModule is dropped silently.
        try {
            Class clazz = Class.forName(className);
            Object obj = clazz.getConstructor().newInstance();
            if (obj instanceof IModule) {
                registerModule((IModule) obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void registerModule(IModule module) {
        if (module == null) {
            return;
        }
        mModules.add(module);
    }

    public static void unRegisterModule(IModule module) {
        if (module == null) {
            return;
        }
        // Removes only the first equal entry, and does not call onTerminate.
        mModules.remove(module);
    }

    /**
     * 自动处理注解模块的初始化动作
     */
    public static void init() {
        // 加载模块（主要指的是初始化模块类）
        loadModules();
        // 初始化各个模块之间的优先级
        Collections.sort(mModules, moduleComparator);
        // 启动各个模块的初始化
        for (IModule module : mModules) {
            module.onInit();
        }
    }

    /**
     * 退出app的路由功能处理
     */
    public static void terminate() {
        // Uses the order init left in the list.
        for (IModule module : mModules) {
            module.onTerminate();
        }
    }

    /**
     * The sort is stable, so this order decides only among modules with equal priorities.
     */
    private static void loadModules() {
        registerModule("com.calvemex.android.generated.module.X$$WebViewModule$$Proxy");
        registerModule("com.calvemex.android.generated.module.X$$MainModule$$Proxy");
        registerModule("com.calvemex.android.generated.module.X$$UserModule$$Proxy");
        registerModule("com.calvemex.android.generated.module.X$$ShareModule$$Proxy");
    }
}
