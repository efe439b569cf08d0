package com.ixrenex.labible

/**
 * singleClick ignores taps less than 500 ms after the last one: a test that taps faster than its clock moves clears
 * the last tap time (AppTestRunner clears it the same way before each test).
 */
fun resetClickThrottle() {
    Class.forName("com.ixrenex.labible.util.FriendlyExtensionsKt").getDeclaredField("singleTime")
        .apply { isAccessible = true }.setLong(null, -1000L)
}
