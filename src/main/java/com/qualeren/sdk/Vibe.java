/*
 * Vibe and its nested Creative are plain value holders: final public fields set once by the
 * constructor, with equals and hashCode over every field, so two separately built copies of the
 * same content compare equal. Type sorts content into three kinds. getFirstCreativeUrl and
 * getAnalyticsID derive what callers most need from creatives and id.
 */
package com.qualeren.sdk;

import java.util.List;
import java.util.Objects;

/**
 * One piece of vibe content (a GIF, sticker or wallpaper) with its creatives, as served by the
 * vibes database, the GIF server or a downloaded local copy.
 */
public final class Vibe {

    /** The kind of content. Its ordinal travels in intents, so the order stays fixed. */
    public enum Type {
        GIF,
        STICKER,
        WALLPAPER;

        public boolean isGif() {
            return this == GIF;
        }
    }

    /** One file of a vibe: its url, MIME type (or "featured_image") and size in pixels. */
    public static final class Creative {
        public final String url;
        public final String type;
        public final int width;
        public final int height;

        public Creative(String url, String type, int width, int height) {
            this.url = url;
            this.type = type;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Creative)) return false;
            Creative c = (Creative) o;
            // Objects.equals lets a null url or type match another null, so two creatives with
            // null urls and equal other fields are equal.
            return width == c.width && height == c.height
                    && Objects.equals(url, c.url) && Objects.equals(type, c.type);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal creatives land in the
            // same hash bucket.
            return Objects.hash(url, type, width, height);
        }

        @Override
        public String toString() {
            return "Creative(url=" + url + ", type=" + type + ", width=" + width + ", height=" + height + ")";
        }
    }

    public final String id;
    public final Type type;
    public final long createdAt;
    public final String name;
    public final String thumbnail;
    /**
     * Boxed, so null is a third value beside true and false, and equals treats null and false as
     * different.
     */
    public final Boolean featured;
    /**
     * The constructor keeps the caller's list itself, so later changes to that list show up here
     * and shift the results of equals and hashCode.
     */
    public final List<Creative> creatives;
    /**
     * Has no getter; it is read through the field and compared in equals with Double.compare.
     */
    public final double score;
    public final int rank;

    public Vibe(String id, Type type, long createdAt, String name, String thumbnail, Boolean featured,
            List<Creative> creatives, double score, int rank) {
        this.id = id;
        this.type = type;
        this.createdAt = createdAt;
        this.name = name;
        this.thumbnail = thumbnail;
        this.featured = featured;
        this.creatives = creatives;
        this.score = score;
        this.rank = rank;
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public List<Creative> getCreatives() {
        return creatives;
    }

    public int getRank() {
        return rank;
    }

    /** The id analytics events report for this vibe. */
    public String getAnalyticsID() {
        return id;
    }

    /** The url of the first creative, or null when there is none. */
    public String getFirstCreativeUrl() {
        // A first creative whose url is null also yields null, just as a null or empty list does.
        return creatives == null || creatives.isEmpty() ? null : creatives.get(0).url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vibe)) return false;
        Vibe v = (Vibe) o;
        // Double.compare rather than == makes NaN scores equal to each other and 0.0 unequal to
        // -0.0, which agrees with the hash that Objects.hash takes of the boxed score.
        return createdAt == v.createdAt && Double.compare(score, v.score) == 0 && rank == v.rank
                && Objects.equals(id, v.id) && type == v.type && Objects.equals(name, v.name)
                && Objects.equals(thumbnail, v.thumbnail) && Objects.equals(featured, v.featured)
                && Objects.equals(creatives, v.creatives);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, createdAt, name, thumbnail, featured, creatives, score, rank);
    }

    @Override
    public String toString() {
        // Prints only id, type and name, so two unequal vibes can print alike.
        return "Vibe(id=" + id + ", type=" + type + ", name=" + name + ")";
    }
}
