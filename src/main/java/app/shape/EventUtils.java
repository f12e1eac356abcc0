/*
 * Gathers unrelated helpers behind one class that implements many service interfaces, where many
 * overrides do nothing, return empty, null, zero or success values, or throw at once. The real
 * work sits mostly in static helpers: building analytics events for button taps and screen shows,
 * moving a group with its slots, anchors and anchor states between slot tables, and attaching a
 * listener to scope updates found through anchors. Others compute a validation state remembered in
 * a composer, run a block under a read-observing snapshot, register snapshot apply observers,
 * evaluate an AND of trigger conditions, keep one shared cache entry and look up a keyed option.
 */
package app.shape;

import android.content.Context;
import android.media.MediaDrmException;

import activation.ui.Checks;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;

import app.batch.BatchContext;
import app.batch.BatchSettings;

import app.cache.CacheEntry;

import app.codec.Codec;
import app.codec.Cursor;
import app.codec.Options;

import app.collections.ArrayUtils;
import app.collections.CollectionUtils;
import app.collections.EmptyList;
import app.collections.EmptyMap;

import app.compare.Checker;

import app.debug.Logger;

import app.diagnostics.Telemetry;

import app.drm.FilterAdapterBase;
import app.drm.LifecycleScope;
import app.drm.Payload;
import app.drm.Record;
import app.drm.Schema;

import app.events.EventListener;

import app.format.Formatter;

import app.func.Action;
import app.func.ReadObserver;

import app.handler.Handler;

import app.json.JsonParseError;
import app.json.JsonValue;

import app.links.CoreUtils;

import app.lists.ListFactory;

import app.locale.LocaleHolder;
import app.locale.LocaleItem;
import app.locale.LocaleList;
import app.locale.LocaleProvider;

import app.media.time.MediaTime;

import app.monitor.Audience;
import app.monitor.JsonWriter;
import app.monitor.Listener;
import app.monitor.Result;
import app.monitor.Serializer;

import app.options.KeyedOption;

import app.output.Writer;

import app.provider.Provider;

import app.report.Reporter;

import app.sender.Sender;

import app.sheet.TimeSource;

import app.sink.Sink;

import app.snapshot.Flags;
import app.snapshot.GlobalSnapshot;
import app.snapshot.Snapshot;
import app.snapshot.SnapshotHandle;
import app.snapshot.Snapshots;
import app.snapshot.TransparentSnapshot;

import app.state.AnchorState;
import app.state.Anchor;
import app.state.Composer;
import app.state.ComposerImpl;
import app.state.ContextHolder;
import app.state.EmptyValue;
import app.state.Invariants;
import app.state.ScopeListener;
import app.state.ScopeUpdate;
import app.state.SlotTable;

import app.text.TextConfig;

import app.transform.Transformer;

import app.ui.dispatch.DispatchLambda;

import app.units.Item;
import app.units.Owner;
import app.units.Source;

import app.upload.SendStatus;

import app.ui2.ImmutableWrapper;
import app.validation.ValidationState;

import com.qualeren.sdk.internal.framework.triggers.ConditionAnd;
import com.qualeren.sdk.internal.framework.triggers.Condition;
import com.qualeren.sdk.internal.framework.triggers.TriggerEvaluator;

import coroutine.support.LoadState;

import io.files.FileStore;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class EventUtils implements TimeSource, Serializer, LocaleProvider, Formatter, Provider, Writer, FilterAdapterBase, Transformer, Codec, Handler, Sink, Reporter, Sender, FileStore {
    /**
     * Carries no attributes: the same shared empty map comes back on each call.
     */
    @Override
    public Map attributes() {
        return EmptyMap.INSTANCE;
    }

    /**
     * Discards every report; level, message, throwable, extras and tags are all ignored.
     */
    @Override
    public void report(int i, String s, Throwable th, LinkedHashMap linkedHashMap, HashSet tags, Long l) {
    }

    @Override
    public void detach(Context context) {
    }

    /**
     * A fresh settings object is built on each call, so callers never receive one another's
     * instance.
     */
    @Override
    public BatchSettings defaultConfig() {
        return new BatchSettings(0, null, null, null, null, null, null, 127);
    }

    /**
     * No cache directory is provided; both values of z give null.
     */
    @Override
    public File cacheDirectory(boolean z) {
        return null;
    }

    /**
     * A null message fails the parameter check before anything is logged; otherwise the message
     * goes to the shared logger at level 4 with no throwable.
     */
    public void logInfo(String message) {
        Checks.checkNotNullParameter(message, "message");
        Logger logger = Logger.INSTANCE;
        Logger.INSTANCE.getClass();
        Logger.log(4, message, null);
    }

    /**
     * Applies default-argument bits before delegating: the bit of value 4 drops extra and the bit
     * of value 8 drops order, so flags 12 gives an event with neither field and flags 0 keeps
     * both. Calling getClass on a null self throws.
     */
    public static AnalyticsEvent buildButtonTappedEventWithDefaults(EventUtils self, String buttonName, AnalyticsScreen screen, String extra, Integer order, int flags) {
        String extra1 = (flags & 4) != 0 ? null : extra;
        Integer order1 = (flags & 8) != 0 ? null : order;
        self.getClass();
        return buildButtonTappedEvent(buttonName, screen, extra1, order1);
    }

    /**
     * For each anchor, resolves its current group in the table and, when that group owns at least
     * one slot, checks whether the first slot is a ScopeUpdate; if so the listener is stored on
     * it. An empty list does nothing, and anchors whose first slot holds anything else are
     * skipped.
     */
    public static void attachListenersToNodes(SlotTable table, List anchors, ScopeListener listener) {
        if (!((Collection) anchors).isEmpty()) {
            int size = anchors.size();
            for (int i = 0; i < size; i++) {
                int index = table.indexOf((Anchor) anchors.get(i));
                int dataIndex = table.groupIndexOf(index);
                // The slot position taken from this group is compared with the data index of the
                // next group (index + 1); only if it is lower does the group own a slot to read,
                // otherwise EmptyValue is used, which fails the instanceof test below.
                int nextSlotIndex = table.slotAt(table.groups, dataIndex);
                int nextGroupDataIndex = table.groupIndexOf(index + 1);
                int endOfSlots = table.dataIndex(table.groups, nextGroupDataIndex);
                
                Object slotValue = nextSlotIndex < endOfSlots 
                    ? table.slots[table.dataIndexOf(nextSlotIndex)] 
                    : EmptyValue.INSTANCE;

                ScopeUpdate scopeUpdate = slotValue instanceof ScopeUpdate ? (ScopeUpdate) slotValue : null;
                if (scopeUpdate != null) {
                    scopeUpdate.listener = listener;
                }
            }
        }
    }

    /**
     * Reads the JVM default locale at call time and wraps it in a one-element list, so a changed
     * default shows up on the next call.
     */
    @Override
    public LocaleList current() {
        return new LocaleList(ListFactory.singletonOf(new LocaleItem(new LocaleHolder(Locale.getDefault()))));
    }

    /**
     * Expects a String; any other type fails the cast with ClassCastException before parsing. On
     * JsonParseError or IllegalStateException the payload and exception are logged at level 5 to
     * both maintainer and telemetry audiences and null is returned; other exceptions propagate.
     */
    @Override
    public Object deserialize(Object value) {
        String payload = (String) value;
        Audience telemetry = Audience.TELEMETRY;
        Audience maintainer = Audience.MAINTAINER;
        JsonValue element = null;
        try {
            element = CoreUtils.parseJson(payload).asObject();
        } catch (JsonParseError e) {
            Telemetry.logger.log(5, ListFactory.of(new Audience[]{maintainer, telemetry}),
                    com.google.android.gms.internal.pal.a_2.v(new Object[]{payload}, 1, Locale.US,
                    "Error while trying to deserialize the serialized RumEvent: %s", "format(locale, this, *args)"), e);
        } catch (IllegalStateException e2) {
            Telemetry.logger.log(5, ListFactory.of(new Audience[]{maintainer, telemetry}),
                    com.google.android.gms.internal.pal.a_2.v(new Object[]{payload}, 1, Locale.US,
                    "Error while trying to deserialize the serialized RumEvent: %s", "format(locale, this, *args)"), e2);
        }
        return element;
    }

    /**
     * Locale.forLanguageTag does not reject ill-formed tags; it keeps the well-formed leading
     * part, so a bad tag yields a partial or empty locale rather than an exception.
     */
    @Override
    public LocaleHolder forLanguageTag(String languageTag) {
        return new LocaleHolder(Locale.forLanguageTag(languageTag));
    }

    /**
     * Throws on every call whatever the key, like decrypt, restore and the other byte-array
     * handlers below.
     */
    @Override
    public void validate(byte[] key) {
        throw new IllegalStateException();
    }

    /**
     * Only checks that context and batch are non-null, then reports SUCCESS; neither the batch nor
     * the extra bytes are used.
     */
    @Override
    public SendStatus send(BatchContext context, List batch, byte[] extra) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(batch, "batch");
        return SendStatus.SUCCESS;
    }

    @Override
    public void release() {
    }

    /**
     * Opens two replace groups that the two end(false) calls at the bottom close; the state
     * computed in between is remembered in the composer so later calls can reuse it.
     */
    public static ValidationState validationState(ImmutableWrapper wrapper, Composer composer, int flags) {
        Checks.checkNotNullParameter(wrapper, "<this>");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(1484186327);
        
        impl.startReplaceGroup(1579863934);
        // ((flags & 14) ^ 6) > 4 lets the composer compare the wrapper, while (flags & 6) == 4
        // forces a change. Traced: flags 0 gives 6 > 4, so changed(wrapper) decides; flags 4 gives
        // 2, but 4 & 6 is 4, so changed; flags 6 gives 0 and 6, so unchanged and the composer is
        // never asked.
        boolean changed = ((flags & 14 ^ 6) > 4 && impl.changed(wrapper)) 
                || (flags & 6) == 4;
        
        Object helperState = impl.rememberedValue();
        // Recomputes when the wrapper changed or nothing is remembered yet, which EmptyValue
        // marks; otherwise the remembered state is returned untouched.
        if (changed || (helperState == EmptyValue.INSTANCE)) {
            
            EventUtils companion = ValidationState.Companion;
            List items = (List) wrapper.value;
            companion.getClass();
            Checks.checkNotNullParameter(items, "<this>");
            
            ValidationState validationState;
            // An empty list can never be valid.
            if (items.isEmpty()) {
                validationState = ValidationState.INVALID;
            } else {
                Iterable iterable = (Iterable) items;
                boolean allValid = true;
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    // Stops at the first item whose value fails Item.isValid.
                    for (Object item : iterable) {
                        if (!Item.isValid(((Item) item).value)) {
                            allValid = false;
                            break;
                        }
                    }
                }
                
                if (allValid) {
                    // Valid only when the items are already in sorted order
                    if (Checks.areEqual(CollectionUtils.sortedWith(new Checker(25), iterable), items)) {
                        validationState = ValidationState.VALID;
                    } else {
                        validationState = ValidationState.INVALID;
                    }
                } else {
                    validationState = ValidationState.INVALID;
                }
            }
            
            // Stores the new state so that calls with an unchanged wrapper skip the validation.
            impl.updateRememberedValue(validationState);
            helperState = validationState;
        }
        
        ValidationState result = (ValidationState) helperState;
        // Two ends balance the two starts above; dropping one would leave a group open in the
        // composer.
        impl.end(false);
        impl.end(false);
        return result;
    }

    /**
     * Builds a "ui_button_tapped" event with name and screen_name always present; screen_type,
     * extra and order are added only when non-null.
     */
    public static AnalyticsEvent buildButtonTappedEvent(String buttonName, AnalyticsScreen screen, String extra, Integer order) {
        Checks.checkNotNullParameter(buttonName, "buttonName");
        Checks.checkNotNullParameter(screen, "screen");

        AnalyticsEvent event = new AnalyticsEvent("ui_button_tapped", 0);
        event.putString("name", buttonName);
        event.putString("screen_name", screen.name);

        String screenType = screen.type;
        if (screenType != null) {
            event.putString("screen_type", screenType);
        }
        if (extra != null) {
            event.putString("extra", extra);
        }
        if (order != null) {
            // Order is stored one-based, so 0 becomes 1; Integer.MAX_VALUE wraps to
            // Integer.MIN_VALUE in the addition.
            event.putInt(order.intValue() + 1, "order");
        }
        return event;
    }

    /**
     * Reports version 0 on every call.
     */
    @Override
    public int version() {
        return 0;
    }

    /**
     * Registration is ignored; the listener is never stored or called.
     */
    @Override
    public void register(String key, Listener listener) {
    }

    /**
     * Throws for any key id and response.
     */
    @Override
    public byte[] decrypt(byte[] keyId, byte[] response) {
        throw new IllegalStateException();
    }

    /**
     * Advances the global snapshot before adding the observer, then, under the shared snapshot
     * lock, replaces the observer collection with one built from the lambda and the previous
     * observers. The returned handle is built from the lambda and 0.
     */
    public static SnapshotHandle registerApplyObserver(DispatchLambda lambda) {
        ContextHolder holder = Snapshots.currentSnapshot;
        Snapshots.advanceGlobal(Flags.DEFAULT);
        
        synchronized (Snapshots.lock) {
            Snapshots.applyObservers = CollectionUtils.plus(lambda, (Collection) Snapshots.applyObservers);
        }
        return new SnapshotHandle(lambda, 0);
    }

    /**
     * Codec operations are unsupported: configure, range and finish each throw
     * UnsupportedOperationException.
     */
    @Override
    public void configure(Options options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Cursor range(int start, int end) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void finish() {
        throw new UnsupportedOperationException();
    }

    /**
     * Always fails with MediaDrmException, so no session id is ever returned.
     */
    @Override
    public byte[] openSession() throws MediaDrmException {
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    /**
     * Runs block so that reads inside it reach fn. With no observer the block runs directly. With
     * no current snapshot or the global one, a TransparentSnapshot is made over the global
     * snapshot (or over none); otherwise a nested snapshot of the current one carries fn.
     */
    public static Object observeReads(Action block, ReadObserver fn) {
        if (fn == null) {
            return block.invoke();
        }

        Snapshot current = (Snapshot) Snapshots.currentSnapshot.get();
        Snapshot activeSnapshot = current;
        
        if (activeSnapshot == null || activeSnapshot instanceof GlobalSnapshot) {
            activeSnapshot = new TransparentSnapshot(current instanceof GlobalSnapshot ? (GlobalSnapshot) current : null, fn, null, true, false);
        } else if (fn != null) {
            activeSnapshot = activeSnapshot.takeNestedSnapshot(fn);
        } else {
            return block.invoke();
        }

        // makeCurrent returns the previous snapshot, which is restored before the new one is
        // disposed; the nested finally blocks keep that order even when block throws.
        try {
            Snapshot previousSnapshot = activeSnapshot.makeCurrent();
            try {
                return block.invoke();
            } finally {
                Snapshot.restoreCurrent(previousSnapshot);
            }
        } finally {
            activeSnapshot.dispose();
        }
    }

    /**
     * Logical AND over the child conditions: a null or empty array matches, and evaluation stops
     * at the first child that data does not match.
     */
    public static boolean conditionMatches(ConditionAnd condition, TriggerEvaluator data) {
        Checks.checkNotNullParameter(condition, "condition");
        Checks.checkNotNullParameter(data, "data");
        
        Condition[] conditions = condition.conditions;
        boolean allMatched = true;
        
        if (conditions != null) {
            for (Condition child : conditions) {
                if (!data.matches(child)) {
                    allMatched = false;
                    break;
                }
            }
        }
        return allMatched;
    }

    /**
     * Returns the given entry when it still matches; otherwise falls back to the single static
     * CacheEntry.cached, and on a second miss builds a new entry, stores it there and returns it.
     * A match needs the same owner and time objects (compared with ==), an equal key and an equal
     * source scale, so alternating between two keys rebuilds the shared entry each time.
     */
    public static CacheEntry cachedEntry(CacheEntry entry, Owner owner, TextConfig fetcher, Source source, MediaTime time) {
        CacheEntry result = entry;
        if (entry != null && owner == entry.owner && Checks.areEqual(fetcher, entry.key) && source.scale() == entry.value.scale() && time == entry.time) {
            result = entry;
        } else {
            CacheEntry cacheEntry = CacheEntry.cached;
            if (cacheEntry == null || owner != cacheEntry.owner || !Checks.areEqual(fetcher, cacheEntry.key) || source.scale() != cacheEntry.value.scale() || time != cacheEntry.time) {
                return CacheEntry.cached = new CacheEntry(owner, LoadState.of(fetcher, owner), source, time);
            }
            result = cacheEntry;
        }
        return result;
    }

    /**
     * Scans the enum values in declaration order and returns the first whose key equals the
     * argument, or null when none does.
     */
    public static KeyedOption fromKey(String key) {
        KeyedOption.Companion.getClass();
        KeyedOption[] options = KeyedOption.values();
        int length = options.length;
        for (int i = 0; i < length; i++) {
            KeyedOption option = options[i];
            if (Checks.areEqual(option.key, key)) {
                return option;
            }
        }
        return null;
    }

    /**
     * Throws for any key set id and key data.
     */
    @Override
    public void restore(byte[] keySetId, byte[] keyData) {
        throw new IllegalStateException();
    }

    /**
     * Writes nothing and returns false for every value once writer passes the non-null check.
     */
    @Override
    public boolean write(JsonWriter writer, Object value) {
        Checks.checkNotNullParameter(writer, "writer");
        return false;
    }

    /**
     * Decoding, key status, parsing and schema each throw IllegalStateException on every call.
     */
    @Override
    public Payload decode(byte[] arg0, List arg1, int arg2, HashMap arg3) {
        throw new IllegalStateException();
    }

    @Override
    public Map keyStatus(byte[] data) {
        throw new IllegalStateException();
    }

    /**
     * Adds nothing to the digest, so these values do not affect its result.
     */
    @Override
    public void updateDigest(byte[] arg0, Object arg1, MessageDigest arg2) {
    }

    @Override
    public Record parse(byte[] data) {
        throw new IllegalStateException();
    }

    @Override
    public Schema schema() {
        throw new IllegalStateException();
    }

    /**
     * Returns LifecycleScope.class as the crypto type.
     */
    @Override
    public Class cryptoType() {
        return LifecycleScope.class;
    }

    @Override
    public void log(String s) {
    }

    @Override
    public void attach(Context context) {
    }

    /**
     * No lookups are served: null comes back for every name.
     */
    @Override
    public Result lookup(String s) {
        return null;
    }

    @Override
    public void flush(byte[] buffer) {
    }

    @Override
    public void setListener(EventListener listener) {
    }

    /**
     * Builds a "ui_screen_shown" event; unlike the button event, the screen type goes under "type"
     * rather than "screen_type", and type and extra are added only when non-null.
     */
    public static AnalyticsEvent buildScreenShownEvent(AnalyticsScreen screen, String extra) {
        Checks.checkNotNullParameter(screen, "screen");
        
        AnalyticsEvent event = new AnalyticsEvent("ui_screen_shown", 0);
        event.putString("name", screen.name);
        
        String type = screen.type;
        if (type != null) {
            event.putString("type", type);
        }
        if (extra != null) {
            event.putString("extra", extra);
        }
        return event;
    }

    /**
     * The file-store methods return null for every argument.
     */
    @Override
    public File storageDir() {
        return null;
    }

    @Override
    public File directory(File arg0) {
        return null;
    }

    @Override
    public File directoryFor(Set arg0) {
        return null;
    }

    /**
     * Copies the size groups starting at groupIndex, with their slots, into table at its current
     * group and slot positions, then deletes them from slotTable when deleteGroup is set. Anchors
     * inside the range move with their anchor states and are returned.
     */
    public static List moveGroup(SlotTable slotTable, int groupIndex, SlotTable table, boolean updateCursor, boolean updateListener, boolean deleteGroup) {
        int size = slotTable.groupSizeAt(groupIndex);
        int end = groupIndex + size;
        int dataStart = slotTable.dataIndex(slotTable.groups, slotTable.groupIndexOf(groupIndex));
        int dataEnd = slotTable.dataIndex(slotTable.groups, slotTable.groupIndexOf(end));
        // Slot count of the range: data indices are read from the group records at groupIndex and
        // at end.
        int length = dataEnd - dataStart;
        
        // Read from bits of the group's second record int before anything moves; a negative index
        // counts as false.
        boolean isNode = groupIndex < 0 ? false : (slotTable.groups[slotTable.groupIndexOf(groupIndex) * 5 + 1] & 0xc000000) != 0;

        // Opens space in the target first so the copies below have room at its current group and
        // slot positions.
        table.insertGroups(size);
        table.insertSlots(length, table.groupIndex);

        // Moves the source gaps past the range so its groups and slots lie contiguous in the
        // arrays when copied.
        if (slotTable.groupGapStart < end) {
            slotTable.moveGroupGapTo(end);
        }
        if (slotTable.slotGapStart < dataEnd) {
            slotTable.moveSlotGapTo(dataEnd, end);
        }

        int[] targetGroups = table.groups;
        int targetGroupIndex = table.groupIndex;
        int targetOffset = targetGroupIndex * 5;
        // Each group record is five ints: moving groups 3 and 4 copies ints 15 to 24 into the
        // target starting at targetGroupIndex * 5.
        ArrayUtils.copyIntRange(targetOffset, groupIndex * 5, end * 5, slotTable.groups, targetGroups);

        Object[] targetSlots = table.slots;
        int targetDataStart = table.currentSlot;
        ArrayUtils.copyObjectRange(slotTable.slots, targetDataStart, targetSlots, dataStart, dataEnd);

        int currentSlotCount = table.slotIndex;
        // The moved root's third record int takes the target's slotIndex, while nested records get
        // theirs shifted by groupRelocationDelta below; moving from group 10 to 4 turns a stored
        // 11 into 5.
        targetGroups[targetOffset + 2] = currentSlotCount;

        int groupRelocationDelta = targetGroupIndex - groupIndex;
        int targetEnd = targetGroupIndex + size;
        int dataRelocationDelta = targetDataStart - table.dataIndex(targetGroups, targetGroupIndex);
        
        int anchorPointer = table.anchorIndex;
        int maxSlotCapacity = table.slotsCapacity;
        int sourceSlotLength = targetSlots.length;
        
        for (int g = targetGroupIndex; g < targetEnd; g++) {
            if (g != targetGroupIndex) {
                targetGroups[g * 5 + 2] += groupRelocationDelta;
            }
            
            // Recomputes each record's data anchor from its shifted data index. The gap argument
            // is 0 when table.anchorIndex lies before targetGroupIndex; otherwise slotGapStart is
            // used and the pointer advances with g, ending at the larger of its start and
            // targetEnd.
            targetGroups[(g * 5) + 4] = SlotTable.dataAnchor(
                table.dataIndex(targetGroups, g) + dataRelocationDelta, 
                anchorPointer < g ? 0 : table.slotGapStart, 
                maxSlotCapacity, 
                sourceSlotLength
            );
            
            if (g == anchorPointer) {
                anchorPointer++;
            }
        }
        table.anchorIndex = anchorPointer;

        int startAnchorIndex = com.bumptech.glide.d_2.h(slotTable.anchors, groupIndex, slotTable.groupCount());
        int endAnchorIndex = com.bumptech.glide.d_2.h(slotTable.anchors, end, slotTable.groupCount());
        
        List relocatedAnchors;
        // Shifts each anchor's loc by groupRelocationDelta, inserts the anchors into the target
        // list at the position found for its groupIndex, and only then clears them from the source
        // list.
        if (startAnchorIndex < endAnchorIndex) {
            ArrayList sourceAnchors = slotTable.anchors;
            relocatedAnchors = new ArrayList(endAnchorIndex - startAnchorIndex);
            for (int g = startAnchorIndex; g < endAnchorIndex; g++) {
                Anchor anchor = (Anchor) sourceAnchors.get(g);
                anchor.loc = (groupRelocationDelta + anchor.loc);
                relocatedAnchors.add(anchor);
            }
            
            int destinationIndex = com.bumptech.glide.d_2.h(table.anchors, table.groupIndex, table.groupCount());
            table.anchors.addAll(destinationIndex, relocatedAnchors);
            sourceAnchors.subList(startAnchorIndex, endAnchorIndex).clear();
        } else {
            relocatedAnchors = EmptyList.INSTANCE;
        }

        // Moves the state of each relocated anchor into the target map, created on first use; a
        // source map left empty is set to null.
        if (!((Collection) relocatedAnchors).isEmpty()) {
            HashMap sourceEntries = slotTable.anchorStates;
            if (sourceEntries != null) {
                HashMap destinationEntries = table.anchorStates;
                int listSize = relocatedAnchors.size();
                for (int i = 0; i < listSize; i++) {
                    Anchor relocatedAnchor = (Anchor) relocatedAnchors.get(i);
                    AnchorState sourceState = (AnchorState) sourceEntries.remove(relocatedAnchor);
                    if (sourceState != null) {
                        if (destinationEntries == null) {
                            destinationEntries = new HashMap();
                            table.anchorStates = destinationEntries;
                        }
                        destinationEntries.put(relocatedAnchor, sourceState);
                    }
                }
                if (sourceEntries.isEmpty()) {
                    slotTable.anchorStates = null;
                }
            }
        }

        int targetSlotIndex = table.slotIndex;
        table.updateParent(currentSlotCount);

        // The parent is read before deletion, which uses it to position the source cursor.
        int currentAnchor = slotTable.parentOf(slotTable.groups, groupIndex);
        boolean anchorsLeaked = false;

        // Deletion runs only after the anchors were moved out, so removing the groups should
        // report none; a report of removed anchors fails the invariant.
        if (deleteGroup) {
            // With cursor updates, the source cursor enters the parent group when there is one,
            // walks to the group, removes it and then leaves both groups, keeping starts and ends
            // balanced; without them the groups and slots are removed by range.
            if (updateCursor) {
                boolean hasAnchor = currentAnchor >= 0;
                if (hasAnchor) {
                    slotTable.startGroup();
                    slotTable.advanceBy(currentAnchor - slotTable.groupIndex);
                    slotTable.startGroup();
                }
                slotTable.advanceBy(groupIndex - slotTable.groupIndex);
                anchorsLeaked = slotTable.removeGroup();
                if (hasAnchor) {
                    slotTable.skipToGroupEnd();
                    slotTable.endGroup();
                    slotTable.skipToGroupEnd();
                    slotTable.endGroup();
                }
            } else {
                anchorsLeaked = slotTable.removeGroups(groupIndex, size);
                slotTable.removeSlots(dataStart, length, groupIndex - 1);
            }
            
            if (anchorsLeaked) {
                String message = "Unexpectedly removed anchors";
                Invariants.fail(message.toString());
                throw null;
            }
        }

        table.nodeCount += com.bumptech.glide.d_2.g(targetGroups, targetGroupIndex) ? 1 : com.bumptech.glide.d_2.i(targetGroups, targetGroupIndex);

        // Moves the target cursor past the inserted range: inserting 3 groups and 7 slots at group
        // 4, slot 20 leaves it at group 7, slot 27.
        if (updateListener) {
            table.groupIndex = targetEnd;
            table.currentSlot = targetDataStart + length;
        }

        // Uses the bits read before the move to mark the target group.
        if (isNode) {
            table.markGroup(currentSlotCount);
        }

        // The shared empty list comes back when no anchors were in range.
        return relocatedAnchors;
    }
}
