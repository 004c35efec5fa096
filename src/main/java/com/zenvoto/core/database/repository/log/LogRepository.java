/*
 * Satisfies the Repository contract for log entries without storing anything: add and remove do
 * nothing, query returns null and isEmpty always returns false.
 */
package com.zenvoto.core.database.repository.log;

import android.content.Context;

import com.zenvoto.core.database.repository.Repository;
import com.zenvoto.core.database.repository.SqlSpecification;

import java.util.List;
import java.util.Map;

public class LogRepository implements Repository<Map<String, Object>, SqlSpecification> {

    public LogRepository(Context context) {
    }

    @Override
    public void add(Map<String, Object> stringObjectMap) {

    }

    @Override
    public List<Map<String, Object>> query(SqlSpecification sqlSpecification) {
        return null;
    }

    @Override
    public void remove(SqlSpecification sqlSpecification) {

    }

    @Override
    public boolean isEmpty() {
        // Because this always reports false, callers that wait for the repository to empty will
        // always find entries present.
        return false;
    }
}
