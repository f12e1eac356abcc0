/*
 * Builds, in code, a scrolling list of text rows that shows ad settings and can set the install
 * variant. The ad row combines the ads application id from the manifest meta-data with fixed
 * values. Variant rows appear only while the InstallVariant preferences hold no known variant.
 * Tapping one stores its lowercase name, routes again through EntryActivity and closes this
 * screen. Every row comes from createRow, which gives each the same look and lets the caller add
 * padding or a click listener.
 */
package com.calsara.keyboard

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import prefs.PrefsUtils
import variant.InstallVariant
import kotlin.math.roundToInt

/**
 * Visualizes the runtime configs.
 */
class DebugConfigActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scrollView = ScrollView(this)
        val linearLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
        }

        // Converts 8 dp to pixels: at density 2.0 this gives 16 px, and at density 2.75 it gives
        // 22 px.
        val rowPadding = (resources.displayMetrics.density * 8f).roundToInt()
        linearLayout.addView(
            createRow(
                context = this,
                layoutModifier = { setPadding(rowPadding, rowPadding, rowPadding, rowPadding) },
                text = "AdsConfig"
            )
        )

        // The ApplicationInfoFlags overload exists only from API 33, so older versions use the
        // int-flag call. GET_META_DATA is what makes metaData get filled in.
        val ai = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(
                packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        }

        // A missing key returns null, and the string template below then prints gmsAdsAppId=null.
        val appId = ai.metaData.getString("com.google.android.gms.ads.APPLICATION_ID")

        // Apart from the app id, every value in this row is a literal.
        linearLayout.addView(
            createRow(
                context = this,
                layoutModifier = { setPadding(rowPadding, rowPadding, rowPadding, rowPadding) },
                text = "enabled=false\ngmsAdsAppId=$appId\nadId=ca-app-pub-0000000000000000/0000000000\nrefreshFrequencyMinutes=30"
            )
        )

        // EntryActivity and CalsaraApplication read this same key, and the rows below write it.
        val currentVariant = PrefsUtils.getPrefs(linearLayout.context, "InstallVariant")
            .getString("install_variant", "")

        // The variant picker is only shown while no known variant is stored
        if (currentVariant !in InstallVariant.entries.map { it.name.lowercase() }) {
            val testVariantRowPadding = (resources.displayMetrics.density * 8f).roundToInt()
            linearLayout.addView(
                createRow(
                    context = this,
                    layoutModifier = {
                        setPadding(testVariantRowPadding, testVariantRowPadding, testVariantRowPadding, testVariantRowPadding)
                    },
                    text = "TestVariant"
                )
            )
            // Each variant becomes a pair: its lowercase name, which is the form
            // CalsaraApplication and EntryActivity compare against, and whether it is CONTROL.
            // That flag only changes the label.
            InstallVariant.entries.map {
                it.name.lowercase() to (InstallVariant.CONTROL == it)
            }.forEach { (name, isDefault) ->
                linearLayout.addView(
                    createRow(
                        context = this,
                        layoutModifier = {
                            setPadding(testVariantRowPadding, testVariantRowPadding, testVariantRowPadding, testVariantRowPadding)
                            setOnClickListener {
                                // EntryActivity reads this key next. Once a known variant is
                                // stored, it no longer sends the user here and goes on to initApp.
                                PrefsUtils.getPrefs(this@DebugConfigActivity, "InstallVariant").edit()
                                    .putString("install_variant", name)
                                    .apply()
                                startActivity(Intent(this@DebugConfigActivity, EntryActivity::class.java))
                                // Closing this screen means going back from the routed screen does
                                // not return to the picker.
                                finish()
                            }
                        },
                        text = "$name${if (isDefault) " (default)" else ""}"
                    )
                )
            }
        }

        scrollView.addView(linearLayout)
        setContentView(scrollView)
    }

    companion object {
        /**
         * Each row gets a light grey ripple over a transparent background, with the white mask
         * keeping the ripple inside the view. Text is centred vertically and aligned left, and the
         * row fills the full width. layoutModifier runs last, so its settings override these
         * defaults.
         */
        private fun createRow(
            context: Context,
            layoutModifier: View.() -> Unit,
            text: String
        ): TextView {
            // Create new TextView
            val textView = TextView(context).apply {
                setText(text)
                background = RippleDrawable(
                    ColorStateList.valueOf(Color.LTGRAY),
                    ColorDrawable(Color.TRANSPARENT),
                    ColorDrawable(Color.WHITE)
                )
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // Apply the row's style
            layoutModifier(textView)

            return textView
        }
    }
}
