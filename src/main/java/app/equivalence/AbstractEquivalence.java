package app.equivalence;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty abstract subclass of RecyclerView.Adapter that adds no members.
 */
public abstract class AbstractEquivalence extends RecyclerView.Adapter {}
