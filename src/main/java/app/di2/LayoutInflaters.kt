package app.di2

import android.content.Context
import android.view.LayoutInflater

/** The layout inflater of [context]. */
fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)
