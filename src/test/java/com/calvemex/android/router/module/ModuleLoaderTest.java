/*
 * Checks ModuleLoader's static module list through reflection. It seeds the list with two
 * recording modules of priority 0 and 5 and runs init. It then expects the list sorted by priority
 * with the loaded proxies placed between them, onInit called in that order, and terminate calling
 * onTerminate in the same order. The list is cleared at the end so no later code sees the
 * recorders.
 */
package com.calvemex.android.router.module;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModuleLoaderTest {

    @Test
    @SuppressWarnings("unchecked")
    public void initLoadsTheProxiesSortsByPriorityAndTerminateFollows() throws Exception {
        // mModules is private and static, so it is made accessible and read with a null instance.
        Field field = ModuleLoader.class.getDeclaredField("mModules");
        field.setAccessible(true);
        List<IModule> modules = (List<IModule>) field.get(null);
        // The Application's start already loaded the modules once; begin from an empty list.
        modules.clear();
        List<String> calls = new ArrayList<>();
        // The modules are added in the reverse of their priority order, so the expected order can
        // only come from sorting, not from insertion.
        modules.add(new Recorder("late", 5, calls));
        modules.add(new Recorder("early", 0, calls));

        ModuleLoader.init();
        List<String> names = new ArrayList<>();
        for (IModule module : modules) names.add(module.getClass().getSimpleName());
        // The two absent modules are skipped; this version's two proxies sit between by priority 1.
        assertEquals(Arrays.asList("Recorder", "X$$UserModule$$Proxy", "X$$ShareModule$$Proxy", "Recorder"), names);
        // Only the Recorders write to calls, so the proxies' own onInit calls do not show up here.
        assertEquals(Arrays.asList("init early", "init late"), calls);

        calls.clear();
        ModuleLoader.terminate();
        // Terminate walks the list in the same ascending order as init, not in reverse.
        assertEquals(Arrays.asList("terminate early", "terminate late"), calls);
        modules.clear();
    }

    private static class Recorder implements IModule {
        private final String name;
        private final int priority;
        private final List<String> calls;

        Recorder(String name, int priority, List<String> calls) {
            this.name = name;
            this.priority = priority;
            this.calls = calls;
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public void onInit() {
            calls.add("init " + name);
        }

        @Override
        public void onTerminate() {
            calls.add("terminate " + name);
        }
    }
}
