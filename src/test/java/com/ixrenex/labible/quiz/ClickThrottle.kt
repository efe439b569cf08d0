package com.ixrenex.labible.quiz

/**
 * singleClick's shared last-tap time outlives a test in the sandbox while each test's clock starts again: clear it,
 * as a new process would have it.
 */
fun resetClickThrottle() {
    Class.forName("com.ixrenex.labible.util.FriendlyExtensionsKt").getDeclaredField("singleTime")
        .apply { isAccessible = true }.setLong(null, 0L)
}
