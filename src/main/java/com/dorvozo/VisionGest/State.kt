package com.dorvozo.VisionGest

/**
 * The image's current state: its rotation in degrees.
 */
class State {
    var rotation = 0f

    companion object {
        private const val EPSILON = 0.001f

        fun isEqual(a: Float, b: Float) = Math.abs(a - b) < EPSILON
    }
}
