package app.ads.view;

/**
 * Whether the provider above the keyboard may still show something: FAILED makes the controller
 * pass over it until the provider goes back to INIT.
 */
public enum LoadState {
    INIT,
    FAILED
}
