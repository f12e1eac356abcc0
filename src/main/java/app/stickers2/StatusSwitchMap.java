package app.stickers2;

/**
 * Switch table over HttpStatus ordinals: entry 0 maps to case 1, entry 1 to case 2, and unset
 * entries stay 0.
 */
public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$xi$HttpStatus;

    static {
        int[] mapping = new int[HttpStatus.values().length];
        try {
            HttpStatus status = HttpStatus.ResendStatus;
            mapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            HttpStatus status = HttpStatus.ResendStatus;
            mapping[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$xi$HttpStatus = mapping;
    }
}
