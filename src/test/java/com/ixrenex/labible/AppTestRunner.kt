package com.ixrenex.labible

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.io.File
import java.lang.reflect.Method

/**
 * RobolectricTestRunner that also creates the manifest's <provider>s before Application.onCreate, as a device does
 * (Robolectric has no @Config switch for it; without it FirebaseInitProvider never runs).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val env = (sandbox as AndroidSandbox).testEnvironment
        env.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(env, true)
        // singleClick's last tap time: each test's clock starts again near 0, so a tap time kept from an earlier test
        // would block every tap; as on a device, the first tap passes.
        sandbox.robolectricClassLoader.loadClass("com.ixrenex.labible.util.FriendlyExtensionsKt")
            .getDeclaredField("singleTime").apply { isAccessible = true }.setLong(null, -1000L)
        // A device's runtime always has a default uncaught-exception handler; without one, Crashlytics' handler ends the
        // JVM (System.exit) when a background thread fails, e.g. Firebase Sessions, whose bound service Robolectric
        // connects with a null binder. The failure is printed instead.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("Uncaught in ${thread.name}: $e")
                e.printStackTrace()
            }
        }
        // Each test is a new process on a device: the commonStore DataStore (a process-wide singleton that the
        // sandbox keeps between tests) is opened again on this test's files dir. Once the Application is up, one that
        // an earlier test's late work opened meanwhile on that test's files dir is dropped, and this test's is opened
        // at once, so that late work can't open one afterwards.
        val loader = sandbox.robolectricClassLoader
        val utils = loader.loadClass("com.ixrenex.labible.util.DataStoreUtilsKt")
        val store = utils.getDeclaredField("commonStore\$delegate").apply { isAccessible = true }.get(null)
        val instance = store.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }
        // The earlier test's DataStore is closed (its scope cancelled, as a process's end would), so that its late
        // work can't hold the file; this test's DataStores get a scope of their own.
        val scopeField = store.javaClass.getDeclaredField("scope").apply { isAccessible = true }
        val scopeClass = loader.loadClass("kotlinx.coroutines.CoroutineScope")
        val contextClass = loader.loadClass("kotlin.coroutines.CoroutineContext")
        val scopes = loader.loadClass("kotlinx.coroutines.CoroutineScopeKt")
        scopes.getMethod("cancel", scopeClass, java.util.concurrent.CancellationException::class.java)
            .invoke(null, scopeField.get(store), null)
        val io = loader.loadClass("kotlinx.coroutines.Dispatchers").getMethod("getIO").invoke(null)
        val job = loader.loadClass("kotlinx.coroutines.SupervisorKt")
            .getMethod("SupervisorJob", loader.loadClass("kotlinx.coroutines.Job")).invoke(null, null)
        val context = contextClass.getMethod("plus", contextClass).invoke(io, job)
        scopeField.set(store, scopes.getMethod("CoroutineScope", contextClass).invoke(null, context))
        instance.set(store, null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        val app = loader.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null)
        val open = instance.get(store)
        if (open != null) {
            val fileStore = open.javaClass.getDeclaredField("delegate").apply { isAccessible = true }.get(open)
            val produceFile = fileStore.javaClass.getDeclaredField("produceFile").apply { isAccessible = true }.get(fileStore)
            val file = produceFile.javaClass.getMethod("invoke").apply { isAccessible = true }.invoke(produceFile) as File
            val filesDir = app.javaClass.getMethod("getFilesDir").invoke(app) as File
            if (!file.path.startsWith(filesDir.path)) instance.set(store, null)
        }
        utils.getMethod("getCommonStore", loader.loadClass("android.content.Context")).invoke(null, app)
    }
}
