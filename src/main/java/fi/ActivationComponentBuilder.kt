package fi

import app.di2.DaggerAppComponent
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity

/** Collects what ActivationActivity builds its ActivationComponent from. */
class ActivationComponentBuilder {
    lateinit var appComponent: DaggerAppComponent
    lateinit var activity: ActivationActivity
}
