/*
 * Each read of config builds a new Config on the application context.
 */
@file:JvmName("ContextExtensions")

package com.dorvozo.privatephotomanager.matunziogallery.helpers.extensions

import android.content.Context

import com.dorvozo.privatephotomanager.matunziogallery.helpers.Config

val Context.config: Config
    get() = Config(applicationContext)
