package com.qualeren.sdk.internal.framework.data;

import io.reactivex.subjects.PublishSubject;

public final class ChangeSubject {

	/**
	 * Subscribers receive only items emitted after they subscribe; nothing is replayed.
	 */
	public final PublishSubject subject = PublishSubject.create();
}
