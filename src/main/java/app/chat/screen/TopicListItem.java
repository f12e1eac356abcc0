/*
 * A chat list row for one topic, with its id, position and whether it is expanded.
 */
package app.chat.screen;

import kotlin.jvm.internal.Intrinsics;

public final class TopicListItem extends ListItem {
    public final String topicId;
    public final int id;
    public final int position;
    public final boolean expanded;

    @Override
    public int getId() {
        return id;
    }

    /**
     * Takes topicId first, unlike MessageListItem whose id comes first.
     */
    public TopicListItem(String topicId, int id, int position, boolean expanded) {
        super();
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        this.id = id;
        this.position = position;
        this.topicId = topicId;
        this.expanded = expanded;
    }

    public String toString() {
        // Only topicId is shown, so rows that differ in id, position or expanded print alike.
        return "topic:[" + this.topicId + "]";
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TopicListItem)) return false;
        TopicListItem topicListItem = (TopicListItem) object;
        if (this.id != topicListItem.id) return false;
        if (this.position != topicListItem.position) return false;
        if (!Intrinsics.areEqual(this.topicId, topicListItem.topicId)) return false;
        return this.expanded == topicListItem.expanded;
    }

    public int hashCode() {
        // For id 1, position 0, topicId "a" (hash 97), collapsed: ((31 + 0) * 31 + 97) * 31 + 1237
        // = 34035.
        return ((((((this.id * 31) + this.position) * 31) + this.topicId.hashCode()) * 31) + (this.expanded ? 1231 : 1237));
    }
}
