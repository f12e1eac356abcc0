package com.qualeren.sdk.shop;

import java.util.List;

public final class ShopItemsHolder {
	public final List items;
	
	/**
	 * Keeps the caller's list reference, so later changes to that list show through.
	 */
	public ShopItemsHolder(List items) {
		this.items = items;
	}
}
