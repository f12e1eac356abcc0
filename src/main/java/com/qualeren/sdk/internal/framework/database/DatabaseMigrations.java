/*
 * Creates one shared array of fifteen m5.c0_2 instances, typed as s4.b_2, when the class loads.
 */
package com.qualeren.sdk.internal.framework.database;

public abstract class DatabaseMigrations {
    public static final s4.b_2[] migrations;

    static {
        // The order is the order written here, not sorted by argument: index 0 holds the instance
        // made with 10. The one made with 7 uses the two-argument constructor.
        s4.b_2[] databaseMigrations = new s4.b_2[]{
                new m5.c0_2(10),
                new m5.c0_2(11),
                new m5.c0_2(12),
                new m5.c0_2(13),
                new m5.c0_2(14),
                new m5.c0_2(15),
                new m5.c0_2(16),
                new m5.c0_2(17),
                new m5.c0_2(18),
                new m5.c0_2(4),
                new m5.c0_2(5),
                new m5.c0_2(6),
                new m5.c0_2(7, 0),
                new m5.c0_2(8),
                new m5.c0_2(9)
        };

        migrations = databaseMigrations;
    }
}
