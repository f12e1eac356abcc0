package com.qualeren.sdk.ml.internal.bandit;

import activation.ui.e_2;

/**
 * The directory argument is passed to e_2.t but is not kept in any field.
 */
public final class BanditConfig {
    public BanditConfig(String banditDirectory) {
        e_2.t(banditDirectory, "banditDirectory");
    }
}
