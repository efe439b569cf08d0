package com.ixrenex.labible.ad

/** Debug message of AdRevenueTracker: the high-eCPM threshold read for an ad unit. */
class ThresholdLogMessage(private val unitId: String, private val threshold: Double) : () -> String {
    override fun invoke() = "track($unitId), high ecpm threshold=$threshold"
}
