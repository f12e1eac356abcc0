package com.qualeren.sdk.internal.framework.data;

import com.qualeren.sdk.content.ContentNotification;

import io.reactivex.subjects.PublishSubject;

public final class ChangeSubject {

	/**
	 * Subscribers receive only items emitted after they subscribe; nothing is replayed.
	 */
	public final PublishSubject subject = PublishSubject.create();

	/**
	 * The content changes as notifications, for subscribers such as MochaContentSdk.
	 */
	@SuppressWarnings("unchecked")
	public final PublishSubject<ContentNotification> getChanges() {
		return (PublishSubject<ContentNotification>) subject;
	}
}
