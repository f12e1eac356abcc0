package mivilor;

/** Where the presenter's feed load stands: not started, running, done, or failed. */
public enum LoadState {
    None,
    Loading,
    Loaded,
    Failed
}
