/*
 * Three toggle settings, On, Off and Auto; LayoutState keeps one in its mode field, which starts
 * out null.
 */
package keyboard.layout;

public enum ToggleMode {
    On,
    Off,
    Auto
}
