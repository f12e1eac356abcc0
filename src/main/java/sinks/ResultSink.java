package sinks;

/** Takes each value that an observer passes on (PlaceholderViewHolder kind 0). */
public interface ResultSink {
    void accept(Object value);
}
