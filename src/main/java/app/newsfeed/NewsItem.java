/*
 * Immutable value for one news entry, holding its created stamp, text, image URL and link, with
 * field-by-field equality, hashing and a readable toString. Only url must be non-null; the other
 * three may be null and each method here handles that.
 */
package app.newsfeed;

import kotlin.jvm.internal.Intrinsics;

public final class NewsItem {
    public final String created;
    public final String imageUrl;
    public final String text;
    public final String url;

    public NewsItem(String created, String text, String imageUrl, String url) {
        // The parameter order (created, text, imageUrl, url) differs from the field order, so
        // positional callers must follow the constructor, not the field list.
        Intrinsics.checkNotNullParameter(url, "url");
        this.created = created;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsItem)) {
            return false;
        }
        NewsItem newsItem = (NewsItem) obj;
        // Intrinsics.areEqual compares null-safely, so two items with null text and equal other
        // fields are equal, matching how hashCode treats null.
        return Intrinsics.areEqual(this.created, newsItem.created) && Intrinsics.areEqual(this.text, newsItem.text) && Intrinsics.areEqual(this.imageUrl, newsItem.imageUrl) && Intrinsics.areEqual(this.url, newsItem.url);
    }

    @Override
    public int hashCode() {
        String created = this.created;
        // Folds the fields in the order created, text, imageUrl, url with a factor of 31 between
        // them and null counting as 0; if the first three are null the hash equals url.hashCode().
        int hash = (created == null ? 0 : created.hashCode()) * 31;
        String text = this.text;
        int hash2 = (hash + (text == null ? 0 : text.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        return ((hash2 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31) + this.url.hashCode();
    }

    @Override
    public String toString() {
        return "NewsItem(created=" + this.created + ", text=" + this.text + ", imageUrl=" + this.imageUrl + ", url=" + this.url + ")";
    }
}
