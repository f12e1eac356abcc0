package mm

/** The holder of the running input method service (imeholder.ImeHolder). */
typealias ImeHolder = imeholder.ImeHolder
