/*
 * Write operations shared by the chat DAOs, for single items, lists and arrays.
 */
package com.zennetec.snowchat.repo;

import java.util.List;

public interface BaseDao<T> {
    void insert(T item);

    void insertList(List<T> items);

    void insert(T... items);

    void update(T... items);

    void delete(T item);
}
