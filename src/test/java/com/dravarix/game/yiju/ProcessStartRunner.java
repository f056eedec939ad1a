package com.dravarix.game.yiju;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Starts the app's process as the system does on a device: the manifest's content providers are
 * created (by initOrder) after the Application is attached and before its onCreate. Robolectric
 * 4.18.1 has this step (AndroidTestEnvironment.installContentProviders) but its runner leaves it
 * off; this runner turns it on for the application of its own tests only.
 */
public class ProcessStartRunner extends RobolectricTestRunner {

    public ProcessStartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The environment belongs to the sandbox, which tests under the plain runner share.
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        Method install = environment.getClass().getMethod("setInstallContentProviders", boolean.class);
        install.invoke(environment, true);
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod);
        } finally {
            install.invoke(environment, false);
        }
    }
}
