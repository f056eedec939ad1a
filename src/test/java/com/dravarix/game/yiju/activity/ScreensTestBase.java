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

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.BackendStandIn;

/** The app set up as after consent, with the backend stand-in answering from a data folder of the test's own. */
@RunWith(RobolectricTestRunner.class)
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

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
