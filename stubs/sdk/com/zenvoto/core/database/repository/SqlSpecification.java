// Stand-in for the Zenvoto SDK's SqlSpecification (not served on Maven Central).
package com.zenvoto.core.database.repository;

public interface SqlSpecification {
}
