/*
 * Robolectric tests of the data module's screens against StubServer: the day and month summaries
 * of DataChildrenFragment, including how each row's value text is sized to fit, reloading on a bus
 * event, the pager adapter, and the explanation, wheel-picker and yesterday-earnings dialogs. Each
 * test gets a fresh application, SP store, server and host activity. ENV.baseUrl is repointed
 * every time a server is started, so requests reach the current one. Replies are handled off the
 * main thread, so tests poll with await, which idles the main looper between checks.
 */
package com.dalnetra.module_data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnetra.lib_router.XCRrouter;
import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.lib_util.config.ENV;
import com.dalnetra.lib_util.util.DateUtils;
import com.dalnetra.lib_widget.wheel.WheelPicker;
import com.dalnetra.module_data.R;
import com.dalnetra.module_data.adapter.DataPageAdapter;
import com.dalnetra.module_data.module.YesterdayIncomeBean;
import com.dalnetra.stubserver.StubServer;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {

    private Application app;
    /**
     * Tests may replace this with a server that reads other data; tearDown stops whichever
     * instance is current.
     */
    private StubServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // ENV and SPUtils are static singletons, so they are set up before the server and the
        // activity that the code under test uses.
        ENV.application = app;
        SPUtils.getInstance(app);
        server = StubServer.start();
        ENV.baseUrl = server.baseUrl();
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed into android.R.id.content.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (about 5 s at most). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds of 50 ms. Idling runs the callbacks that replies posted to the
        // main looper, and the sleep gives the request thread time to answer.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // This last check turns a timeout into a test failure instead of a silent pass.
        assertTrue(done.getAsBoolean());
    }

    /**
     * commitNow adds the fragment at once; text in todayEstimatedRevenue is the sign that the
     * first load has been rendered.
     */
    private DataChildrenFragment show(int type) throws InterruptedException {
        DataChildrenFragment fragment = DataChildrenFragment.getInstance(type);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> fragment.todayEstimatedRevenue.length() > 0);
        return fragment;
    }

    /** The widest value of a row fits the container and the row's values share one size. */
    private static void assertFitted(float width, TextView... values) {
        // Every value in a row must have the first value's text size, and the widest measured
        // string of the row is kept for the check below.
        float widest = 0;
        for (TextView v : values) {
            assertEquals(values[0].getTextSize(), v.getTextSize(), 0f);
            widest = Math.max(widest, v.getPaint().measureText(v.getText().toString()));
        }
        // Grown up to qb_px_38 while it fits, else shrunk until it fits.
        assertTrue(widest <= width && (values[0].getTextSize() > 38 || widest > width * 0.9f));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayViewShowsTodayAgainstYesterdayAndReloadsOnEvent() throws Exception {
        // Type 0 gives the day view, with today and yesterday labels.
        DataChildrenFragment f = show(0);
        assertEquals("今日", f.todayLabelTv.getText().toString());
        assertEquals("昨日", f.yesterdayLabelTv.getText().toString());
        assertEquals("订单数", f.paymentOrdersNumberName.getText().toString());
        assertEquals("付款订单数", f.todayEstimatedRevenueName.getText().toString());
        assertEquals("成交金额", f.todaySettlementIncomeName.getText().toString());
        // data.json: today 3 orders, 2 paid for 129.00 + 59.00; yesterday 2 orders, 1 paid for 258.00.
        assertEquals("3", f.paymentOrdersNumber.getText().toString());
        assertEquals("2", f.todayEstimatedRevenue.getText().toString());
        // 129.00 + 59.00 = 188.00, the sum of today's two paid orders, shown with two decimals.
        assertEquals("188.00", f.todaySettlementIncome.getText().toString());
        assertEquals("2", f.yesterdayPaymentOrdersNumber.getText().toString());
        assertEquals("1", f.yesterdayEstimatedRevenue.getText().toString());
        assertEquals("258.00", f.yesterdaySettlementIncome.getText().toString());
        assertEquals("3", f.paymentOrdersNumberSimple.getText().toString());
        assertEquals(View.GONE, f.paymentOrdersNumberSymbolTv.getVisibility());
        // qb_px_190 is the container width used in the fit check; getDimensionPixelOffset rounds
        // it down to whole pixels.
        float width = app.getResources().getDimensionPixelOffset(R.dimen.qb_px_190);
        assertFitted(width, f.paymentOrdersNumber, f.todayEstimatedRevenue, f.todaySettlementIncome);

        // The refresh event reloads; a failed request leaves the views as they were.
        f.todaySettlementIncome.setText("");
        // The income text was cleared just above, so the await passes only once the event's reload
        // has written it again.
        LiveEventBus.get("event_data_page_refresh").post(true);
        await(() -> f.todaySettlementIncome.length() > 0);
        assertEquals("188.00", f.todaySettlementIncome.getText().toString());
        // With the server stopped the reload fails; the fixed sleep and idle let the failure
        // arrive before the old value is checked.
        server.stop();
        LiveEventBus.get("event_data_page_refresh").post(true);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("188.00", f.todaySettlementIncome.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void monthViewShowsPendingIncomeAndSwitchGateLabels() throws Exception {
        // One paid order today with a sales amount too wide for the value width at full size.
        Path data = Files.createTempFile("profit", ".json");
        // daysAgo 0 puts the order in the current month; 98765432100 shows below as
        // 987,654,321.00, the last two digits becoming the decimals.
        Files.write(data, "{\"orders\":[{\"daysAgo\":0,\"amount\":98765432100,\"income\":1,\"paid\":true}]}".getBytes());
        // The server is restarted with this file instead of its default data; it gets a new port,
        // so the base URL must be set again.
        server.stop();
        server = StubServer.start(data.toString());
        ENV.baseUrl = server.baseUrl();
        // switch_gate is true only while the fragment is first shown and loaded, and it is cleared
        // right after; the label checks below rely on that first load.
        SPUtils.putData("switch_gate", true);
        DataChildrenFragment f = show(1);
        SPUtils.putData("switch_gate", false);
        assertEquals("本月", f.todayLabelTv.getText().toString());
        assertEquals("上月", f.yesterdayLabelTv.getText().toString());
        assertEquals("收益", f.paymentOrdersNumberName.getText().toString());
        assertEquals("返现订单数", f.todayEstimatedRevenueName.getText().toString());
        assertEquals("返现成交金额", f.yesterdaySettlementIncomeName.getText().toString());
        // The open month's income is -1: 统计中 without the symbol; last month's (none) is an amount.
        assertEquals("统计中", f.paymentOrdersNumber.getText().toString());
        assertEquals(View.GONE, f.paymentOrdersNumberSymbolTv.getVisibility());
        assertEquals(View.VISIBLE, f.yesterdayPaymentOrdersNumberSymbolTv.getVisibility());
        assertEquals("0.00", f.yesterdayPaymentOrdersNumber.getText().toString());
        // Far too wide for the row at its starting size, which makes the whole row shrink.
        assertEquals("987,654,321.00", f.todaySettlementIncome.getText().toString());
        float width = app.getResources().getDimensionPixelOffset(R.dimen.qb_px_190);
        assertFitted(width, f.paymentOrdersNumber, f.todayEstimatedRevenue, f.todaySettlementIncome);
        // Shows that the shrink branch was taken, since the size ended below 38.
        assertTrue(f.todaySettlementIncome.getTextSize() < 38);
        assertFitted(width, f.yesterdayPaymentOrdersNumber, f.yesterdayEstimatedRevenue, f.yesterdaySettlementIncome);
    }

    @Test
    public void pagerAdapterGivesOneTypedFragmentPerTitle() {
        // The adapter makes one fragment per title and passes the position as its "type" argument:
        // 0 for 今日 and 1 for 本月.
        DataPageAdapter adapter = new DataPageAdapter(activity.getSupportFragmentManager(), Arrays.asList("今日", "本月"));
        assertEquals(2, adapter.getCount());
        assertEquals("本月", adapter.getPageTitle(1));
        assertEquals(0, adapter.getItem(0).getArguments().getInt("type"));
        assertEquals(1, adapter.getItem(1).getArguments().getInt("type"));
    }

    @Test
    public void explainDialogClosesOnlyByItsButton() {
        DataExplainDialog dialog = new DataExplainDialog(activity);
        dialog.show();
        // Runs anything that show() posted before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        // Touches outside the dialog don't cancel it, so only the button can close it.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.data_explain_bottom_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wheelDialogReportsTheScrolledKey() {
        // LinkedHashMap keeps insertion order, which is the order of the wheel's rows.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("1件", "1");
        data.put("2件", "2");
        data.put("3件", "3");
        List<String> reported = new ArrayList<>();
        WheelPickerDialog dialog = new WheelPickerDialog(activity);
        dialog.setOnItemSelectedListener(reported::add);
        dialog.setData(data);
        dialog.show();
        // The confirm label 确定 sits on the view with id wheel_picker_title_cancel, so the
        // selection click below uses that id.
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.wheel_picker_title_ok)).getText().toString());
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.wheel_picker_title_cancel)).getText().toString());

        // Two rows down is the third key.
        WheelPicker wheel = dialog.findViewById(R.id.wheel_picker);
        // Scrolls by 80 dp turned into pixels with the screen density; the test expects this to
        // move from 1件 to 3件.
        wheel.scrollBy(0, Math.round(80 * app.getResources().getDisplayMetrics().density));
        dialog.findViewById(R.id.wheel_picker_title_cancel).performClick();
        assertEquals(Arrays.asList("3件"), reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void earningsDialogShowsFiguresAndBothButtonsStoreToday() {
        // The router must be set up before the dialog's button can open the main page.
        XCRrouter.getInstance().init(app, true, ENV.routerScheme, ENV.routerHost);
        YesterdayIncomeBean bean = new YesterdayIncomeBean();
        // Amounts are in hundredths: 123456789 shows as 1,234,567.89 and 1050 as 10.50, while the
        // order count 12345 is only grouped.
        bean.setSalesAmount(123456789);
        // A sales increase gives the red colour and the rise icon; the orders row, whose increase
        // flag is never set, gets the green colour and the drop icon.
        bean.setSalesAmountIncrease(true);
        bean.setPredictIncome(1050);
        bean.setPaidOrderQty(12345);
        // Level 2 maps to icon_leaver_copper_gold, and the shown name has 主播 added to it.
        bean.setAnchorLevel(2);
        bean.setAnchorLevelName("金牌");
        DetailsEarningsDialog dialog = new DetailsEarningsDialog(activity, bean);
        dialog.show();
        assertEquals("昨日预估收益", dialog.yesterdayEarningsText.getText().toString());
        assertEquals("1,234,567.89", dialog.yesterdaySales.getText().toString());
        assertEquals("10.50", dialog.yesterdayEstimatedSales.getText().toString());
        assertEquals("12,345", dialog.yesterdayEstimatedOrders.getText().toString());
        assertEquals(0xFFF20000, dialog.yesterdaySalesText.getCurrentTextColor());
        assertEquals(R.drawable.icon_rise, shadowOf(dialog.yesterdaySalesIcon.getDrawable()).getCreatedFromResId());
        assertEquals(0xFF94CE00, dialog.yesterdayEstimatedOrders.getCurrentTextColor());
        assertEquals(R.drawable.icon_drop, shadowOf(dialog.yesterdayEstimatedSalesIcon.getDrawable()).getCreatedFromResId());
        assertEquals("金牌主播", dialog.anchorLevelName.getText().toString());
        assertEquals(R.drawable.icon_leaver_copper_gold, shadowOf(dialog.anchorLevelIcon.getDrawable()).getCreatedFromResId());

        // OK stores today's date and closes.
        SPUtils.putData(DetailsEarningsDialog.DETAILS_EARNING_IS_SHOW, "");
        // The stored date was emptied just above, so the check proves that this click wrote
        // today's date.
        dialog.findViewById(R.id.details_earnings_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(DateUtils.getNowDate(), SPUtils.getData(DetailsEarningsDialog.DETAILS_EARNING_IS_SHOW, ""));
        // The OK button only closes; it starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Runs whatever the dismissal posted before the next dialogs are built.
        shadowOf(Looper.getMainLooper()).idle();

        // An unknown level shows the copper name; a null bean only the label. The button stores
        // today's date too and opens the main page at tab 2.
        bean.setAnchorLevel(7);
        DetailsEarningsDialog other = new DetailsEarningsDialog(activity, bean);
        other.show();
        assertEquals("铜牌主播", other.anchorLevelName.getText().toString());
        DetailsEarningsDialog empty = new DetailsEarningsDialog(activity, null);
        empty.show();
        assertEquals("昨日预估收益", empty.yesterdayEarningsText.getText().toString());
        assertEquals("", empty.yesterdaySales.getText().toString());
        assertNull(empty.anchorLevelIcon.getDrawable());
        SPUtils.putData(DetailsEarningsDialog.DETAILS_EARNING_IS_SHOW, "");
        empty.findViewById(R.id.details_earnings_button).performClick();
        assertFalse(empty.isShowing());
        assertEquals(DateUtils.getNowDate(), SPUtils.getData(DetailsEarningsDialog.DETAILS_EARNING_IS_SHOW, ""));
        // The tab index is read from the router's bundle extra, not from a top-level extra of the
        // intent.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dalnetra.module_main.ui.MainActivity", main.getComponent().getClassName());
        assertEquals(2, main.getBundleExtra(XCRrouter.ParameterField.BUNDLE).getInt("index"));
    }
}
