package com.google.firebase.messaging;

import android.view.MenuItem;

import androidx.preference.Preference;

import com.google.android.material.navigation.NavigationBarView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** R8-merged no-op listener: emits nothing, ignores a reselected item and leaves a preference click to the preference. */
public final class p_2 implements ObservableOnSubscribe, NavigationBarView.OnItemReselectedListener, Preference.OnPreferenceClickListener {
    @Override
    public void subscribe(ObservableEmitter emitter) {
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
