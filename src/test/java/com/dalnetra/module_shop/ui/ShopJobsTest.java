/*
 * Exercises the shop module's fragments, views and search page under Robolectric against a
 * StubServer whose data file each test may swap. serve replaces the running server and
 * ENV.baseUrl, and data writes an edited copy of StubServer.DATA_FILE to a temporary file, so one
 * test can serve several datasets in turn. setUp clears ShelvesFragment's static currentCategoryId
 * and ButterKnife's static debounce flag, since both outlive a test. Answers come back through the
 * main looper, so tests poll with waitFor and step the drawer and refresh header by hand.
 */
package com.dalnetra.module_shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnetra.lib_router.XCRrouter;
import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.lib_util.config.ENV;
import com.dalnetra.lib_widget.banner.Banner;
import com.dalnetra.lib_widget.refresh.XRefreshHeader;
import com.dalnetra.module_base.service.IFragmentService;
import com.dalnetra.module_base.model.BannerModel;
import com.dalnetra.module_base.ui.EmptyView;
import com.dalnetra.module_home.model.GoodsListParamsBean;
import com.dalnetra.module_home.model.HomeResourceTotalModel;
import com.dalnetra.module_home.model.ScreenBean;
import com.dalnetra.module_home.view.HomeScreenView;
import com.dalnetra.module_home.view.homehead.HomeTopBannerView;
import com.dalnetra.module_shop.R;
import com.dalnetra.module_shop.adapter.ShevleListPagerAdapter;
import com.dalnetra.module_shop.view.ShelvesHeaderView;
import com.dalnetra.stubserver.StubServer;
import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sankuai.waimai.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * The test's Application, read by nextStarted.
     */
    private Application app;
    /**
     * Null once stopServer has run and until the next serve; tests that stop the server themselves
     * leave it null for tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ENV.application = app;
        SPUtils.getInstance(app);
        // Fresco must be initialised before views that load images through it are inflated.
        Fresco.initialize(app);
        XCRrouter.getInstance().init(app, true, ENV.routerScheme, ENV.routerHost);
        // currentCategoryId is static and is set once ShelvesFragment loads categories; clearing
        // it lets shopFragmentTabsAndScreenDrawer wait for it to be set again.
        ShelvesFragment.currentCategoryId = null;
        serve(StubServer.DATA_FILE);
        // ButterKnife's debounce flag outlives a test whose re-enable post died with it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * Does nothing when no server runs, and nulls the field, so a test that stopped the server is
     * not stopped again in tearDown.
     */
    private void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * The old server is stopped first so only one StubServer runs, and ENV.baseUrl moves to the
     * new one; only requests made after this reach it.
     */
    private void serve(String dataFile) {
        stopServer();
        server = StubServer.start(dataFile);
        ENV.baseUrl = server.baseUrl();
    }

    /** The data file with edits, written to a temporary file. */
    private static String data(Consumer<JsonObject> edit) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(StubServer.DATA_FILE)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        File file = File.createTempFile("shop", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** 25 goods titled 好茶 1..25 in category 1; the even ones have a link. */
    private static String manyGoods() throws Exception {
        // Ids run from 2001 to 2025 and every good is in category 1; odd-numbered goods get an
        // empty itemUrl, so 12 goods have a link and 13 have none.
        return data(d -> {
            JsonArray goods = new JsonArray();
            for (int i = 1; i <= 25; i++) {
                JsonObject g = new JsonObject();
                g.addProperty("id", String.valueOf(2000 + i));
                g.addProperty("itemTitle", "好茶 " + i);
                g.addProperty("categoryId", 1);
                g.addProperty("imgUrl", "http://127.0.0.1:9/" + i + ".png");
                g.addProperty("itemUrl", i % 2 == 0 ? "http://127.0.0.1:9/" + i : "");
                goods.add(g);
            }
            d.add("goods", goods);
        });
    }

    /**
     * Moves the paused looper clock ahead by ms and runs every task that falls due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the main looper run (network answers arrive through it) until ok holds, at most ~5 s. */
    private static void waitFor(BooleanSupplier ok) throws InterruptedException {
        // Each round is 20 ms of looper time plus a 20 ms real sleep, for at most 250 rounds,
        // stopping as soon as ok holds.
        for (int i = 0; i < 250 && !ok.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(20);
        }
        assertTrue(ok.getAsBoolean());
    }

    /**
     * commitNow attaches the fragment to a plain AppCompatActivity's content synchronously, and
     * the 50 ms idle runs what its creation posted.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(50);
        return activity;
    }

    /** Runs the drawer's slide to its end (Robolectric draws no frames, which would step it). */
    private static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms with computeScroll each: one second of looper time, which the open
        // and closed assertions rely on.
        for (int i = 0; i < 20; i++) {
            idle(50);
            drawer.computeScroll();
        }
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler_view);
    }

    /** Brings the list's last row (the load-more footer while there is one) into view. */
    private static void scrollToEnd(RecyclerView rv) {
        // Scrolling to the last position binds the footer row, and binding it is what asks for the
        // next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle(50);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The state view BaseListFragment lays over a layout without its own. */
    private static EmptyView overlay(Fragment fragment) {
        // Assumes the state view is the fragment root's second child, after the fragment's own
        // layout; the cast fails if it is not.
        return (EmptyView) ((ViewGroup) fragment.getView()).getChildAt(1);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * A touch at x 100 and the given y, stamped with the current uptime so a down and the moves
     * after it are in time order.
     */
    private static MotionEvent touch(int action, float y) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, 100, y, 0);
    }

    @Test
    public void shopFragmentTabsAndScreenDrawer() throws Exception {
        Fragment fragment = Router.getService(IFragmentService.class, "/shop_fragment").provideInstance();
        AppCompatActivity activity = host(fragment);
        ShopFragment shop = (ShopFragment) fragment;

        assertEquals(2, shop.xTabHeader.getTabCount());
        assertEquals("样品", shop.xTabHeader.getTabAt(0).getText().toString());
        assertEquals("收藏", shop.xTabHeader.getTabAt(1).getText().toString());
        assertTrue(shop.contentVp.getAdapter() instanceof ShevleListPagerAdapter);
        // onTouchEvent returns false on a down, so the content pager does not take the touch.
        assertFalse(shop.contentVp.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10)));
        ShevleListPagerAdapter pages = (ShevleListPagerAdapter) shop.contentVp.getAdapter();
        assertTrue(pages.instantiateItem(shop.contentVp, 0) instanceof SampleRoomListFragment);
        assertTrue(pages.instantiateItem(shop.contentVp, 1) instanceof ShelvesFragment);
        // The shelves page sets the static currentCategoryId once its categories load, so this
        // wait shows that page's data arrived.
        waitFor(() -> ShelvesFragment.currentCategoryId != null);

        HomeScreenView screen = shop.mHomeScreenView;
        // Confirm posts a bean with an empty regionId and categoryId 1, so only part of what
        // setReplace gave here is carried into the post.
        screen.setReplace(new ScreenBean("1", "b", "m", "r", 9L, true));
        // The open event slides the drawer in from the end edge; settle runs the slide to its end.
        LiveEventBus.get("event_open_screen_dialog").post(true);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));

        List<ScreenBean> posted = new ArrayList<>();
        LiveEventBus.get("event_collect_screen", ScreenBean.class).observeForever(posted::add);
        // Confirm both closes the drawer and posts exactly one ScreenBean on event_collect_screen.
        screen.findViewById(com.dalnetra.module_home.R.id.screen_confirm).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        assertEquals(1, posted.size());
        assertEquals("", posted.get(0).getRegionId());
        assertEquals(Long.valueOf(1), posted.get(0).getCategoryId());
    }

    @Test
    public void sampleRoomListPagesAndFiltersByLink() throws Exception {
        // The 25 goods come in pages: the first shows 20 plus the load-more footer, 21 rows, and
        // page 2 adds the last 5 with no footer.
        serve(manyGoods());
        GoodsListParamsBean params = new GoodsListParamsBean();
        params.setUrlExistFlag(0);
        SampleRoomListFragment fragment = SampleRoomListFragment.getInstance(params);
        host(fragment);
        RecyclerView rv = list(fragment.getView());
        RecyclerView.Adapter<?> adapter = rv.getAdapter();

        waitFor(() -> adapter.getItemCount() == 21);
        assertEquals("好茶 1", text(rv.getChildAt(0), R.id.good_title));
        // The footer asks for page 2; a short page ends load-more (no footer).
        scrollToEnd(rv);
        waitFor(() -> adapter.getItemCount() == 25);
        // A second scroll to the end must not ask for more, so the count stays at 25.
        scrollToEnd(rv);
        assertEquals(25, adapter.getItemCount());

        View view = fragment.getView();
        // The system clock is moved a minute ahead before each filter click, so the two clicks are
        // far apart in time.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        view.findViewById(R.id.no_link).performClick();
        // No-link shows the 13 odd-numbered goods on one page with no footer; has-link then shows
        // the 12 even ones and unchecks no-link.
        waitFor(() -> adapter.getItemCount() == 13);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        view.findViewById(R.id.has_link).performClick();
        waitFor(() -> adapter.getItemCount() == 12);
        assertFalse(((CheckBox) view.findViewById(R.id.no_link)).isChecked());
    }

    @Test
    public void shelvesFragmentCategoriesTabsAndSearchBar() throws Exception {
        ShelvesFragment fragment = ShelvesFragment.getInstance();
        host(fragment);
        // The default data gives four categories; the first becomes currentCategoryId 1 and the
        // header gets a banner view.
        waitFor(() -> fragment.adapter.getCount() == 4);
        assertTrue(fragment.shelvesHeaderView.getChildAt(0) instanceof HomeTopBannerView);
        assertEquals(Long.valueOf(1), ShelvesFragment.currentCategoryId);
        // The tab row is the scroll view's only child; tab 2 is the third category.
        ViewGroup tabs = (ViewGroup) fragment.mHomeHorizontalScrollView.getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("数码", ((TextView) tabs.getChildAt(2)).getText().toString());

        // Clicking tab 2 moves the pager to page 2 and sets currentCategoryId to 3, and that
        // page's list fills with 3 rows.
        tabs.getChildAt(2).performClick();
        idle(50);
        assertEquals(2, fragment.contentVp.getCurrentItem());
        assertEquals(Long.valueOf(3), ShelvesFragment.currentCategoryId);
        Fragment page = (Fragment) fragment.adapter.instantiateItem(fragment.contentVp, 2);
        waitFor(() -> list(page.getView()).getAdapter().getItemCount() == 3);

        fragment.searchBar.setText("茶");
        // Clicking the search bar starts CollectSearchGoodListActivity with the typed text as
        // keyWord in the router's bundle extra.
        fragment.searchBar.performClick();
        Intent search = nextStarted();
        assertEquals(CollectSearchGoodListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("茶", search.getBundleExtra(XCRrouter.ParameterField.BUNDLE).getString("keyWord"));

        // A reload with other categories: each tab's page lists its own category's goods.
        serve(data(d -> d.add("categories", JsonParser.parseString("[{\"id\":2,\"name\":\"服饰\"},{\"id\":4,\"name\":\"家居\"}]"))));
        // Posting event_item_collect makes the shelves page reload from the new server; the tab
        // views are rebuilt inside the same tabs container, which now holds two tabs.
        LiveEventBus.get("event_item_collect").post(true);
        waitFor(() -> fragment.adapter.getCount() == 2);
        assertEquals("服饰", ((TextView) tabs.getChildAt(0)).getText().toString());
        Fragment first = (Fragment) fragment.adapter.instantiateItem(fragment.contentVp, 0);
        // The first page must list category 2's goods, not those of the old first category.
        waitFor(() -> first.getView() != null && list(first.getView()).getAdapter().getItemCount() == 3);
        assertEquals("纯棉圆领短袖T恤", text(list(first.getView()).getChildAt(0), R.id.good_title));
    }

    @Test
    public void shelvesHeaderViewBannersAndEmptyView() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The header is built on its own in a plain activity and fed floor rows parsed by Gson.
        ShelvesHeaderView header = new ShelvesHeaderView(activity);
        activity.setContentView(header);
        JsonArray banners = new JsonArray();
        for (String word : new String[]{"a", "b"}) {
            JsonObject banner = new JsonObject();
            banner.addProperty("imgUrl", "http://127.0.0.1:9/" + word + ".png");
            banner.addProperty("jumpUrl", "/search/collect?keyWord=" + word);
            banners.add(banner);
        }
        JsonObject aggregate = new JsonObject();
        // aggregateVO.obj carries the banner list as a JSON string, not as a nested array.
        aggregate.addProperty("obj", banners.toString());
        JsonObject floor = new JsonObject();
        floor.addProperty("name", "banner");
        floor.add("aggregateVO", aggregate);
        JsonArray floors = new JsonArray();
        floors.add(floor);
        List<HomeResourceTotalModel> rows = new Gson().fromJson(floors, new TypeToken<List<HomeResourceTotalModel>>() {
        }.getType());

        header.setData(rows);
        idle(50);
        assertEquals(1, header.getChildCount());
        Banner banner = header.getChildAt(0).findViewById(com.dalnetra.module_home.R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Two banners give a pager adapter count of 4; the clicks below check that each laid-out
        // page opens one of the two banners.
        assertEquals(4, pager.getAdapter().getCount());
        Set<String> opened = new HashSet<>();
        // Each jumpUrl is a /search/collect route, so a click starts the collect search with that
        // banner's keyWord, and the set must end with both a and b.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent intent = nextStarted();
            assertEquals(CollectSearchGoodListActivity.class.getName(), intent.getComponent().getClassName());
            opened.add(intent.getBundleExtra(XCRrouter.ParameterField.BUNDLE).getString("keyWord"));
        }
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), opened);

        // A banner emptied by one load shows again with the next.
        HomeTopBannerView top = (HomeTopBannerView) header.getChildAt(0);
        // An empty list hides the banner view, and the next non-empty list must make it visible
        // again.
        top.setData(new ArrayList<>());
        assertEquals(View.GONE, top.getVisibility());
        top.setData(JSON.parseArray(banners.toString(), BannerModel.class));
        assertEquals(View.VISIBLE, top.getVisibility());

        // An empty callback is enough because the empty view's button is not clicked here; the
        // view is added after the banner as the second child.
        header.setEmpty(() -> {
        });
        assertEquals(2, header.getChildCount());
        View empty = header.getChildAt(1);
        assertEquals("您还没有任何商品", text(empty, com.dalnetra.module_base.R.id.empty_title));
        assertEquals("去首页看看", text(empty, com.dalnetra.module_base.R.id.empty_reload));
    }

    @Test
    public void xRefreshHeaderFramesAnimationAndReload() throws Exception {
        ShelvesFragment fragment = ShelvesFragment.getInstance();
        AppCompatActivity activity = host(fragment);
        waitFor(() -> fragment.adapter.getCount() == 4);
        // Robolectric leaves the window app-invisible, and drawables of an invisible window do not
        // run: make it visible as the system does for a shown page.
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        idle(50);
        SmartRefreshLayout refresh = fragment.smRefresh;
        XRefreshHeader header = (XRefreshHeader) refresh.getChildAt(0);
        ImageView img = header.findViewById(com.dalnetra.lib_widget.R.id.loading_anim_img);
        // The header's laid-out height sets the pull distances: pulls of 30% and 80% of it, and
        // one past it, select frames 1, 10 and 19.
        int h = header.getHeight();
        assertTrue(h > 0);

        // The move to y 30 starts the drag; each later move sets how far the pull is measured from
        // the down at y 10.
        refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30));
        refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10 + h * 0.3f));
        assertEquals(R.drawable.x_loading_red_1, shadowOf(img.getDrawable()).getCreatedFromResId());
        refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10 + h * 0.8f));
        assertEquals(R.drawable.x_loading_red_10, shadowOf(img.getDrawable()).getCreatedFromResId());
        refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10 + h + 5));
        assertEquals(R.drawable.x_loading_red_19, shadowOf(img.getDrawable()).getCreatedFromResId());

        // Released past the header: the animation plays and the floors are asked again.
        serve(data(d -> d.getAsJsonObject("floors").add("shelves", JsonParser.parseString("[\"category\"]"))));
        // Releasing past the header swaps in a running AnimationDrawable and reloads; the new data
        // has only a category floor, so the header's floor views are removed.
        refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10 + h + 5));
        AnimationDrawable anim = (AnimationDrawable) img.getDrawable();
        assertTrue(anim.isRunning());
        waitFor(() -> fragment.shelvesHeaderView.getChildCount() == 0);
        // 600 ms lets the finish run, after which the animation has stopped and the content pager
        // is back at translation 0.
        idle(600);
        assertFalse(anim.isRunning());
        assertEquals(0f, fragment.contentVp.getTranslationY(), 0.01);

        // A reload that finds no floors ends the refresh too.
        serve(data(d -> d.getAsJsonObject("floors").add("shelves", new JsonArray())));
        // Same pull and release as above, but with an empty shelves floor list, so the reload ends
        // in the overlay rather than floors.
        refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30));
        refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10 + h + 5));
        refresh.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10 + h + 5));
        AnimationDrawable again = (AnimationDrawable) img.getDrawable();
        assertTrue(again.isRunning());
        waitFor(() -> overlay(fragment).getVisibility() == View.VISIBLE);
        idle(600);
        assertFalse(again.isRunning());
    }

    @Test
    public void collectSearchThroughRouteSearchesPagesAndShowsNoResult() throws Exception {
        serve(manyGoods());
        // The encoded keyWord arrives decoded in the search field; the route's intent is only
        // recorded, so the activity is built from it.
        XCRrouter.getInstance().startUri(app, "/search/collect?keyWord=%E5%A5%BD%E8%8C%B6");
        CollectSearchGoodListActivity activity = Robolectric.buildActivity(CollectSearchGoodListActivity.class,
                nextStarted()).setup().get();
        assertEquals("好茶", activity.cetSearch.getText().toString());
        RecyclerView rv = list(activity.getWindow().getDecorView());
        // Results are laid out in two columns.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        activity.tvSearch.performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
        scrollToEnd(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 25);

        activity.cetSearch.setText("没有的东西");
        // IME_ACTION_SEND on the field runs the search the same way the search button does; no
        // match empties the list and shows the empty view.
        activity.cetSearch.onEditorAction(EditorInfo.IME_ACTION_SEND);
        View empty = activity.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("无商品", text(empty, com.dalnetra.module_base.R.id.empty_title));
        assertEquals(activity.getString(R.string.empty_view_error_null_search),
                text(empty, com.dalnetra.module_base.R.id.empty_msg));

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_search_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shelvesEmptyFloorsAndNoCategories() throws Exception {
        // With no goods at all the shelves page shows the overlay; its reload button opens
        // MainActivity with index 0 in the router bundle.
        serve(data(d -> d.add("goods", new JsonArray())));
        ShelvesFragment empty = ShelvesFragment.getInstance();
        host(empty);
        waitFor(() -> overlay(empty).getVisibility() == View.VISIBLE);
        assertEquals("您还没有任何商品", text(overlay(empty), com.dalnetra.module_base.R.id.empty_title));
        assertEquals("去首页看看", text(overlay(empty), com.dalnetra.module_base.R.id.empty_reload));
        overlay(empty).findViewById(com.dalnetra.module_base.R.id.empty_reload).performClick();
        Intent main = nextStarted();
        assertEquals("com.dalnetra.module_main.ui.MainActivity", main.getComponent().getClassName());
        assertEquals(0, main.getBundleExtra(XCRrouter.ParameterField.BUNDLE).getInt("index", -1));

        // A floors list with only a banner gives no categories, so the head empty view shows while
        // pager, tabs and overlay stay hidden.
        serve(data(d -> d.getAsJsonObject("floors").add("shelves", JsonParser.parseString("[\"banner\"]"))));
        ShelvesFragment noCategory = ShelvesFragment.getInstance();
        host(noCategory);
        waitFor(() -> noCategory.emptyHead.getVisibility() == View.VISIBLE);
        // The extra 500 ms let the delayed part of the empty state run before the hidden states
        // are read.
        idle(500);
        assertEquals("您还没有任何商品", text(noCategory.emptyHead, com.dalnetra.module_base.R.id.empty_title));
        assertEquals(View.GONE, noCategory.contentVp.getVisibility());
        assertEquals(View.GONE, noCategory.mHomeHorizontalScrollView.getVisibility());
        assertEquals(View.GONE, overlay(noCategory).getVisibility());

        // The page closed before the delayed empty state shows: nothing is touched.
        ShelvesFragment closed = ShelvesFragment.getInstance();
        AppCompatActivity activity = host(closed);
        waitFor(() -> closed.emptyHead.getVisibility() == View.VISIBLE);
        // The fragment is removed before the delayed step runs; the test passes only if that later
        // step throws nothing.
        activity.getSupportFragmentManager().beginTransaction().remove(closed).commitNow();
        idle(600);
    }

    @Test
    public void shelvesFirstErrorShowsErrorViewLaterErrorsOnlyAToast() throws Exception {
        // With no server at all the first load fails, and the overlay shows the same error text as
        // the toast.
        stopServer();
        ShelvesFragment fragment = ShelvesFragment.getInstance();
        host(fragment);
        waitFor(() -> overlay(fragment).getVisibility() == View.VISIBLE);
        String message = text(overlay(fragment), com.dalnetra.module_base.R.id.empty_title);
        assertEquals(message, ShadowToast.getTextOfLatestToast());

        serve(StubServer.DATA_FILE);
        // event_item_sample triggers a reload; with the server back, four tabs load and the
        // overlay hides again.
        LiveEventBus.get("event_item_sample").post(true);
        waitFor(() -> fragment.adapter.getCount() == 4);
        assertEquals(View.GONE, overlay(fragment).getVisibility());

        // Toasts are reset so the wait below sees only the new one: a failure after a good load
        // shows just a toast, and the four tabs stay.
        ShadowToast.reset();
        stopServer();
        LiveEventBus.get("event_item_collect").post(true);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, overlay(fragment).getVisibility());
        assertEquals(4, fragment.adapter.getCount());
    }
}
