package com.qualeren.sdk.shop;

import java.util.List;

import com.qualeren.sdk.ProductResults;

public final class ShopItemsHolder {
	public final List items;

	/** The same products as a ProductResults, as the shop's LiveData carries them. */
	public final ProductResults results;
	
	/**
	 * Keeps the caller's list reference, so later changes to that list show through.
	 */
	public ShopItemsHolder(List items) {
		this.items = items;
		this.results = items == null ? null : new ProductResults(items);
	}

	public ShopItemsHolder(ProductResults results) {
		this.items = results == null ? null : results.getProducts();
		this.results = results;
	}
}
