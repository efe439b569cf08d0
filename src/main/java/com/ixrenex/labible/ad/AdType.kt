package com.ixrenex.labible.ad

/** The ad format an impression's revenue comes from. */
enum class AdType { Inter, Reward, Native }
