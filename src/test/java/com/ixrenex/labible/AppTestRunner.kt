package com.ixrenex.labible

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * RobolectricTestRunner that also creates the manifest's <provider>s before Application.onCreate, as a device does
 * (Robolectric has no @Config switch for it; without it FirebaseInitProvider never runs).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val env = (sandbox as AndroidSandbox).testEnvironment
        env.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(env, true)
        // Each test is a new process on a device: the commonStore DataStore (a process-wide singleton that the
        // sandbox keeps between tests) is opened again on this test's files dir.
        val store = sandbox.robolectricClassLoader.loadClass("com.ixrenex.labible.util.DataStoreUtilsKt")
            .getDeclaredField("commonStore\$delegate").apply { isAccessible = true }.get(null)
        store.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(store, null)
        // A device's runtime always has a default uncaught-exception handler; without one, Crashlytics' handler ends the
        // JVM (System.exit) when a background thread fails, e.g. Firebase Sessions, whose bound service Robolectric
        // connects with a null binder. The failure is printed instead.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("Uncaught in ${thread.name}: $e")
                e.printStackTrace()
            }
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
