/*
 * Drives the login module's dialogs inside a Robolectric activity under the zh-rCN locale, with
 * HTTP calls going to a StubServer started for each test. The dialogs covered are the platform and
 * category pickers reached through Router services, the agreement dialog, the invite-code dialog
 * and the two-step register dialog. setUp resets ButterKnife's static debounce flag, writes this
 * test's application and server into ENV, and initialises SPUtils, XCRrouter and Router before
 * building Host, so every dialog has a fragment manager to attach to. Tests step the paused main
 * looper with idle, and waitFor also sleeps in real time because network answers arrive on other
 * threads and are posted back to the main looper.
 */
package com.dalnetra.module_login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_router.XCRrouter;
import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.lib_util.config.ENV;
import com.dalnetra.module_base.model.CategoryModel;
import com.dalnetra.module_base.model.PlatformModel;
import com.dalnetra.module_base.net.NullEntryServer;
import com.dalnetra.module_base.service.ICategoryDialogService;
import com.dalnetra.module_base.service.IPlatformService;
import com.dalnetra.module_base.ui.XActivity;
import com.dalnetra.module_login.R;
import com.dalnetra.stubserver.StubServer;
import com.google.gson.JsonParser;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The login jobs against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class LoginJobsTest {

    /** An app page hosting the dialogs. */
    public static class Host extends XActivity<XViewModel> {
        /**
         * Gives XActivity the login module's dialog container layout as the host's content; the
         * tests attach dialogs to this activity's fragment manager and check whether it is
         * finishing.
         */
        @Override
        public int initLayoutId() {
            return R.layout.login_bottom_dialog_container;
        }
    }

    /**
     * Read by agreementDialog to find activities the app started.
     */
    private Application app;
    /**
     * Started in setUp and stopped in tearDown; inviteDialogInvalidCode copies its baseUrl back
     * into ENV.baseUrl after the NullEntryServer step.
     */
    private StubServer server;
    /**
     * Built fresh in each setUp, so the dialogs found by tag belong to the current test.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click debouncing is static: a click whose re-enable never ran (an earlier
        // test's looper was reset) would swallow every bound click here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, so reflection has to open it, and setBoolean takes null
        // as the instance.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a new Application, so the static ENV fields left by an
        // earlier test must be overwritten before anything reads them.
        ENV.application = app;
        server = StubServer.start();
        ENV.baseUrl = server.baseUrl();
        SPUtils.getInstance(app);
        XCRrouter.getInstance().init(app, false, ENV.routerScheme, ENV.routerHost);
        // Router must be initialised before Router.getService can resolve /platform_dialog and
        // /category_dialog.
        Router.lazyInit();
        // setup() runs create, start and resume, so the activity is resumed before any dialog is
        // shown on its fragment manager.
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        // Only the setUp server is stopped here; each NullEntryServer is stopped in its test's own
        // finally block.
        server.stop();
    }

    /**
     * Advances the paused looper clock by 100 ms and runs what falls due, which covers dialog show
     * and dismiss transactions and ButterKnife's delayed re-enable.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Runs up to 100 rounds of idle plus a 50 ms real sleep, stopping early once done holds: at
     * most about 5 s of wall time and 10 s of looper time. A last idle and the assertion make a
     * timeout fail with the message 'timed out'.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            try {
                // The real sleep is what gives the HTTP call on its background thread time to
                // answer; looper time alone does not move it.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A click, then the main looper runs so ButterKnife's click debouncing lets the next one through. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Takes the first entry of inviteCodes from StubServer's data file, so the test uses a code
     * listed in the data the server reads.
     */
    private static String validInviteCode() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(StubServer.DATA_FILE)), "UTF-8");
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("inviteCodes").get(0).getAsString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so position
     * must be a visible row; the idle lets the click's effects run.
     */
    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Reads the selected flag of the row's name view, which is what the adapter shows, as opposed
     * to the model's own flag.
     */
    private static boolean shownSelected(RecyclerView list, int position, int nameId) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(nameId).isSelected();
    }

    /**
     * Robolectric's shadow records the resource id a drawable was created from, so backgrounds and
     * images can be compared by id.
     */
    private static int drawableRes(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** A 4-column grid; taps toggle; confirm calls back the selected names; close drops the taps. */
    @Test
    public void platformDialogThroughRouter() {
        // Five models in a four-column grid: positions 0 to 3 fill the first row and position 4
        // starts the second.
        List<PlatformModel> models = new ArrayList<>();
        for (String name : new String[]{"淘宝", "京东", "拼多多", "抖音", "快手"}) {
            PlatformModel m = new PlatformModel();
            m.setName(name);
            models.add(m);
        }
        List<List<String>> got = new ArrayList<>();
        Router.getService(IPlatformService.class, "/platform_dialog")
                .showPlatformDialog(host, models, list -> got.add(new ArrayList<>(list)));
        idle();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("platform");
        RecyclerView list = dialog.getDialog().findViewById(R.id.platform_recyclerview);
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("拼多多", ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.platform_name)).getText().toString());

        // Two taps on row 0 leave it unselected, so after the taps on 1 and 4 the confirm reports
        // only the second and fifth names, in adapter order.
        tap(list, 0);
        assertTrue(shownSelected(list, 0, R.id.platform_name));
        tap(list, 0);
        assertFalse(shownSelected(list, 0, R.id.platform_name));
        tap(list, 1);
        tap(list, 4);
        dialog.getDialog().findViewById(R.id.confirm_btn).performClick();
        idle();
        assertEquals(1, got.size());
        assertEquals(List.of("京东", "快手"), got.get(0));
        // A dismissed DialogFragment returns null from getDialog; every test checks dismissal this
        // way.
        assertNull(dialog.getDialog());

        // The same model objects are shown again and still hold rows 1 and 4 selected from the
        // confirm above.
        Router.getService(IPlatformService.class, "/platform_dialog").showPlatformDialog(host, models, list2 -> got.add(list2));
        idle();
        dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("platform");
        list = dialog.getDialog().findViewById(R.id.platform_recyclerview);
        // Tapping 0 selects it and tapping 1 deselects it; close must undo both, so model 0 ends
        // unselected and model 1 selected, and got keeps its single entry because close never
        // calls back.
        tap(list, 0);
        tap(list, 1);
        dialog.getDialog().findViewById(R.id.close_btn).performClick();
        idle();
        assertNull(dialog.getDialog());
        assertEquals(1, got.size());
        assertFalse(models.get(0).isSelected());
        assertTrue(models.get(1).isSelected());
    }

    /**
     * Selects the first preselected models: 0 selects none, 1 only the first name, and 4 the first
     * four.
     */
    private static List<CategoryModel> categories(int preselected) {
        List<CategoryModel> models = new ArrayList<>();
        for (String name : new String[]{"食品", "服饰", "数码", "家居", "美妆"}) {
            CategoryModel m = new CategoryModel();
            m.setName(name);
            m.setSelected(models.size() < preselected);
            models.add(m);
        }
        return models;
    }

    /**
     * Shows the picker through the /category_dialog Router service and finds it again by its
     * 'category' tag; the callback stores the very list object it receives so its identity can be
     * checked.
     */
    private DialogFragment showCategories(List<CategoryModel> models, List<CategoryModel> selected, List<List<CategoryModel>> got) {
        ICategoryDialogService service = Router.getService(ICategoryDialogService.class, "/category_dialog");
        service.showCategoryDialog(host, models, selected, list -> got.add(list));
        idle();
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("category");
    }

    /** At most three picks (a fourth tap is ignored); confirm fills the caller's list. */
    @Test
    public void categoryDialogKeepsAtMostThree() {
        List<CategoryModel> models = categories(0);
        List<CategoryModel> selected = new ArrayList<>();
        List<List<CategoryModel>> got = new ArrayList<>();
        DialogFragment dialog = showCategories(models, selected, got);
        RecyclerView list = dialog.getDialog().findViewById(R.id.category_recyclerview);
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // Taps on 0, 2 and 3 make three picks, and the tap on 4 would be the fourth, so it is
        // dropped in both the model and the row's view. Tapping 2 again frees a slot, so the next
        // tap on 4 is taken, leaving 0, 3 and 4.
        tap(list, 0);
        tap(list, 2);
        tap(list, 3);
        tap(list, 4);
        assertFalse(models.get(4).isSelected());
        assertFalse(shownSelected(list, 4, R.id.category_name));
        tap(list, 2);
        tap(list, 4);
        assertTrue(shownSelected(list, 4, R.id.category_name));

        dialog.getDialog().findViewById(R.id.confirm_btn).performClick();
        idle();
        // The callback receives the caller's own selected list, filled in place in adapter order,
        // not a new list.
        assertSame(selected, got.get(0));
        assertEquals(List.of(models.get(0), models.get(3), models.get(4)), selected);
        assertNull(dialog.getDialog());
    }

    /** More than three selected at confirm shows the toast and stays open. */
    @Test
    public void categoryDialogRefusesMoreThanThreeAtConfirm() {
        List<List<CategoryModel>> got = new ArrayList<>();
        // Four models start selected, one above the limit of three, so confirm is refused without
        // any tap being needed.
        DialogFragment dialog = showCategories(categories(4), new ArrayList<>(), got);
        dialog.getDialog().findViewById(R.id.confirm_btn).performClick();
        idle();
        assertEquals("请最多选择3个主营类目", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(got.isEmpty());
    }

    /** Close puts back the picks and the caller's list as they were when it opened. */
    @Test
    public void categoryDialogCloseDropsTaps() {
        // One preselected model that is also in the caller's list: close must return to exactly
        // this after the taps deselect 0 and select 2.
        List<CategoryModel> models = categories(1);
        List<CategoryModel> selected = new ArrayList<>(List.of(models.get(0)));
        List<List<CategoryModel>> got = new ArrayList<>();
        DialogFragment dialog = showCategories(models, selected, got);
        RecyclerView list = dialog.getDialog().findViewById(R.id.category_recyclerview);
        tap(list, 0);
        tap(list, 2);
        dialog.getDialog().findViewById(R.id.close_btn).performClick();
        idle();
        assertNull(dialog.getDialog());
        assertTrue(got.isEmpty());
        assertTrue(models.get(0).isSelected());
        assertFalse(models.get(2).isSelected());
        assertEquals(List.of(models.get(0)), selected);
    }

    /** Keys and outside touches leave it open; the link opens the agreement; 同意 stores and closes; exit finishes the host. */
    @Test
    public void agreementDialog() {
        HomeAgreementDialog dialog = HomeAgreementDialog.newInstance();
        dialog.show(host.getSupportFragmentManager(), "agreement");
        idle();
        Dialog d = dialog.getDialog();
        // A back key down and up and a touch outside the window at (-50, -50) are the usual ways
        // to cancel a dialog; all three must leave this one showing.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        d.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -50, -50, 0));
        idle();
        assertTrue(d.isShowing());

        TextView desc = d.findViewById(R.id.desc);
        Spanned text = (Spanned) desc.getText();
        // The first ClickableSpan in the description must cover exactly the agreement title text,
        // and clicking it starts an ACTION_VIEW intent for ENV.webBase plus 'agreement'.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户隐私协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(desc);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(ENV.webBase + "agreement", page.getDataString());

        d.findViewById(R.id.yes).performClick();
        idle();
        // Agreeing stores true under 'app_frist_agreement', the same key MainActivityTest sets so
        // that a start skips the dialog.
        assertEquals(Boolean.TRUE, SPUtils.getData("app_frist_agreement", false));
        assertNull(dialog.getDialog());
        assertFalse(host.isFinishing());

        // A second instance on the same tag: its exit button dismisses it and also finishes the
        // host activity.
        dialog = HomeAgreementDialog.newInstance();
        dialog.show(host.getSupportFragmentManager(), "agreement");
        idle();
        dialog.getDialog().findViewById(R.id.exit_app).performClick();
        idle();
        assertNull(dialog.getDialog());
        assertTrue(host.isFinishing());
    }

    /**
     * Shows a new InviteDialog under the 'invite' tag and idles so its views are bound before the
     * test reads them.
     */
    private InviteDialog showInvite() {
        InviteDialog dialog = new InviteDialog();
        dialog.show(host.getSupportFragmentManager(), "invite");
        idle();
        return dialog;
    }

    /** Commit enables at 9 shown characters; empty commit toasts; a valid code closes and is posted. */
    @Test
    public void inviteDialogValidCode() throws Exception {
        List<String> posted = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every code the dialog posts on this event is
        // recorded as soon as it is posted.
        LiveEventBus.<String>get("event_show_register_dialog").observeForever(posted::add);
        InviteDialog dialog = showInvite();
        assertFalse(dialog.commit_btn.isEnabled());
        // performClick ignores the enabled flag, so the handler still runs on the disabled button
        // and shows the invalid-code toast for the empty field.
        click(dialog.commit_btn);
        assertEquals("请输入正确的邀请码", ShadowToast.getTextOfLatestToast());

        String code = validInviteCode();
        // Commit stays disabled up to the last character: the field inserts a space after the
        // fourth character, and commit enables only at 9 shown characters, which an 8-character
        // code reaches once the space is added.
        for (char c : code.toCharArray()) {
            assertFalse(dialog.commit_btn.isEnabled());
            dialog.invite_code_edt.append(String.valueOf(c));
        }
        assertEquals(code.substring(0, 4) + " " + code.substring(4), dialog.invite_code_edt.getText().toString());
        assertTrue(dialog.commit_btn.isEnabled());
        assertEquals(View.VISIBLE, dialog.invite_code_edit_close_btn.getVisibility());

        click(dialog.commit_btn);
        // The server has to accept the code first, so the test waits in real time; the posted
        // value is the code without the display space.
        waitFor(() -> !posted.isEmpty());
        assertEquals(List.of(code), posted);
        assertNull(dialog.getDialog());
    }

    /**
     * An invalid code shows the server's message, ends the progress and sets the error
     * background until the next edit; a null answer shows the error toast; a valid code then goes
     * through.
     */
    @Test
    public void inviteDialogInvalidCode() throws Exception {
        List<String> posted = new ArrayList<>();
        LiveEventBus.<String>get("event_show_register_dialog").observeForever(posted::add);
        InviteDialog dialog = showInvite();
        // setText puts in the whole code at once; the server's rejection message comes back as a
        // toast.
        dialog.invite_code_edt.setText("ZZZZ0000");
        click(dialog.commit_btn);
        waitFor(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.login_invite_edit_error_shape, drawableRes(dialog.invite_edt_container.getBackground()));
        assertTrue(dialog.getDialog().isShowing());
        // Every other shown dialog, such as the request's progress dialog, must already be closed,
        // so failure ends the progress.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown == dialog.getDialog() || !shown.isShowing());
        }

        // The clear button empties the field, disables commit and restores the normal background,
        // the same as an edit after an error.
        click(dialog.invite_code_edit_close_btn);
        assertEquals("", dialog.invite_code_edt.getText().toString());
        assertFalse(dialog.commit_btn.isEnabled());
        assertEquals(R.drawable.login_reg_edit_shape, drawableRes(dialog.invite_edt_container.getBackground()));

        dialog.invite_code_edt.setText(validInviteCode());
        // While NullEntryServer runs, the request gets a null answer: the dialog shows the
        // system-error toast and posts nothing.
        HttpServer empty = NullEntryServer.start();
        try {
            click(dialog.commit_btn);
            waitFor(() -> "系统错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // stop(0) closes the HttpServer at once, without waiting for open exchanges.
            empty.stop(0);
        }
        assertTrue(posted.isEmpty());

        // Pointing ENV.baseUrl back at the StubServer lets the retry with the same valid code
        // succeed, post and close the dialog.
        ENV.baseUrl = server.baseUrl();
        click(dialog.commit_btn);
        waitFor(() -> !posted.isEmpty());
        assertNull(dialog.getDialog());
    }

    /**
     * Opens the dialog through its own show method with the invite code, then idles so the first
     * page is attached as a child fragment.
     */
    private RegisterDialog showRegister(String inviteCode) {
        RegisterDialog dialog = new RegisterDialog();
        dialog.showRegisterDialog(host, inviteCode);
        idle();
        return dialog;
    }

    /**
     * The dialog's first child fragment is the first register page.
     */
    private static RegisterOneFragment page(RegisterDialog dialog) {
        return (RegisterOneFragment) dialog.getChildFragmentManager().getFragments().get(0);
    }

    /** The code reaches the page; get-code starts the countdown; next moves the line; close asks first. */
    @Test
    public void registerDialog() throws Exception {
        RegisterDialog dialog = showRegister(validInviteCode());
        RegisterOneFragment page = page(dialog);
        assertFalse(page.get_code_btn.isEnabled());
        // An 11-digit number is shown grouped 3-4-4, and this both shows the clear button and
        // enables get-code.
        page.phone_edt.setText("13800138000");
        assertEquals("138 0013 8000", page.phone_edt.getText().toString());
        assertEquals(View.VISIBLE, page.phone_edit_close_btn.getVisibility());
        assertTrue(page.get_code_btn.isEnabled());

        // The server accepts only a valid invite code with the phone, so this shows the page got its code.
        click(page.get_code_btn);
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The button label becomes digits followed by 's' for the seconds left, and the button
        // stays disabled while it counts.
        assertTrue(page.get_code_btn.getText().toString().matches("\\d+s"));
        assertFalse(page.get_code_btn.isEnabled());
        // 61 s of looper time runs the whole countdown on the paused clock, after which the label
        // and the enabled state come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", page.get_code_btn.getText().toString());
        assertTrue(page.get_code_btn.isEnabled());

        List<Object> tabs = new ArrayList<>();
        // Next posts a Bundle with index 1 on this event, and the dialog then shows the line
        // drawable for the final step.
        LiveEventBus.get("event_change_reg_tab", Object.class).observeForever(tabs::add);
        assertFalse(page.next_btn.isEnabled());
        // A four-character code enables next.
        page.validate_code_edt.setText("1234");
        assertTrue(page.next_btn.isEnabled());
        click(page.next_btn);
        assertEquals(1, ((Bundle) tabs.get(0)).getInt("index"));
        ImageView line = dialog.getDialog().findViewById(R.id.register_line_status);
        assertEquals(R.drawable.login_reg_line_all, drawableRes(line.getDrawable()));

        // Close asks first; 取消 keeps registration open.
        click(dialog.getDialog().findViewById(R.id.close_btn));
        // The question is a CommonDialog fragment on the host's manager, not a child of the
        // register dialog.
        DialogFragment ask = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        assertEquals("确定要结束注册流程吗？", ((TextView) ask.getDialog().findViewById(
                com.dalnetra.lib_widget.R.id.common_dialog_body)).getText().toString());
        // The left button cancels: it dismisses only the question and leaves registration open.
        click(ask.getDialog().findViewById(com.dalnetra.lib_widget.R.id.common_dialog_left_button));
        assertNull(ask.getDialog());
        assertTrue(dialog.getDialog().isShowing());

        // Back asks too; 确定 ends registration.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // Back does not close the register dialog by itself; it shows the same question again.
        assertTrue(dialog.getDialog().isShowing());
        ask = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        // The common button confirms, dismissing the register dialog along with the question.
        click(ask.getDialog().findViewById(com.dalnetra.lib_widget.R.id.common_dialog_common_button));
        assertNull(dialog.getDialog());
    }

    /** An invalid phone shows the toast and sends nothing; a null answer starts no countdown. */
    @Test
    public void registerInvalidPhone() throws Exception {
        RegisterOneFragment page = page(showRegister(validInviteCode()));
        // Seven digits leave get-code disabled, but performClick still runs the handler, which
        // shows the invalid-phone toast.
        page.phone_edt.setText("1380013");
        assertFalse(page.get_code_btn.isEnabled());
        click(page.get_code_btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The real sleep and idle give any request time to answer; the toast count and the
        // unchanged label show that no countdown started.
        Thread.sleep(300);
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("获取验证码", page.get_code_btn.getText().toString());

        // A fresh dialog with a valid number, so a failure can come only from the server's null
        // answer, which gives the failure toast and leaves the label as it was.
        RegisterOneFragment fresh = page(showRegister(validInviteCode()));
        fresh.phone_edt.setText("13800138000");
        HttpServer empty = NullEntryServer.start();
        try {
            click(fresh.get_code_btn);
            waitFor(() -> "获取验证码失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            empty.stop(0);
        }
        assertEquals("获取验证码", fresh.get_code_btn.getText().toString());
    }
}
