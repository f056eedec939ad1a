/*
 * Checks that requests through NetFacade's Retrofit and PortalService reach the local backend from
 * BackendStandIn and come back through ApiObserver as typed results, locally answered token
 * errors, or failure codes. setUp writes the backend's data file, starts the backend, then wires
 * NetFacade, AppGameNetClient and the RequestInterceptor's RetrofitHolder to one Retrofit before
 * taking the service from it. The tests share the failedCode and failedMsg fields through
 * recorder(), and tearDown stops the backend after each test.
 */
package app.net.sign;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.api.callback.ApiObserver;

import com.cytavel.networking.http.core.HiResponse;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.NewBannerReq;
import com.dravarix.game.yiju.net.request.QueryAllTagReq;
import com.dravarix.game.yiju.net.request.UserReq;
import com.dravarix.game.yiju.net.response.GameTagItem;
import com.dravarix.game.yiju.net.response.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Calls through NetFacade's Retrofit (signing, encryption, converter, ApiObserver) to the loopback stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetLayerTest {

    /**
     * Fresh folder per test; the backend reads its canned answers from here.
     */
    @Rule public TemporaryFolder data = new TemporaryFolder();

    private BackendStandIn standIn;
    private PortalService service;
    /**
     * Written only by recorder()'s onApiFailed; they stay 0 and null when no failure arrives.
     */
    private int failedCode;
    private String failedMsg;

    @Before
    public void setUp() throws Exception {
        // The file is named after the queryAllTag method path and holds a one-tag array, so that
        // call has data to return; no file exists for the banner method, which the 404 test relies
        // on.
        Files.write(new File(data.getRoot(), "gaia.game.queryAllTag.json").toPath(),
                "[{\"id\":\"7\",\"tagName\":\"休闲\"}]".getBytes(StandardCharsets.UTF_8));
        standIn = BackendStandIn.start(data.getRoot());
        NetFacade.INSTANCE.init(RuntimeEnvironment.getApplication(), new NetConfig());
        AppGameNetClient.INSTANCE.init(NetFacade.createRetrofit(new RequestProvider() {
            // Reads the property each time it is asked, and refusedConnectionIsMinus10001
            // overwrites that property with a closed port.
            @Override public String getBaseUrl() { return System.getProperty("server.url"); }
            @Override public void retryRequest() { }
        }));
        // The interceptor's holder gets the same Retrofit the service is built from.
        com.dravarix.game.yiju.utils.RequestInterceptor.RetrofitHolder.INSTANCE.init(AppGameNetClient.INSTANCE.getRetrofit());
        service = AppGameNetClient.INSTANCE.getService(PortalService.class);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void callComesBackTyped() {
        // A one-element array lets the anonymous observer hand its result out; the test reads it
        // right after subscribe, so it expects delivery before subscribe returns.
        final Object[] got = new Object[1];
        service.queryAllTag(new QueryAllTagReq()).subscribe(new ApiObserver<List<GameTagItem>>() {
            @Override public void onApiSuccess(List<GameTagItem> tags) { got[0] = tags; }
        });
        GameTagItem tag = ((List<GameTagItem>) got[0]).get(0);
        assertEquals("7", tag.getId());
        assertEquals("休闲", tag.getTagName());
    }

    @Test
    public void tokenCallWithoutTokenIsAnsweredLocally() {
        // A UserReq with no token gets -10003 and "登录失效" as a normal response, with isTokenError
        // set.
        HiResponse<UserInfo> answer = service.getUserConfig(new UserReq()).blockingFirst();
        assertEquals(-10003, answer.getCode());
        assertEquals("登录失效", answer.getMsg());
        assertTrue(answer.isTokenError());
    }

    @Test
    public void serverErrorCodeReachesOnApiFailed() {
        // The error text carries the method path the backend had no data for.
        service.queryBannerContent(new NewBannerReq("HOMEPAGE")).subscribe(recorder());
        assertEquals(404, failedCode);
        assertTrue(failedMsg.contains("gaia.game.platform.exhibition.queryContent"));
    }

    @Test
    public void refusedConnectionIsMinus10001() throws Exception {
        // Binding port 0 takes a free port; closing the socket at once leaves nothing listening
        // there, so the connect is refused.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("server.url", "http://127.0.0.1:" + port + "/");
        service.queryAllTag(new QueryAllTagReq()).subscribe(recorder());
        assertEquals(-10001, failedCode);
    }

    /**
     * Only onApiFailed is overridden, and it copies the code and message into the test's fields.
     */
    private <T> ApiObserver<T> recorder() {
        return new ApiObserver<T>() {
            @Override public void onApiFailed(int code, String msg) {
                failedCode = code;
                failedMsg = msg;
            }
        };
    }
}
