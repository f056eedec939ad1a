package pay.cashier;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.net.sign.NetConfig;
import app.net.sign.NetFacade;
import app.net.sign.RequestProvider;
import app.pay.state.PayState;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import c.p.a.g.callback.ResultCallback;
import com.cytavel.allpay.paycomponent.model.entity.AggregateData;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A payment through the cashier processor reaches the channel's SDK stand-in, which never pays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CashierPayTest {

    @Rule public TemporaryFolder data = new TemporaryFolder();

    private BackendStandIn standIn;
    private boolean paid;
    /**
     * Set only by the callback; it stays null until onFailure delivers a code, and a non-null
     * value also ends the wait in pay().
     */
    private Integer failure;

    @Before
    public void setUp() throws Exception {
        standIn = BackendStandIn.start(data.getRoot());
        NetConfig config = new NetConfig();
        config.setClientInfo(new app.net.sign.ClientInfo() {  // a signed-in user: the token
            @Override public String getDeviceTag() { return ""; }
            @Override public String getAppTag() { return ""; }
            @Override public String getChannelTag() { return "token-1"; }
        });
        NetFacade.INSTANCE.init(RuntimeEnvironment.getApplication(), config);
        PayState state = new PayState();
        state.setRetrofit(NetFacade.createRetrofit(new RequestProvider() {
            @Override public String getBaseUrl() { return System.getProperty("server.url"); }
            @Override public void retryRequest() { }
        }));
        CashierLauncher.start(RuntimeEnvironment.getApplication(), state);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private void pay(String channel, String answer) throws Exception {
        Files.write(new File(data.getRoot(), "com.alphapay.paymentOrder.pay.json").toPath(),
                answer.getBytes(StandardCharsets.UTF_8));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayProcessor processor = new PayProcessor(activity);
        AggregateData order = new AggregateData();
        order.channel = channel;
        order.amount = 6.0;
        processor.setAggregateData(order);
        processor.setCallback(new ResultCallback() {
            @Override public void onSuccess() { paid = true; }
            @Override public void onFailure(int code, String errorMessage) { failure = code; }
        });
        processor.submitPayment();
        // Waits at most 500 rounds of 10 ms, about 5 s. Idling the main looper each round lets
        // callbacks posted to the main thread run, and the loop stops at the first success or
        // failure.
        for (int i = 0; i < 500 && failure == null && !paid; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void alipayOrderIsNotPaid() throws Exception {
        pay("001", "{\"channel\":\"001\",\"credential\":{\"method\":\"SDK\",\"params\":\"order=1\",\"url\":\"\"}}");
        assertFalse(paid);
        // The order ends in failure code -1999 rather than success, even though the server
        // answered with credentials.
        assertEquals(Integer.valueOf(-1999), failure);
    }

    @Test
    public void balanceNeedsTheServersSuccess() throws Exception {
        pay("003", "{\"channel\":\"003\",\"status\":\"fail\"}");
        assertFalse(paid);
        // A server status of fail gives code -1001, so this channel's result follows the status
        // field in the server's answer.
        assertEquals(Integer.valueOf(-1001), failure);
    }

    @Test
    public void orderWithoutChannelIsStillPaid() throws Exception {
        // The order itself carries no channel, but the server's answer names channel 003 with
        // success, and that is enough for onSuccess.
        pay(null, "{\"channel\":\"003\",\"status\":\"success\"}");
        assertTrue(paid);
    }

    @Test
    public void bocResultIsNotDeliveredTwice() throws Exception {
        pay("006", "{\"channel\":\"006\",\"credential\":{\"method\":\"SDK\",\"params\":\"order=1\",\"url\":\"\"}}");
        assertEquals(Integer.valueOf(-1999), failure);
        // A later status broadcast carrying true, delivered synchronously on that action, does not
        // turn the already reported failure into success.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcastSync(new Intent("action_boc_pay_status").putExtra("bocpay_status", true));
        assertFalse(paid);
    }
}
