package app.actions;

/**
 * How a link button opens its link: WEB_URL goes through LinkOpener.openLink(link, false), which
 * adds https:// when missing and opens the monetised link for the domain.
 */
public enum LinkType {
    WEB_URL
}
