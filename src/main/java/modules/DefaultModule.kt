package modules

/** A Dagger module without state (the emoji, sync and repository modules of the SDK). */
class DefaultModule
