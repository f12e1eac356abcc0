/*
 * Builds the SDK framework by hand, seeds two shop products and one keyword row, and checks that
 * searching a free-text message returns only the product whose keyword it contains. The core
 * component is an anonymous class that returns the application context and null for everything
 * else. The framework is assigned to the static c_2.c before the shop SDK is constructed. All
 * database work and the search run on a separate thread, which the test joins before asserting.
 */
package com.qualeren.sdk.shop;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.c_2;
import com.qualeren.sdk.Product;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.ProductEntity;
import com.qualeren.sdk.internal.framework.database.ProductKeywordEntity;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import config.MochaSdkEnvironment;
import core.CoreComponent;
import framework.FrameworkComponent;
import app.analytics2.Analytics;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MochaShopSdkTest {

    @Test
    public void searchFindsTheShopProductsOfTheConversation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        ClientPreferences preferences = new ClientPreferences(moshi, context.getSharedPreferences("sdk", Context.MODE_PRIVATE));
        DatabaseHolder database = new DatabaseHolder(new DatabaseBuilder(context, preferences, new SqlDatabaseHelper(),
                new SqlStatementProvider(), new Stemmer(context), "mocha.db", null));
        // Only the context is real here; the listener provider yields null, and the tracker and
        // privacy settings are null.
        CoreComponent core = new CoreComponent() {
            @Override public Context getContext() { return context; }
            @Override public Provider<?> getAdClickedListenerProvider() { return () -> null; }
            @Override public Analytics tracker() { return null; }
            @Override public Object privacySettings() { return null; }
        };
        FrameworkComponent framework = new FrameworkComponent(new androidx.fragment.app.b1_2(0, 0, 0), core, preferences, moshi,
                "campaign", MochaSdkEnvironment.CONTROL, new BaseUrls(), database, new MutableLiveData<>());
        c_2.c = framework;
        MochaShopSdk sdk = new MochaShopSdk(preferences, framework.productRouteProvider.get());

        // The reference carries the worker thread's result to the test thread; join makes the
        // worker's write visible once it returns.
        AtomicReference<Object> found = new AtomicReference<>();
        // mocha.db must not be read on the main thread.
        Thread worker = new Thread(() -> {
            // Two products of the same type and domain: shoes-1 with id 1 and no tag array, and
            // teapot-1 with id 2 tagged kitchen.
            Database db = database.database();
            db.productDao().insertAdapter.insert(new ProductEntity(1, "shoes-1", "Trail shoes", null, null,
                    "_social_commerce_product", "https://shop.example/shoes", null, 5, null, "shop.example", null, null, null));
            db.productDao().insertAdapter.insert(new ProductEntity(2, "teapot-1", "Teapot", null, null,
                    "_social_commerce_product", "https://shop.example/teapot", null, 9, null, "shop.example", null, null,
                    new String[]{"kitchen"}));
            // The keyword row points at product 1 by its integer id, not by its uid string; the
            // teapot gets no keyword row.
            db.productDao().keywordInsertAdapter.insert(new ProductKeywordEntity("shoes", 1));
            found.set(new ShopProductSearch(sdk).invoke("I need new shoes").results.getProducts());
        });
        worker.start();
        // An exception in the worker is not rethrown here; it leaves found null, and
        // products.size() then throws NullPointerException.
        worker.join();

        // Unchecked cast from Object; an element of another type fails only when get(0) is read as
        // a Product.
        List<Product> products = (List<Product>) found.get();
        assertEquals(1, products.size());
        assertEquals("shoes-1", products.get(0).getId());
        assertEquals("https://shop.example/shoes", products.get(0).getLink().getUrl());
    }
}
