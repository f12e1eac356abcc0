package com.qualeren.sdk.internal;

import com.qualeren.sdk.internal.framework.api.response.ApiBrandScore;
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig;

/** The search settings used where no level of the client config sets them. */
public final class FallbackSearchConfigs {
    public static final ApiBrandScore defaultBrandScore = new ApiBrandScore();

    /** A rank penalty that sets no parameters. */
    public static final ApiClientConfig.SearchConfig.RankPenaltyConfig penaltyOneStage =
            new ApiClientConfig.SearchConfig.RankPenaltyConfig(null, null, null);

    private FallbackSearchConfigs() {
    }
}
