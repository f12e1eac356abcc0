/*
 * Serializes a view hierarchy in the background, then sends it on the main thread to each tracked
 * session whose ID is in targetIds. The bridge call is setNativeViewHierarchy. A session is
 * skipped when the task's timestamp is older than its publisher's lastUpdateTime. Modes other than
 * 0 compare the hierarchy with sessionHelper.primary and return null when it is unchanged, which
 * suppresses publishing. Every path ends in BaseViewTask.dispatchResult, so the queue advances
 * whether or not anything was sent.
 */
package app.viewupdate;

import android.text.TextUtils;

import bridge.ScriptBridge;
import bridge.SessionRegistry;

import java.util.Collections;
import java.util.HashSet;

import jsonutil.JsonUtils;

import org.json.JSONObject;

import publisher.StatePublisher;

import session.TrackedSession;

import app.prefs.SessionHelper;

public final class HierarchyViewTask extends DataViewTask {
    // Mode 0 always publishes the hierarchy; other modes publish only when it differs from the last one sent.
    public final int mode;

    public HierarchyViewTask(SessionHelper sessionHelper, HashSet set, JSONObject jSONObject, long j, int i) {
        super(sessionHelper, set, jSONObject, j);
        this.mode = i;
    }

    /**
     * Runs from onPostExecute on the main thread, so the sessions and publishers are read and
     * updated there.
     */
    @Override
    public final void dispatchResult(String str) {
        switch (this.mode) {
            case 0:
                String str2 = str;
                ScriptBridge scriptBridge = ScriptBridge.instance;
                HashSet hashSet = this.targetIds;
                long j = this.timestamp;
                SessionRegistry sessionRegistry = SessionRegistry.instance;
                // With no registry instance nothing is published, but the queue is still advanced
                // below.
                if (sessionRegistry != null) {
                    for (Object item : Collections.unmodifiableCollection(sessionRegistry.sessions)) {
                        TrackedSession trackedSession = (TrackedSession) item;
                        if (hashSet.contains(trackedSession.sessionId)) {
                            StatePublisher statePublisher = trackedSession.publisher;
                            // For example, a task with timestamp 100 skips a publisher whose
                            // lastUpdateTime is 120. Once a mode-0 task marks a publisher with
                            // state 3, later mode-0 tasks skip that publisher until another mode
                            // changes its state.
                            if (j >= statePublisher.lastUpdateTime && statePublisher.state != 3) {
                                statePublisher.state = 3;
                                scriptBridge.callMethod(statePublisher.getBridgeTarget(), "setNativeViewHierarchy", str2, statePublisher.identifier);
                            }
                        }
                    }
                }
                // Always called, so the WorkQuery moves to its next task even when nothing was
                // sent.
                super.dispatchResult(str);
                return;
            default:
                String str3 = str;
                ScriptBridge scriptBridge2 = ScriptBridge.instance;
                HashSet hashSet2 = this.targetIds;
                long j2 = this.timestamp;
                // TextUtils.isEmpty covers both null and "". A null result means doInBackground
                // found the hierarchy unchanged.
                if (!TextUtils.isEmpty(str3)) {
                    SessionRegistry sessionRegistry2 = SessionRegistry.instance;
                    if (sessionRegistry2 != null) {
                        for (Object item : Collections.unmodifiableCollection(sessionRegistry2.sessions)) {
                            TrackedSession trackedSession = (TrackedSession) item;
                            if (hashSet2.contains(trackedSession.sessionId)) {
                                StatePublisher statePublisher = trackedSession.publisher;
                                if (j2 >= statePublisher.lastUpdateTime) {
                                    // State 2 is set without checking the current state.
                                    // Overwriting 3 this way lets the next mode-0 task publish to
                                    // this session again.
                                    statePublisher.state = 2;
                                    scriptBridge2.callMethod(statePublisher.getBridgeTarget(), "setNativeViewHierarchy", str3, statePublisher.identifier);
                                }
                            }
                        }
                    }
                }
                super.dispatchResult(str);
                return;
        }
    }

    /**
     * Both outer branches do the same work. Mode 0 serializes unconditionally and never touches
     * sessionHelper.primary.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                SessionHelper sessionHelper = this.sessionHelper;
                JSONObject jSONObject = this.hierarchy;
                switch (this.mode) {
                    case 0:
                        return jSONObject.toString();
                    default:
                        // When the content differs, the new hierarchy is stored before returning,
                        // so the next non-zero-mode task compares against it. This write happens
                        // on the background thread.
                        if (JsonUtils.sameContent(jSONObject, (JSONObject) sessionHelper.primary)) {
                            return null;
                        }
                        sessionHelper.primary = jSONObject;
                        return jSONObject.toString();
                }
            default:
                SessionHelper sessionHelper2 = this.sessionHelper;
                JSONObject jSONObject2 = this.hierarchy;
                switch (this.mode) {
                    case 0:
                        return jSONObject2.toString();
                    default:
                        if (JsonUtils.sameContent(jSONObject2, (JSONObject) sessionHelper2.primary)) {
                            return null;
                        }
                        sessionHelper2.primary = jSONObject2;
                        return jSONObject2.toString();
                }
        }
    }

    /**
     * Casts the background result to String, which may be null in modes other than 0, and hands it
     * to dispatchResult.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                dispatchResult((String) obj);
                return;
            default:
                dispatchResult((String) obj);
                return;
        }
    }
}
