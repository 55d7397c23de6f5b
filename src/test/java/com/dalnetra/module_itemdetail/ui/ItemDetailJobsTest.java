/*
 * Robolectric tests of the item-detail module, driven through the router and service registry
 * against StubServer: the stock application page and its date picker, the comment dialog, the PID
 * dialog, IItemDetailService's PID lookup, shelve and buy, AlibcManager's page launches, and the
 * folding description view. Each test starts a fresh server, repoints ENV.baseUrl and resets the
 * static click guards, so clicks left over from an earlier test can't block this test's clicks.
 * Replies are awaited by polling the main looper. Results are read from the intents the shadow
 * application recorded, the clipboard, toasts, and observers on LiveEventBus.
 */
package com.dalnetra.module_itemdetail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalnetra.lib_router.XCRrouter;
import com.dalnetra.lib_thirdparty.ali.AlibcManager;
import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.lib_util.config.ENV;
import com.dalnetra.lib_util.util.ClickFilterUtil;
import com.dalnetra.lib_widget.wheel.widgets.WheelDatePicker;
import com.dalnetra.module_base.entry.PidUrlEntry;
import com.dalnetra.module_base.model.ItemShortVOModel;
import com.dalnetra.module_base.model.SourceType;
import com.dalnetra.module_base.net.NullEntryServer;
import com.dalnetra.module_base.service.IFragmentService;
import com.dalnetra.module_base.service.IItemDetailService;
import com.dalnetra.module_itemdetail.R;
import com.dalnetra.module_itemdetail.view.ItemDetailDescView;
import com.dalnetra.stubserver.StubServer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sankuai.waimai.router.Router;
import com.sun.net.httpserver.HttpServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The item-detail jobs against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailJobsTest {

    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ENV.application = app;
        server = StubServer.start();
        ENV.baseUrl = server.baseUrl();
        SPUtils.getInstance(app);
        // The router is set up so that startUri can resolve paths such as /stock into intents.
        XCRrouter.getInstance().init(app, false, ENV.routerScheme, ENV.routerHost);
        // Static click guards outlive a test: ClickFilterUtil's last click time (the clock restarts
        // each test) and ButterKnife's debounce flag (its re-enable post dies with the last test).
        Field last = ClickFilterUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Both fields are static, which is why setLong and setBoolean are given a null target.
        last.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Checks once per round and idles once more after the condition holds, so callbacks queued by
     * the same reply also run; it fails after 100 rounds of 50 ms.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    private static void idle() {
        // idleFor moves the main looper's clock on by 600 ms and runs the posts that fall due,
        // including delayed ones that a plain idle() would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent from the queue, so the lambda keeps the one it
        // polled in a one-element array instead of calling it again.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private String clip() {
        ClipboardManager m = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing was copied, so tests can check that no copy happened.
        return m.hasPrimaryClip() ? String.valueOf(m.getPrimaryClip().getItemAt(0).getText()) : null;
    }

    private StockActivity stockActivity(String uri) {
        // Routing only records an intent on the shadow application; the activity is then built
        // from that same intent, so it sees what the router passed.
        XCRrouter.getInstance().startUri(app, uri);
        Intent intent = nextStarted();
        assertEquals(StockActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StockActivity.class, intent).setup().get();
    }

    private static <T> List<T> observe(String key) {
        List<T> got = new ArrayList<>();
        // observeForever needs no lifecycle owner and keeps receiving for the rest of the test;
        // values are kept in the order they were posted.
        LiveEventBus.<T>get(key).observeForever(got::add);
        return got;
    }

    /** The route's values reach the page; submit needs a quantity and a date. */
    @Test
    public void stockApplicationThroughRoute() {
        // The observers are registered before the page exists, so no event from the submit is
        // missed.
        List<ItemShortVOModel> status = observe("event_stock_status");
        List<Boolean> remind = observe("event_item_remind");
        StockActivity a = stockActivity("/stock?stock_id=1001&stock_type=1");

        // A quantity alone leaves submit disabled; submit turns on only once a date is chosen, and
        // turns off again when the quantity is cleared.
        a.stockDateEt.setText("5");
        assertFalse(a.stockSubmitTv.isEnabled());
        a.findViewById(R.id.stock_date_rl).performClick();
        idle();
        // Tapping the date row opens a WheelPickerDataDialog; confirming without scrolling picks
        // tomorrow.
        WheelPickerDataDialog dialog = (WheelPickerDataDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.wheel_picker_title_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(tomorrow().getTime()), a.stockTimeEv.getText().toString());
        assertTrue(a.stockSubmitTv.isEnabled());
        a.stockDateEt.setText("");
        assertFalse(a.stockSubmitTv.isEnabled());

        // Quantity 0: a toast and no request.
        a.stockDateEt.setText("0");
        a.stockSubmitTv.performClick();
        idle();
        assertEquals("备货数量需要大于1", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        a.stockDateEt.setText("5");
        a.stockSubmitTv.performClick();
        // A successful submit posts the route's stock_id on event_stock_status and true on
        // event_item_remind, then finishes the page.
        waitFor(a::isFinishing);
        assertEquals("1001", status.get(0).getId());
        assertEquals(Boolean.TRUE, remind.get(0));
    }

    /** An unknown item shows the server's message, a null entry the retry toast. */
    @Test
    public void stockUnknownItemAndNullEntry() throws Exception {
        // The server has no item 9999, so its error message is shown as a toast and the page stays
        // open.
        StockActivity a = stockActivity("/stock?stock_id=9999&stock_type=1");
        submitWithDate(a);
        waitFor(() -> "商品不存在: 9999".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // From here requests go to the null-entry server and get a success envelope with no entry.
        HttpServer empty = NullEntryServer.start();
        try {
            // The quantity and date are still set from submitWithDate, so a click alone sends the
            // request again.
            a.stockSubmitTv.performClick();
            waitFor(() -> "申请备货失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(a.isFinishing());
        } finally {
            empty.stop(0);
        }
    }

    /**
     * Enters a valid quantity, confirms the default date in the picker and submits; callers wait
     * for the result.
     */
    private void submitWithDate(StockActivity a) {
        a.stockDateEt.setText("3");
        a.findViewById(R.id.stock_date_rl).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_picker_title_cancel).performClick();
        idle();
        a.stockSubmitTv.performClick();
    }

    /**
     * Midnight at the start of tomorrow in the default time zone, which is the picker's default
     * date.
     */
    private static Calendar tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Tomorrow 00:00 unless scrolled, in both formats, up to ten years on; the ok-id button only closes. */
    @Test
    public void datePickerDialog() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WheelPickerDataDialog dialog = new WheelPickerDataDialog(host);
        String[] got = new String[2];
        dialog.setOnItemSelectedListener((date, requestDate) -> {
            got[0] = date;
            got[1] = requestDate;
        });
        dialog.show();
        Calendar t = tomorrow();
        assertEquals(t.get(Calendar.YEAR), dialog.year);
        assertEquals(t.get(Calendar.DAY_OF_MONTH), dialog.day);
        // The _ok id only closes and reports nothing, so the listener's values stay null.
        dialog.findViewById(R.id.wheel_picker_title_ok).performClick();
        assertFalse(dialog.isShowing());
        assertNull(got[0]);

        dialog.show();
        dialog.findViewById(R.id.wheel_picker_title_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The listener gets a display form and a request form of the date; the request form always
        // carries a midnight time.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(t.getTime()), got[0]);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(t.getTime()) + " 00:00:00", got[1]);

        // The year wheel scrolled to its end gives the same day ten years on.
        dialog.show();
        WheelDatePicker picker = dialog.findViewById(R.id.wheel_picker);
        // The first child is the year wheel; scrolling it to Integer.MAX_VALUE stops at its last
        // year.
        picker.getChildAt(0).scrollTo(0, Integer.MAX_VALUE);
        dialog.findViewById(R.id.wheel_picker_title_cancel).performClick();
        t.add(Calendar.YEAR, 10);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(t.getTime()) + " 00:00:00", got[1]);
    }

    /** A sent comment is posted and closes the dialog; empty text or a null answer keeps it open. */
    @Test
    public void commentDialog() throws Exception {
        // StockActivity is used only as a host whose fragment manager can show the dialog
        // fragment.
        StockActivity host = Robolectric.buildActivity(StockActivity.class).setup().get();
        ItemDetailCommentDialog dialog = ItemDetailCommentDialog.newInstance("1001");
        String[] sent = new String[1];
        dialog.setListener(content -> sent[0] = content);
        dialog.show(host.getSupportFragmentManager(), "comment");
        idle();

        // Whitespace-only text counts as empty, so a toast is shown and no request is sent.
        dialog.edtComment.setText("   ");
        dialog.tvCommentSend.performClick();
        assertEquals("点评为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());

        HttpServer empty = NullEntryServer.start();
        try {
            idle();
            dialog.edtComment.setText("包装很好");
            dialog.tvCommentSend.performClick();
            // The wait ends once no dialog other than the comment dialog is showing, that is, once
            // anything the send opened has closed.
            waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d != dialog.getDialog() && d.isShowing()));
        } finally {
            empty.stop(0);
        }
        assertNull(sent[0]);
        assertTrue(dialog.getDialog().isShowing());

        // NullEntryServer left ENV.baseUrl pointing at its stopped port, so it is pointed back at
        // the main server.
        ENV.baseUrl = server.baseUrl();
        idle();
        dialog.edtComment.setText("包装很好");
        dialog.tvCommentSend.performClick();
        // The input is cleared right after the click, before the reply arrives.
        assertEquals("", dialog.edtComment.getText().toString());
        waitFor(() -> "包装很好".equals(sent[0]));
        assertEquals("点评发表成功", ShadowToast.getTextOfLatestToast());
        // getDialog() returns null once the DialogFragment has been dismissed.
        assertNull(dialog.getDialog());
    }

    private DialogFragment showPidDialog(StockActivity host) {
        // The dialog is looked up through Router by interface and path, so the test never names
        // its class.
        Fragment f = Router.getService(IFragmentService.class, "/pid").provideInstance();
        DialogFragment dialog = (DialogFragment) f;
        // showNow runs the load's request without idling, so no answer arrives before the test idles.
        dialog.showNow(host.getSupportFragmentManager(), "pid");
        return dialog;
    }

    /** The PID is shown and copied, the link opened; close marks the PID as set. */
    @Test
    public void pidSettingDialog() {
        StockActivity host = Robolectric.buildActivity(StockActivity.class).setup().get();
        DialogFragment dialog = showPidDialog(host);
        TextView pid = dialog.getDialog().findViewById(R.id.tv_pid);
        // The PID arrives from the server after the dialog is shown, so the test waits for it.
        waitFor(() -> "mm_1024_2048_4096".equals(pid.getText().toString()));
        // With the link loaded, copy puts the PID on the clipboard, starts a view of the link and
        // dismisses the dialog.
        dialog.getDialog().findViewById(R.id.tv_copy_pid).performClick();
        assertEquals("mm_1024_2048_4096", clip());
        assertEquals("https://pub.example.com/pid/1", nextStarted().getDataString());
        idle();
        assertNull(dialog.getDialog());

        dialog = showPidDialog(host);
        dialog.getDialog().findViewById(R.id.tv_close).performClick();
        DialogFragment closing = dialog;
        waitFor(() -> closing.getDialog() == null);
        assertEquals(Boolean.TRUE, SPUtils.getData("has_settled_pid", false));
    }

    /** No link yet shows the error toast; a failed load closes the dialog. */
    @Test
    public void pidSettingMissingLinkAndFailedLoad() {
        StockActivity host = Robolectric.buildActivity(StockActivity.class).setup().get();
        // The server is stopped before the dialog opens, so no link has been loaded when copy is
        // tapped, and the failed load then dismisses the dialog.
        server.stop();
        DialogFragment dialog = showPidDialog(host);
        dialog.getDialog().findViewById(R.id.tv_copy_pid).performClick();
        assertEquals(app.getString(R.string.string_msg_action_error), ShadowToast.getTextOfLatestToast());
        waitFor(() -> dialog.getDialog() == null);
        // A new server is started so that tearDown has a running server to stop.
        server = StubServer.start();
    }

    /** One service instance; PID lookup, shelve and buy through the server. */
    @Test
    public void itemDetailService() {
        IItemDetailService service = Router.getService(IItemDetailService.class, "/item_detail_service");
        // A second lookup returns the same object, so the service is a single instance.
        assertSame(service, Router.getService(IItemDetailService.class, "/item_detail_service"));
        PidUrlEntry[] pid = new PidUrlEntry[1];
        service.getPidUrl(SourceType.KEY_SOURCE_TYPE_TB, e -> pid[0] = e);
        waitFor(() -> pid[0] != null);
        assertEquals("https://pub.example.com/pid/1", pid[0].getUrl());

        StockActivity host = Robolectric.buildActivity(StockActivity.class).setup().get();
        List<Boolean> shelved = observe("event_item_shelve");
        int[] calls = new int[1];
        // shelve opens the item page, runs the callback once, copies text that begins with ￥ and
        // posts true on event_item_shelve.
        service.shelve(host, "1001", SourceType.KEY_SOURCE_TYPE_TB, () -> calls[0]++);
        assertEquals("https://item.example.com/1001", nextStarted().getDataString());
        assertEquals(1, calls[0]);
        assertTrue(clip().startsWith("￥"));
        assertEquals(Boolean.TRUE, shelved.get(0));

        service.buy(host, "1004", () -> calls[0]++);
        assertEquals("https://item.example.com/1004", nextStarted().getDataString());
        assertEquals(2, calls[0]);

        // Missing link: the password is still copied, nothing is opened.
        service.shelve(host, "1003", SourceType.KEY_SOURCE_TYPE_TB, () -> calls[0]++);
        // Nothing is opened in this case, so the wait uses the shelve event rather than an intent.
        waitFor(() -> shelved.size() == 2);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** An unknown item toasts and still calls back; a gone page gets only the callback. */
    @Test
    public void itemDetailServiceErrors() {
        IItemDetailService service = Router.getService(IItemDetailService.class, "/item_detail_service");
        StockActivity host = Robolectric.buildActivity(StockActivity.class).setup().get();
        int[] calls = new int[1];
        // The unknown id gives an error toast, and the callback still runs.
        service.buy(host, "9999", () -> calls[0]++);
        waitFor(() -> calls[0] == 1);
        assertEquals("商品不存在: 9999", ShadowToast.getTextOfLatestToast());

        List<Boolean> shelved = observe("event_item_shelve");
        service.shelve(host, "1001", SourceType.KEY_SOURCE_TYPE_TB, () -> calls[0]++);
        // The host is finished right after the request starts, so when the reply comes the page is
        // finishing: only the callback runs.
        host.finish();
        waitFor(() -> calls[0] == 2);
        assertTrue(shelved.isEmpty());
        assertNull(clip());
        assertNull(shadowOf(app).getNextStartedActivity());

        server.stop();
        // pid starts non-null, so the wait can tell a failure callback that passes null apart from
        // no callback at all.
        PidUrlEntry[] pid = {new PidUrlEntry()};
        service.getPidUrl(SourceType.KEY_SOURCE_TYPE_TB, e -> pid[0] = e);
        waitFor(() -> pid[0] == null);
        server = StubServer.start();
    }

    /** The trade pages open through the SDK stand-in; an empty coupon url opens nothing. */
    @Test
    public void alibcManager() {
        // init must come first. An empty coupon URL starts nothing, a real URL starts a view of
        // itself, and a detail page opens as an ACTION_VIEW whose data ends with the item id.
        AlibcManager.init(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlibcManager.showCouponPage(host, "");
        assertNull(shadowOf(app).getNextStartedActivity());
        AlibcManager.showCouponPage(host, "https://coupon.example.com/1001");
        assertEquals("https://coupon.example.com/1001", shadowOf(app).getNextStartedActivity().getDataString());
        AlibcManager.showDetailPage(host, "1001");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, detail.getAction());
        assertTrue(detail.getDataString().endsWith("1001"));
    }

    /** Hidden for empty text; long text folds to two lines and toggles. */
    @Test
    public void descView() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ItemDetailDescView view = new ItemDetailDescView(host);
        host.setContentView(view);
        idle();
        // Empty text hides the whole view.
        view.update("", "商品描述", R.drawable.icon_item_detail_desc_down);
        assertEquals(View.GONE, view.getVisibility());

        // Four lines are more than the two-line fold, so the fold control is shown.
        view.update("第一行\n第二行\n第三行\n第四行", "商品描述", R.drawable.icon_item_detail_desc_down);
        idle();
        assertEquals(View.VISIBLE, view.getVisibility());
        TextView desc = view.findViewById(R.id.tv_desc);
        TextView toggle = view.findViewById(R.id.tv_open_close_desc);
        View fold = view.findViewById(R.id.fl_desc);
        assertEquals(View.VISIBLE, fold.getVisibility());
        assertEquals(2, desc.getMaxLines());
        // Tapping the fold switches between 20 and 2 max lines and flips the label between 收起 and
        // 展开.
        fold.performClick();
        assertEquals(20, desc.getMaxLines());
        assertEquals("收起", toggle.getText().toString());
        fold.performClick();
        assertEquals(2, desc.getMaxLines());
        assertEquals("展开", toggle.getText().toString());
    }
}
