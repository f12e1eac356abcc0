/*
 * Immutable holder of three ints, with equality and hashing over all three fields.
 */
package app.nativead;

public final class AdmobViewTheme {
    public final int adBackgroundColor;
    public final int adHeadlineColor;
    public final int listBackgroundColor;

    /**
     * Arguments come in the order list, ad background, headline, which differs from the order the
     * fields are declared in.
     */
    public AdmobViewTheme(int list, int adBackground, int adHeadline) {
        this.listBackgroundColor = list;
        this.adBackgroundColor = adBackground;
        this.adHeadlineColor = adHeadline;
    }

    /**
     * Two themes are equal exactly when all three ints match.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdmobViewTheme) {
                AdmobViewTheme admobViewTheme = (AdmobViewTheme) obj;
                return this.listBackgroundColor == admobViewTheme.listBackgroundColor && this.adBackgroundColor == admobViewTheme.adBackgroundColor && this.adHeadlineColor == admobViewTheme.adHeadlineColor;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in the order list, background, headline with multiplier 31, wrapping on
        // int overflow; for 1, 2 and 3 it gives (1*31+2)*31+3 = 1026.
        return (((this.listBackgroundColor * 31) + this.adBackgroundColor) * 31) + this.adHeadlineColor;
    }

    public final String toString() {
        return k6.c_2.n(new StringBuilder("AdmobViewTheme(listBackgroundColor=").append(this.listBackgroundColor)
                .append(", adBackgroundColor=").append(this.adBackgroundColor).append(", adHeadlineColor="), this.adHeadlineColor, ")");
    }
}
