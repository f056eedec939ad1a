package com.dravarix.game.yiju.activity;

import android.content.Context;

import com.dravarix.game.yiju.AppStartTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.BackendStandIn;

/** The app set up as after consent, with the backend stand-in answering from a data folder of the test's own. */
@RunWith(com.dravarix.game.yiju.ProcessStartRunner.class) // App relies on the providers made at process start
@Config(application = AppStartTest.ConsentedApp.class, qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ScreensTestBase {
    @Rule public TemporaryFolder data = new TemporaryFolder();
    protected BackendStandIn standIn;

    @Before
    public void startBackend() throws IOException {
        standIn = BackendStandIn.start(data.getRoot());
    }

    @After
    public void stopBackend() {
        standIn.stop();
    }

    /** Gives the stand-in's answer (its data) for an action. */
    protected void answer(String action, String json) throws IOException {
        Files.write(new File(data.getRoot(), action + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until done holds (calls answered on a worker thread come back later), at most 5 s. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
