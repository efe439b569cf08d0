package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: the error type of its callbacks. The stand-in ads
 * never fail, so none is made.
 */
public class AdError {
}
