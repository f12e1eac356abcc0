package setup

/** The steps of the activation flow, as the success screen keeps a reference to them. */
object ActivationSteps
