package com.dorvozo.VisionGest

/**
 * Sizes of the image and of the viewport it is shown in, and the largest zoom allowed.
 */
class Settings {
    var imageWidth = 0
    var imageHeight = 0
    var viewportWidth = 0
    var viewportHeight = 0
    var maxZoom = 2f
}
