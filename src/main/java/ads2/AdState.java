package ads2;

/**
 * Has no members; it only gives the EmojiSource type.
 */
public final class AdState implements EmojiSource {
}
