package ads.nimbus;

/**
 * A view event of the fullscreen ad screen (CloseEvent is one); NimbusViewEventHandler receives them.
 */
public interface HubAction {
}
