package components;

/** A feature's object graph, as the remove-ads button registers it in {@link ComponentRegistry}. */
public interface Component {
}
