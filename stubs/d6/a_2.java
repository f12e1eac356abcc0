// Stand-in for the Nimbus ad SDK (com.adsbynimbus, not served here): the ad controller's listener (AdController.Listener); events come as ordinal plus one.
package d6;

public interface a_2 {
    void b(z5.i_2 error);

    void d(int event);
}
