/*
 * Binds a settings row with a title, subtitle and switch, and reuses the same four fields for
 * WorkProgress storage: there rootView holds the database, subtitle an insertion adapter,
 * switchItem the delete-by-id statement and title the delete-all statement. Each write checks it
 * is off the main thread and runs in a transaction marked successful only after the statement
 * returns, so an exception rolls it back.
 */
package app.prefs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.ViewGroup;

public final class SwitchItemBinding implements ViewBinding {
	public Object rootView;
	public Object subtitle;
	public Object switchItem;
	public Object title;

	/** Inflates the switch row (layout mocha_settings_item_switch) for the parent, not attached. */
	public static SwitchItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		return bind(inflater, parent);
	}

	@Override
	public View getRoot() {
		return (View) rootView;
	}

	/** The row's switch. */
	public Object getSwitchView() {
		return switchItem;
	}

	/**
	 * The id variable always names the view being sought, so the exception reports the first
	 * missing one; e.g. with subtitle found but the switch absent, it names the switchItem
	 * resource. The row is inflated without attaching to the parent.
	 */
	public static SwitchItemBinding bind(LayoutInflater itemView, ViewGroup parent) {
		View rootView = itemView.inflate(R.layout.mocha_settings_item_switch, parent, false);
		int id = R.id.subtitle;
		TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
		if (subtitle != null) {
			id = R.id.switchItem;
			SwitchCompat switchItem = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchItem);
			if (switchItem != null) {
				id = com.appsflyer.R.id.title;
				TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.title);
				if (title != null) {
					ConstraintLayout layout = (ConstraintLayout) rootView;
					SwitchItemBinding binding = new SwitchItemBinding();
					binding.rootView = layout;
					binding.subtitle = subtitle;
					binding.switchItem = switchItem;
					binding.title = title;
					return binding;
				}
			}
		}

		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * A null id is bound as SQL NULL; the shared statement is released in finally so it can be
	 * acquired again even if the delete throws.
	 */
	public final void deleteByWorkSpecId(String id) {
		RoomDatabase database = (RoomDatabase) this.rootView;
		database.assertNotMainThread();
		SharedSQLiteStatement query = (SharedSQLiteStatement) this.switchItem;
		SupportSQLiteStatement statement = query.acquire();
		if (id == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, id);
		}

		database.beginTransaction();

		try {
			statement.executeUpdateDelete();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			query.release(statement);
		}

	}

	public final void deleteAll() {
		RoomDatabase database = (RoomDatabase) this.rootView;
		database.assertNotMainThread();
		SharedSQLiteStatement query = (SharedSQLiteStatement) this.title;
		SupportSQLiteStatement statement = query.acquire();
		database.beginTransaction();

		try {
			statement.executeUpdateDelete();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			query.release(statement);
		}

	}

	/**
	 * No shared statement is involved here, so only the transaction needs closing.
	 */
	public final void insert(WorkProgress progress) {
		RoomDatabase database = (RoomDatabase) this.rootView;
		database.assertNotMainThread();
		database.beginTransaction();

		try {
			((EntityInsertionAdapter) subtitle).insert(progress);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}

	}
}
