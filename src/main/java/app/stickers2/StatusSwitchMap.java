/*
 * Builds a lookup table sized to the SendStatus constants and fills positions 0 and 1 with the
 * labels 1 and 2. Positions it leaves unset stay 0.
 */
package app.stickers2;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$xi$HttpStatus;

    static {
        int[] mapping = new int[SendStatus.values().length];
        try {
            SendStatus status = SendStatus.ResendStatus;
            // Each store has its own try, so a NoSuchFieldError leaves only that slot at 0 rather
            // than failing the class's static initialisation.
            mapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SendStatus status = SendStatus.ResendStatus;
            mapping[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$xi$HttpStatus = mapping;
    }
}
