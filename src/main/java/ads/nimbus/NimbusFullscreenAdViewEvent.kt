package ads.nimbus

/** The name NimbusViewEventHandler gives the fullscreen ad screen's view events. */
typealias NimbusFullscreenAdViewEvent = HubAction
