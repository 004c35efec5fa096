// Stand-in for the Zenvoto SDK's Repository (not served on Maven Central).
package com.zenvoto.core.database.repository;

import java.util.List;

public interface Repository<T, S> {
    void add(T item);

    List<T> query(S specification);

    void remove(S specification);

    boolean isEmpty();
}
