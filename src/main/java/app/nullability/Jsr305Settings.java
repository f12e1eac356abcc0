/*
 * Value object holding a global migration level, a second level that may be null, and a
 * per-annotation level map that this constructor always sets empty. A disabled flag is derived
 * once at construction. equals, hashCode and toString use the two levels and the map but not the
 * flag, which follows from the two levels anyway.
 */
package app.nullability;

import activation.ui.Intrinsics;
import androidx.work.h0_2;
import collections.EmptyMap;
import initializers.LevelsInitializer;
import java.util.Map;

public final class Jsr305Settings {
    public final MigrationLevel globalLevel;
    public final boolean isDisabled;
    public final MigrationLevel migrationLevel;
    public final Map userDefinedLevelForSpecificAnnotation;

    public Jsr305Settings(MigrationLevel migrationLevel2, MigrationLevel migrationLevel3) {
        // The per-annotation map is always the shared empty map here, so two instances built by
        // this constructor compare equal on it.
        Map map = EmptyMap.INSTANCE;
        this.globalLevel = migrationLevel2;
        this.migrationLevel = migrationLevel3;
        this.userDefinedLevelForSpecificAnnotation = map;
        h0_2.f0(new LevelsInitializer(this, 1));
        MigrationLevel migrationLevel4 = MigrationLevel.IGNORE;
        // Disabled only when both levels are IGNORE; one IGNORE with any other level, or a null
        // second level, leaves it false.
        this.isDisabled = migrationLevel2 == migrationLevel4 && migrationLevel3 == migrationLevel4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Jsr305Settings)) {
            return false;
        }
        Jsr305Settings jsr305Settings = (Jsr305Settings) obj;
        // Levels are enum constants and are compared by identity, while the maps use null-aware
        // value equality.
        return this.globalLevel == jsr305Settings.globalLevel && this.migrationLevel == jsr305Settings.migrationLevel && Intrinsics.areEqual(this.userDefinedLevelForSpecificAnnotation, jsr305Settings.userDefinedLevelForSpecificAnnotation);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.globalLevel.hashCode() * 31;
        MigrationLevel migrationLevel2 = this.migrationLevel;
        // Result is (globalHash * 31 + secondHash) * 31 + mapHash, where a null second level adds
        // 0; for example hashes 2 and 3 with an empty map give (62 + 3) * 31 + 0 = 2015.
        return this.userDefinedLevelForSpecificAnnotation.hashCode() + ((hashCode + (migrationLevel2 == null ? 0 : migrationLevel2.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevelForSpecificAnnotation + ')';
    }
}
