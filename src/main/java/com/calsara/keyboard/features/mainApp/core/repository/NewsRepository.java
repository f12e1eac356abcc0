/*
 * Keeps the NewsApiClient supplied at construction; a null client throws at once through Kotlin's
 * parameter check.
 */
package com.calsara.keyboard.features.mainApp.core.repository;

import kotlin.jvm.internal.Intrinsics;

public final class NewsRepository {
   public final NewsApiClient apiClient;

   public NewsRepository(NewsApiClient newsApiClient) {
      Intrinsics.checkNotNullParameter(newsApiClient, "newsApiClient");
      this.apiClient = newsApiClient;
   }

}
