/*
 * Backs the shop feature: it keeps the shop and notification enable flags in boolean preferences,
 * and turns each text passed to update into a product search. Texts go through a PublishProcessor
 * that keeps only the latest pending text and runs one ShopProductSearch at a time on the
 * computation scheduler. Each ShopItemsHolder is cached by consumeUpdate and posted to LiveData.
 * clickProduct forwards a product to the product router together with its index in the cached
 * results.
 */
package com.qualeren.sdk.shop

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.Product
import com.qualeren.sdk.ProductResults
import com.qualeren.sdk.internal.framework.data.BooleanPreference
import com.qualeren.sdk.internal.framework.data.ClientPreferences
import com.qualeren.sdk.internal.framework.route.ProductClickRouter
import com.qualeren.sdk.internal.repository.search.SearchDelegate
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

@Keep
@SuppressLint("CheckResult")
public class MochaShopSdk internal constructor(preferences: ClientPreferences,
                                               private val productRouter: ProductClickRouter) {

  private val shopEnabledPreference: BooleanPreference
  private val notificationsEnabledPreference: BooleanPreference

  private val _recommendationsLiveData: MutableLiveData<ProductResults?> = MutableLiveData<ProductResults?>()

  fun recommendationsLiveData(): LiveData<ProductResults?> {
    return _recommendationsLiveData
  }

  @JvmField
  internal val _shopEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

  fun shopEnabledLiveData(): LiveData<Boolean> {
    return _shopEnabledLiveData
  }

  @Volatile
  private var cachedResults: ProductResults? = null

  fun recommendations(): ProductResults? {
    return cachedResults
  }

  val searchDelegate = SearchDelegate()

  private val queueProcessor: PublishProcessor<String> = PublishProcessor.create()

  private val changeListener: ShopEnabledListener = ShopEnabledListener(this)

  /**
   * Seeds both preferences with true only when nothing is stored yet, so a value stored earlier is
   * kept across restarts.
   */
  init {
    val shopEnabled = true
    val ctx = preferences.preferences
    shopEnabledPreference = BooleanPreference(ctx, PREFERENCE_SHOP_ENABLED)
    if (shopEnabledPreference.getValue() == null && shopEnabled != null) {
      shopEnabledPreference.setValue(shopEnabled)
    }
    val notificationsEnabled = true
    notificationsEnabledPreference = BooleanPreference(ctx, "shop_notifications_enabled")

    if (notificationsEnabledPreference.getValue() == null && notificationsEnabled != null) {
      notificationsEnabledPreference.setValue(notificationsEnabled)
    }
    preferences.listeners.add(changeListener)

    // Backpressure keeps only the newest text while a search runs, and observeOn with buffer 1
    // plus concatMap with prefetch 1 allow a single search in flight. Each search's errors are
    // logged and replaced by an empty flowable, so one failing text does not end the stream.
    queueProcessor
      .onBackpressureLatest()
      .observeOn(Schedulers.computation(), false, 1)
      .concatMap({ text: String ->
        Flowable.just(text)
          .map(ShopProductSearch(this))
          .doOnError(ErrorLogger)
          .onErrorResumeNext(Flowable.empty())
      }, 1)
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe(::consumeUpdate, ErrorLogger)
  }

  fun shopEnabled(): Boolean {
    val value = shopEnabledPreference.getValue()
    // A missing stored value counts as enabled, matching the default seeded in init.
    return value == null || value
  }

  fun notificationsEnabled(): Boolean {
    val value = notificationsEnabledPreference.getValue()
    return value == null || value
  }

  fun shopEnabled(value: Boolean) {
    shopEnabledPreference.setValue(value)
  }

  fun notificationsEnabled(value: Boolean) {
    notificationsEnabledPreference.setValue(value)
  }

  fun clickProduct(product: Product) {
    // The index is -1 if no results are cached yet or the product is not among them.
    productRouter.onProductClick(product, cachedResults?.products?.indexOf(product) ?: -1)
  }

  public fun update(text: String) {
    // Returns at once; the search runs later on the computation scheduler, and a newer text may
    // replace this one before it starts.
    queueProcessor.onNext(text)
  }

  /**
   * Called off the main thread, so postValue is needed rather than setValue. The cache is updated
   * before posting.
   */
  private fun consumeUpdate(holder: ShopItemsHolder) {
    cachedResults = holder.results
    _recommendationsLiveData.postValue(holder.results)
  }

  companion object {
    private const val PREFERENCE_SHOP_ENABLED = "shop_enabled"

    /** The Rx consumer of AdvertConsumer kind 3: hands the item to [handler]. */
    @JvmStatic
    fun consumeUpdate(handler: (Any?) -> Any?, item: Any?) {
      handler(item)
    }

    /** The Rx error consumer of AdvertConsumer kind 4: hands the error to [handler]. */
    @JvmStatic
    fun logError(handler: (Any?) -> Any?, error: Any?) {
      handler(error)
    }

    /** The Rx mapping of MappingFunction's other kinds: the search result [handler] gives. */
    @JvmStatic
    fun mapQuery(handler: (Any?) -> Any?, query: Any?): ShopItemsHolder = handler(query) as ShopItemsHolder
  }
}
