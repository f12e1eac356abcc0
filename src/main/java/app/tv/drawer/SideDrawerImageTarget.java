/*
 * Ties an ImageView target to a SideDrawerFragment and updates that fragment's views from the two
 * callbacks shown. d receives a Drawable, reports an event through the zzf instance for the
 * fragment's context, and shows the drawable in the fragment's d view. f reports the same event
 * with one more field set, then swaps views and moves focus. requireContext throws if the fragment
 * is no longer attached.
 */
package app.tv.drawer;

import a7.f_2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.gms.internal.atv_ads_framework.zzf;
import com.google.android.gms.internal.atv_ads_framework.zzm;
import com.google.android.gms.internal.atv_ads_framework.zzn;
import com.google.android.tv.ads.controls.SideDrawerFragment;

public final class SideDrawerImageTarget extends f_2 {
    public final SideDrawerFragment fragment;

    public SideDrawerImageTarget(SideDrawerFragment sideDrawerFragment, ImageView imageView) {
        super(imageView);
        this.fragment = sideDrawerFragment;
    }

    @Override
    public final void d(Object obj) {
        Drawable drawable = (Drawable) obj;
        SideDrawerFragment sideDrawerFragment = this.fragment;
        zzf reporter = zzf.zza(sideDrawerFragment.requireContext());
        zzm eventBuilder = zzn.zza();
        eventBuilder.zza(2);
        eventBuilder.zzc(2);
        reporter.zzb((zzn) eventBuilder.zzi());
        sideDrawerFragment.d.setImageDrawable(drawable);
    }

    @Override
    public final void f(Drawable drawable) {
        SideDrawerFragment sideDrawerFragment = this.fragment;
        zzf reporter = zzf.zza(sideDrawerFragment.requireContext());
        zzm eventBuilder = zzn.zza();
        eventBuilder.zza(2);
        eventBuilder.zzc(2);
        eventBuilder.zzb(4);
        reporter.zzb((zzn) eventBuilder.zzi());
        int i = SideDrawerFragment.m;
        // 8 is View.GONE and 0 is View.VISIBLE, so c is hidden and f shown before j takes focus.
        sideDrawerFragment.c.setVisibility(8);
        sideDrawerFragment.f.setVisibility(0);
        sideDrawerFragment.j.requestFocus();
    }
}
