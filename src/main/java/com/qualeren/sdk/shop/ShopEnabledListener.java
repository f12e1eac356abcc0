package com.qualeren.sdk.shop;

import activation.ui.Checks;
import com.qualeren.sdk.internal.framework.data.PreferenceChangeListener;

public final class ShopEnabledListener implements PreferenceChangeListener {
	public final MochaShopSdk sdk;
	
	public ShopEnabledListener(MochaShopSdk sdk) {
		this.sdk = sdk;
	}
	
	/**
	 * A null key is rejected. Only shop_enabled republishes the current shopEnabled() value; any
	 * other key is ignored.
	 */
	@Override
	public final void onKeyChanged(String key) {
		Checks.requireNonNullParameter(key, "key");
		
		if (Checks.isEqual(key, "shop_enabled")) {
			MochaShopSdk sdk = this.sdk;
			sdk._shopEnabledLiveData.h(sdk.shopEnabled());
		}
	}
}
