/*
 * Exercises the router as MainApplication sets it up. Each test starts URIs from the Robolectric
 * application and reads back the Intents it recorded, in start order. setUp fills ENV, SPUtils and
 * XCRrouter first, so that routes, the login interceptor and the login service have a context and
 * stored settings. Each test that depends on login writes the token itself.
 */
package com.dalnetra.lib_router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.lib_util.config.ENV;
import com.dalnetra.module_base.service.ILoginService;
import com.dalnetra.module_base.service.XServiceManager;
import com.dalnetra.module_login.service.LoginService;
import com.sankuai.waimai.router.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RouterJobsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ENV.application = app;
        ENV.debug = true;
        SPUtils.getInstance(app);
        XCRrouter.getInstance().init(app, true, ENV.routerScheme, ENV.routerHost);
    }

    private Intent next() {
        // Each call takes one Intent off the recorded queue, so a following call returns null when
        // a start produced only one Intent.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startUriOpensRouteElseRegexHandlerElseNotFound() {
        // "/search/collect" is registered twice; the present activity wins, the query goes into the bundle.
        XCRrouter.getInstance().startUri(app, "/search/collect?keyWord=%E8%8C%B6+1&b=x");
        Intent page = next();
        assertEquals("com.dalnetra.module_shop.ui.CollectSearchGoodListActivity", page.getComponent().getClassName());
        assertEquals("茶 1", page.getBundleExtra(XCRrouter.ParameterField.BUNDLE).getString("keyWord"));
        assertEquals("x", page.getBundleExtra(XCRrouter.ParameterField.BUNDLE).getString("b"));

        // A web URL with no registered route falls through to the handler matching it by pattern,
        // which starts an ACTION_VIEW Intent with the URL as its data.
        XCRrouter.getInstance().startUri(app, ENV.webBase + "agreement");
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(ENV.webBase + "agreement", view.getDataString());

        // When there is neither a route nor a pattern match, no Intent is started and a toast
        // carrying the 404 code reports the failure.
        XCRrouter.getInstance().startUri(app, "/no/such/page");
        assertNull(next());
        assertEquals("跳转失败(404)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginInterceptorSendsLoggedOutUserToLogin() {
        // An empty token counts as logged out, so "/setting" leads to LoginActivity. The
        // assertNull that follows shows the requested page was not started as well.
        SPUtils.putData("login_token", "");
        XCRrouter.getInstance().startUri(app, "/setting");
        assertEquals("com.dalnetra.module_login.ui.LoginActivity", next().getComponent().getClassName());
        assertNull(next());

        // With a token stored, "/user/accountInfo" passes the login check and starts its own page,
        // with nothing queued after it.
        SPUtils.putData("login_token", "t-1");
        XCRrouter.getInstance().startUri(app, "/user/accountInfo");
        assertEquals("com.dalnetra.module_user.ui.UserDescActivity", next().getComponent().getClassName());
        assertNull(next());
    }

    @Test
    public void loginServiceIsOneInstanceAndFollowsTheToken() {
        ILoginService service = Router.getService(ILoginService.class, "/login_service");
        assertTrue(service instanceof LoginService);
        // The service is held as a singleton, so a second lookup returns the very same object.
        assertSame(service, Router.getService(ILoginService.class, "/login_service"));
        SPUtils.putData("login_token", "");
        // XServiceManager.isLogin agrees with the stored token, just as the service's own isLogin
        // does below.
        assertFalse(XServiceManager.isLogin());
        SPUtils.putData("login_token", "t-1");
        assertTrue(service.isLogin());
    }

    @Test
    public void staticHelpers() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("stock_id", "1");
        params.put("q", "茶 &");
        // getRouteURL joins scheme, host and path and appends the map in iteration order as an
        // encoded query; the LinkedHashMap keeps that order fixed for the assertion.
        assertEquals("dalnetra://app/stock?stock_id=1&q=%E8%8C%B6+%26",
                XCRrouter.getRouteURL("dalnetra", "app", "/stock", params));
        // A null map gives the URL with no "?" at all.
        assertEquals("dalnetra://app/main", XCRrouter.getRouteURL("dalnetra", "app", "/main", null));
        // An empty map yields null rather than an empty string.
        assertNull(XCRrouter.map2Pair(new LinkedHashMap<>()));
        // encodeStr and decodeStr undo each other here: a space becomes + and & becomes %26.
        assertEquals("%E8%8C%B6+%26", XCRrouter.encodeStr("茶 &"));
        assertEquals("茶 &", XCRrouter.decodeStr("%E8%8C%B6+%26"));
    }
}
