// Stand-in for the video player library's VideoSize (ExoPlayer, not in this build): the size of the playing video.
package xb;

public final class t_2 {
}
