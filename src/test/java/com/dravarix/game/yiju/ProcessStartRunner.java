package com.dravarix.game.yiju;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Starts the app's process as the system does on a device: the manifest's content providers are
 * created (by initOrder) after the Application is attached and before its onCreate. Robolectric
 * 4.18.1 has this step (AndroidTestEnvironment.installContentProviders) but its runner leaves it
 * off; this runner turns it on for the application of its own tests only. Tests whose application
 * is App run under it, as App relies on those providers (utilcode's Utils.init, lifecycle-process).
 * <p>
 * Robolectric runs all tests in one process, where a device starts a new one, and each test has
 * its own data folders. So that each test starts as a new process does, and leaves nothing of its
 * process start behind, the state that the providers set up is put back before and after each
 * test: lifecycle-process's ProcessLifecycleOwner (no observers, nothing started) and the
 * FileProviders' cached folders.
 */
public class ProcessStartRunner extends RobolectricTestRunner {

    public ProcessStartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        resetProcessState(bootstrappedMethod);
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

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            resetProcessState(bootstrappedMethod);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }

    /** The sandbox's ProcessLifecycleOwner as a new process has it: a new registry, no activity counted. */
    private static void resetProcessState(Method bootstrappedMethod) throws ReflectiveOperationException {
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        Class<?> ownerClass = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner");
        Object owner = ownerClass.getMethod("get").invoke(null);
        Object registry = loader.loadClass("androidx.lifecycle.LifecycleRegistry")
                .getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(owner);
        set(ownerClass, owner, "mRegistry", registry);
        set(ownerClass, owner, "mStartedCounter", 0);
        set(ownerClass, owner, "mResumedCounter", 0);
        set(ownerClass, owner, "mPauseSent", true);
        set(ownerClass, owner, "mStopSent", true);
        Field cache = loader.loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void set(Class<?> cls, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
