package mivilor;

/**
 * A feed item with no fields beyond MiviLorItem.
 */
public final class PlainItem extends MiviLorItem {
    public PlainItem(String title, String url, String subtitle, String date) {
        super(title, url, subtitle, date);
    }
}
