package util

import android.content.Context
import android.view.LayoutInflater
import app.di2.getLayoutInflater as themedInflater

/** An inflater for the keyboard's own layouts, themed with the app theme. */
fun getLayoutInflater(context: Context): LayoutInflater = context.themedInflater()
