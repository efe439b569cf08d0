package com.ixrenex.labible.ad

/** Debug message of AdRevenueTracker: the n-th high-eCPM Adjust event sent for an ad unit. */
class AdRevenueLogMessage(
    private val unitId: String,
    private val currency: String,
    private val revenue: Double,
    private val n: Int
) : () -> String {
    override fun invoke() = "track($unitId), report high ecpm event $n, revenue=$revenue $currency"
}
