package com.calsara.keyboard.features.mainApp.core.repository;

import checks.ParamChecks;

public final class NewsRepository {
   public final NewsApiClient apiClient;

   /**
    * A null client is rejected at construction, so apiClient is never null.
    */
   public NewsRepository(NewsApiClient newsApiClient) {
      ParamChecks.requireNotNull(newsApiClient, "newsApiClient");
      this.apiClient = newsApiClient;
   }

}
