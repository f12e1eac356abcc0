/*
 * Checks RecentEmojiDao on an in-memory Room database. Inserting an emoji that is already present
 * replaces its row, and deleteOld trims the table to the 100 most recently used. Order is read
 * back with raw SQL sorted by last_used_time, newest first.
 */
package dao;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecentEmojiDaoTest {

    private static List<String> labelsNewestFirst(RecentEmojiDao dao) {
        ArrayList<String> labels = new ArrayList<>();
        // Reads through the DAO's db handle so that the order check does not rely on the DAO's own
        // queries; try-with-resources closes the cursor.
        try (Cursor cursor = dao.db.query("SELECT label FROM recent_emojis ORDER BY last_used_time DESC", null)) {
            while (cursor.moveToNext()) {
                labels.add(cursor.getString(0));
            }
        }
        return labels;
    }

    @Test
    public void usedEmojiGoesFirstAndRecentsAreTrimmedTo100() {
        VibesDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), VibesDB.class)
                .allowMainThreadQueries().build();
        RecentEmojiDao dao = db.recentEmojiDao();
        for (int i = 0; i < 105; i++) {
            // Times run from 1000 to 1104, so e104 is the newest and e0 the oldest.
            dao.insert(new RecentEmoji("e" + i, "e" + i, 1000 + i));
        }
        // An emoji used again (here in another skin tone) replaces its row and goes first.
        dao.insert(new RecentEmoji("e3", "e3-tone", 5000));
        // Still 105 rows: the repeat with the same first argument e3 replaced that row instead of
        // adding one.
        assertEquals(105, dao.count());
        dao.deleteOld();

        // 105 down to 100, so exactly the five lowest times were removed.
        assertEquals(100, dao.count());
        List<String> labels = labelsNewestFirst(dao);
        assertEquals("e3-tone", labels.get(0));
        assertEquals("e104", labels.get(1));
        // The oldest ones went: e0, e1, e2, e4, e5 (e3 was used again).
        assertEquals(false, labels.contains("e0"));
        assertEquals(false, labels.contains("e5"));
        assertEquals(true, labels.contains("e6"));
        db.close();
    }
}
