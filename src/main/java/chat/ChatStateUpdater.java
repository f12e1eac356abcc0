/*
 * Rewrites the chat screen's item list inside a state flow without locks. update applies a
 * transform to a copy of the current entries, keeps only message items and renumbers them. It then
 * compare-and-sets the result, retrying whenever another writer changed the state first.
 * addMessage and updateMessages simply pass their transforms to update.
 */
package chat;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kl.ChatMessage;
import kl.MessageSender;
import app.chat.screen.ListItem;
import app.chat.screen.MessageListItem;
import app.chat.screen.JalbedorTextScreenState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ChatStateUpdater {

    /**
     * Bumped once per update call, so every item written by that call carries the same value, even
     * across retries.
     */
    public int version;
    public final StateFlow state;

    public final void update(Function1 block) {
        version++;
        MutableStateFlow tmp;
        Object prevValue;
        JalbedorTextScreenState prev;
        ArrayList slotEntries;
        do {
            tmp = (MutableStateFlow) this.state;
            prevValue = tmp.getValue();
            prev = (JalbedorTextScreenState) prevValue;
            // The block receives a fresh mutable copy on each try, so it can run several times in
            // one call and must not depend on running only once.
            List transformedItems = (List) block.invoke(CollectionsKt.toMutableList((Collection) prev.entries));

            Intrinsics.checkNotNullParameter(transformedItems, "<this>");
            ArrayList handleSlotChanges = new ArrayList();
            for (Object element : transformedItems) {
                if (element instanceof MessageListItem) {
                    handleSlotChanges.add(element);
                }
            }

            // true while no message item is still loading
            boolean crossinline = true;
            if (!handleSlotChanges.isEmpty()) {
                Iterator miniState = handleSlotChanges.iterator();
                while (miniState.hasNext()) {
                    if (((MessageListItem) miniState.next()).isLoading()) {
                        crossinline = false;
                        break;
                    }
                }
            }

            slotEntries = new ArrayList();
            int index = 0;
            for (Object entry : handleSlotChanges) {
                MessageListItem newMilvusColumn = (MessageListItem) entry;
                // Ids are rebuilt as positions 0, 1, 2 and so on, and every item gets false as its
                // fourth argument.
                slotEntries.add(new MessageListItem(index, version, newMilvusColumn.message, false));
                index++;
            }

            ListItem last = (ListItem) CollectionsKt.lastOrNull(slotEntries);
            // Only a last message sent by ROBOT is replaced; the new item keeps its id and takes
            // the flag computed above. For example, entries [user, robot] with none loading become
            // ids 0 and 1, with the robot item's flag true.
            if (last != null && last instanceof MessageListItem) {
                ChatMessage oldMessage = ((MessageListItem) last).message;
                if (oldMessage.getSender() == MessageSender.ROBOT) {
                    slotEntries.remove(last);
                    slotEntries.add(new MessageListItem(last.getId(), version, oldMessage, crossinline));
                }
            }
        } while (!tmp.compareAndSet(prevValue, JalbedorTextScreenState.copy$default(prev, slotEntries, false, null, null, null, false, 62)));
    }

    /** Appends one message to the items. */
    public final void addMessage(ChatMessage message) {
        update(new MessageListTransform(this, message, 0));
    }

    /** Runs a list step (a MessageFilter) over the items. */
    public final void updateMessages(Function1 filter) {
        update(filter);
    }

    public ChatStateUpdater(MutableStateFlow flow) {
        state = flow;
    }
}
