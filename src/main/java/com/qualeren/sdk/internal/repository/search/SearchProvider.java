package com.qualeren.sdk.internal.repository.search;

import java.util.List;

/** One source of local search results; SearchEngine concatenates the providers' results. */
public interface SearchProvider {

    /** The results for the query, or null for none. */
    List query(RawSearchQuery query);
}
