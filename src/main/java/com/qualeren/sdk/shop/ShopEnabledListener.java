/*
 * Reacts to preference changes only for the key "shop_enabled", reading the SDK's current
 * shop-enabled value and posting it to its LiveData; other keys are ignored.
 */
package com.qualeren.sdk.shop;

import kotlin.jvm.internal.Intrinsics;
import com.qualeren.sdk.internal.framework.data.PreferenceChangeListener;

public final class ShopEnabledListener implements PreferenceChangeListener {
	public final MochaShopSdk sdk;
	
	public ShopEnabledListener(MochaShopSdk sdk) {
		this.sdk = sdk;
	}
	
	@Override
	public final void onKeyChanged(String key) {
		Intrinsics.checkNotNullParameter(key, "key");
		
		if (Intrinsics.areEqual(key, "shop_enabled")) {
			MochaShopSdk sdk = this.sdk;
			sdk._shopEnabledLiveData.postValue(sdk.shopEnabled());
		}
	}
}
