package com.qualeren.sdk.widgets;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One thumbnail to load from its address into an image view, at a given size and shape.
 */
public final class Thumbnail {
    /** DEFAULT keeps the picture as it comes; CIRCLE cuts it to a circle. */
    public enum Shape {
        DEFAULT,
        CIRCLE
    }

    public final String url;
    public final int width;
    public final int height;
    /** Drawable resource shown while loading and on failure; 0 shows none. */
    public final int placeholder;
    public final Shape shape;
    /** Crops the picture to fill the whole size instead of fitting inside it. */
    public final boolean centerCrop;

    public Thumbnail(String url, int width, int height, int placeholder, Shape shape, boolean centerCrop) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(shape, "shape");
        this.url = url;
        this.width = width;
        this.height = height;
        this.placeholder = placeholder;
        this.shape = shape;
        this.centerCrop = centerCrop;
    }

    /**
     * The callers' form with default arguments: each bit of mask set means that argument takes its
     * default (bit 3 placeholder 0, bit 4 shape DEFAULT, bit 5 centerCrop false).
     */
    public Thumbnail(String url, int width, int height, int placeholder, Shape shape, boolean centerCrop,
            int mask, DefaultConstructorMarker marker) {
        this(url, width, height, (mask & 8) != 0 ? 0 : placeholder, (mask & 16) != 0 ? Shape.DEFAULT : shape,
                (mask & 32) != 0 ? false : centerCrop);
    }

    /** Starts the load into view; the view shows the picture when it arrives. */
    public void into(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (centerCrop) {
            request = request.centerCrop();
        }
        if (shape == Shape.CIRCLE) {
            request = request.circleCrop();
        }
        request.into(view);
    }
}
