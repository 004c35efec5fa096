/*
 * Stores and reads bookmark rows in the SQLite table `bookmarks` through Room, turning each
 * BookmarkEntity into 28 column values and back. Four converter instances are shared by the insert
 * binder and both list queries, so writing and reading use one mapping for date-times, string
 * lists, durations and passenger lists. Every public method wraps its work in a Callable handed to
 * CoroutinesRoom.execute, which suspends the calling coroutine until the database work finishes.
 * Writes pass true and run inside an explicit transaction, while reads pass false. The two delete
 * statements are shared objects that each call acquires, binds, executes and releases.
 */
package fenrivik.repository.bookmark.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fenrivik.repository.bookmark.database.converter.DurationConverter;
import fenrivik.repository.bookmark.database.converter.OffsetDateTimeConverter;
import fenrivik.repository.bookmark.database.converter.PassengersConverter;
import fenrivik.repository.bookmark.database.converter.StringListConverter;
import fenrivik.repository.bookmark.entity.BookmarkEntity;
import fenrivik.repository.bookmark.entity.PassengerEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.threeten.bp.Duration;
import org.threeten.bp.OffsetDateTime;

/**
 * Implements BookmarkDao against one RoomDatabase; all statements and converters hang off that
 * database, so an instance must not be shared across databases.
 */
public final class BookmarkDao_Impl implements BookmarkDao {
  /**
   * Every statement, cursor and transaction below goes through this database, and each write
   * brackets its statement with begin, success and end calls on it.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so an entity that clashes with a stored row on a unique constraint
   * overwrites that row instead of making insert fail.
   */
  public final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  /**
   * Created once and reused by delete; each use must pair acquire with release, as delete does in
   * its finally block, or the shared statement is not handed back.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Same acquire and release rule as the id delete statement, but this one filters on group_id and
   * so can remove many rows in one call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteBookmarks;

  /**
   * Converts date-times to strings on insert and back on read; the same instance serves departure,
   * arrival, search departure and search return columns.
   */
  public final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  /**
   * Serves both list columns, transport types and carrier logos, in both directions; a change to
   * its string form affects rows already stored.
   */
  public final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Turns a Duration into a nullable Long for column 14 and back; the read side checks for NULL
   * before handing it a value.
   */
  public final DurationConverter __durationConverter = new DurationConverter();

  /**
   * Packs the whole passenger list into the single text column search_passengers and unpacks it on
   * read.
   */
  public final PassengersConverter __passengersConverter = new PassengersConverter();

  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // The 28 column names and the 28 placeholders are matched by position with the bind
        // indices below, so adding, removing or reordering a column means changing this list, the
        // bind calls and both read loops together.
        return "INSERT OR REPLACE INTO `bookmarks` (`id`,`group_id`,`departure_at`,`departure_name`,`arrive_at`,`arrive_name`,`price_amount`,`price_currency_code`,`changeovers`,`transport_types`,`carrier_logos`,`co2_emissions`,`co2_emission_category_name`,`duration`,`is_outgoing`,`search_context_id_combo`,`segment_booking_token_combo`,`search_departure_id`,`search_departure_name`,`search_departure_type`,`search_departure_country_code`,`search_arrival_id`,`search_arrival_name`,`search_arrival_type`,`search_arrival_country_code`,`search_departure_on`,`search_return_on`,`search_passengers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkEntity value) {
        // Nullable strings take an explicit bindNull, because bindString is not given null; a null
        // id is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        final String _tmp;
        // A departure time becomes text through the converter first, and only a null result from
        // the converter is stored as NULL.
        _tmp = __offsetDateTimeConverter.getOffsetDateTimeAsString(value.getDepartureAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDepartureName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDepartureName());
        }
        final String _tmp_1;
        _tmp_1 = __offsetDateTimeConverter.getOffsetDateTimeAsString(value.getArriveAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getArrivalName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArrivalName());
        }
        // The price is bound as a long straight from its getter with no null check; both read
        // loops take it back with getInt.
        stmt.bindLong(7, value.getPriceAmount());
        if (value.getPriceCurrencyCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPriceCurrencyCode());
        }
        // Changeovers are stored as a plain number with no null branch, so the getter always
        // yields a value here.
        stmt.bindLong(9, value.getChangeovers());
        final String _tmp_2;
        // The list of transport types is flattened to one string; a null result from the converter
        // leaves column 10 NULL.
        _tmp_2 = __stringListConverter.getStringListAsString(value.getTransportationTypes());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        // Carrier logo URLs use the same list converter as transport types, so both columns share
        // one text format.
        _tmp_3 = __stringListConverter.getStringListAsString(value.getCarrierLogoUrls());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // CO2 emissions are bound without a null check and read back with getInt.
        stmt.bindLong(12, value.getCo2Emissions());
        if (value.getCo2EmissionsCategoryName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCo2EmissionsCategoryName());
        }
        final Long _tmp_4;
        // The Duration becomes a nullable Long, and a null Long is stored as NULL rather than 0,
        // so the read side can tell the two apart.
        _tmp_4 = __durationConverter.getDurationAsLong(value.getDuration());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        final int _tmp_5;
        // The boolean is stored as an integer: true binds 1 and false binds 0, and the read loops
        // count any nonzero value as true.
        _tmp_5 = value.isOutgoing() ? 1 : 0;
        stmt.bindLong(15, _tmp_5);
        if (value.getSearchContextIdCombo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSearchContextIdCombo());
        }
        if (value.getSegmentBookingTokenCombo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSegmentBookingTokenCombo());
        }
        // The search departure id is a number bound directly; the read loops take it back with
        // getInt.
        stmt.bindLong(18, value.getSearchDepartureId());
        if (value.getSearchDepartureName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSearchDepartureName());
        }
        if (value.getSearchDepartureType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSearchDepartureType());
        }
        if (value.getSearchDepartureCountryCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSearchDepartureCountryCode());
        }
        // The search arrival id follows the same numeric rule as the departure id at column 18.
        stmt.bindLong(22, value.getSearchArrivalId());
        if (value.getSearchArrivalName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSearchArrivalName());
        }
        if (value.getSearchArrivalType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSearchArrivalType());
        }
        if (value.getSearchArrivalCountryCode() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSearchArrivalCountryCode());
        }
        final String _tmp_6;
        // Search departure and return dates go through the same date-time converter as the trip
        // times, so all four date columns share one text format.
        _tmp_6 = __offsetDateTimeConverter.getOffsetDateTimeAsString(value.getSearchDepartureOn());
        if (_tmp_6 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __offsetDateTimeConverter.getOffsetDateTimeAsString(value.getSearchReturnOn());
        if (_tmp_7 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_7);
        }
        final String _tmp_8;
        // The passenger list is packed into the last placeholder, 28, which must stay the final
        // column in the INSERT list above.
        _tmp_8 = __passengersConverter.getPassengerEntityListAsString(value.getSearchPassengers());
        if (_tmp_8 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_8);
        }
      }
    };
    // A NULL bound to this statement matches no rows, because `id = NULL` is never true in SQL, so
    // delete then reports 0.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmarks WHERE id = ?";
        return _query;
      }
    };
    // Removes every bookmark whose group_id equals the bound value; with a NULL value it removes
    // nothing, for the same SQL reason as the id delete.
    this.__preparedStmtOfDeleteBookmarks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmarks WHERE group_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one bookmark and resumes the coroutine with the row id that
   * insertAndReturnId returns. setTransactionSuccessful runs only after the insert succeeds; if
   * the insert throws, endTransaction rolls back and the exception reaches the caller through the
   * completion.
   */
  @Override
  public Object insert(final BookmarkEntity item,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the bind method above and runs the INSERT
          // OR REPLACE statement.
          final Long _result = __insertionAdapterOfBookmarkEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the bookmark with the given id and resumes with the number of rows removed, normally 0
   * or 1. The shared statement is acquired and bound inside the Callable, so nothing touches it
   * until the coroutine machinery runs the work.
   */
  @Override
  public Object delete(final String bookmarkId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The argument is bound before the transaction opens; the finally block releases the
        // statement even when the bind or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (bookmarkId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookmarkId);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected row count; for example, deleting a stored id
          // yields 1 and deleting an unknown id yields 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction must come before release so the statement is handed back only once the
          // transaction has been committed or rolled back.
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every bookmark in one group inside a single transaction and resumes with how many
   * went; for example, three bookmarks sharing a group_id give 3, and either all of them go or, on
   * failure, none do.
   */
  @Override
  public Object deleteBookmarks(final String groupId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmarks.acquire();
        int _argIndex = 1;
        if (groupId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, groupId);
        }
        __db.beginTransaction();
        try {
          // A single DELETE with a WHERE clause removes the whole group, so no per-row loop is
          // needed.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBookmarks.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Counts stored bookmarks without a write transaction. A COUNT(*) with no GROUP BY returns
   * exactly one row, so an empty table gives 0 rather than null; the null branch only covers a
   * cursor with no first row or a NULL value.
   */
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM bookmarks";
    // The query object is acquired outside the Callable with zero arguments and released in the
    // Callable's finally block, so it is returned after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst must succeed before column 0 is read; isNull guards the getInt, whose
          // result on NULL would be ambiguous.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released, and both run even if reading
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Loads every stored bookmark as a fresh list; an empty table gives an empty list, not null.
   * Column positions are looked up by name once, before the row loop, and getColumnIndexOrThrow
   * throws if any of the 28 names is missing from the result.
   */
  @Override
  public Object getAllBookmarks(
      final Continuation<? super List<BookmarkEntity>> $completion) {
    final String _sql = "SELECT * FROM bookmarks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<BookmarkEntity>>() {
      @Override
      public List<BookmarkEntity> call() throws Exception {
        // Runs the SELECT on the calling background thread that CoroutinesRoom.execute chose; with
        // false as the second argument it is not treated as a write.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfDepartureAt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_at");
          final int _cursorIndexOfDepartureName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_name");
          final int _cursorIndexOfArriveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_at");
          final int _cursorIndexOfArriveName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_name");
          final int _cursorIndexOfPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency_code");
          final int _cursorIndexOfChangeovers = CursorUtil.getColumnIndexOrThrow(_cursor, "changeovers");
          final int _cursorIndexOfTransportationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_types");
          final int _cursorIndexOfCarrierLogoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_logos");
          final int _cursorIndexOfCo2Emissions = CursorUtil.getColumnIndexOrThrow(_cursor, "co2_emissions");
          final int _cursorIndexOfCo2EmissionsCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "co2_emission_category_name");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_outgoing");
          final int _cursorIndexOfSearchContextIdCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "search_context_id_combo");
          final int _cursorIndexOfSegmentBookingTokenCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_booking_token_combo");
          final int _cursorIndexOfSearchDepartureId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_departure_id");
          final int _cursorIndexOfSearchDepartureName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_departure_name");
          final int _cursorIndexOfSearchDepartureType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_departure_type");
          final int _cursorIndexOfSearchDepartureCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "search_departure_country_code");
          final int _cursorIndexOfSearchArrivalId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_arrival_id");
          final int _cursorIndexOfSearchArrivalName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_arrival_name");
          final int _cursorIndexOfSearchArrivalType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_arrival_type");
          final int _cursorIndexOfSearchArrivalCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "search_arrival_country_code");
          final int _cursorIndexOfSearchDepartureOn = CursorUtil.getColumnIndexOrThrow(_cursor, "search_departure_on");
          final int _cursorIndexOfSearchReturnOn = CursorUtil.getColumnIndexOrThrow(_cursor, "search_return_on");
          final int _cursorIndexOfSearchPassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "search_passengers");
          // The list is sized to the cursor's row count so adding rows does not grow it
          // repeatedly.
          final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookmarkEntity _item;
            final String _tmpId;
            // getString returns null for a NULL column, so any string field of the entity may come
            // back null.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDepartureAt);
            final OffsetDateTime _tmpDepartureAt;
            // The stored text is passed to the converter as is, including a null for a NULL
            // column; the converter decides what a null becomes.
            _tmpDepartureAt = __offsetDateTimeConverter.getOffsetDateTime(_tmp);
            final String _tmpDepartureName;
            _tmpDepartureName = _cursor.getString(_cursorIndexOfDepartureName);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfArriveAt);
            final OffsetDateTime _tmpArriveAt;
            _tmpArriveAt = __offsetDateTimeConverter.getOffsetDateTime(_tmp_1);
            final String _tmpArrivalName;
            _tmpArrivalName = _cursor.getString(_cursorIndexOfArriveName);
            final int _tmpPriceAmount;
            _tmpPriceAmount = _cursor.getInt(_cursorIndexOfPriceAmount);
            final String _tmpPriceCurrencyCode;
            _tmpPriceCurrencyCode = _cursor.getString(_cursorIndexOfPriceCurrencyCode);
            final int _tmpChangeovers;
            _tmpChangeovers = _cursor.getInt(_cursorIndexOfChangeovers);
            final List<String> _tmpTransportationTypes;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTransportationTypes);
            // The flattened text is split back into a list by the converter that produced it on
            // insert.
            _tmpTransportationTypes = __stringListConverter.getStringAsStringList(_tmp_2);
            final List<String> _tmpCarrierLogoUrls;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCarrierLogoUrls);
            _tmpCarrierLogoUrls = __stringListConverter.getStringAsStringList(_tmp_3);
            final int _tmpCo2Emissions;
            _tmpCo2Emissions = _cursor.getInt(_cursorIndexOfCo2Emissions);
            final String _tmpCo2EmissionsCategoryName;
            _tmpCo2EmissionsCategoryName = _cursor.getString(_cursorIndexOfCo2EmissionsCategoryName);
            final Duration _tmpDuration;
            final Long _tmp_4;
            // isNull is checked first because getLong cannot tell NULL from 0; a NULL column
            // reaches the converter as a null Long, a stored 0 as 0.
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDuration);
            }
            _tmpDuration = __durationConverter.getDuration(_tmp_4);
            final boolean _tmpIsOutgoing;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOutgoing);
            // Any nonzero integer reads as true, matching the 1 or 0 written by the binder.
            _tmpIsOutgoing = _tmp_5 != 0;
            final String _tmpSearchContextIdCombo;
            _tmpSearchContextIdCombo = _cursor.getString(_cursorIndexOfSearchContextIdCombo);
            final String _tmpSegmentBookingTokenCombo;
            _tmpSegmentBookingTokenCombo = _cursor.getString(_cursorIndexOfSegmentBookingTokenCombo);
            final int _tmpSearchDepartureId;
            _tmpSearchDepartureId = _cursor.getInt(_cursorIndexOfSearchDepartureId);
            final String _tmpSearchDepartureName;
            _tmpSearchDepartureName = _cursor.getString(_cursorIndexOfSearchDepartureName);
            final String _tmpSearchDepartureType;
            _tmpSearchDepartureType = _cursor.getString(_cursorIndexOfSearchDepartureType);
            final String _tmpSearchDepartureCountryCode;
            _tmpSearchDepartureCountryCode = _cursor.getString(_cursorIndexOfSearchDepartureCountryCode);
            final int _tmpSearchArrivalId;
            _tmpSearchArrivalId = _cursor.getInt(_cursorIndexOfSearchArrivalId);
            final String _tmpSearchArrivalName;
            _tmpSearchArrivalName = _cursor.getString(_cursorIndexOfSearchArrivalName);
            final String _tmpSearchArrivalType;
            _tmpSearchArrivalType = _cursor.getString(_cursorIndexOfSearchArrivalType);
            final String _tmpSearchArrivalCountryCode;
            _tmpSearchArrivalCountryCode = _cursor.getString(_cursorIndexOfSearchArrivalCountryCode);
            final OffsetDateTime _tmpSearchDepartureOn;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfSearchDepartureOn);
            _tmpSearchDepartureOn = __offsetDateTimeConverter.getOffsetDateTime(_tmp_6);
            final OffsetDateTime _tmpSearchReturnOn;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfSearchReturnOn);
            _tmpSearchReturnOn = __offsetDateTimeConverter.getOffsetDateTime(_tmp_7);
            final List<PassengerEntity> _tmpSearchPassengers;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfSearchPassengers);
            // The passenger column is rebuilt into a list of PassengerEntity by the same converter
            // that packed it.
            _tmpSearchPassengers = __passengersConverter.getPassengerEntityList(_tmp_8);
            // Arguments are passed by position and must follow the BookmarkEntity constructor's
            // parameter order; swapping two values of the same type, such as two strings, would
            // compile yet fill the wrong fields.
            _item = new BookmarkEntity(_tmpId,_tmpGroupId,_tmpDepartureAt,_tmpDepartureName,_tmpArriveAt,_tmpArrivalName,_tmpPriceAmount,_tmpPriceCurrencyCode,_tmpChangeovers,_tmpTransportationTypes,_tmpCarrierLogoUrls,_tmpCo2Emissions,_tmpCo2EmissionsCategoryName,_tmpDuration,_tmpIsOutgoing,_tmpSearchContextIdCombo,_tmpSegmentBookingTokenCombo,_tmpSearchDepartureId,_tmpSearchDepartureName,_tmpSearchDepartureType,_tmpSearchDepartureCountryCode,_tmpSearchArrivalId,_tmpSearchArrivalName,_tmpSearchArrivalType,_tmpSearchArrivalCountryCode,_tmpSearchDepartureOn,_tmpSearchReturnOn,_tmpSearchPassengers);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Loads the bookmarks of one group. The group id is bound before the Callable is built, and a
   * null groupId binds NULL, which `group_id = NULL` never matches, so the result is then an empty
   * list. The row mapping must stay identical to getAllBookmarks and to the insert binder.
   */
  @Override
  public Object getBookmarks(final String groupId,
      final Continuation<? super List<BookmarkEntity>> $completion) {
    final String _sql = "SELECT * FROM bookmarks WHERE group_id = ?";
    // The second argument, 1, is the number of placeholders in the SQL and must match the single
    // `?` in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<BookmarkEntity>>() {
      @Override
      public List<BookmarkEntity> call() throws Exception {
        // The cursor holds only rows whose group_id equals the bound value, so the loop below can
        // run zero times and still return an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfDepartureAt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_at");
          final int _cursorIndexOfDepartureName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_name");
          final int _cursorIndexOfArriveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_at");
          final int _cursorIndexOfArriveName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrive_name");
          final int _cursorIndexOfPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount");
          final int _cursorIndexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency_code");
          final int _cursorIndexOfChangeovers = CursorUtil.getColumnIndexOrThrow(_cursor, "changeovers");
          final int _cursorIndexOfTransportationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_types");
          final int _cursorIndexOfCarrierLogoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_logos");
          final int _cursorIndexOfCo2Emissions = CursorUtil.getColumnIndexOrThrow(_cursor, "co2_emissions");
          final int _cursorIndexOfCo2EmissionsCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "co2_emission_category_name");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_outgoing");
          final int _cursorIndexOfSearchContextIdCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "search_context_id_combo");
          final int _cursorIndexOfSegmentBookingTokenCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_booking_token_combo");
          final int _cursorIndexOfSearchDepartureId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_departure_id");
          final int _cursorIndexOfSearchDepartureName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_departure_name");
          final int _cursorIndexOfSearchDepartureType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_departure_type");
          final int _cursorIndexOfSearchDepartureCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "search_departure_country_code");
          final int _cursorIndexOfSearchArrivalId = CursorUtil.getColumnIndexOrThrow(_cursor, "search_arrival_id");
          final int _cursorIndexOfSearchArrivalName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_arrival_name");
          final int _cursorIndexOfSearchArrivalType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_arrival_type");
          final int _cursorIndexOfSearchArrivalCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "search_arrival_country_code");
          final int _cursorIndexOfSearchDepartureOn = CursorUtil.getColumnIndexOrThrow(_cursor, "search_departure_on");
          final int _cursorIndexOfSearchReturnOn = CursorUtil.getColumnIndexOrThrow(_cursor, "search_return_on");
          final int _cursorIndexOfSearchPassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "search_passengers");
          // As in the unfiltered query, the list is presized from the cursor's row count.
          final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookmarkEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDepartureAt);
            final OffsetDateTime _tmpDepartureAt;
            _tmpDepartureAt = __offsetDateTimeConverter.getOffsetDateTime(_tmp);
            final String _tmpDepartureName;
            _tmpDepartureName = _cursor.getString(_cursorIndexOfDepartureName);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfArriveAt);
            final OffsetDateTime _tmpArriveAt;
            _tmpArriveAt = __offsetDateTimeConverter.getOffsetDateTime(_tmp_1);
            final String _tmpArrivalName;
            _tmpArrivalName = _cursor.getString(_cursorIndexOfArriveName);
            final int _tmpPriceAmount;
            _tmpPriceAmount = _cursor.getInt(_cursorIndexOfPriceAmount);
            final String _tmpPriceCurrencyCode;
            _tmpPriceCurrencyCode = _cursor.getString(_cursorIndexOfPriceCurrencyCode);
            final int _tmpChangeovers;
            _tmpChangeovers = _cursor.getInt(_cursorIndexOfChangeovers);
            final List<String> _tmpTransportationTypes;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTransportationTypes);
            _tmpTransportationTypes = __stringListConverter.getStringAsStringList(_tmp_2);
            final List<String> _tmpCarrierLogoUrls;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCarrierLogoUrls);
            _tmpCarrierLogoUrls = __stringListConverter.getStringAsStringList(_tmp_3);
            final int _tmpCo2Emissions;
            _tmpCo2Emissions = _cursor.getInt(_cursorIndexOfCo2Emissions);
            final String _tmpCo2EmissionsCategoryName;
            _tmpCo2EmissionsCategoryName = _cursor.getString(_cursorIndexOfCo2EmissionsCategoryName);
            final Duration _tmpDuration;
            final Long _tmp_4;
            // As in getAllBookmarks, the NULL check keeps a missing duration separate from a
            // stored zero-length duration.
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDuration);
            }
            _tmpDuration = __durationConverter.getDuration(_tmp_4);
            final boolean _tmpIsOutgoing;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOutgoing);
            // A stored 1 gives true and a stored 0 gives false, the reverse of the binder's
            // mapping.
            _tmpIsOutgoing = _tmp_5 != 0;
            final String _tmpSearchContextIdCombo;
            _tmpSearchContextIdCombo = _cursor.getString(_cursorIndexOfSearchContextIdCombo);
            final String _tmpSegmentBookingTokenCombo;
            _tmpSegmentBookingTokenCombo = _cursor.getString(_cursorIndexOfSegmentBookingTokenCombo);
            final int _tmpSearchDepartureId;
            _tmpSearchDepartureId = _cursor.getInt(_cursorIndexOfSearchDepartureId);
            final String _tmpSearchDepartureName;
            _tmpSearchDepartureName = _cursor.getString(_cursorIndexOfSearchDepartureName);
            final String _tmpSearchDepartureType;
            _tmpSearchDepartureType = _cursor.getString(_cursorIndexOfSearchDepartureType);
            final String _tmpSearchDepartureCountryCode;
            _tmpSearchDepartureCountryCode = _cursor.getString(_cursorIndexOfSearchDepartureCountryCode);
            final int _tmpSearchArrivalId;
            _tmpSearchArrivalId = _cursor.getInt(_cursorIndexOfSearchArrivalId);
            final String _tmpSearchArrivalName;
            _tmpSearchArrivalName = _cursor.getString(_cursorIndexOfSearchArrivalName);
            final String _tmpSearchArrivalType;
            _tmpSearchArrivalType = _cursor.getString(_cursorIndexOfSearchArrivalType);
            final String _tmpSearchArrivalCountryCode;
            _tmpSearchArrivalCountryCode = _cursor.getString(_cursorIndexOfSearchArrivalCountryCode);
            final OffsetDateTime _tmpSearchDepartureOn;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfSearchDepartureOn);
            _tmpSearchDepartureOn = __offsetDateTimeConverter.getOffsetDateTime(_tmp_6);
            final OffsetDateTime _tmpSearchReturnOn;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfSearchReturnOn);
            _tmpSearchReturnOn = __offsetDateTimeConverter.getOffsetDateTime(_tmp_7);
            final List<PassengerEntity> _tmpSearchPassengers;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfSearchPassengers);
            _tmpSearchPassengers = __passengersConverter.getPassengerEntityList(_tmp_8);
            // Same positional constructor call as in getAllBookmarks; a change to the entity's
            // constructor must be made in both places.
            _item = new BookmarkEntity(_tmpId,_tmpGroupId,_tmpDepartureAt,_tmpDepartureName,_tmpArriveAt,_tmpArrivalName,_tmpPriceAmount,_tmpPriceCurrencyCode,_tmpChangeovers,_tmpTransportationTypes,_tmpCarrierLogoUrls,_tmpCo2Emissions,_tmpCo2EmissionsCategoryName,_tmpDuration,_tmpIsOutgoing,_tmpSearchContextIdCombo,_tmpSegmentBookingTokenCombo,_tmpSearchDepartureId,_tmpSearchDepartureName,_tmpSearchDepartureType,_tmpSearchDepartureCountryCode,_tmpSearchArrivalId,_tmpSearchArrivalName,_tmpSearchArrivalType,_tmpSearchArrivalCountryCode,_tmpSearchDepartureOn,_tmpSearchReturnOn,_tmpSearchPassengers);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the one-argument query object are both freed here, even when mapping a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
