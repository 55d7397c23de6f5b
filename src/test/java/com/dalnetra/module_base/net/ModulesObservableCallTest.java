/*
 * Sends real requests to a local StubServer and checks how ModulesObservableCall delivers their
 * results. A failed envelope and an I/O error both reach onError with a code and a message. A
 * result that arrives after its lifecycle owner is destroyed is never handed to the callback.
 * Callbacks run on the main looper, which the tests drive by hand through Robolectric's shadow.
 */
package com.dalnetra.module_base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.lib_util.config.ENV;
import com.dalnetra.module_data.api.DataApi;
import com.dalnetra.module_data.module.ProfitBean;
import com.dalnetra.module_login.api.LoginApi;
import com.dalnetra.module_login.param.InviteCodeParam;
import com.dalnetra.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class ModulesObservableCallTest {

    private StubServer server;

    @Before
    public void setUp() {
        ENV.application = RuntimeEnvironment.getApplication();
        server = StubServer.start();
        // setUp points ENV.baseUrl at the fresh stub every time, so the closed-port URL one test
        // sets does not reach the next.
        ENV.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Records what a request delivered. */
    static class Result<T> extends SimpleCallback<T> {
        T success;
        ExceptionHandler.ResponseThrowable error;
        /**
         * Either path sets done, so await can stop as soon as one result has arrived.
         */
        boolean done;

        @Override
        public void onSuccess(T t) {
            success = t;
            done = true;
        }

        @Override
        public void onError(ExceptionHandler.ResponseThrowable throwable) {
            error = throwable;
            done = true;
        }
    }

    /** Idles the main looper until the callback ran or a result is queued there (about 5 s at most). */
    static void await(Result<?> result, boolean untilQueued) throws InterruptedException {
        // Each round idles the looper and then sleeps 50 ms, and 100 rounds give about 5 s. The
        // response comes from another thread and only reaches the callback once the main looper
        // runs it.
        for (int i = 0; i < 100 && !result.done; i++) {
            // With untilQueued set, the loop returns as soon as a task is waiting on the main
            // looper and before it runs, so the test can inspect that pending delivery.
            if (untilQueued && !shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void failedEnvelopeAndIoErrorGoToOnError() throws Exception {
        InviteCodeParam param = new InviteCodeParam();
        // The stub answers this code with a failed envelope carrying code 1001, which must arrive
        // in onError rather than as a success holding false.
        param.setInviteCode("00000000");
        Result<CommonEntry<Boolean>> failed = new Result<>();
        RequestServer.getInstance().getApiService(LoginApi.class)
                .validateInviteCode("application/json", param).observe(failed);
        await(failed, false);
        assertNull(failed.success);
        assertEquals(1001, failed.error.code);
        assertEquals("邀请码无效", failed.error.getMessage());

        // Nothing listens on a port just closed: the I/O error gets a readable message.
        int port;
        // Binding port 0 lets the OS pick a free port. Closing the socket right away leaves that
        // port with no listener, so the next request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ENV.baseUrl = "http://127.0.0.1:" + port + "/";
        Result<CommonEntry<ProfitBean>> io = new Result<>();
        RequestServer.getInstance().getApiService(DataApi.class).getProfitData(0).observe(io);
        await(io, false);
        // A refused connection is reported with NETWORK_ERROR and a readable message instead of
        // the raw exception.
        assertEquals(ExceptionHandler.NETWORK_ERROR, io.error.code);
        assertEquals("网络连接失败，请检查网络", io.error.getMessage());
    }

    @Test
    public void resultAfterOwnerDestroyedIsNotDelivered() throws Exception {
        Owner owner = new Owner();
        XViewModel viewModel = new XViewModel(RuntimeEnvironment.getApplication());
        // injectLifecycle ties the view model's lifecycle to owner, so the events sent to the
        // registry drive it.
        viewModel.injectLifecycle(owner);
        // Moving the owner to RESUMED makes it active, so the first response is delivered.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        Result<CommonEntry<ProfitBean>> live = new Result<>();
        RequestServer.getInstance().getApiService(DataApi.class).getProfitData(0).observe(viewModel, live);
        await(live, false);
        assertNotNull(live.success.getEntry());

        Result<CommonEntry<ProfitBean>> late = new Result<>();
        // This request starts before the owner is destroyed, so its response can only arrive
        // afterwards.
        RequestServer.getInstance().getApiService(DataApi.class).getProfitData(0).observe(viewModel, late);
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertEquals(Lifecycle.State.DESTROYED, viewModel.getLifecycle().getCurrentState());
        // Waits until the response is queued but not yet run, so the checks below see the delivery
        // task itself.
        await(late, true);
        // A pending task shows the response did arrive. Running it must still leave late
        // untouched, because the owner is now destroyed.
        assertTrue(!shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!late.done);
    }

    static class Owner implements LifecycleOwner {
        /**
         * The registry starts in INITIALIZED and moves only through handleLifecycleEvent.
         */
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
