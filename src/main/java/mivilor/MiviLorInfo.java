package mivilor;

/** The text of the social hub's info card: its title and description. */
public final class MiviLorInfo {
    public final String title;
    public final String description;

    public MiviLorInfo(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
