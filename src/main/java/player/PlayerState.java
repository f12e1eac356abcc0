/*
 * Player states: unstarted, playing, paused, buffering, cued, ended, plus UNKNOWN.
 */
package player;

public enum PlayerState {

  UNKNOWN,

  UNSTARTED,

  ENDED,

  PLAYING,

  PAUSED,

  BUFFERING,

  VIDEO_CUED;
}
