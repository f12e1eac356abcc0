package app.home2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import app.di2.resolveThemeAttribute as resolveAttribute
import kotlin.time.Duration

/**
 * The splash screen: the logo slides in, stays for [duration], slides out, and then
 * [onFinished] runs once.
 */
@Composable
fun SplashLogo(onFinished: () -> Unit, iconRes: Int, duration: Duration) {
    val content = remember(iconRes, duration, onFinished) { AnimatedLogoContent(iconRes, duration, onFinished) }
    Scaffold { innerPadding -> content.renderContent(innerPadding) }
}

/**
 * The animated logo inside the splash screen's padding. It enters 100 ms after the first
 * composition from below the screen's middle and leaves upwards after [duration].
 */
@Composable
fun ActionButton(innerPadding: PaddingValues, iconRes: Int, duration: Duration, onFinished: () -> Unit) {
    val holder = remember { FlagHolder() }
    // shown turns true together with the first request to show the logo, finished once it has
    // left the screen again.
    val shown = remember { mutableStateOf(false) }
    val finished = remember { mutableStateOf(false) }
    val height = remember { mutableIntStateOf(0) }
    val visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = holder.label.value
    LaunchedEffect(Unit) { DelayedFlagSetter(holder, shown).run() }
    LaunchedEffect(shown.value) {
        if (shown.value) DelayedFlagClearer(duration, holder).run()
    }
    LaunchedEffect(visibleState.isIdle, visibleState.currentState) {
        if (shown.value && visibleState.isIdle && !visibleState.currentState) finished.value = true
    }
    LaunchedEffect(finished.value) {
        if (finished.value) onFinished()
    }
    Box(
        Modifier.fillMaxSize().padding(innerPadding).onSizeChanged(HeightRecorder(height)),
        contentAlignment = Alignment.Center,
    ) {
        val image = remember(iconRes) { AnimatedImageContent(iconRes) }
        AnimatedVisibility(
            visibleState,
            enter = slideInVertically(initialOffsetY = SizeOffsetLambda(1, height)) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = SizeOffsetLambda(0, height)) + fadeOut(),
        ) {
            with(image) { renderContent() }
        }
    }
}

/**
 * The resource that [attrRes] names in the theme [fallbackStyle] (the splash logo of the
 * activation theme).
 */
fun resolveThemeAttribute(context: Context, attrRes: Int, fallbackStyle: Int, resolveRefs: Boolean): Int =
    context.resolveAttribute(attrRes, fallbackStyle, resolveRefs)
