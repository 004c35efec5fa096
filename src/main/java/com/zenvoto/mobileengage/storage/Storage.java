/*
 * Generic marker interface with no methods, implemented by the preference-backed storages.
 */
package com.zenvoto.mobileengage.storage;

public interface Storage<T> {
}
