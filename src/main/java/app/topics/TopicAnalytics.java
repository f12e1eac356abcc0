package app.topics;

import app.analytics2.Analytics;

/**
 * The analytics that the AI text chat's topic session (chat.TopicSession) reports its
 * session starts through.
 */
public interface TopicAnalytics extends Analytics {}
