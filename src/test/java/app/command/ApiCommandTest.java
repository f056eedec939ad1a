/*
 * Runs ApiRequest.buildCmd against a local backend and checks what reaches the callback. The
 * backend answers each action from a JSON file named after that action in a temporary folder. The
 * Result callback records either the decoded data or the error code and message. Its await method
 * polls and idles the Robolectric main looper between sleeps, so results posted to the main thread
 * get delivered.
 */
package app.command;

import android.app.Application;
import android.os.Looper;

import app.command.callback.ApiCallback;

import com.cytavel.corebundle.net.model.api.ApiRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A command-style call: ApiRequest.buildCmd runs ApiCommand on the executor, posts through NetClient and delivers on the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiCommandTest {

    /**
     * Target of the JSON decoding; its public fields id and tagName match keys in the test data,
     * while the data's extra key has no field here.
     */
    public static class Tag {
        public String id;
        public String tagName;
    }

    static class TagRequest extends ApiRequest<Tag> {
        TagRequest(String action) {
            // The base URL is read from the server.url system property when the request is built,
            // after setUp has already started the backend.
            super("1.0", System.getProperty("server.url"));
            setAction(action);
        }

        @Override
        public Class<Tag> getDataClazz() {
            return Tag.class;
        }
    }

    static class Result implements ApiCallback<Tag> {
        Tag data;
        Integer errCode;
        String errMsg;

        @Override public void onApiSuccess(Tag data) { this.data = data; }
        @Override public void onError(int errCode, String errMsg) { this.errCode = errCode; this.errMsg = errMsg; }
        @Override public boolean isActive() { return false; }

        void await() throws InterruptedException {
            // Stops as soon as either field is set. 500 rounds of 10 ms cap the wait at about 5 s,
            // after which the assertions see null and fail.
            for (int i = 0; i < 500 && data == null && errCode == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Rule public TemporaryFolder data = new TemporaryFolder();
    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        // The file name is the action plus .json; it is written before the backend starts, so the
        // answer exists for the first request.
        Files.write(new File(data.getRoot(), "gaia.game.queryTag.json").toPath(),
                "{\"id\":\"7\",\"tagName\":\"休闲\",\"extra\":1}".getBytes(StandardCharsets.UTF_8));
        standIn = BackendStandIn.start(data.getRoot());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void dataComesBackAsTheRequestsDataClass() throws Exception {
        Result result = new Result();
        new TagRequest("gaia.game.queryTag").buildCmd(RuntimeEnvironment.getApplication(), result);
        result.await();
        assertEquals("7", result.data.id);
        assertEquals("休闲", result.data.tagName);
    }

    @Test
    public void serverErrorCodeReachesOnError() throws Exception {
        Result result = new Result();
        // No file is written for this action, and the test expects error code 404 with a message
        // naming the action.
        new TagRequest("gaia.game.unknown").buildCmd(RuntimeEnvironment.getApplication(), result);
        result.await();
        assertEquals(Integer.valueOf(404), result.errCode);
        assertEquals("no data for gaia.game.unknown", result.errMsg);
    }
}
