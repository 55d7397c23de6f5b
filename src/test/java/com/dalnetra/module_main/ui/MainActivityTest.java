/*
 * Starts MainActivity under Robolectric against a StubServer that setUp starts and tearDown stops.
 * The single test checks that the manifest's MainApplication ran and that the shop fragment fills
 * the main container with its two tabs. It also checks that the agreement dialog appears only
 * while the stored agreement flag is unset, and that the /main route resolves to MainActivity.
 */
package com.dalnetra.module_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dalnetra.lib_router.XCRrouter;
import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.lib_util.config.ENV;
import com.dalnetra.module_main.MainApplication;
import com.dalnetra.module_main.R;
import com.dalnetra.module_shop.ui.ShopFragment;
import com.dalnetra.stubserver.StubServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ENV.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void appStartsOnTheShopWithTheAgreementOnlyOnFirstStart() {
        // The manifest's Application ran: settings, router and modules are set up.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertEquals(RuntimeEnvironment.getApplication(), ENV.application);

        // On this first start nothing is stored yet, so the 'agreement' fragment must be present;
        // the idle lets the shop fragment build its views.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shop = first.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shop instanceof ShopFragment);
        TabLayout tabs = findTabs(shop.getView());
        assertEquals("样品", tabs.getTabAt(0).getText().toString());
        assertEquals("收藏", tabs.getTabAt(1).getText().toString());
        assertNotNull(first.getSupportFragmentManager().findFragmentByTag("agreement"));

        // Stores the flag that the agreement dialog's yes button writes, so the next MainActivity
        // must not add the dialog.
        SPUtils.putData("app_frist_agreement", true);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("agreement"));

        // RouterJump.toMainTab's route reaches the main page.
        XCRrouter.getInstance().startUri(RuntimeEnvironment.getApplication(), "/main?index=0", null, -1, 0);
        // Robolectric only records the started intent, so its component name is what shows where
        // the route led.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search that returns the first TabLayout under view, or null when there is none,
     * so the test need not know the layout's nesting.
     */
    private static TabLayout findTabs(android.view.View view) {
        if (view instanceof TabLayout) {
            return (TabLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TabLayout found = findTabs(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
