package app.compose

/**
 * The presenter of the collect-data (consent) screen as ConsentFragment keeps it; the screen's
 * code works on its one implementation, CollectDataViewModel.
 */
interface CollectDataContract
