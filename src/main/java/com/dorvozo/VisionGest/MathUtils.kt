package com.dorvozo.VisionGest

class MathUtils {
    companion object {
        /** value restricted to min..max. */
        fun clamp(value: Float, min: Float, max: Float) = Math.max(min, Math.min(value, max))
    }
}
