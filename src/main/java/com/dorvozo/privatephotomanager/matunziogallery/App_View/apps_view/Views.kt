package com.dorvozo.privatephotomanager.matunziogallery.App_View.apps_view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)

class MyTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)

/**
 * The media grid's layout manager, set from the layout with its span count.
 */
class MyGridLayoutManager(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    GridLayoutManager(context, attrs, defStyleAttr, defStyleRes)
