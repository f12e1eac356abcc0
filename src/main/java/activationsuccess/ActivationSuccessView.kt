package activationsuccess

/** The success screen as its presenter sees it (ActivationSuccessFragment). */
interface ActivationSuccessView
